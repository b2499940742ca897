/*
 * Builds a SendLike.ViewState from an optional match and a second-screen flag. The flag picks
 * which pair of texts SendLikeTextProvider supplies.
 */
package com.solrolor.videochat.sendlike.common

import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.sendlike.SendLike

class SendLikeViewStateMapper(
    private val sendLikeTextProvider: SendLikeTextProvider
) {

    fun map(match: VideoChat.BackendItem.Match?, secondScreen: Boolean): SendLike.ViewState {
        // A null match never fails: it gives an empty avatar URL here and an empty name in the
        // formatted texts below.
        val avatarUrl = match?.avatar ?: ""
        val primaryText = mapPrimaryText(match, secondScreen)
        val secondaryText = mapSecondaryText(match, secondScreen)
        // The last three arguments all negate secondScreen. For example, secondScreen=false gives
        // (false, avatar, primary, secondary, true, true, true).
        return SendLike.ViewState(
            secondScreen,
            avatarUrl,
            primaryText,
            secondaryText,
            !secondScreen,
            !secondScreen,
            !secondScreen
        )
    }

    private fun mapPrimaryText(match: VideoChat.BackendItem.Match?, secondScreen: Boolean): String {
        return if (secondScreen) {
            sendLikeTextProvider.primarySecondScreen(match?.name ?: "")
        } else {
            sendLikeTextProvider.primaryFirstScreen()
        }
    }

    private fun mapSecondaryText(match: VideoChat.BackendItem.Match?, secondScreen: Boolean): String {
        return if (secondScreen) {
            sendLikeTextProvider.secondarySecondScreen()
        } else {
            sendLikeTextProvider.secondaryFirstScreen(match?.name ?: "")
        }
    }
}
