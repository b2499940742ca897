// Stand-in for com.pixplicity.multiviewpager.MultiViewPager (not served): an AndroidX ViewPager
// that lets its pages draw outside their own bounds, so neighbours can show beside the current one.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MultiViewPager extends ViewPager {

    private int matchChildWidthResId;

    public MultiViewPager(Context context) {
        super(context);
        setClipChildren(false);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    /**
     * Pages step by the width of the view with this id inside them (centred in its page), so the
     * neighbouring pages show beside the current one.
     */
    public void setMatchChildWidth(int childResId) {
        matchChildWidthResId = childResId;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = matchChildWidthResId == 0 ? null : findViewById(matchChildWidthResId);
        if (child != null && child.getMeasuredWidth() > 0) {
            int margin = child.getMeasuredWidth() - getMeasuredWidth();
            if (margin != getPageMargin()) {
                setPageMargin(margin);
            }
        }
    }
}
