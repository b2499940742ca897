/*
 * Sizes a frame from its width alone and ignores the height the parent offers; the shape depends
 * on the presentation mode that PagerActivity holds in a static field.
 */
package com.syleza.sdk.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syleza.sdk.Constants2;
import com.syleza.sdk.LogCategory;
import com.syleza.sdk.PrefsHelper;

public class DynamicFrameLayout extends FrameLayout {
    public DynamicFrameLayout(Context context) {
        super(context);
    }

    public DynamicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if("slider".equalsIgnoreCase(PagerActivity.layoutType)) {//Slider presentMode
                PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "inside onMeasure of DynamicFrameLayout");
                // The height becomes half the width and takes the width's mode, so an EXACTLY
                // width of 1080 gives an EXACTLY height of 540.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.getMode(widthMeasureSpec)));
        }
        else {
            // The width spec doubles as the height spec here, which gives a square frame.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
