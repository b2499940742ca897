/*
 * LoadingImageView whose image request options ask Glide to load the image at a fixed pixel size,
 * unless resizing is turned off. The size comes from the resized_width and resized_height
 * attributes and can be changed later with setters.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.view.R;

public class ResizedLoadingImageView extends LoadingImageView {
    /**
     * By the end of construction obtainStyling has replaced these 128 defaults with the attribute
     * value or 64.
     */
    private int width = 128;
    private int height = 128;
    private boolean doNotResize;


    /**
     * Chains to the three-argument constructor, which already reads the attributes, so this call
     * reads them a second time.
     */
    public ResizedLoadingImageView(Context context) {
        this(context, null, 0);
        obtainStyling(context, null);
    }

    public ResizedLoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        obtainStyling(context, attrs);
    }

    public ResizedLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyling(context, attrs);
    }

    @Override
    RequestOptions getDefaultOptions() {
        RequestOptions options = super.getDefaultOptions();
        if (!doNotResize) {
            // override(width, height) makes Glide decode at that size; e.g. resized_width of 50dp
            // at density 2 gives 100 px.
            options = options.override(width, height);
        }
        return options;
    }

    @Override
    public void obtainStyling(Context context, AttributeSet attrs) {
        super.obtainStyling(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ResizedLoadingImageView, 0, 0);
        try {
            // getDimensionPixelSize turns the attribute into whole pixels; 64 is used when it is
            // absent.
            width = a.getDimensionPixelSize(R.styleable.ResizedLoadingImageView_resized_width, 64);
            height = a.getDimensionPixelSize(R.styleable.ResizedLoadingImageView_resized_height, 64);
        } finally {
            a.recycle();
        }
    }

    /**
     * Applies only to options built afterwards through getDefaultOptions, not to images already
     * loading.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }

    /**
     * When true, getDefaultOptions returns the parent's options unchanged.
     */
    public void setDoNotResize(boolean doNotResize) {
        this.doNotResize = doNotResize;
    }
}
