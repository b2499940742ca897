/*
 * A play/pause control that shows the time left of a clip and reports playback start, playback end
 * and taps while unavailable to one listener. State is split: currentStatus and the icon change
 * only through setStopped and setPlaying, while isPlaying also flips on a touch. onPlayingStart
 * and onPlayingEnd fire only when isPlaying actually changes. currentStatus starts as DISABLED
 * and, since changeStatus is only called with STOP or PLAYING, never returns to it.
 */
package com.solrolor.view.newswipe.voicetagline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.databinding.ViewVoiceTaglinePlayerBinding

class VoiceTaglinePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVoiceTaglinePlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onVoiceTaglineListener: OnVoiceTaglineListener? = null
    private var isPlaying = false

    private var currentStatus = Status.DISABLED

    var maxProgress: Int = 0
        get() = binding.progress.max
        set(value) {
            // Writing max resets the progress, so the timer shows the full new length; reads go to
            // the bar, not to this field.
            field = value
            binding.progress.max = value
            setProgress(0)
        }

    fun setOnVoiceTaglineListener(onVoiceTaglineListener: OnVoiceTaglineListener) {
        this.onVoiceTaglineListener = onVoiceTaglineListener
    }

    /**
     * Acts once per touch, on its ACTION_DOWN (the card sends only that one). currentStatus is not
     * changed here.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) when (currentStatus) {
            Status.DISABLED -> onVoiceTaglineListener?.onDisabledClick()
            // A tap only flips isPlaying and fires the matching callback; the icon stays until the
            // caller answers with setPlaying or setStopped.
            Status.STOP -> setPlaying(true)
            Status.PLAYING -> setPlaying(false)
        }
        return super.dispatchTouchEvent(event)
    }

    fun setStopped() {
        changeStatus(Status.STOP)
    }

    fun setPlaying() {
        changeStatus(Status.PLAYING)
    }

    private fun changeStatus(status: Status) {
        when (status) {
            Status.DISABLED -> statusDisabled()
            Status.STOP -> statusStop()
            Status.PLAYING -> statusPlaying()
        }
        currentStatus = status
    }

    private fun statusStop() {
        setPlaying(false)
        binding.ivOperation.setImageResource(R.drawable.ic_voice_tagline_play)
        setProgress(0)
    }

    private fun statusPlaying() {
        setPlaying(true)
        binding.ivOperation.setImageResource(R.drawable.ic_voice_tagline_pause)
    }

    private fun statusDisabled() {
    }

    private fun setPlaying(playing: Boolean) {
        // Deduplicates callbacks: a tap in STOP fires onPlayingStart, and a following setPlaying()
        // sets the pause icon without firing it again.
        if (isPlaying == playing) return

        isPlaying = playing
        onVoiceTaglineListener?.apply {
            if (playing) onPlayingStart() else onPlayingEnd()
        }
    }

    fun setProgress(progress: Int) {
        binding.progress.progress = progress
        setVoiceTime(progress)
    }

    private fun setVoiceTime(progress: Int) {
        // Shows the time left as m:ss from the argument, e.g. max 15000 and progress 3500 leave
        // 11500 ms, giving "0:11"; text equal to the current one is not reassigned.
        val time = String.format("%d:%02d", (maxProgress - progress) / 1000 / 60, (maxProgress - progress) / 1000 % 60)
            .takeIf { it != binding.tvTime.text }
        time?.let { binding.tvTime.text = it }
    }

    enum class Status {
        DISABLED,
        STOP,
        PLAYING,
    }

    interface OnVoiceTaglineListener {
        fun onPlayingStart()

        fun onPlayingEnd()

        fun onDisabledClick()
    }
}
