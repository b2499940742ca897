/*
 * Like events, sent or received, each wrapping the matched user's record.
 */
package com.solrolor.videochat.model

sealed class VideoChatMessage {

    data class LikeSent(val match: VideoChat.BackendItem.Match) : VideoChatMessage()
    data class LikeReceived(val match: VideoChat.BackendItem.Match) : VideoChatMessage()
}
