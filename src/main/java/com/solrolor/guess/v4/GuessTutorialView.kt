/*
 * A FrameLayout that walks the user through a guess tutorial, inflating one of two layouts
 * according to a styled mode attribute read once at construction. Callers fill in text with
 * setFriendName, setQuestionsCount and setFriendAvatar, whose behaviour branches on that same
 * mode. They then step through three panels with next() and previous(), and end() swaps them for
 * an optional fourth. Taps on the parent layout are forwarded to the StoriesProgressView given
 * through setStoriesProgressView, if one is set.
 */
package com.solrolor.guess.v4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrolor.R
import com.solrolor.ext.hide
import com.solrolor.ext.isVisible
import com.solrolor.ext.show
import com.solrolor.views.LoadingImageView
import com.solrolor.views.StoriesProgressView
import com.solrolor.views.stackview.ScreenUtil

class GuessTutorialView : FrameLayout {

    lateinit var view: View

    /**
     * A value of 0 selects the self-guess layout and any other value selects the other layout;
     * several setters also branch on it.
     */
    private var mode = 0
    private var storiesProgressView: StoriesProgressView? = null

    /**
     * These lookups resolve lazily, after inflation in setUpView. Panels 1–3 are cast to non-null,
     * so both layouts must contain them. Panel 4 and the before-question text may be absent.
     */
    private val tutorialLayout1: View by lazy { findViewById(R.id.tutorialLayout1) as View }
    private val tutorialLayout2: View by lazy { findViewById(R.id.tutorialLayout2) as View }
    private val tutorialLayout3: View by lazy { findViewById(R.id.tutorialLayout3) as View }
    private val tutorialLayout4: View? by lazy { findViewById(R.id.tutorialLayout4) }
    private val parentLayout: View by lazy { findViewById(R.id.parent_layout) as View }
    private val descTextView: TextView by lazy { findViewById(R.id.tv_desc) as TextView }
    private val friendNameTextView: TextView by lazy { findViewById(R.id.tv_friend_name) as TextView }
    private val friendAvatarImageView: LoadingImageView by lazy { findViewById(R.id.tut_friend_img) as LoadingImageView }
    private val guessBeforeQuestionTextView: TextView? by lazy { findViewById(R.id.tv_guess_before_question) }

    constructor(context: Context) : super(context) {
        setUpView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpView(attrs)
    }

    private fun setUpView(attrs: AttributeSet?) {
        // When the attribute is not found, getInteger falls back to 0, which selects the
        // self-guess layout.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.GuessTutorialView, 0, 0)
        try {
            mode = typedArray.getInteger(R.styleable.GuessTutorialView_mode, 0)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            typedArray.recycle()
        }
        view = if (mode == 0)
            LayoutInflater.from(context).inflate(R.layout.view_self_guess_tutorial, this)
        else
            LayoutInflater.from(context).inflate(R.layout.view_guess_tutorial, this)

        // A click counts only when ACTION_DOWN is followed by ACTION_UP; CANCEL or OUTSIDE in
        // between clears the pending press.
        parentLayout.setOnTouchListener { _, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> touchedDown = true
                touchedDown && event.action == MotionEvent.ACTION_UP -> {
                    // normal click
                    touchedDown = false
                    // The split uses half the ScreenUtil width, not this view's width. On a
                    // 1080-wide screen, x=400 calls reverse() and x=700 calls skip().
                    if (event.x < ScreenUtil.getWidthScreen(context) / 2) {
                        storiesProgressView?.reverse()
                    } else {
                        storiesProgressView?.skip()
                    }
                }
                touchedDown && (event.action == MotionEvent.ACTION_OUTSIDE || event.action == MotionEvent.ACTION_CANCEL) -> {
                    // Nothing matched to what we want so free the button if button is currently pressed.
                    touchedDown = false
                }
            }
            // The listener returns the base onTouchEvent result, so whether the event is consumed
            // follows FrameLayout's default behaviour.
            super@GuessTutorialView.onTouchEvent(event)
        }
    }

    fun setFriendAvatar(url: String?) {
        friendAvatarImageView.setUrl(url)
    }

    /**
     * Mode 1 puts the name into the title and description. Any other mode fills the title and,
     * when present, the before-question text.
     */
    fun setFriendName(name: String?) {
        if (mode == 1) {
            friendNameTextView.text = context.getString(R.string.guess_win_free_question, name)
            descTextView.text = context.getString(R.string.guess_swipe_desc, name)
        } else {
            friendNameTextView.text = context.getString(R.string.guess_yourself_before_asking_question, name)
            guessBeforeQuestionTextView?.text = context.getString(R.string.guess_before_asking_question, name)
        }
    }

    fun setQuestionsCount(count: Int) {
        if (mode == 0) {
            // The count both picks the plural form and fills the placeholder, e.g. 3 gives the
            // "other" form showing 3.
            descTextView.text = context.resources.getQuantityString(R.plurals.guess_answer_about_yourself, count, count)
        }
    }

    fun setStoriesProgressView(storiesProgressView: StoriesProgressView?) {
        this.storiesProgressView = storiesProgressView
    }

    /**
     * Moves 1→2 or 2→3 and returns true. Returns false while panel 3 shows. If no panel is
     * visible, for example after end(), it changes nothing and still returns true.
     */
    operator fun next(): Boolean {
        when {
            tutorialLayout1.isVisible() -> {
                tutorialLayout1.hide()
                tutorialLayout2.show()
            }
            tutorialLayout2.isVisible() -> {
                tutorialLayout2.hide()
                tutorialLayout3.show()
            }
            tutorialLayout3.isVisible() -> return false
        }
        return true
    }

    /**
     * Mirrors next(): moves 3→2 or 2→1, returns false on panel 1, and returns true with no change
     * when no panel is visible.
     */
    fun previous(): Boolean {
        when {
            tutorialLayout3.isVisible() -> {
                tutorialLayout3.hide()
                tutorialLayout2.show()
            }
            tutorialLayout2.isVisible() -> {
                tutorialLayout2.hide()
                tutorialLayout1.show()
            }
            tutorialLayout1.isVisible() -> return false
        }
        return true
    }

    fun end() {
        tutorialLayout1.hide()
        tutorialLayout2.hide()
        tutorialLayout3.hide()
        tutorialLayout4?.show()
    }

    /**
     * Set on ACTION_DOWN and cleared by the following UP, CANCEL or OUTSIDE event.
     */
    private var touchedDown = false

    companion object
}
