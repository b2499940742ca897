/*
 * Makes a blurred circular avatar for Glide. It blurs at a fixed radius of 25 without downscaling,
 * then hands the blurred copy to Glide's circleCrop at the requested output size. The class has no
 * state, so all instances are equal and share one cache key.
 */
package com.solrolor.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle and blurs it.
 */
public class CropCircleWithBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.solrolor.transformations.CropCircleWithBlurTransformation";
    private static final int RADIUS = 25;
    private static final int SAMPLING = 1;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Sampling 1 keeps the blurred copy the same size as the source, so circleCrop scales from
        // full resolution.
        Bitmap blurred = BlurTransformation.blur(pool, toTransform, RADIUS, SAMPLING);
        Bitmap circle = TransformationUtils.circleCrop(pool, blurred, outWidth, outHeight);
        // circleCrop may return the very bitmap it was given. The intermediate goes back to the
        // pool only when it is not the result, because pooling the returned bitmap would let it be
        // reused while still displayed.
        if (circle != blurred) {
            pool.put(blurred);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        // With no fields, any two instances are equal, which matches the constant hash and cache
        // key.
        return o instanceof CropCircleWithBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
