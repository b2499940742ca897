/*
 * Shows a rounded card with a height field and a submit button, keeping the height only as the
 * field's text in the form "<n> cm". Taps on the field ask the Listener to pick a height, and the
 * picked value comes back through setHeightValue. Submit parses the text and reports the number.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolor.view.newswipe.databinding.LayoutFillHeightCardBinding
import com.solrolor.views.RoundedFrameLayout

open class ProfileFillHeightCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RoundedFrameLayout(context, attrs, defStyleAttr) {

    var listener: Listener? = null

    private var binding: LayoutFillHeightCardBinding? = null

    init {
        setup()
    }

    private fun setup() {
        binding = run {
            val b = LayoutFillHeightCardBinding.inflate(LayoutInflater.from(context), this, true)
            b.input.setOnClickListener { selectHeight() }
            b.inputText.setOnClickListener { selectHeight() }
            b.submit.setOnClickListener { submit() }
            b
        }
        // Starts at 150 cm, the same default that selectHeight falls back to when the text can't
        // be read.
        setHeightValue(150)
    }

    private fun selectHeight() {
        listener?.run { selectHeight(getCurrentHeight() ?: 150) }
    }

    private fun submit() {
        // Nothing is sent when the text lacks " cm".
        getCurrentHeight()?.let { height -> listener?.submit(height) }
    }

    // The input shows the height as "<value> cm"; null when no such text is present.
    private fun getCurrentHeight(): Int? {
        return binding?.inputText?.text?.toString()?.takeIf { it.contains(" cm") }?.let { it.subSequence(0, it.indexOf(" cm")).toString().toInt() }
    }

    fun setHeightValue(height: Int) {
        binding?.inputText?.setText("$height cm")
    }

    interface Listener {
        fun selectHeight(cm: Int)
        fun submit(cm: Int)
    }
}
