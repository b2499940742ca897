package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import com.solrolor.R

/**
 * A NumberPicker that also reports where its wheel stands while it scrolls: the progress is a
 * position in items from minValue, so 2.5 lies half-way between the third and fourth value. The
 * range and wrapping come from np_min, np_max and np_wrapSelectorWheel.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs) {

    fun interface OnScrollProgressListener {
        fun onScrollProgress(picker: NumberPicker, progress: Float)
    }

    private var onScrollProgressListener: OnScrollProgressListener? = null

    /**
     * Pixels the wheel has moved from the selected value, positive towards lower values.
     */
    private var scrollOffset = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker)
        try {
            minValue = typedArray.getInt(R.styleable.NumberPicker_np_min, minValue)
            maxValue = typedArray.getInt(R.styleable.NumberPicker_np_max, maxValue)
            wrapSelectorWheel = typedArray.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, wrapSelectorWheel)
        } finally {
            typedArray.recycle()
        }
    }

    fun setOnScrollProgressListener(listener: OnScrollProgressListener?) {
        onScrollProgressListener = listener
    }

    override fun setValue(value: Int) {
        super.setValue(value)
        scrollOffset = 0f
        reportProgress()
    }

    /**
     * The wheel shows three items, each a third of the height. Each step the picker takes while
     * scrolling takes one item height off the offset; without wrapping it stops at either end.
     */
    override fun scrollBy(x: Int, y: Int) {
        val before = value
        super.scrollBy(x, y)
        val after = value
        if (!wrapSelectorWheel && (y > 0 && after == minValue || y < 0 && after == maxValue)) {
            scrollOffset = 0f
        } else {
            val range = maxValue - minValue + 1
            var steps = after - before
            if (steps > range / 2) steps -= range else if (steps < -range / 2) steps += range
            scrollOffset += y + steps * itemHeight()
        }
        reportProgress()
    }

    private fun itemHeight() = height / 3f

    private fun reportProgress() {
        val listener = onScrollProgressListener ?: return
        val offsetInItems = if (height > 0) scrollOffset / itemHeight() else 0f
        val progress = (value - minValue - offsetInItems).coerceIn(0f, (maxValue - minValue).toFloat())
        listener.onScrollProgress(this, progress)
    }
}
