/*
 * Replaces the first placeholder token in a TextView's text with a boost drawable drawn as an
 * image span. The drawable is sized from dp constants, then wrapped and tinted with a color from
 * the current theme. The result is set back as a SpannableString.
 */
package com.solrolor.interest.phoenix.common

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.solrolor.R
import com.solrolor.utils.DimenUtils
import com.solrolor.view.R as K

class BoostTextIconReplacer {
    fun replaceBoostIcon(textView: TextView) {
        val context = textView.context
        val text = textView.text.toString()
        // An ImageSpan draws the drawable at its bounds, so these bounds set the icon size.
        val boostIcon = ContextCompat.getDrawable(context, BOOST_ICON_RES_ID)?.apply {
            setBounds(
                0,
                0,
                DimenUtils.dpToPx(context, ICON_WIDTH_DP).toInt(),
                DimenUtils.dpToPx(context, ICON_HEIGHT_DP).toInt()
            )
        }?.let {
            DrawableCompat.wrap(it).apply {
                DrawableCompat.setTint(this, getIconTint(context))
            }
        }

        val spannableString = SpannableString(text)
        val imageSpan = ImageSpan(boostIcon!!)
        // Only the first occurrence is replaced; for "Tap #BOOST# now" the span covers indices 4
        // to 11.
        val startIndex = text.indexOf(BOOST_ICON_PLACEHOLDER)
        val endIndex = startIndex + BOOST_ICON_PLACEHOLDER.length
        // With no placeholder the text is still reset, and any earlier spans are lost because the
        // text was flattened with toString.
        if (startIndex == -1) {
            textView.text = spannableString
            return
        }
        spannableString.setSpan(
            imageSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    @ColorInt
    private fun getIconTint(context: Context): Int {
        val typedArray = context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.pp_interest_boost_icon_color
            )
        )
        // Falls back to white when the theme does not define the attribute; the color is read
        // before recycle returns the TypedArray for reuse.
        val tintColor = typedArray.getColor(0, Color.WHITE)
        typedArray.recycle()
        return tintColor
    }

    companion object {
        private const val BOOST_ICON_PLACEHOLDER = "#BOOST#"
        private val BOOST_ICON_RES_ID = K.drawable.ic_icon_boost
        private const val ICON_WIDTH_DP = 17.5f
        private const val ICON_HEIGHT_DP = 28f
    }
}
