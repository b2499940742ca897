/*
 * Uploads a local video under a generated name and wraps the outcome. uploadVideo builds a
 * ChatFile, passes its file and name to FirebaseChatFileRepository, and maps the upload result to
 * ChatFileUploaded, dropping the UploadResult itself.
 */
package com.solrolor.chatfile

import com.solrolor.chatfile.local.CacheChatFireRepository
import com.solrolor.chatfile.model.ChatFile
import com.solrolor.chatfile.remote.FirebaseChatFileRepository
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Single
import java.io.File

class ChatFileManager(
    private val profileManager: ProfileManager,
    private val firebaseChatFileRepository: FirebaseChatFileRepository,
    private val cacheChatFireRepository: CacheChatFireRepository
) {

    /**
     * @return {@code ChatFileUploaded}
     */
    fun uploadVideo(file: File): Single<ChatFileUploaded> {
        // This is built as soon as uploadVideo is called, not on subscription, so the timestamp is
        // fixed at call time.
        val chatFile = createVideo(file)
        return firebaseChatFileRepository.uploadVideo(chatFile.file, chatFile.name)
            .map { ChatFileUploaded(chatFile) }
    }

    private fun createVideo(file: File): ChatFile {
        return ChatFile(
            name = "${profileManager.getUserId()}-${System.currentTimeMillis()}${file.absolutePath.substring(file.absolutePath.lastIndexOf("."))}",
            file = file,
            type = ChatFile.Type.VIDEO
        )
    }

    data class ChatFileUploaded(val chatFile: ChatFile)
}
