/*
 * A rounded card for typing a tagline, with a live counter of characters left out of 100 that
 * turns red at 19 or fewer. Every text change, including the setTagline call made during setup,
 * goes through the TextWatcher to setCounter, so the counter starts at 100. Clicks on the input
 * and focus reaching it notify the Listener, and submit hands the Listener the current text
 * unchanged.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.solrolor.view.R
import com.solrolor.view.newswipe.databinding.LayoutFillTaglineCardBinding
import com.solrolor.views.RoundedFrameLayout

open class ProfileFillTaglineCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RoundedFrameLayout(context, attrs, defStyleAttr) {

    private companion object {
        private const val MAX_LENGTH = 100
        private const val REMAINING_CHAR_RED = 19
        private val COLOR_GREY = R.color.neutral_6
        private val COLOR_RED = R.color.red
    }

    var listener: Listener? = null

    private var binding: LayoutFillTaglineCardBinding? = null

    init {
        setup()
    }

    private fun setup() {
        binding = run {
            val b = LayoutFillTaglineCardBinding.inflate(LayoutInflater.from(context), this, true)
            b.submit.setOnClickListener { submit() }
            b.input.setOnClickListener { listener?.inputClick() }
            // Also reports focus that arrives by routes other than a tap, such as keyboard
            // navigation.
            b.input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.inputClick() }
            b.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    setCounter(sequence)
                }
            })
            b
        }
        // Runs after the watcher is attached, so the counter's text and colour are set from the
        // start.
        setTagline("")
    }

    private fun submit() {
        binding?.input?.text?.toString()?.run { listener?.submit(this) }
    }

    fun setTagline(tagline: String) {
        binding?.input?.setText(tagline)
    }

    private fun setCounter(sequence: CharSequence?) {
        // Null text counts as empty; for example, 85 characters leave 15, which is shown in red.
        val remaining = MAX_LENGTH - (sequence?.length ?: 0)
        binding?.counterTextView?.text = remaining.toString()
        setCounterTextColor(remaining)
    }

    private fun setCounterTextColor(remaining: Int) {
        binding?.counterTextView?.setTextColor(
            ContextCompat.getColor(context,
                if (remaining <= REMAINING_CHAR_RED) COLOR_RED else COLOR_GREY))
    }

    interface Listener {
        fun submit(tagline: String)
        fun inputClick()
    }
}
