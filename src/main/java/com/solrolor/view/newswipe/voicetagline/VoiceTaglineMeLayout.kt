/*
 * Shows a recording screen: a voice tagline view, a progress bar with a timer text, status texts
 * and a cancel button whose clicks go to one listener that may be set later. Callers drive the
 * timer through maxProgress and setProgress, and each progress change rewrites the timer from the
 * bar's stored value. The same message text also holds a start-recording hint or is cleared, so
 * the timer and the hint overwrite each other.
 */
package com.solrolor.view.newswipe.voicetagline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.solrolor.view.newswipe.R
import com.solrolor.views.MyTextView

class VoiceTaglineMeLayout : RelativeLayout {

    private val primaryTextView: MyTextView by lazy { findViewById<MyTextView>(R.id.primary_text_view) }
    private val secondaryTextView: MyTextView by lazy { findViewById<MyTextView>(R.id.secondary_text_view) }
    private val voiceTaglineView: VoiceTaglineView by lazy { findViewById<VoiceTaglineView>(R.id.voice_tagline_view) }
    private val cancelButton: View by lazy { findViewById<View>(R.id.cancel_button) }
    private val messageTextView: MyTextView by lazy { findViewById<MyTextView>(R.id.message_text_view) }
    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    private var onClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_voice_tagline_me, this)
        cancelButton.setOnClickListener { onClickListener?.onCancelClick() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_voice_tagline_me, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        cancelButton.setOnClickListener { onClickListener?.onCancelClick() }
    }

    fun resetProgress() {
        setProgress(0)
        // Set after setProgress(0), which would otherwise leave "0:01" because the timer counts
        // one second ahead.
        messageTextView.text = "0:00"
    }

    private fun updateProgressText() {
        // Treats progress as milliseconds and shows the second in progress, counting from one: 0
        // gives "0:01", 59500 gives 59 then 60 for "1:00", and 125000 gives 126 for "2:06".
        val totalSeconds = progressBar.progress / 1000
        val minute = (totalSeconds + 1) / 60
        val second = totalSeconds + 1 - minute * 60
        messageTextView.text = "$minute:${if (second < 10) "0$second" else second}"
    }

    fun showEmptyText() {
        messageTextView.setText(R.string.register_user_voice_tagline_start_recording)
    }

    fun hideEmptyText() {
        messageTextView.text = ""
    }

    fun voiceTaglineView() = voiceTaglineView

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    var maxProgress: Int
        get() = progressBar.max
        set(maxProgress) {
            progressBar.max = maxProgress
        }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
        updateProgressText()
    }

    fun showMessage(show: Boolean) {
        // Hidden means any state but VISIBLE, so hiding an already gone view does nothing; hiding
        // uses INVISIBLE, so the text keeps its space.
        if (show && secondaryTextView.visibility == View.VISIBLE || !show && secondaryTextView.visibility != View.VISIBLE) return

        secondaryTextView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun showAction(show: Boolean) {
        if (show && cancelButton.visibility == View.VISIBLE || !show && cancelButton.visibility != View.VISIBLE) return

        // Unlike showMessage, hides with GONE, so the button gives up its space.
        cancelButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    interface OnClickListener {
        fun onCancelClick()
    }
}
