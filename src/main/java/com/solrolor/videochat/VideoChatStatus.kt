/*
 * Models video chat states as a closed set of four stateless outcomes and two states that carry a
 * backend match, one of which also tracks the connection phase; the companion check tells whether
 * a session is in progress.
 */
package com.solrolor.videochat

import com.solrolor.videochat.model.VideoChat.BackendItem

sealed class VideoChatStatus {

    object BannedUser : VideoChatStatus()

    object Disconnected : VideoChatStatus()

    object SessionClosed : VideoChatStatus()

    object NoMatch : VideoChatStatus()

    data class MatchAvailable(val match: BackendItem.Match) : VideoChatStatus()

    data class Session(val match: BackendItem.Match, val connection: Connection) : VideoChatStatus()

    companion object {
        /**
         * True only for Session, and every Connection value counts, so Session(match, CONNECTING)
         * gives true while MatchAvailable or NoMatch gives false.
         */
        fun isSessionActive(videoChatStatus: VideoChatStatus): Boolean {
            return when (videoChatStatus) {
                is Session -> when (videoChatStatus.connection) {
                    Connection.SIGNALLING -> true
                    Connection.CONNECTING -> true
                    Connection.ACTIVE -> true
                    else -> false
                }
                else -> false
            }
        }
    }

    enum class Connection {
        SIGNALLING, CONNECTING, ACTIVE
    }
}
