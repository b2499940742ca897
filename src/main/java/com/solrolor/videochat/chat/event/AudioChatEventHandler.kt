/*
 * Turns the speakerphone on only while a video chat session is active and no wired headset is
 * plugged in. It tracks two inputs in fields, headset plug broadcasts and the VideoChatManager
 * status stream, and each update recomputes the audio route from both fields. The owner's
 * lifecycle drives the wiring: the receiver is registered on start and unregistered on stop, and
 * the status subscription is made on resume and cleared on destroy.
 */
package com.solrolor.videochat.chat.event

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AudioChatEventHandler(
    private val context: Context,
    private val audioManager: AudioManager,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider
) : LifecycleObserver {

    companion object {
        /**
         * Key and values of the integer extra that ACTION_HEADSET_PLUG broadcasts carry, where 0
         * means unplugged and 1 means plugged.
         */
        val HEADPHONE_STATE = "state"
        val HEADPHONE_DISABLED = 0
        val HEADPHONE_ENABLED = 1
    }

    private val disposables = CompositeDisposable()

    /**
     * Both flags are read and written from the receiver callback and the status handler, and the
     * status handler runs on the main scheduler.
     */
    private var areHeadphonesEnabled = false
    private var isChatActive = false

    /**
     * Stores the new headset state, then recomputes using the most recent chat state.
     */
    private val headphonesPluggedReceiver: HeadphonesPluggedReceiver = HeadphonesPluggedReceiver { headphonesPluggedIn ->
        areHeadphonesEnabled = headphonesPluggedIn
        checkIfNeedsToEnableSpeakeres(isActive = isChatActive, headphonesEnabled = areHeadphonesEnabled)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerHeadphonesReceiver() {
        // Seeds the headset state from AudioManager so the decision is right before any broadcast
        // arrives.
        areHeadphonesEnabled = areHeadphonesOn()
        try {
            ContextCompat.registerReceiver(context, headphonesPluggedReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (_: Exception) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregisterHeadphonesReceiver() {
        context.unregisterReceiver(headphonesPluggedReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingStatus() {
        // Clearing first stops repeated resumes from stacking several subscriptions to the status
        // stream.
        disposables.clear()
        disposables.add(
            observeVideoChatStatus().subscribe()
        )
    }

    private fun observeVideoChatStatus(): Observable<VideoChatStatus> {
        return videoChatManager.videoChatStatus()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { handleVideoChatStatus(it) }
    }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        isChatActive = VideoChatStatus.isSessionActive(videoChatStatus)
        checkIfNeedsToEnableSpeakeres(isActive = isChatActive, headphonesEnabled = areHeadphonesEnabled)
    }

    private fun checkIfNeedsToEnableSpeakeres(isActive: Boolean, headphonesEnabled: Boolean) {
        // Example: an active session with no headset gives true, so the speaker goes on. Plugging
        // in a headset then gives false and restores MODE_NORMAL. An inactive session gives false
        // whatever the headset state.
        setAudioSpeakerEnabled(isActive && !headphonesEnabled)
    }

    private fun setAudioSpeakerEnabled(isEnabled: Boolean) {
        with(audioManager) {
            isSpeakerphoneOn = isEnabled
            mode = if (isEnabled) {
                AudioManager.MODE_IN_COMMUNICATION
            } else {
                AudioManager.MODE_NORMAL
            }
        }
    }

    private fun areHeadphonesOn() = audioManager.isWiredHeadsetOn

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // clear disposes the status subscription but keeps the container usable, so a later resume
        // can subscribe again.
        disposables.clear()
    }

    private class HeadphonesPluggedReceiver(
        private var headphonesPluggedIn: (Boolean) -> Unit
    ) : BroadcastReceiver() {

        @SuppressLint("NewApi", "UnspecifiedRegisterReceiverFlag")
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a missing extra counts as unplugged.
            val headphonesState = intent?.getIntExtra(HEADPHONE_STATE, HEADPHONE_DISABLED) ?: HEADPHONE_DISABLED
            val isHeadphonesOn = headphonesState == HEADPHONE_ENABLED
            headphonesPluggedIn(isHeadphonesOn)
        }
    }
}
