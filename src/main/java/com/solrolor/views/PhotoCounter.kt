/*
 * Makes a TextView badge that counts photos. It has a fixed background, white centered 12sp text,
 * a minimum width and padding given in dp. Both constructors apply the same styling after super,
 * so these values replace any that XML attributes set for the same properties. setCount fills a
 * string resource with the shown number and the total.
 */
package com.solrolor.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.solrolor.utils.DimenUtils
import com.solrolor.view.R

class PhotoCounter : MyTextView {

    companion object {
        /**
         * These values are in dp. They are converted with DimenUtils.dpToPx and cut to whole
         * pixels by toInt, so fractions are dropped rather than rounded.
         */
        private val PADDING_HORIZONTAL = 9.2f
        private val PADDING_VERTICAL = 2f
        private val MIN_WIDTH = 40f
    }

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.photo_counter_background)
        setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        // A null typeface with NORMAL style resets the font to the default, with no bold or
        // italic.
        setTypeface(null, Typeface.NORMAL)
        minWidth = DimenUtils.dpToPx(context, MIN_WIDTH).toInt()
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val horizontalPadding = DimenUtils.dpToPx(context, PADDING_HORIZONTAL).toInt()
        val verticalPadding = DimenUtils.dpToPx(context, PADDING_VERTICAL).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.photo_counter_background)
        setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        setTypeface(null, Typeface.NORMAL)
        minWidth = DimenUtils.dpToPx(context, MIN_WIDTH).toInt()
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val horizontalPadding = DimenUtils.dpToPx(context, PADDING_HORIZONTAL).toInt()
        val verticalPadding = DimenUtils.dpToPx(context, PADDING_VERTICAL).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Both numbers are passed as strings, so the R.string.photo_counter format must use string
     * placeholders. For example, 3 and 10 are inserted as "3" and "10".
     */
    fun setCount(numberDisplayed: Int, total: Int) {
        val text = context.getString(R.string.photo_counter, numberDisplayed.toString(), total.toString())
        this.text = text
    }
}
