package com.solrolor.utils;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The {@link com.bumptech.glide.RequestBuilder} interface for Glide's generated API.
 *
 * <p>Includes all options from {@link com.bumptech.glide.request.BaseRequestOptions},
 * {@link com.bumptech.glide.request.RequestOptions} and {@link com.bumptech.glide.RequestBuilder} as well
 * as any custom options from {@link com.bumptech.glide.annotation.GlideExtension}s
 * and {@link com.bumptech.glide.annotation.GlideOption}s.
 *
 * <p>While this interface does interact well with chained method calls,
 * for the best possible performance and the cleanest extensible API we recommend not
 * writing methods that accept an instance of this class. For example do not define a
 * {@code loadIntoYourView} method that accepts an instance of this type. Always write
 * your method to accept either {@link com.bumptech.glide.RequestBuilder} or
 * {@link com.bumptech.glide.request.RequestOptions} depending on what functionality you
 * need to access to avoid locking yourself into a specific implementation and getting
 * stuck when the next call you make requires an operation not provided in the current
 * interface.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {

    /**
     * Package-private, because instances are only created by GlideRequests.as(). The
     * transcodeClass sets the resource type this request delivers, for example a Bitmap for
     * asBitmap().
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override narrows the return type to GlideRequest so option calls chain without casts.
     * The casts hold because the base methods return this builder or its clone.
     */
    @Override
    public GlideRequest sizeMultiplier(float value) {
        return (GlideRequest) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequest useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest error(int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @Override
    public GlideRequest skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest override(int width, int height) {
        // Loads at this fixed size in pixels instead of waiting for the target view to be
        // measured.
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public GlideRequest signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public GlideRequest set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public GlideRequest decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public GlideRequest format(DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @Override
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    @Override
    public GlideRequest dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    @Override
    public GlideRequest apply(BaseRequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    /**
     * Replaces any listeners set earlier with this one.
     */
    @Override
    public GlideRequest listener(RequestListener listener) {
        return (GlideRequest) super.listener(listener);
    }

    /**
     * Keeps the listeners already set and adds this one.
     */
    @Override
    public GlideRequest addListener(RequestListener listener) {
        return (GlideRequest) super.addListener(listener);
    }

    /**
     * Each load overload only sets the model. Nothing is fetched until the request is started on a
     * target or submitted.
     */
    @Override
    public GlideRequest load(Object object) {
        return (GlideRequest) super.load(object);
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public GlideRequest clone() {
        // The clone keeps the runtime class, so the builder can be reused without changing the
        // original.
        return (GlideRequest) super.clone();
    }

}
