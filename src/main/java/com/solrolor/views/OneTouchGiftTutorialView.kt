/*
 * Shows a tutorial overlay above an anchor view. show() fills in a greyed-out gift and a
 * swipe-count message, then waits for the first layout pass and sets a bottom margin on the
 * content block so its bottom edge lines up with the anchor's bottom. The overlay fades in while
 * the anchor is hidden, and a tap on the overlay or on the gift reverses both through hide(). The
 * anchor's parent must be a ViewGroup, because both transitions cast anchor.parent.
 */
package com.solrolor.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.solrolor.R
import com.solrolor.utils.ScreenUtils

class OneTouchGiftTutorialView : FrameLayout {

    private val container by lazy { findViewById<ViewGroup>(R.id.container) }
    private val content by lazy { findViewById<ViewGroup>(R.id.content) }
    private val messageTextView by lazy { findViewById<TextView>(R.id.message_text_view) }
    private val oneTouchGiftView by lazy { findViewById<OneTouchGiftView>(R.id.one_touch_gift_view) }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.view_tutorial_one_touch_gift, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.view_tutorial_one_touch_gift, this)
    }

    fun show(activity: Activity, remainingSwipesToUnlock: Int, giftUrl: String, anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        var statusBarHeight = ScreenUtils.statusBarHeight(activity)
        // A negative status bar height is flipped to positive, and zero stays zero.
        statusBarHeight = if (statusBarHeight <= 0) statusBarHeight * -1 else statusBarHeight
        // Gives the anchor's bottom edge in window coordinates, less the status bar. For example,
        // a top of 500, a status bar of 60 and a height of 100 give 540.
        val bottomCoordinate: Int = location[1] - statusBarHeight + anchor.height

        setOnClickListener {
            hide(anchor)
        }
        setGift(giftUrl)
        setRemainingSwipesToUnlock(remainingSwipesToUnlock)

        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the margin is set only once; setting layoutParams
                // starts another layout pass, which would otherwise call this again.
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // A container 1800 tall gives a margin of 1800 - 540 = 1260. The cast needs
                // content to sit in a FrameLayout.
                val bottomMargin = container.height - bottomCoordinate
                val params = content.layoutParams as LayoutParams
                params.bottomMargin = bottomMargin
                content.layoutParams = params
            }
        })

        oneTouchGiftView.setOnClickListener { hide(anchor) }

        // Each transition starts on the view's parent before its visibility changes, so that the
        // change is animated.
        TransitionManager.beginDelayedTransition(this)
        visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(anchor.parent as ViewGroup)
        anchor.visibility = View.INVISIBLE
    }

    private fun hide(anchor: View) {
        TransitionManager.beginDelayedTransition(this)
        visibility = View.GONE
        TransitionManager.beginDelayedTransition(anchor.parent as ViewGroup)
        anchor.visibility = View.VISIBLE
    }

    private fun setGift(giftUrl: String) {
        oneTouchGiftView.setGreyScale(true)
        oneTouchGiftView.setUrl(giftUrl)
    }

    private fun setRemainingSwipesToUnlock(remainingSwipesToUnlock: Int) {
        this.messageTextView.text = context.getString(R.string.tutorial_one_touch_gift_message, remainingSwipesToUnlock.toString())
    }
}
