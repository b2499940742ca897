package com.solrolor.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link com.bumptech.glide.RequestManager}
 * extension that includes all of Glide and it's extensions own options and can be used seamlessly to replace
 * {@link com.bumptech.glide.RequestManager} and apply any
 * options just like you would with a {@link RequestOptions} or
 * {@link com.bumptech.glide.request.BaseRequestOptions} object.
 *
 * <p>Restricts scanned options to those in {@link com.bumptech.glide.annotation.GlideExtension}s.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every as*() call in the base manager goes through here. Returning GlideRequest is what makes
     * the casts in asBitmap(), asGif(), asDrawable() and load() hold.
     */
    @Override
    public GlideRequest as(Class resourceClass) {
        return new GlideRequest(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Stored options must be GlideOptions so later casts to GlideOptions hold. A plain
        // RequestOptions is copied into a new GlideOptions, and the original is left unchanged.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * Loads through asDrawable(), so the result is a Drawable request.
     */
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    public GlideRequest load(Integer drawableRes) {
        return (GlideRequest) super.load(drawableRes);
    }

    public GlideRequest load(Object object) {
        return (GlideRequest) super.load(object);
    }

}
