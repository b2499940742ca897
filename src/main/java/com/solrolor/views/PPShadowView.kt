/*
 * Draws a gradient background from up to three colors and an orientation, all read from XML
 * attributes when the view is built. setBackground maps the local orientation onto
 * GradientDrawableUtils and drops unset colors before building the drawable.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.solrolor.utils.GradientDrawableUtils
import com.solrolor.view.R

class PPShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    enum class Orientation(val value: Int) {
        VERTICAL(0),
        HORIZONTAL(1);

        companion object {
            /**
             * Uses a linear search. An id other than 0 or 1 throws, so an unknown XML orientation
             * makes construction fail.
             */
            fun from(id: Int): Orientation {
                for (orientation in Orientation.values()) {
                    if (orientation.value == id) {
                        return orientation
                    }
                }

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    init {
        var colors = IntArray(3)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PPShadowView)
        // A color attribute that is not set reads as 0, which setBackground then treats as absent.
        colors[0] = typedArray.getColor(R.styleable.PPShadowView_shadow_firstColor, 0)
        colors[1] = typedArray.getColor(R.styleable.PPShadowView_shadow_centerColor, 0)
        colors[2] = typedArray.getColor(R.styleable.PPShadowView_shadow_lastColor, 0)
        setBackground(colors, Orientation.from(typedArray.getInt(R.styleable.PPShadowView_shadow_orientation, 0)))
    }

    private fun setBackground(colors: IntArray, orientation: Orientation) {
        val gradientOrientation: GradientDrawableUtils.Orientation = when (orientation) {
            PPShadowView.Orientation.VERTICAL -> GradientDrawableUtils.Orientation.VERTICAL_FROM_TOP
            PPShadowView.Orientation.HORIZONTAL -> GradientDrawableUtils.Orientation.HORIZONTAL_FROM_START
        }

        // The filter removes every 0, including a transparent black set on purpose. With only the
        // first and last colors set, the gradient gets two colors.
        background = GradientDrawableUtils.gradient(colors.filter { i -> i != 0 }.toIntArray(), gradientOrientation)
    }
}
