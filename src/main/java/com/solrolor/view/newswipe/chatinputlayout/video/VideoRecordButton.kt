/*
 * A round record button that moves through a fixed cycle of states on each tap and shows a camera,
 * stop or play icon for the current state. Each tap maps the current state to an event and a next
 * state: READY emits RECORD and moves to RECORDING, RECORDING emits STOP and moves to STOP, STOP
 * emits PLAY and moves to PLAYING, and PLAYING emits STOP and moves back to STOP. DISABLED ignores
 * taps. Outside code drives it with setReady and stop and receives events through the single
 * callback set by clickEvent.
 */
package com.solrolor.view.newswipe.chatinputlayout.video

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.solrolor.view.newswipe.R
import timber.log.Timber

class VideoRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private enum class State {
        DISABLED, READY, RECORDING, STOP, PLAYING
    }

    enum class ClickEvent {
        RECORD, STOP, PLAY
    }

    private var clickEvent: ((ClickEvent) -> Unit)? = null

    private var imageView: ImageView? = null
    private var currentState: State = State.DISABLED

    init {
        if (attrs != null) {
            // The fill color defaults to transparent. Whenever attributes are given, an oval
            // background replaces the inherited one, even if the color is not set; without
            // attributes the background is left alone.
            val typedArray: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.VideoRecordButton, defStyleAttr, 0)
            typedArray?.getColor(R.styleable.VideoRecordButton_background_color, Color.TRANSPARENT)?.let { color ->
                background = background(color)
            }
            typedArray?.recycle()
        }

        // create a image view inside
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }.also {
            imageView = it
            addView(it)
        }

        // enable or disable button
        setReady(false)
        // This calls the private no-argument overload below, not View's listener setter.
        setOnClickListener()

        // set size of iv = width / 3
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The width is still 0 before the first measure, so the listener stays attached
                // until a real width arrives.
                if (width == 0) {
                    return
                }

                // remove observer after we got the width so this will only be called when the view is first time laid out
                // and will not be called if the view is laid out again
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // For example, a 150 px wide button gets a 50 px square icon.
                val sizeInPx = width / 3
                imageView?.layoutParams = FrameLayout.LayoutParams(sizeInPx, sizeInPx).apply {
                    gravity = Gravity.CENTER
                }
            }

        })
    }

    private fun background(@ColorInt backgroundColor: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(backgroundColor)
    }

    private fun changeState(state: State) {
        // The icon is drawn from the new state before the field is updated; renderState reads only
        // its argument.
        renderState(state)
        currentState = state
        Timber.e("gei, vr, changeState: %s", state)
    }

    private fun renderState(state: State) {
        when (state) {
            State.DISABLED, State.READY -> {
                showCamera()
            }
            State.RECORDING, State.PLAYING -> {
                showStop()
            }
            State.STOP -> {
                showPlay()
            }
        }
    }

    private fun setOnClickListener() {
        setOnClickListener {
            Timber.e("gei, vr, onClick, currentSate: %s", currentState)
            // Both the event and the next state are worked out before the callback runs, so a
            // stop() or setReady() call made inside the callback is overwritten by the changeState
            // on the next line.
            val event = when (currentState) {
                State.DISABLED -> null
                State.READY -> ClickEvent.RECORD
                State.RECORDING -> ClickEvent.STOP
                State.STOP -> ClickEvent.PLAY
                State.PLAYING -> ClickEvent.STOP
            }

            val nextState = when (currentState) {
                State.DISABLED -> null
                State.READY -> State.RECORDING
                State.RECORDING -> State.STOP
                State.STOP -> State.PLAYING
                State.PLAYING -> State.STOP
            }

            event?.let { clickEvent?.invoke(it) }
            nextState?.let { changeState(it) }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun clickEvent(clicks: (ClickEvent) -> Unit) {
        clickEvent = clicks
    }

    fun setReady(isReady: Boolean) {
        when {
            isReady -> {
                changeState(State.READY)
            }
            !isReady -> {
                changeState(State.DISABLED)
            }
        }
    }

    /**
     * This forces STOP from any state, including DISABLED and READY, without emitting an event,
     * and the next tap then emits PLAY. The guard skips the redraw when the state is already STOP.
     */
    fun stop() {
        if(currentState != State.STOP ) {
            changeState(State.STOP)
        }
    }

    private fun showCamera() {
        imageView?.setImageResource(R.drawable.ic_baseline_videocam_white_48px)
    }

    private fun showStop() {
        imageView?.setImageResource(R.drawable.ic_icon_stop_white)
    }

    private fun showPlay() {
        imageView?.setImageResource(R.drawable.ic_icon_play_white)
    }
}
