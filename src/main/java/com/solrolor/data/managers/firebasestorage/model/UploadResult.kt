package com.solrolor.data.managers.firebasestorage.model

/**
 * Outcome of an upload to Firebase Storage.
 */
sealed class UploadResult {

    /**
     * The upload finished; value describes the stored file.
     */
    data class Result(val value: String) : UploadResult()

    data class Error(val exception: Exception) : UploadResult()
}
