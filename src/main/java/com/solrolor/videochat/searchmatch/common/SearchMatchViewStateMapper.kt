/*
 * Derives the search-match view state from the video chat status and the no-match flag, and builds
 * the texts for the match card.
 */
package com.solrolor.videochat.searchmatch.common

import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.searchmatch.SearchMatch

class SearchMatchViewStateMapper {

    fun map(videoChatStatus: VideoChatStatus, noMatch: Boolean): SearchMatch.ViewState {
        // Order matters: a banned user always gets Loading even if noMatch is true, and noMatch
        // wins over an available match or a signalling session.
        return when {
            videoChatStatus is VideoChatStatus.BannedUser -> SearchMatch.ViewState.Loading
            noMatch -> SearchMatch.ViewState.NoMatch
            videoChatStatus is VideoChatStatus.MatchAvailable ->
                mapMatch(videoChatStatus.match)
            videoChatStatus is VideoChatStatus.Session &&
                videoChatStatus.connection == VideoChatStatus.Connection.SIGNALLING ->
                    mapMatch(videoChatStatus.match)
            else -> SearchMatch.ViewState.Loading
        }
    }

    private fun mapMatch(match: VideoChat.BackendItem.Match): SearchMatch.ViewState.ShowMatch =
        SearchMatch.ViewState.ShowMatch(match.avatar, mapPrimaryText(match), mapSecondaryText(match))

    private fun mapPrimaryText(match: VideoChat.BackendItem.Match): String {
        val sb = StringBuilder(match.name)
        // A null or non-positive age or height is left out; for example name Ana, age 25, height
        // null gives "Ana, 25".
        if ((match.age ?: 0) > 0) {
            sb.append(", ").append(match.age)
        }
        if ((match.height ?: 0) > 0) {
            sb.append(", ").append(match.height)
        }

        return sb.toString()
    }

    private fun mapSecondaryText(match: VideoChat.BackendItem.Match): String {
        // Upper-casing first keeps lowercase codes inside the A to Z offset range.
        val country = match.country.uppercase()
        return "${mapCountryFlagEmoji(country)} ${match.countryName}"
    }

    // Turns a two-letter country code into its pair of regional indicator symbols (flag emoji).
    private fun mapCountryFlagEmoji(country: String): String {
        val flagOffset = 0x1F1E6
        val asciiOffset = 0x41
        // Expects at least two uppercase letters; for "US", 'U' is 0x55, minus 0x41 is 20, plus
        // 0x1F1E6 gives 0x1F1FA, and 'S' gives 0x1F1F8.
        val firstChar = Character.codePointAt(country, 0) - asciiOffset + flagOffset
        val secondChar = Character.codePointAt(country, 1) - asciiOffset + flagOffset

        return (String(Character.toChars(firstChar)) + String(Character.toChars(secondChar)))
    }
}
