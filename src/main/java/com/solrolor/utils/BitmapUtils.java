/*
 * Wraps a Glide load of an image URL, circle-cropped at 100 by 100 pixels, in a Single that emits
 * the Bitmap.
 */
package com.solrolor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Single;

public class BitmapUtils {
    private BitmapUtils() {
    }

    public static Single<Bitmap> getCircularBitmap(Context context, String url) {
        // Glide's get() blocks, so subscribe off the main thread. Any thrown failure, including a
        // failed cast to BitmapDrawable, ends the Single with an error.
        return Single.create(emitter -> emitter.onSuccess(((BitmapDrawable) Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop())
                .submit(100, 100)
                .get()).getBitmap()));
    }
}
