/*
 * Measures a relative layout using its first child's height from the last layout pass in place of
 * the height spec from the parent.
 */
package com.syleza.sdk.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DynamicRelativeLayout extends RelativeLayout {
    public DynamicRelativeLayout(Context context) {
        super(context);
    }

    public DynamicRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requires at least one child; before the first layout this height is 0.
        int childHeight = getChildAt(0).getHeight();
        super.onMeasure(widthMeasureSpec, childHeight);
    }
}
