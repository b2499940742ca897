package com.solrolor.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} interface for Glide's generated API.
 *
 * <p>Includes all options from {@link com.bumptech.glide.request.BaseRequestOptions} and
 * {@link RequestOptions} as well as any custom options from {@link com.bumptech.glide.annotation.GlideExtension}s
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
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each override narrows the return type to GlideOptions so chained calls keep this type. The
     * casts hold because the base methods return this object or a clone of it. Glide only accepts
     * a multiplier between 0 and 1.
     */
    @Override
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideOptions override(int width, int height) {
        // Fixes the target size in pixels instead of using the view's size.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions clone() {
        // The clone keeps the runtime class, so the cast to GlideOptions holds.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions format(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions apply(BaseRequestOptions options) {
        // Copies the options set on the argument onto this object. GlideRequests uses this to
        // convert plain RequestOptions.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions lock() {
        // After locking, any change throws unless autoClone() was set.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions autoClone() {
        // Once locked with autoClone set, each change works on a clone, so the shared locked
        // instance stays unchanged.
        return (GlideOptions) super.autoClone();
    }
}
