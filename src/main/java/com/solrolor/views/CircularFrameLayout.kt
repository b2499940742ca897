/*
 * Frame layout that draws its children clipped to a circle. The clip path is rebuilt from the
 * measured size on every draw pass, so it follows size changes.
 */
package com.solrolor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class CircularFrameLayout : FrameLayout {

    private val clipPath: Path by lazy { Path() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Clips all children to the largest circle centred in this view
    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()

        val halfWidth = measuredWidth / 2.0f
        val halfHeight = measuredHeight / 2.0f
        // The radius is the shorter half side. For example, 200×100 gives centre (100, 50) and
        // radius 50, so the circle touches the top and bottom edges.
        val radius = min(halfWidth, halfHeight)

        clipPath.addCircle(halfWidth, halfHeight, radius, Path.Direction.CW);
        canvas.clipPath(clipPath)

        super.dispatchDraw(canvas)
    }
}
