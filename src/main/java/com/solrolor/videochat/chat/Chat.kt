/*
 * Groups the chat screen's types as nested declarations: two mode enums, an immutable view state
 * of strings and flags, a sealed set of user interactions and a sealed set of live messages, all
 * pure data with no behaviour.
 */
package com.solrolor.videochat.chat

class Chat {

    enum class ChatType {
        BACKGROUND,
        ACTIVE
    }

    enum class ChatScreenType {
        PROFILE_IMAGE,
        PROFILE_STREAM,
        CHAT_LOADING,
        CHAT_NO_FACE,
        CHAT_VISIBLE
    }

    /**
     * chatType and chatScreenType are private, so outside code cannot read them, yet equality,
     * hashCode and copy still include them.
     */
    data class ViewState(
        private val chatType: ChatType,
        val previewPhotoMatch: String,
        val appbarMatchAvatar: String,
        val appbarMatchName: String,
        val showPreviewPhotoMatch: Boolean,
        val showBlurredPreviewPhotoMatch: Boolean,
        val showBackButton: Boolean,
        val showAppbarAvatar: Boolean,
        val showAppbarName: Boolean,
        val showReportButton: Boolean,
        val showEnableAudioButton: Boolean,
        val showDisableAudioButton: Boolean,
        val showLikeButton: Boolean,
        val loadingTextPrimary: String,
        val showLoadingText: Boolean,
        val matchedMatchAvatar: String,
        val matchedProfileAvatar: String,
        private val chatScreenType: ChatScreenType
    )

    /**
     * Each case is a singleton object, so a when over Interaction covering all six needs no else
     * branch.
     */
    sealed class Interaction {
        object BackClick : Interaction()
        object ReportClick : Interaction()
        object LikeClick : Interaction()
        object DisableAudioClick : Interaction()
        object EnableAudioClick : Interaction()
        object ProfileSwipe : Interaction()
    }

    sealed class LiveMessage {
        /**
         * secondaryText accepts any CharSequence, not only a String, unlike primaryText.
         */
        data class Matched(val primaryText: String, val secondaryText: CharSequence, val showSecondaryText: Boolean) : LiveMessage()
        data class Like(val primaryText: String, val secondaryText: CharSequence, val showSecondaryText: Boolean) : LiveMessage()
        /**
         * Each subclass must supply its own similarities list.
         */
        sealed class Similarity : LiveMessage() {
            abstract val similarities: List<String>
        }
    }

    object Params
}
