/*
 * Dagger module that hands the chat screen its dependencies, built from the params and fragment
 * given to its constructor. Its methods carry no scope annotations, so Dagger calls each one again
 * for every request. The ViewModel comes from the fragment's ViewModel store, while the other
 * objects are created fresh.
 */
package com.solrolor.videochat.chat.di

import android.content.Context
import android.media.AudioManager

import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.common.icon.IconReplacer
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.chat.viewmodel.ChatViewModel
import com.solrolor.videochat.chat.viewmodel.ChatViewModelFactory
import com.solrolor.videochat.detector.FaceDetector
import com.solrolor.videochat.detector.NSFWDetector
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class ChatModule(private val params: Chat.Params, private val chatFragment: ChatFragment) {

    @Provides
    fun providesParams(): Chat.Params = params

    /**
     * With no scope, every class that asks for a CompositeDisposable gets its own container rather
     * than a shared one.
     */
    @Provides
    fun providesDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun providesChatFragment() = chatFragment

    /**
     * Calls made while the fragment's store lives return the same ChatViewModel instance, and the
     * factory is used only when none exists yet.
     */
    @Provides
    fun providesChatViewModel(chatViewModelFactory: ChatViewModelFactory) =
        ViewModelProviders.of(chatFragment, chatViewModelFactory)
            .get(ChatViewModel::class.java)

    @Provides
    fun providesAudioManager(context: Context) =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    fun providesChatRTCStreamProcessor(context: Context, schedulerProvider: SchedulerProvider): RTCStreamProcessor {

        // Each call builds new FaceDetector and NSFWDetector instances, so detectors are never
        // shared between stream processors.
        return RTCStreamProcessor(context, FaceDetector(), NSFWDetector(), schedulerProvider)
    }

    @Provides
    fun providesIconReplacer() = IconReplacer()
}
