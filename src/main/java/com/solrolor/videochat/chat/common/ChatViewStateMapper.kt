/*
 * Turns the video chat status, the granted permissions, the audio and like flags and the match's
 * stream type into one Chat.ViewState for the screen. map first derives the chat type, which is
 * ACTIVE only for a Session status, and then the screen type. Nearly every visibility flag is read
 * off those two values, so adding a screen type means revisiting each when and equality check
 * below. Match data comes only from a Session; otherwise names and avatars fall back to empty
 * strings.
 */
package com.solrolor.videochat.chat.common

import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.VideoChatStreamType
import com.solrolor.videochat.VideoChat.Permission
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.model.VideoChat.BackendItem

class ChatViewStateMapper(private val chatTextProvider: ChatTextProvider) {

    /**
     * Reads nothing but its arguments and the text provider, so callers can rebuild the state
     * whenever any input changes.
     */
    fun map(
        myAvatar: String,
        status: VideoChatStatus,
        grantedPermissions: Set<Permission>,
        isAudioEnabled: Boolean,
        isLikeSent: Boolean,
        matchStreamType: VideoChatStreamType,
        isLoadingDismissed: Boolean
    ): Chat.ViewState {

        val chatType = mapChatType(status)
        val connection = if (status is VideoChatStatus.Session) status.connection else VideoChatStatus.Connection.CONNECTING
        val permissionGranted = areAllPermissionGranted(grantedPermissions)
        val match = if (status is VideoChatStatus.Session) status.match else null
        // Only the camera permission affects the screen type; microphone access does not change
        // which screen is shown.
        val chatScreenType = mapChatScreenType(chatType, status, isCameraPermissionGranted(grantedPermissions), matchStreamType)

        return Chat.ViewState(
            chatType = chatType,
            previewPhotoMatch = mapPreviewPhotoMatch(match),
            appbarMatchAvatar = mapAppbarMatchAvatar(match),
            appbarMatchName = mapAppbarMatchName(match),
            showPreviewPhotoMatch = mapShowPreviewPhotoMatch(chatScreenType),
            showBlurredPreviewPhotoMatch = mapShowBlurredPreviewPhotoMatch(chatScreenType),
            showBackButton = mapShowBackButton(chatType),
            showAppbarAvatar = mapShowAppbarAvatar(chatType),
            showAppbarName = mapShowAppbarName(chatType),
            showReportButton = mapShowReportButton(chatType),
            showEnableAudioButton = mapShowEnableAudioButton(chatScreenType, isAudioEnabled),
            showDisableAudioButton = mapShowDisableAudioButton(chatScreenType, isAudioEnabled),
            showLikeButton = mapShowLikeButton(chatScreenType, isLikeSent),
            loadingTextPrimary = mapLoadingTextPrimary(match),
            showLoadingText = mapShowLoadingText(chatScreenType, isLoadingDismissed),
            matchedMatchAvatar = match?.avatar ?: "",
            matchedProfileAvatar = myAvatar,
            chatScreenType = chatScreenType
        )
    }

    private fun mapPreviewPhotoMatch(match: BackendItem.Match?): String {
        return match?.avatar ?: ""
    }

    private fun mapAppbarMatchAvatar(match: BackendItem.Match?): String {
        return match?.avatar ?: ""
    }

    private fun mapAppbarMatchName(match: BackendItem.Match?): String {
        return match?.name ?: ""
    }

    /**
     * The preview photo shows only while no live stream of the match is on screen, that is during
     * loading or while the match's stream is not VISIBLE.
     */
    private fun mapShowPreviewPhotoMatch(chatScreenType: Chat.ChatScreenType) = when (chatScreenType) {
        Chat.ChatScreenType.CHAT_NO_FACE,
        Chat.ChatScreenType.CHAT_LOADING -> true
        else -> false
    }

    private fun mapShowBlurredPreviewPhotoMatch(chatScreenType: Chat.ChatScreenType) = when (chatScreenType) {
        Chat.ChatScreenType.CHAT_NO_FACE,
        Chat.ChatScreenType.CHAT_LOADING -> true
        else -> false
    }

    private fun mapShowBackButton(chatType: Chat.ChatType) = chatType == Chat.ChatType.ACTIVE

    private fun mapShowAppbarAvatar(chatType: Chat.ChatType) = chatType == Chat.ChatType.ACTIVE

    private fun mapShowAppbarName(chatType: Chat.ChatType) = chatType == Chat.ChatType.ACTIVE

    private fun mapShowReportButton(chatType: Chat.ChatType) = chatType == Chat.ChatType.ACTIVE

