/*
 * Keeps an image view at a 2:1 width-to-height ratio once it has a drawable, and measures normally
 * while it is empty.
 */
package com.syleza.sdk.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicImageView extends ImageView {
    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();

        if (d != null) {
            // height is half the width, rounded up
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            // A width of 301 gives 150.5, which is rounded up to 151.
            final int height = (int) Math.ceil((float) width * (float) 0.5);
            setMeasuredDimension(width, height);
        } else {
            // With no drawable yet, the parent's specs apply unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
