/*
 * Tracks whether the match user's face is visible by relaying frame classifications from
 * RTCStreamProcessor into a shared PublishProcessor. processStream emits NO_FACE when subscribed
 * and forwards each processed type, passing the processor a one-second period. It completes once
 * VISIBLE arrives. matchStreamType shows these types to observers with consecutive duplicates
 * removed. Nothing is replayed, so observers must subscribe before processStream emits.
 */
package com.solrolor.videochat.main.repository

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatStreamType
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

/**
 * Provide the feature to check whether the match user displays his/her face.
 * The stream starts as NO_FACE and is processed until it becomes VISIBLE.
 * This repository is to detect the match user visibility
 */
class MatchStreamTypeRepository(
    private val streamProcessor: RTCStreamProcessor,
    private val schedulerProvider: SchedulerProvider
) {

    private val matchStreamProcessor =  PublishProcessor.create<VideoChatStreamType>()

    private fun matchStream(): Observable<VideoChatStreamType> = matchStreamProcessor.toObservable().distinctUntilChanged()

    /**
     * takeUntil still forwards the VISIBLE item before completing, so observers see it.
     * flatMapCompletable drops the values and passes on only completion or errors.
     */
    fun processStream(surfaceViewRenderer: SurfaceViewRenderer): Completable {
            return streamProcessor.process(surfaceViewRenderer, 1L, TimeUnit.SECONDS)
                    .doOnSubscribe { matchStreamProcessor.onNext(VideoChatStreamType.NO_FACE) }
                    .doOnNext { Timber.e("dbg, videoChat state chat processStream onNExt: %s", it) }
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
                    .doOnNext { matchStreamProcessor.onNext(it) }
                    .doOnNext { Timber.e("dbg, videoChat state chat processStream2 onNExt: %s", it) }
                    .takeUntil { it == VideoChatStreamType.VISIBLE }
                    .doOnComplete { Timber.e("dbg, videoChat state chat processStream2 onCommplete") }
                    .flatMapCompletable { Completable.complete() }
    }

    /**
     * Every observer reads the same processor, so all of them see the same sequence of types.
     */
    fun matchStreamType(): Observable<VideoChatStreamType>{
        return matchStream()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
    }
}
