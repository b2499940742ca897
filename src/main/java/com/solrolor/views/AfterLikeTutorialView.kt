/*
 * Inflates a tutorial layout into itself and shows or hides itself with an animated transition.
 * `show` formats the given name into two string resources, fills the two text views, then makes
 * the view visible. Any click on the view hides it again. The text views are looked up lazily, so
 * they resolve only after the constructor has inflated the layout.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.solrolor.R

class AfterLikeTutorialView : FrameLayout {

    private val primaryTextView: MyTextView by lazy { findViewById<MyTextView>(R.id.primary_text_view) }
    private val secondaryTextView: MyTextView by lazy { findViewById<MyTextView>(R.id.secondary_text_view) }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_tutorial_after_like, this)

        setOnClickListener { hide() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_tutorial_after_like, this)

        setOnClickListener { hide() }
    }

    fun show(name: String) {
        setName(name)

        // The transition must begin before the visibility change so that it captures the before
        // and after states and animates the change.
        TransitionManager.beginDelayedTransition(this)
        visibility = View.VISIBLE
    }

    fun hide() {
        TransitionManager.beginDelayedTransition(this)
        visibility = View.GONE
    }


    private fun setName(name: String) {
        // The name is inserted into each resource's format string using the default locale, so
        // each resource needs a matching placeholder.
        primaryTextView.text= String.format(context.getString(R.string.tutorial_swipe_right_primary), name)
        secondaryTextView.text = String.format(context.getString(R.string.tutorial_swipe_right_secondary), name)
    }
}
