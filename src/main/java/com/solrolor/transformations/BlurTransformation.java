/*
 * Blurs a bitmap for Glide by shrinking it by an integer sampling factor into a pooled ARGB_8888
 * bitmap and then blurring that copy in place with FastBlur. The static blur method does the work,
 * and CropCircleWithBlurTransformation calls it too. Equality, the hash and the disk cache key all
 * depend on radius and sampling, so instances with different settings get separate cache entries.
 */
package com.solrolor.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.solrolor.utils.FastBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image: it is scaled down by the sampling factor, then blurred with the radius (in
 * pixels of the scaled image).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.solrolor.transformations.BlurTransformation";
    private static final int DEFAULT_RADIUS = 25;
    private static final int DEFAULT_SAMPLING = 1;

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Sampling is raised to at least 1 so that blur never divides by zero. For example, 0 or
        // -3 becomes 1, which means no downscaling. Radius is kept as given, and FastBlur does
        // nothing for values below 1.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return blur(pool, toTransform, radius, sampling);
    }

    static Bitmap blur(BitmapPool pool, Bitmap source, int radius, int sampling) {
        // Integer division rounds down, so a source 1001 wide with sampling 4 gives 250. The max
        // keeps at least one pixel when the source is smaller than the factor.
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shrinking the canvas lets the source be drawn at its own size yet land in the smaller
        // bitmap. The filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        FastBlur.doBlur(bitmap, radius);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // With radius 25 and sampling 1 this adds 25000 + 10. Equal objects always get equal
        // hashes, and equals settles any collision.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest covers the ID followed by radius and sampling as decimal text, for example
        // the ID plus "251" for 25 and 1.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
