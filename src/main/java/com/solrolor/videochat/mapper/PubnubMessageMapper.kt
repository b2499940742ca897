/*
 * Serializes outgoing video chat events as JSON Message strings addressed from the current user to
 * a match. Every payload carries a lowercase video_chat_event_type value. SDP and ICE events add a
 * json entry holding the session description or candidate, serialized separately by Gson, so the
 * message nests a JSON string inside JSON.
 */
package com.solrolor.videochat.mapper

import com.google.gson.Gson
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.data.managers.ProfileManager
import com.solrolor.videochat.model.VideoChat

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class PubnubMessageMapper(private val profileManager: ProfileManager) {

    private val gson by lazy { Gson() }

    /**
     * Message ids are the wall-clock time in milliseconds, so two messages built within one
     * millisecond share an id.
     */
    private fun id(): Long = System.currentTimeMillis()
    private fun userId(): String = profileManager.getUserId().toString()
    private fun matchId(match: VideoChat.BackendItem.Match): String = match.id

    private fun mapMessage(message: Message): String {
        return gson.toJson(message)
    }

    //Builds a message from the current user to the match with the given payload
    private fun createMessage(match: VideoChat.BackendItem.Match, payload: Map<String, String>): Message {
        return Message().apply {
            id = id()
            sourceUser = userId()
            targetUser = matchId(match)
            this.payload = payload
        }
    }

    fun mapInit(match: VideoChat.BackendItem.Match): String {
        // The payload here is {"video_chat_event_type": "init"}; skip and like differ only in the
        // value.
        val msg = createMessage(match, mapOf(Pair(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), VALUE.INIT.asValue())))
        return mapMessage(msg)
    }

    fun mapSkip(match: VideoChat.BackendItem.Match): String {
        val msg = createMessage(match, mapOf(Pair(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), VALUE.SKIP.asValue())))
        return mapMessage(msg)
    }

    fun mapLike(match: VideoChat.BackendItem.Match): String {
        val msg = createMessage(match, mapOf(Pair(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), VALUE.LIKE.asValue())))
        return mapMessage(msg)
    }

    fun mapSDP(match: VideoChat.BackendItem.Match, sessionDescription: SessionDescription): String {
        // Only the type and description text are copied into the transfer object before Gson
        // serializes it.
        val transferDescription = VideoChat.TransferSessionDescription(sessionDescription.type, sessionDescription.description)
        val msg = createMessage(match,
                mapOf(Pair(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), VALUE.SDP.asValue()),
                        Pair(KEY.JSON.asKey(), gson.toJson(transferDescription))))
        return mapMessage(msg)
    }

    fun mapIce(match: VideoChat.BackendItem.Match, iceCandidate: IceCandidate): String {
        val msg = createMessage(match,
                mapOf(Pair(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), VALUE.ICE.asValue()),
                        Pair(KEY.JSON.asKey(), gson.toJson(iceCandidate))))
        return mapMessage(msg)
    }

    companion object {
        /**
         * Enum names are lowercased, so VIDEO_CHAT_EVENT_TYPE becomes "video_chat_event_type", the
         * text BackendItemMapper.isBackendItem looks for to tell these events apart from backend
         * items.
         */
        private enum class KEY { VIDEO_CHAT_EVENT_TYPE, JSON;
            fun asKey() = name.toLowerCase()
        }
        private enum class VALUE { INIT, SKIP, SDP, ICE, LIKE;
            fun asValue() = name.toLowerCase()
        }
    }


}
