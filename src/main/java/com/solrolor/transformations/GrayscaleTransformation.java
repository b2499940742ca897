/*
 * Turns a bitmap grey for Glide by drawing it through a zero-saturation colour matrix into a
 * pooled bitmap of the same size. The static grayscale method does the work and is reused by
 * CropCircleWithGrayscaleTransformation. There are no settings, so equality, the hash and the disk
 * cache key are the same for every instance.
 */
package com.solrolor.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Draws the image in shades of grey.
 */
public class GrayscaleTransformation extends BitmapTransformation {

    private static final String ID = "com.solrolor.transformations.GrayscaleTransformation";

    public GrayscaleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are ignored, so the result always has the source's
        // dimensions.
        return grayscale(pool, toTransform);
    }

    static Bitmap grayscale(BitmapPool pool, Bitmap source) {
        // The target is ARGB_8888 whatever the source's config is, so source transparency survives
        // the copy.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix saturation = new ColorMatrix();
        // A saturation of 0 replaces each pixel's RGB with a weighted luminance of it and leaves
        // alpha as it was.
        saturation.setSaturation(0f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        // The source is drawn at the origin without scaling, because the target has exactly its
        // size.
        new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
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
