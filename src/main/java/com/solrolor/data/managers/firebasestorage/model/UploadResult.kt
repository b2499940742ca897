package com.solrolor.data.managers.firebasestorage.model

/**
 * Outcome of an upload to Firebase Storage.
 */
sealed class UploadResult {

    /**
     * The upload finished; url describes the stored file.
     */
    data class Result(val url: String) : UploadResult()

    data class Error(val exception: Exception) : UploadResult()
}
