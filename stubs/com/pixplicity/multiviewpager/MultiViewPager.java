// Stand-in for com.pixplicity.multiviewpager.MultiViewPager (not served): an AndroidX ViewPager
// that lets its pages draw outside their own bounds, so neighbours can show beside the current one.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        super(context);
        setClipChildren(false);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
