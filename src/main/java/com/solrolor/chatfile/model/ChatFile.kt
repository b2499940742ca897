/*
 * Pairs a local file with the name it is uploaded under and its media type.
 */
package com.solrolor.chatfile.model

import java.io.File

data class ChatFile(
    val name: String,
    val file: File,
    private val type: Type
) {
    enum class Type {
        VIDEO, IMAGE
    }
}
