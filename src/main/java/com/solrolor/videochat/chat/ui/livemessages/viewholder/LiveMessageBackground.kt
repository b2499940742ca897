/*
 * Builds a rounded, filled rectangle drawable and sets it as a view's background; each call
 * creates a new drawable, so styled views never share one drawable instance.
 */
package com.solrolor.videochat.chat.ui.livemessages.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.solrolor.utils.DimenUtils

object LiveMessageBackground {

    private const val COLOR = "#50a1a2b3"

    fun setBackground(view: View) {
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimenUtils.dpToPx(view.context, 12f)
            setColor(Color.parseColor(COLOR))
        }
        view.background = gradientDrawable
    }
}
