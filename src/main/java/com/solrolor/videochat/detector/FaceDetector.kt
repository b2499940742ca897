/*
 * Exposes a two-value face Result as a Single; detectFaces emits NO_FACE for every bitmap.
 */
package com.solrolor.videochat.detector

import android.graphics.Bitmap

import io.reactivex.Single

class FaceDetector {

    fun detectFaces(bitmap: Bitmap): Single<Result> {
        return Single.just(Result.NO_FACE)
    }

    enum class Result {
        HAS_FACE, NO_FACE
    }
}
