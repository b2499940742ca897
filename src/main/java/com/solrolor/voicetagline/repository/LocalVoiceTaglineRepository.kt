/*
 * Keeps the device-side copy of a user's tagline in the app cache directory, using the same
 * user/<id>/audio/tagline.m4a layout as the remote store.
 */
package com.solrolor.voicetagline.repository

import android.content.Context
import io.reactivex.Completable
import java.io.File

class LocalVoiceTaglineRepository(private val context: Context) {

    /**
     * Creates any missing parent folders first, since createNewFile cannot make directories. An
     * existing file is returned untouched.
     */
    fun createFileForUser(userId: String): File {
        val fileToSave = File(filePath(context, userId))

        if (!fileToSave.parentFile.exists()) {
            fileToSave.parentFile.mkdirs()
        }

        if (!fileToSave.exists()) {
            fileToSave.createNewFile()
        }
        return fileToSave
    }

    /**
     * The delete runs only on subscribe, and the stream completes whether or not a file was there.
     */
    fun deleteVoiceTaglineForUser(userId: String): Completable =
        Completable.create {
            file(context, userId).delete()
            it.onComplete()
        }

    companion object {
        fun filePath(context: Context, userId: String): String {
            return "${context.cacheDir.absolutePath}/user/$userId/audio/tagline.m4a"
        }

        fun file(context: Context, userId: String): File {
            return File(filePath(context, userId))
        }
    }
}
