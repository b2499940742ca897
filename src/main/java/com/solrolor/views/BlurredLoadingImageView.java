package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solrolor.transformations.BlurTransformation;

public class BlurredLoadingImageView extends LoadingImageView {

    private boolean blur;

    public BlurredLoadingImageView(Context context) {
        this(context, null);
    }

    public BlurredLoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurredLoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * GIFs go straight to the parent and are never blurred. Otherwise a new request is built only
     * when the URL or the blur flag changes. A null URL is ignored.
     */
    public void setUrl(String url, boolean isGif, boolean blur) {
        if (!isGif) {
            if (url != null && ((mUrl == null || !mUrl.equals(url))
                    || blur != this.blur)) {
                this.blur = blur;
                // LoadingImageView skips a URL it already shows, so the old one is dropped to let
                // a changed blur flag load it again.
                mUrl = null;
                setUrlWithTransformation(url, blur ? new BlurTransformation(getContext(), 60, 1) : null);
            }
        } else {
            super.setUrl(url);
        }
    }
}
