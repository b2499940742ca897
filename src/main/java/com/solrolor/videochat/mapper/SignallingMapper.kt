/*
 * Turns chat messages arriving as JSON into typed video-chat signalling events. Callers can first
 * use isSignalling, a cheap substring test for the event-type key. map then parses the element
 * into a Message, reads the payload's event-type entry and hands off to one builder per event. SDP
 * and ICE events also parse a nested JSON string stored under the json key into WebRTC objects.
 * Payload keys and values are the enum names in lower case.
 */
package com.solrolor.videochat.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.videochat.model.VideoChat.Signalling
import com.solrolor.videochat.model.VideoChat.TransferSessionDescription
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class SignallingMapper {
    private val gson: Gson by lazy {
        Gson()
    }

    //region soft validation to ensure transformation does not crash

    fun isSignalling(jsonElement: JsonElement) = try {
        // When the element is not a string, asString can throw, and the catch searches the
        // element's serialized JSON text instead. The test is a case-sensitive substring match,
        // not a parse.
        jsonElement.asString.contains(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), ignoreCase = false)
    } catch (e: Exception) {
        jsonElement.toString().contains(KEY.VIDEO_CHAT_EVENT_TYPE.asKey(), ignoreCase = false)
    }

    //endregion

    //region map to signalling

    fun map(jsonElement: JsonElement): Signalling? {
        val message = mapMessage(jsonElement)
        // An absent or unknown event type makes VALUE.from return null, so map returns null. Parse
        // failures in mapMessage still throw.
        return when (VALUE.from(message.payload[KEY.VIDEO_CHAT_EVENT_TYPE.asKey()])) {
            null -> null
            VALUE.INIT -> mapInit(message)
            VALUE.SKIP -> mapSkip(message)
            VALUE.SDP -> mapSDP(message)
            VALUE.ICE -> mapIce(message)
            VALUE.LIKE -> mapLike(message)
        }
    }

    /**
     * The first attempt handles an element that is itself a message object. A JSON string holding
     * a serialized message fails there and is parsed from its text.
     */
    private fun mapMessage(element: JsonElement): Message = try {
        gson.fromJson(element, Message::class.java)
    } catch (e: Exception) {
        gson.fromJson(element.asString, Message::class.java)
    }

    private fun mapInit(message: Message) =
        Signalling.Init(
            message.id,
            message.sourceUser,
            message.targetUser
        )

    private fun mapSkip(message: Message) =
        Signalling.Skip(
            message.id,
            message.sourceUser,
            message.targetUser
        )

    private fun mapSDP(message: Message) =
        gson.fromJson(message.payload[KEY.JSON.asKey()], TransferSessionDescription::class.java)
            .let { transferSessionDescription ->
                SessionDescription(transferSessionDescription.type, transferSessionDescription.sdp)
            }.let { sessionDescription ->
                Signalling.SDP(
                    message.id,
                    message.sourceUser,
                    message.targetUser,
                    sessionDescription
                )
            }

    private fun mapIce(message: Message) =
        gson.fromJson(message.payload[KEY.JSON.asKey()], IceCandidate::class.java)
            .let { iceCandidate ->
                Signalling.Ice(
                    message.id,
                    message.sourceUser,
                    message.targetUser,
                    iceCandidate
                )
            }

    private fun mapLike(message: Message) =
        Signalling.Like(
            message.id,
            message.sourceUser,
            message.targetUser
        )

    //endregion

    //region private companion object

    private companion object {
        private enum class KEY {
            VIDEO_CHAT_EVENT_TYPE, JSON;

            /**
             * For example, VIDEO_CHAT_EVENT_TYPE becomes "video_chat_event_type".
             */
            fun asKey() = name.toLowerCase()
        }

        private enum class VALUE {
            INIT, SKIP, SDP, ICE, LIKE;

            fun asValue() = name.toLowerCase()

            companion object {
                // Matching is exact and case-sensitive; null or "Ice" gives null, while "ice"
                // gives ICE.
                fun from(onValue: String?) = values().find { value ->
                    value.asValue() == onValue
                }
            }
        }
    }

    //endregion
}
