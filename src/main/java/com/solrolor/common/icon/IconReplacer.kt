/*
 * Turns a plain string into a CharSequence where the first occurrence of an icon's placeholder is
 * drawn as a tinted image sized from dp values.
 */
package com.solrolor.common.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.solrolor.utils.DimenUtils

class IconReplacer {

    fun replace(context: Context, text: String, icon: Icon, tint: Int, width: Int, height: Int): CharSequence {
        // When the placeholder is absent, the original String comes back unchanged and no drawable
        // is loaded.
        if (!text.contains(icon.placeholder)) {
            return text
        }
        val drawable = ContextCompat.getDrawable(context, icon.resId)
        // Width and height are taken as dp and converted to whole pixels for the image bounds.
        drawable?.setBounds(
                0,
                0,
                DimenUtils.dpToPx(context, width).toInt(),
                DimenUtils.dpToPx(context, height).toInt()
        )
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrappedDrawable, tint)
        val ss = SpannableString(text)
        val span = ImageSpan(wrappedDrawable, ImageSpan.ALIGN_BOTTOM)
        // Only the first match gets the span, so any later copies of the placeholder stay as raw
        // text.
        val start = text.indexOf(icon.placeholder, ignoreCase = false)
        val end = start + icon.placeholder.length
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }
}
