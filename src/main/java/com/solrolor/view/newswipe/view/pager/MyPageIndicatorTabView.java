/*
 * A text view used as a pager tab that holds the page index it stands for. setIndex stores the
 * number and getIndex returns it, with no other logic.
 */
package com.solrolor.view.newswipe.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.solrolor.views.MyTextView;

/**
 * Custom ViewPager tab that can indicate a page index.
 */
public class MyPageIndicatorTabView extends MyTextView {
    /**
     * Stays 0 until setIndex is called, so any tab that is never set reports page 0.
     */
    private int mIndex;

    public MyPageIndicatorTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyPageIndicatorTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPageIndicatorTabView(Context context) {
        super(context);
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }
}
