/*
 * Hosts a voice tagline view above a row of record-again and done buttons, inflating its own
 * layout into itself and looking up each child lazily on first use. Button clicks go to one
 * listener that is read at click time, so it may be set after construction, and clicks before that
 * do nothing. showActions swaps the actions row with a spacer and showEmptyTextView toggles a
 * hint, each animated as a delayed transition on this layout.
 */
package com.solrolor.view.newswipe.voicetagline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.transition.TransitionManager

import com.solrolor.view.newswipe.R

class VoiceTaglineLayout : LinearLayout {

    private val voiceTaglineView: VoiceTaglineView by lazy { findViewById<VoiceTaglineView>(R.id.voice_tagline_view) }

    private val actionsContainer: View by lazy { findViewById<View>(R.id.actions_container) }
    private val recordAgainButton: View by lazy { findViewById<View>(R.id.record_again_button) }
    private val doneButton: View by lazy { findViewById<View>(R.id.done_button) }

    private val emptySpacing: View by lazy { findViewById<View>(R.id.empty_spacing) }

    private val emptyTextView: View by lazy { findViewById<View>(R.id.empty_text_view) }

    private var onClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        // Must run before the listener wiring below, because the lazy button lookups happen on
        // first access and need the inflated children.
        inflate(context, R.layout.layout_voice_tagline, this)
        recordAgainButton.setOnClickListener { onClickListener?.onRecordAgainClick() }
        doneButton.setOnClickListener { onClickListener?.onDoneClick() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_voice_tagline, this)
    }

    /**
     * The XML constructor wires no clicks; inflation from XML calls this afterwards, so the
     * buttons get their listeners here on that path.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        recordAgainButton.setOnClickListener { onClickListener?.onRecordAgainClick() }
        doneButton.setOnClickListener { onClickListener?.onDoneClick() }
    }

    /**
     * Takes this class's own listener type, so it overloads View.setOnClickListener rather than
     * replacing it.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun voiceTaglineView() = voiceTaglineView

    fun showActions(show: Boolean) {
        val visibility = actionsContainer.visibility

        // Returns early when already in the requested state, so no empty transition starts; after
        // a change exactly one of the actions row and the spacer is visible.
        if (show && visibility == View.VISIBLE || !show && visibility == View.GONE) return

        TransitionManager.beginDelayedTransition(this)
        actionsContainer.visibility = if (show) View.VISIBLE else View.GONE
        emptySpacing.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showEmptyTextView(show: Boolean) {
        val visibility = emptyTextView.visibility

        if (show && visibility == View.VISIBLE || !show && visibility == View.GONE) return

        TransitionManager.beginDelayedTransition(this)
        emptyTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    interface OnClickListener {
        fun onRecordAgainClick()

        fun onDoneClick()
    }
}
