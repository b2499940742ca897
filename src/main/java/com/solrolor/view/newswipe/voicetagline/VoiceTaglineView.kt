/*
 * Shows one round button for recording and playing back a voice clip, with an outer progress bar
 * and an inner spinner around it. Styled attributes are read in init and applied in
 * onFinishInflate, once the inflated children can be found. The host sets the visible state
 * through the public set* methods, which all go through changeStatus to swap the icon and progress
 * visibility and store currentStatus. Touches on the button read currentStatus to decide what to
 * do. The isRecording and isPlaying flags change only in setRecording and setPlaying, which call
 * the listener only when a flag actually flips.
 */
package com.solrolor.view.newswipe.voicetagline

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.solrolor.view.R.color
import com.solrolor.view.newswipe.R
import timber.log.Timber

class VoiceTaglineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * On ACTION_DOWN, LOADING and RECORDING are not handled, so the touch listener returns false
     * for them.
     */
    enum class Status {
        DISABLED,
        START,
        RECORDING,
        LOADING,
        STOP,
        PLAYING
    }

    /**
     * These flags track what has been reported to the listener, separately from currentStatus, so
     * repeated calls do not notify twice.
     */
    private var isRecording = false
    private var isPlaying = false
    private var currentStatus = Status.DISABLED

    /**
     * Non-null only while a delayed recording start is pending; stopLongPressRecording resets it.
     */
    private var longPressRecordingDelay: Handler? = null
    /**
     * Kept as a single instance so removeCallbacks can match and cancel the one posted by
     * startLongPressRecording.
     */
    private val startRecordingRunnable = Runnable { setRecording(true) }

    private val buttonBackground: FrameLayout by lazy { findViewById<FrameLayout>(R.id.button_background) }
    private val buttonImageView by lazy { findViewById<ImageView>(R.id.button_image_view) }
    private val innerProgressBar by lazy { findViewById<ProgressBar>(R.id.inner_progress_bar) }
    private val outerProgressBar by lazy { findViewById<ProgressBar>(R.id.outer_progress_bar) }
    private val outerProgressBarContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.outer_progress_bar_background) }

    /**
     * A value of zero means the attribute was not set, and onFinishInflate then skips that
     * customization; a fully transparent colour (0) is treated the same way.
     */
    private var layoutBackgroundColor: Int = 0
    private var buttonColor: Int = 0
    private var buttonDimension: Float = 0.toFloat()
    private var buttonImageDimension: Float = 0.toFloat()
    private var outerProgressBarBackground: Drawable? = null
    private var hideProgressBar: Boolean = false

    private var onVoiceTaglineListener: OnVoiceTaglineListener? = null

    init {
        // The TypedArray is recycled after reading; the layout is inflated into this view only
        // after all attributes are stored.
        context.obtainStyledAttributes(attrs, R.styleable.VoiceTaglineView).apply {
            layoutBackgroundColor = getColor(R.styleable.VoiceTaglineView_layout_background_color, 0)
            buttonColor = getColor(R.styleable.VoiceTaglineView_button_color, 0)
            buttonDimension = getDimension(R.styleable.VoiceTaglineView_button_size, 0f)
            buttonImageDimension = getDimension(R.styleable.VoiceTaglineView_button_image_size, 0f)
            outerProgressBarBackground = getDrawable(R.styleable.VoiceTaglineView_progress_bar_drawable)
            hideProgressBar = getBoolean(R.styleable.VoiceTaglineView_hide_progress_bar, false)
            recycle()
        }
        View.inflate(context, R.layout.view_voice_tagline, this)
    }

    /**
     * Android calls this after the view is inflated from XML; the lazy child lookups and the touch
     * listener are first used here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // at this point, the view should be inflated and the children available

        if (layoutBackgroundColor != 0)
            outerProgressBarContainer.background = backgroundDrawable(layoutBackgroundColor)

        if (buttonDimension != 0f) {
            (buttonBackground.layoutParams as FrameLayout.LayoutParams).apply {
                width = buttonDimension.toInt()
                height = buttonDimension.toInt()
            }.also {
                buttonBackground.layoutParams = it
            }
        }

        if (buttonImageDimension != 0f) {
            (buttonImageView.layoutParams as FrameLayout.LayoutParams).apply {
                width = buttonImageDimension.toInt()
                height = buttonImageDimension.toInt()
            }.also {
                buttonImageView.layoutParams = it
            }

            (innerProgressBar.layoutParams as FrameLayout.LayoutParams).apply {
                // The spinner is 1.16 times the image size, so a 50px image gives (1.16 *
                // 50).toInt() = 58px.
                width = (1.16 * buttonImageDimension).toInt()
                height = (1.16 * buttonImageDimension).toInt()
            }
        }

        if (buttonColor != 0) buttonBackground.background = backgroundDrawable(buttonColor)
        tintInnerProgressBar()

        // The default progress drawable is replaced only when the attribute supplied one.
        outerProgressBarBackground?.also(outerProgressBar::setProgressDrawable)

        setButtonTouchListener()

        // Once hidden here, the container stays gone, because showProgressBar returns early when
        // hideProgressBar is set.
        if (hideProgressBar) outerProgressBarContainer.visibility = View.GONE

        // Starts with the mic icon, which matches the initial DISABLED status.
        buttonImageView.setImageResource(R.drawable.ic_icon_mic_white)
    }

    private fun tintInnerProgressBar() {
        // SRC_IN keeps the drawable's shape but paints it white.
        innerProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, color.white),
                PorterDuff.Mode.SRC_IN)
    }

    /**
     * Builds an oval filled with the given colour; it is used for both the progress container and
     * the button backgrounds.
     */
    private fun backgroundDrawable(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    private fun startLongPressRecording(shouldStart: Boolean) {
        // Schedules a start only if it would change the state, so a press while already recording
        // does nothing. A press released within 300 ms is cancelled before recording begins.
        if (isRecording != shouldStart) longPressRecordingDelay = Handler().apply {
            postDelayed(startRecordingRunnable, 300)
        }
    }

    private fun stopLongPressRecording() {
        longPressRecordingDelay?.also {
            it.removeCallbacks(startRecordingRunnable)
            longPressRecordingDelay = null
        }
    }

    /**
     * Cancels any pending delayed start first, so it cannot fire after an explicit change. For
     * example, calling setRecording(true) twice calls onRecordingStart once.
     */
    private fun setRecording(shouldStart: Boolean) {
        stopLongPressRecording()

        if (isRecording != shouldStart) {
            isRecording = shouldStart
            onVoiceTaglineListener?.also {
                if (shouldStart) it.onRecordingStart() else it.onRecordingEnd()
            }
        }
    }

    private fun setPlaying(shouldStart: Boolean) {
        if (isPlaying != shouldStart) {
            isPlaying = shouldStart
            onVoiceTaglineListener?.also {
                if (shouldStart) it.onPlayingStart() else it.onPlayingEnd()
            }
        }
    }

    private fun setButtonTouchListener() {
        // Returning true on ACTION_DOWN claims the gesture so that UP and CANCEL reach this
        // listener. Returning false declines the whole gesture.
        buttonBackground.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (currentStatus) {
                        Status.DISABLED -> onVoiceTaglineListener?.onDisabledClick()
                        Status.START -> startLongPressRecording(true)
                        Status.STOP -> setPlaying(true)
                        Status.PLAYING -> setPlaying(false)
                        else -> return@setOnTouchListener false
                    }

                    return@setOnTouchListener true
                }

                // currentStatus changes only through the public set* methods, so a recording
                // started by the delayed runnable ends here only if setRecording() was called in
                // the meantime.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stopLongPressRecording()
                    if (currentStatus == Status.RECORDING) setRecording(false)
                    return@setOnTouchListener true
                }

                else -> return@setOnTouchListener false
            }
        }
    }

    private fun showUploadingProgress(show: Boolean) {
        // The visibility is written only when it would change, switching between VISIBLE and GONE.
        if ((show && innerProgressBar.visibility != View.VISIBLE) || (!show && innerProgressBar.visibility == View.VISIBLE))
            innerProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showProgressBar(show: Boolean) {
        if (hideProgressBar) return

        if ((show && outerProgressBarContainer.visibility != View.VISIBLE) || (!show && outerProgressBarContainer.visibility == View.VISIBLE))
            outerProgressBarContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun resetProgressBar() {
        outerProgressBar.progress = 0
    }

    /**
     * The status* helper updates the visuals first; then currentStatus is overwritten, after the
     * old and new values are logged.
     */
    private fun changeStatus(status: Status) {
        when (status) {
            Status.DISABLED -> statusDisabled()
            Status.START -> statusStart()
            Status.STOP -> statusStop()
            Status.PLAYING -> statusPlaying()
            Status.LOADING -> statusLoading()
            Status.RECORDING -> statusRecording()
        }

        Timber.e("gei, vt, changing statur from: %s, to %s", currentStatus, status)
        currentStatus = status
    }

    private fun statusDisabled() {
        resetProgressBar()
        showProgressBar(false)
        showUploadingProgress(false)
        buttonImageView.setImageResource(R.drawable.ic_icon_mic_white)
    }

    private fun statusStart() {
        resetProgressBar()
        showProgressBar(false)
        showUploadingProgress(false)
        buttonImageView.setImageResource(R.drawable.ic_icon_mic_white)
    }

    private fun statusRecording() {
        // If the delayed runnable has already started recording, this does not notify the listener
        // again.
        setRecording(true)
        showProgressBar(true)
        showUploadingProgress(false)
        buttonImageView.setImageResource(R.drawable.ic_icon_mic_white)
    }

    /**
     * Ends both recording and playback and shows the play icon, so the next press starts playback.
     */
    private fun statusStop() {
        setRecording(false)
        setPlaying(false)
        showProgressBar(true)
        showUploadingProgress(false)
        buttonImageView.setImageResource(R.drawable.ic_icon_play_white)
    }

    /**
     * Shows the stop icon; a press in this state calls setPlaying(false).
     */
    private fun statusPlaying() {
        setPlaying(true)
        showProgressBar(true)
        showUploadingProgress(false)
        buttonImageView.setImageResource(R.drawable.ic_icon_stop_white)
    }

    private fun statusLoading() {
        showProgressBar(true)
        showUploadingProgress(true)
        // Resource 0 clears the icon while the spinner is shown; presses are ignored in this
        // state.
        buttonImageView.setImageResource(0)
    }

    fun setDisabled() = changeStatus(Status.DISABLED)
    fun setStart() = changeStatus(Status.START)
    fun setRecording() = changeStatus(Status.RECORDING)
    fun setStopped() = changeStatus(Status.STOP)
    fun setPlaying() = changeStatus(Status.PLAYING)
    fun setLoading() = changeStatus(Status.LOADING)

    /**
     * Passes through to the outer bar. With max 30, setProgress(15) fills half of it; ProgressBar
     * clamps values to the range 0 to max.
     */
    var maxProgress: Int
        get() = outerProgressBar.max
        set(maxProgress) {
            outerProgressBar.max = maxProgress
        }

    fun setProgress(progress: Int) {
        outerProgressBar.progress = progress
    }

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    fun setOnVoiceTaglineListener(onVoiceTaglineListener: OnVoiceTaglineListener) {
        this.onVoiceTaglineListener = onVoiceTaglineListener
    }

    /**
     * onDisabledClick fires on any press in DISABLED. The other callbacks fire only when the
     * recording or playing flag flips.
     */
    interface OnVoiceTaglineListener {
        fun onDisabledClick()
        fun onRecordingStart()
        fun onRecordingEnd()
        fun onPlayingStart()
        fun onPlayingEnd()
    }
}
