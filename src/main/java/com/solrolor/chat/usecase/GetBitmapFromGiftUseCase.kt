/*
 * Loads a gift's image as a circle-cropped 62-pixel square bitmap with Glide and pairs it with the
 * gift. execute wraps the blocking load in a Single, which runs on ioScheduler and delivers on
 * mainScheduler.
 */
package com.solrolor.chat.usecase

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solrolor.sdk.v2.Gift

import io.reactivex.Scheduler
import io.reactivex.Single

class GetBitmapFromGiftUseCase(
    private val context: Context,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    companion object {
        private const val BITMAP_SIZE = 62
    }

    /**
     * subscribeOn puts the whole chain, including the blocking load, on ioScheduler even though it
     * comes after observeOn.
     */
    fun execute(gift: Gift): Single<Result> {
        return bitmapFromUrl(gift.imageUrl)
            .map { Result(gift, it) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    // Loads the image synchronously, so it has to run off the main thread
    private fun bitmapFromUrl(giftUrl: String): Single<Bitmap> = Single.create { emitter ->
        emitter.onSuccess(
            Glide.with(context)
                .asBitmap()
                .apply(RequestOptions().circleCrop())
                .load(giftUrl)
                .submit(BITMAP_SIZE, BITMAP_SIZE)
                .get()
        )
    }

    /**
     * The gift is private but still counts in the data class's equals, hashCode and toString.
     */
    data class Result(private val gift: Gift, val bitmap: Bitmap)
}
