/*
 * Groups the video-chat data types: backend items that are either a match or a block, the string
 * keys for match fields, signalling messages passed between two users, and plain holders for a
 * session description and TURN credentials. A Match embeds a Turn, and the SDP and Ice signals
 * carry WebRTC objects.
 */
package com.solrolor.videochat.model

import com.solrolor.sdk.v2.Gender
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

object VideoChat {

    sealed class BackendItem {

        /**
         * Describes a matched user; age, height and gender are nullable, while every other field
         * is required, including the Turn server data.
         */
        data class Match(
            val id: String,
            val primary: Boolean,
            val name: String,
            val country: String,
            val age: Int?,
            val height: Int?,
            val gender: Gender?,
            val avatar: String,
            val thumbnail: String,
            val inbox: String,
            val influencer: Boolean,
            val swipeToken: String,
            val countryName: String,
            val turn: Turn
        ) : BackendItem()

        data class Block(
            val id: Long,
            val bannedUserId: String,
            val forUserId: String
        ) : BackendItem()
    }

    /**
     * Each constant pairs with a Match field through its key string; dotted keys group related
     * values, so HOST, PORT, USER and PASS fill the four Turn fields.
     */
    enum class MatchKey(val key: String) {

        PRIMARY("primary"),
        NAME("name"),
        COUNTRY("country"),
        AGE("age"),
        HEIGHT("height"),
        GENDER("gender"),
        AVATAR("avatar.full"),
        THUMBNAIL("avatar.thumb"),
        INBOX("inbox"),
        INFLUENCER("influencer"),
        SWIPE_TOKEN("swipe.token"),
        COUNTRY_NAME("country.name"),
        HOST("turn.host"),
        PORT("turn.port"),
        USER("turn.user"),
        PASS("turn.pass")
    }

    /**
     * Every signal carries an id plus sender and recipient user ids; only SDP and Ice add a WebRTC
     * payload.
     */
    sealed class Signalling {

        data class Init(val id: Long, val fromUserId: String, val toUserId: String) : Signalling()
        data class Skip(val id: Long, val fromUserId: String, val toUserId: String) : Signalling()
        data class SDP(val id: Long, val fromUserId: String, val toUserId: String, val sessionDescription: SessionDescription) : Signalling()
        data class Ice(val id: Long, val fromUserId: String, val toUserId: String, val iceCandidate: IceCandidate) : Signalling()
        data class Like(val id: Long, val fromUserId: String, val toUserId: String) : Signalling()
    }

    /**
     * Holds the same two parts as a WebRTC SessionDescription, its type and SDP text, as plain
     * data-class fields.
     */
    data class TransferSessionDescription(val type: SessionDescription.Type, val sdp: String)

    data class Turn(val host: String, val port: Int, val user: String, val pass: String)
}
