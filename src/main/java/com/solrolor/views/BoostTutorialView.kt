/*
 * Overlays a boost tutorial that shows either the male or the female variant of the inflated
 * layout, with a pulse animation that runs while the overlay is visible. `show` must run before
 * any `hide`. It stores the chosen variant's pulse, pulse container and content views in lateinit
 * fields that `hide` later reads. It also wires their clicks and starts the pulse when the entry
 * transition ends. Clicking the content dismisses the overlay without a callback. Clicking the
 * pulse container dismisses it and notifies the stored listener once the exit transition ends.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.solrolor.R
import com.solrolor.view.newswipe.view.PulseAnimationViewLight

class BoostTutorialView : FrameLayout {

    /**
     * Called only when the overlay is dismissed through the pulse container.
     */
    interface OnBoostClickListener {
        fun onBoostClicked()
    }

    private val maleContent: View by lazy { findViewById<View>(R.id.male_content) }
    private val femaleContent: View by lazy { findViewById<View>(R.id.female_content) }
    private val layoutPulseMale: View by lazy { findViewById<View>(R.id.layout_pulse_male) }
    private val layoutPulseFemale: View by lazy { findViewById<View>(R.id.layout_pulse_female) }
    private val pulseMale: PulseAnimationViewLight by lazy { findViewById<PulseAnimationViewLight>(R.id.pulse_male) }
    private val pulseFemale: PulseAnimationViewLight by lazy { findViewById<PulseAnimationViewLight>(R.id.pulse_female) }
    /**
     * These three fields are assigned only in `show`, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pulse: PulseAnimationViewLight
    private lateinit var layoutPulse: View
    private lateinit var content: View
    private var listener: OnBoostClickListener? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_boost_tutorial_v2, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_boost_tutorial_v2, this)
    }


    fun show(showMaleContent: Boolean, listener: OnBoostClickListener) {
        this.listener = listener

        // Only the unselected variant is changed, and INVISIBLE keeps its layout space so the
        // chosen variant's position does not shift.
        if (showMaleContent) {
            femaleContent.visibility = View.INVISIBLE
        } else {
            maleContent.visibility = View.INVISIBLE
        }

        pulse = if (showMaleContent) pulseMale else pulseFemale
        layoutPulse = if (showMaleContent) layoutPulseMale else layoutPulseFemale
        content = if (showMaleContent) maleContent else femaleContent

        content.setOnClickListener { hide(false) }
        layoutPulse.setOnClickListener { hide(true) }

        val set: TransitionSet = AutoTransition()
        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                pulse.startAnimation()
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }

        })
        // A Scene built on this view runs the AutoTransition over its hierarchy, and the
        // visibility change that follows is what gets animated.
        TransitionManager.go(Scene(this), set)
        visibility = View.VISIBLE
    }

    private fun hide(buttonClicked: Boolean) {
        val set: TransitionSet = AutoTransition()
        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                pulse.stopAnimation()
                if (buttonClicked) {
                    listener?.onBoostClicked()
                }
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }

        })

        TransitionManager.go(Scene(this), set)
        // Visibility turns GONE at once, but the pulse stops and the listener fires only in
        // `onTransitionEnd`, so a cancelled transition skips both.
        visibility = View.GONE
    }

}
