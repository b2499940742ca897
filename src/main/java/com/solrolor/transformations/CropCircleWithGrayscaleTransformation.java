/*
 * Makes a grey circular image for Glide. It draws the source desaturated into a pooled copy, then
 * crops that copy to a circle at the requested output size. The intermediate is pooled unless it
 * is also the result. The class is stateless, so equality, the hash and the cache key are
 * constant.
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
 * Crops the image to a circle and draws it in shades of grey.
 */
public class CropCircleWithGrayscaleTransformation extends BitmapTransformation {

    private static final String ID = "com.solrolor.transformations.CropCircleWithGrayscaleTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // This is a pooled ARGB_8888 bitmap the same size as the source. This method owns it until
        // it is either returned or put back in the pool.
        Bitmap gray = GrayscaleTransformation.grayscale(pool, toTransform);
        Bitmap circle = TransformationUtils.circleCrop(pool, gray, outWidth, outHeight);
        // If circleCrop returned its input, pooling it would recycle the bitmap that is about to
        // be shown.
        if (circle != gray) {
            pool.put(gray);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        // All instances are interchangeable because nothing configures them.
        return o instanceof CropCircleWithGrayscaleTransformation;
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
