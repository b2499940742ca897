/*
 * Keeps one voice tagline per user in remote storage under the fixed name tagline.m4a inside a
 * per-user folder. Upload, download and delete are passed straight to the storage manager.
 */
package com.solrolor.voicetagline.repository

import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager
import java.io.File

class FirebaseVoiceTaglineRepository(private val firebaseStorageManager: FirebaseStorageManager) {

    fun uploadVoiceTagline(userId: String, file: File) =
            firebaseStorageManager.uploadAudio(bucket(userId), FILE_NAME, file)

    fun downloadVoiceTagline(userId: String, file: File) =
            firebaseStorageManager.downloadFile(bucket(userId), FILE_NAME, file)

    fun deleteVoiceTagline(userId: String) =
            firebaseStorageManager.deleteFile(bucket(userId), FILE_NAME)


    companion object {
        private const val BUCKET_NAME = "user"
        private const val FILE_NAME = "tagline.m4a"

        // For userId "42" this yields "user/42/audio".
        fun bucket(userId: String) = "$BUCKET_NAME/$userId/audio"
    }
}
