/*
 * Outcome of a Firebase Storage file download: the local file with its task snapshot on success,
 * or the exception on failure.
 */
package com.solrolor.data.managers.firebasestorage.model

import com.google.firebase.storage.FileDownloadTask

import java.io.File

sealed class DownloadResult {
    data class Result(private val file: File, private val snapshot: FileDownloadTask.TaskSnapshot) : DownloadResult()
    data class Error(val exception: Exception) : DownloadResult()
}
