/*
 * Reads a match announcement's string payload into a VideoChat.BackendItem.Match, including host,
 * port, user and pass grouped as a VideoChat.Turn. Each field is looked up by its MatchKey through
 * valueForKey and given a default when absent. The numeric fields are parsed with toInt and can
 * throw on text that is not an integer.
 */
package com.solrolor.videochat.mapper

import com.solrolor.chat.pubnub.model.Message
import com.solrolor.sdk.v2.Gender
import com.solrolor.videochat.model.VideoChat

/**
 * Mapper to convert message to a VideoChat.BackendItem.Match
 */
class MatchMapper {

    /**
     * Map a message from pubnub to a Match
     */
    fun map(message: Message): VideoChat.BackendItem.Match {
        // The match is identified by the sender of the message, not by any payload key.
        val id = message.sourceUser
        val map = message.payload as Map<String, String>
        // An absent primary flag counts as true; a present one is true only for "true" in any
        // letter case.
        val isPrimary = map.mapPrimary()
        val name = map.mapName()
        val country = map.mapCountry()
        val age = map.mapAge()
        val height = map.mapHeight()
        val gender = map.mapGender()
        val avatar = map.mapAvatar()
        val thumbnail = map.mapThumbnail()
        val inbox = map.mapInbox()
        val isInfluencer = map.mapInfluencer()
        val swipeToken = map.mapSwipeToken()
        val countryName = map.mapCountryName()
        val turn = map.mapTurn()
        return VideoChat.BackendItem.Match(id, isPrimary, name, country, age, height, gender, avatar, thumbnail, inbox, isInfluencer, swipeToken, countryName, turn)
    }

    //Pure mappers
    private fun Map<String, String>.mapPrimary() = valueForKey(VideoChat.MatchKey.PRIMARY)?.toBoolean() ?: true
    private fun Map<String, String>.mapName(): String = valueForKey(VideoChat.MatchKey.NAME) ?: ""
    private fun Map<String, String>.mapCountry(): String = valueForKey(VideoChat.MatchKey.COUNTRY) ?: ""
    /**
     * Age and height stay null when absent, but a non-numeric value throws NumberFormatException
     * from toInt.
     */
    private fun Map<String, String>.mapAge(): Int? = valueForKey(VideoChat.MatchKey.AGE)?.toInt()
    private fun Map<String, String>.mapHeight(): Int? = valueForKey(VideoChat.MatchKey.HEIGHT)?.toInt()
    /**
     * Gender must equal the enum name exactly, so "MALE" maps to Gender.MALE while "male" or any
     * other text gives null.
     */
    private fun Map<String, String>.mapGender(): Gender? = valueForKey(VideoChat.MatchKey.GENDER)?.run {
        when (this) {
            Gender.MALE.name -> Gender.MALE
            Gender.FEMALE.name -> Gender.FEMALE
            else -> null
        }
    }
    private fun Map<String, String>.mapAvatar(): String = valueForKey(VideoChat.MatchKey.AVATAR) ?: ""
    private fun Map<String, String>.mapThumbnail(): String = valueForKey(VideoChat.MatchKey.THUMBNAIL) ?: ""
    private fun Map<String, String>.mapInbox(): String = valueForKey(VideoChat.MatchKey.INBOX) ?: ""
    private fun Map<String, String>.mapInfluencer(): Boolean = valueForKey(VideoChat.MatchKey.INFLUENCER)?.toBoolean() ?: false
    private fun Map<String, String>.mapSwipeToken(): String = valueForKey(VideoChat.MatchKey.SWIPE_TOKEN) ?: ""
    private fun Map<String, String>.mapCountryName(): String = valueForKey(VideoChat.MatchKey.COUNTRY_NAME) ?: ""
    /**
     * All lookups go through here, using the key string each MatchKey holds; a missing key yields
     * null so the callers' defaults apply.
     */
    private fun Map<String, String>.valueForKey(key: VideoChat.MatchKey): String? =  if(containsKey(key.key)) get(key.key) else null

    private fun Map<String, String>.mapTurn(): VideoChat.Turn = VideoChat.Turn(mapHost(), mapPort(), mapUser(), mapPass())
    private fun Map<String, String>.mapHost(): String = valueForKey(VideoChat.MatchKey.HOST) ?: ""
    /**
     * A missing port becomes 0, whereas a present non-numeric one throws NumberFormatException.
     */
    private fun Map<String, String>.mapPort(): Int = valueForKey(VideoChat.MatchKey.PORT)?.toInt() ?: 0
    private fun Map<String, String>.mapUser(): String = valueForKey(VideoChat.MatchKey.USER) ?: ""
    private fun Map<String, String>.mapPass(): String = valueForKey(VideoChat.MatchKey.PASS) ?: ""


}
