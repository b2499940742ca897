/*
 * Works out a size that fits a video inside a TextureView while keeping its aspect ratio, applies
 * that size to the view as a scale transform, and returns it.
 */
package com.solrolor.view.newswipe.utils

import android.graphics.Matrix
import android.util.Size
import android.view.TextureView

import timber.log.Timber

object VideoUtils {
    // Scales the texture so the video keeps its aspect ratio inside the view's bounds.
    fun expandVideoToTextureViewSize(textureView: TextureView, videoWidth: Int, videoHeight: Int): Size {
        val viewWidth = textureView.width
        val viewHeight = textureView.height

        // Example: a 1920x1080 video in a 1080x1920 view gives a ratio of 0.5625, so the width
        // stays 1080 and the height becomes 607.
        val ratio = videoHeight.toDouble() / videoWidth
        var newVideoWidth = viewWidth
        var newVideoHeight = (viewWidth * ratio).toInt()

        // If fitting to the full width would reach or pass the view height, the video is fitted by
        // height instead. For example, a 1080x1920 video in a 1080x600 view becomes 337x600.
        if (viewHeight <= newVideoHeight) {
            newVideoWidth = (viewHeight / ratio).toInt()
            newVideoHeight = viewHeight
        }

        Timber.e("gei, video=${videoWidth}x$videoHeight view=${viewWidth}x$viewHeight newView=${newVideoWidth}x$newVideoHeight off=${(viewWidth - newVideoWidth) / 2},${(viewHeight - newVideoHeight) / 2}")

        val matrix = Matrix()
        textureView.getTransform(matrix)

        // The scale factors are fractions of the view size, and the pivot is the origin, so the
        // fitted frame sits at the top-left corner.
        matrix.setScale(newVideoWidth.toFloat() / viewWidth, newVideoHeight.toFloat() / viewHeight)

        textureView.setTransform(matrix)
        return Size(newVideoWidth, newVideoHeight)
    }
}
