/*
 * Scores a bitmap with the NSFW model from the app assets and reduces the score to SFW or NSFW.
 */
package com.solrolor.videochat.detector

import android.content.Context
import android.graphics.Bitmap

import com.zwy.nsfw.kotlin.getNsfwScore

import io.reactivex.Single

class NSFWDetector {

    fun detectNSFW(context: Context, bitmap: Bitmap): Single<Result> {
        // Scoring runs on whichever thread subscribes; a throwable from getNsfwScore is delivered
        // to the subscriber as onError.
        return Single.create {
            val nsfwResult = getNsfwScore(bitmap, context.assets)

            val result = when {
                // The comparison is strict, so a score of exactly 0.7 gives SFW.
                nsfwResult.nsfw > 0.7 -> Result.NSFW
                else -> Result.SFW
            }

            it.onSuccess(result)
        }
    }

    enum class Result {
        SFW, NSFW
    }

    companion object
}
