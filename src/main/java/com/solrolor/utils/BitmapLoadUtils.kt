package com.solrolor.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object BitmapLoadUtils {

    @JvmStatic
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeResource(res, resId, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeResource(res, resId, options)
    }

    @JvmStatic
    fun decodedSampleDrawableFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Drawable {
        return BitmapDrawable(res, decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight))
    }

    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Images already within the requested size keep inSampleSize 1 and decode at full size.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                // Example: 2000x1500 for 500x400 gives halves 1000x750; 1 passes, 2 fails (375 <
                // 400), so the result is 2, a 1000x750 decode never smaller than requested.
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
