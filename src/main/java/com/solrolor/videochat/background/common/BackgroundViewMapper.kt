/*
 * Turns the avatar, the granted permissions and the current screen into the background view state.
 * Without camera permission only the profile image shows. With it, the profile stream shows away
 * from the chat screen and the match stream shows on the chat screen.
 */
package com.solrolor.videochat.background.common

import com.solrolor.videochat.VideoChat
import com.solrolor.videochat.VideoChatScreen
import com.solrolor.videochat.background.Background.ViewState

class BackgroundViewMapper {

    /**
     * Example: with CAMERA granted on the CHAT screen, the result is showProfileImage false,
     * showProfileStream false and showMatchStream true. The two stream flags are never both true,
     * and both are false when CAMERA is missing.
     */
    fun map(avatar: String, permissionsGranted: Set<VideoChat.Permission>, screen: VideoChatScreen) = ViewState(
        avatar = avatar,
        showProfileImage = mapShowProfileImage(isCameraPermissionGranted(permissionsGranted)),
        showProfileStream = mapShowProfileStream(isCameraPermissionGranted(permissionsGranted), isChatActive(screen)),
        showMatchStream = mapShowMatchStream(isCameraPermissionGranted(permissionsGranted), isChatActive(screen))
    )

    private fun isCameraPermissionGranted(permissions: Set<VideoChat.Permission>) =
        permissions.contains(VideoChat.Permission.CAMERA)

    private fun isChatActive(screen: VideoChatScreen) =
        screen == VideoChatScreen.CHAT

    private fun mapShowProfileImage(isCameraPermissionGranted: Boolean) =
        isCameraPermissionGranted.not()

    private fun mapShowProfileStream(isCameraPermissionGranted: Boolean, isChatActive: Boolean) =
        isCameraPermissionGranted && isChatActive.not()

    private fun mapShowMatchStream(isCameraPermissionGranted: Boolean, isChatActive: Boolean) =
        isCameraPermissionGranted && isChatActive
}
