/*
 * Uploads chat videos through FirebaseStorageManager, placing each one under the fixed chat/video
 * location with the name the caller supplies.
 */
package com.solrolor.chatfile.remote

import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager
import com.solrolor.data.managers.firebasestorage.model.UploadResult
import io.reactivex.Single
import java.io.File

class FirebaseChatFileRepository(
    private val firebaseStorageManager: FirebaseStorageManager
) {

    /**
     * @return [UploadResult]
     */
    fun uploadVideo(file: File, name: String): Single<UploadResult> {
        // In the shown code, the name comes from ChatFileManager and is built from the user id, a
        // timestamp and the file extension.
        return firebaseStorageManager.uploadVideo(videoBucket(), name, file)
    }

    companion object {
        private const val BUCKET = "chat"
        private const val VIDEO = "video"

        /**
         * @return "chat/video"
         */
        fun videoBucket(): String {
            return "$BUCKET/$VIDEO"
        }
    }
}
