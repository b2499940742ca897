/*
 * Displays a full-screen tutorial overlay whose action button lines up vertically with an anchor
 * view elsewhere on screen. Calling show positions the button, sets its text and listener, and
 * fades the overlay in. A tap on the overlay or on the button hides it again with a transition.
 */
package com.solrolor.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import com.solrolor.R
import com.solrolor.utils.ScreenUtils

class ProfileCompletionTutorialView : FrameLayout {

    /**
     * Its parent must be a LinearLayout, because show casts its layout params to that type.
     */
    private val actionButton by lazy { findViewById<AnimatedRippleButton>(R.id.profile_action_button) }

    interface OnProfileCompletionButtonClickListener {
        fun onFirstActionClicked()
    }

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_tutorial_profile_completion, this)
        // A tap anywhere on the overlay outside the button dismisses it without notifying any
        // listener.
        setOnClickListener {
            hide()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_tutorial_profile_completion, this)
        setOnClickListener {
            hide()
        }
    }

    fun show(activity: Activity, buttonText: String, anchor: View, listener: OnProfileCompletionButtonClickListener) {
        val locationToAboveWithMarginFromButton = IntArray(2)
        anchor.getLocationInWindow(locationToAboveWithMarginFromButton)
        // Place the action button at the anchor's window position, minus the status bar height
        val statusBarHeight = ScreenUtils.statusBarHeight(activity)
        // The status bar height is used as an absolute value. With an anchor at y=600 and a height
        // of 72 or -72, the top margin becomes 528.
        val adjustedHeight = locationToAboveWithMarginFromButton[1] - if (statusBarHeight <= 0) statusBarHeight * -1 else statusBarHeight
        val actionBtnLayoutParams = actionButton.layoutParams as LinearLayout.LayoutParams
        actionBtnLayoutParams.topMargin = adjustedHeight
        setButtonText(buttonText)

        actionButton.setOnClickListener {
            // The overlay starts hiding before the listener runs, so the listener sees a view that
            // is already set to GONE.
            hide()
            listener.onFirstActionClicked()
        }
        // Setting visibility after beginDelayedTransition animates the change instead of snapping.
        TransitionManager.beginDelayedTransition(this)
        visibility = View.VISIBLE
    }

    private fun hide() {
        TransitionManager.beginDelayedTransition(this)
        visibility = View.GONE
    }

    private fun setButtonText(firstButtonText: String) {
        actionButton.setText(firstButtonText)
    }
}
