/*
 * Lets a ViewPager wrap its content: when the parent leaves the height open, it measures every
 * page, takes the tallest, scales that by the presentation mode held in PagerActivity and fixes
 * the pager at the result.
 */
package com.syleza.sdk.pager;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class DynamicViewPager extends ViewPager {
    public DynamicViewPager(Context context) {
        super(context);
    }

    public DynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMeasureMode == MeasureSpec.UNSPECIFIED || heightMeasureMode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // use the tallest child's height
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured with an open height, so it reports its own natural height
                // rather than the pager's.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }
            if ("slider".equalsIgnoreCase(PagerActivity.layoutType)) {//Slider presentMode
                // Slider mode keeps 90% of the tallest page and other modes keep 80%, rounded up:
                // a 501-pixel page gives 451 here and 401 in the other branch.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.round(Math.ceil((height * 0.9))),
                                                                MeasureSpec.EXACTLY);
            }
            else
            {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.round(Math.ceil((height * 0.8))),
                                                                MeasureSpec.EXACTLY);

            }
        }
        // An EXACTLY height from the parent skips the loop and is used as given; with no pages the
        // height becomes 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