    /**
     * On the visible and no-face screens exactly one of the two audio buttons appears, chosen by
     * isAudioEnabled; on every other screen neither appears.
     */
    private fun mapShowEnableAudioButton(
        chatScreenType: Chat.ChatScreenType,
        isAudioEnabled: Boolean
    ): Boolean =
        (chatScreenType == Chat.ChatScreenType.CHAT_VISIBLE ||
                chatScreenType == Chat.ChatScreenType.CHAT_NO_FACE) && !isAudioEnabled

    private fun mapShowDisableAudioButton(
        chatScreenType: Chat.ChatScreenType,
        isAudioEnabled: Boolean
    ): Boolean =
        (chatScreenType == Chat.ChatScreenType.CHAT_VISIBLE ||
                chatScreenType == Chat.ChatScreenType.CHAT_NO_FACE) && isAudioEnabled

    /**
     * The like button is offered only while the match's stream is visible, and it disappears once
     * a like has been sent.
     */
    private fun mapShowLikeButton(chatScreenType: Chat.ChatScreenType, isLikeSent: Boolean) =
        chatScreenType == Chat.ChatScreenType.CHAT_VISIBLE && !isLikeSent

    /**
     * Without a match the name is empty, so the loading text is still built, with an empty name in
     * it.
     */
    private fun mapLoadingTextPrimary(match: BackendItem.Match?) =
        chatTextProvider.loadingText(match?.name ?: "") ?: ""

    /**
     * isLoadingDismissed hides the loading text on both the loading and no-face screens without
     * changing the screen type.
     */
    private fun mapShowLoadingText(chatScreenType: Chat.ChatScreenType, isLoadingDismissed: Boolean) =
        (chatScreenType == Chat.ChatScreenType.CHAT_NO_FACE || chatScreenType == Chat.ChatScreenType.CHAT_LOADING) && !isLoadingDismissed

    /**
     * Chooses the screen layout from the camera permission, the chat type, the Session's
     * connection and the match's stream type.
     */
    private fun mapChatScreenType(
        chatType: Chat.ChatType,
        status: VideoChatStatus,
        isCameraGranted: Boolean,
        matchStreamType: VideoChatStreamType
    ): Chat.ChatScreenType {

        val isActiveChat = chatType == Chat.ChatType.ACTIVE
        val isStreamHidden = matchStreamType != VideoChatStreamType.VISIBLE
        // Null outside a Session, so neither isConnecting nor isActive can be true then.
        val connection = if (status is VideoChatStatus.Session) status.connection else null
        val isConnecting = connection == VideoChatStatus.Connection.CONNECTING || connection == VideoChatStatus.Connection.SIGNALLING
        val isActive = connection == VideoChatStatus.Connection.ACTIVE

        // Branches are tried top to bottom and the first true one wins. For example, a Session
        // that is SIGNALLING with a hidden stream gives CHAT_LOADING, because connecting is
        // checked before the stream. Once ACTIVE, the same Session gives CHAT_NO_FACE, and only
        // with a VISIBLE stream does it give CHAT_VISIBLE. Without the camera permission every
        // status gives PROFILE_IMAGE.
        return when {
            !isCameraGranted -> Chat.ChatScreenType.PROFILE_IMAGE
            // Any status other than Session lands here when the camera is granted, since only a
            // Session makes the chat type ACTIVE.
            isActiveChat.not() -> Chat.ChatScreenType.PROFILE_STREAM
            isConnecting -> Chat.ChatScreenType.CHAT_LOADING
            isStreamHidden -> Chat.ChatScreenType.CHAT_NO_FACE
            // A Session with a visible stream whose connection is neither connecting nor ACTIVE
            // falls through to PROFILE_IMAGE.
            isActive -> Chat.ChatScreenType.CHAT_VISIBLE
            else -> Chat.ChatScreenType.PROFILE_IMAGE
        }
    }

    private fun areAllPermissionGranted(grantedPermissions: Set<Permission>) =
        isCameraPermissionGranted(grantedPermissions) && isMicrophonePermissionGranted(grantedPermissions)

    private fun isCameraPermissionGranted(grantedPermissions: Set<Permission>) =
        grantedPermissions.contains(Permission.CAMERA)

    private fun isMicrophonePermissionGranted(grantedPermissions: Set<Permission>) =
        grantedPermissions.contains(Permission.MICROPHONE)

    /**
     * Every status other than Session, whatever its subtype, maps to BACKGROUND.
     */
    private fun mapChatType(status: VideoChatStatus) = when (status) {
        is VideoChatStatus.Session -> Chat.ChatType.ACTIVE
        else -> Chat.ChatType.BACKGROUND
    }
}
