/*
 * Builds a rectangular linear GradientDrawable from the given colors, translating this object's
 * direction enum into GradientDrawable.Orientation.
 */
package com.solrolor.utils

import android.graphics.drawable.GradientDrawable

object GradientDrawableUtils {
    fun gradient(
        gradientColors: IntArray,
        gradientOrientation: Orientation
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.colors = gradientColors
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

        // START and END map to the fixed LEFT and RIGHT orientations, so horizontal gradients keep
        // the same direction in right-to-left layouts.
        gradientDrawable.orientation = when (gradientOrientation) {
            Orientation.VERTICAL_FROM_BOTTOM -> GradientDrawable.Orientation.BOTTOM_TOP
            Orientation.VERTICAL_FROM_TOP -> GradientDrawable.Orientation.TOP_BOTTOM
            Orientation.HORIZONTAL_FROM_START -> GradientDrawable.Orientation.LEFT_RIGHT
            Orientation.HORIZONTAL_FROM_END -> GradientDrawable.Orientation.RIGHT_LEFT
        }

        return gradientDrawable
    }

    /**
     * Each name says where the gradient begins: VERTICAL_FROM_BOTTOM puts the first color at the
     * bottom and the last at the top.
     */
    enum class Orientation {
        VERTICAL_FROM_BOTTOM,
        VERTICAL_FROM_TOP,
        HORIZONTAL_FROM_START,
        HORIZONTAL_FROM_END

    }
}
