/*
 * Builds the like-sent, like-received and matched live messages for a match. Each message pairs a
 * primary text, built from the match's name, with a secondary text. The secondary text can be
 * non-empty only when the current user is male and the match is female. All texts come from the
 * text provider, and a null becomes empty. Each message also receives whether its secondary text
 * is non-empty.
 */
package com.solrolor.videochat.chat.mapper

import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.Gender
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.common.ChatTextProvider
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.model.VideoChatMessage

class LiveMessageMapper(
        private val profileManager: ProfileManager,
        private val chatTextProvider: ChatTextProvider) {

    /**
     * A getter, so the profile manager is read again on each mapping rather than cached.
     */
    private val isUserMale
        get() = profileManager.isUserMale

    private fun isMatchFemale(match: VideoChat.BackendItem.Match) = match.gender == Gender.FEMALE

    fun mapLikeSent(likeSent: VideoChatMessage.LikeSent): Chat.LiveMessage.Like {
        return likeSent.run {
            // Example: a male user and a female match get the provider's secondary text, so the
            // flag is true. Any other pairing gets "", so the flag is false.
            val secondaryText = likeSentSecondaryText(isUserMale, isMatchFemale(match))
            Chat.LiveMessage.Like(likeSentPrimaryText(match), secondaryText, secondaryText.isNotEmpty())
        }
    }

    fun mapLikeReceived(likeReceived: VideoChatMessage.LikeReceived): Chat.LiveMessage.Like {
        return likeReceived.run {
            val secondaryText = likeReceivedSecondary(isUserMale, isMatchFemale(match))
            Chat.LiveMessage.Like(likeReceivedPrimary(match), secondaryText, secondaryText.isNotEmpty())
        }
    }

    fun mapMatched(match: VideoChat.BackendItem.Match): Chat.LiveMessage.Matched = match.run {
        val secondaryText = matchedSecondary(isUserMale, isMatchFemale(match))
        Chat.LiveMessage.Matched(matchedPrimary(this), secondaryText, secondaryText.isNotEmpty())
    }

    private fun likeSentPrimaryText(match: VideoChat.BackendItem.Match) = chatTextProvider.likeSentPrimary(match.name).orEmpty()

    /**
     * Even when the gender condition holds, a null from the provider becomes "", so the flag
     * passed to the message is false.
     */
    private fun likeSentSecondaryText(isUserMale: Boolean, isMatchFemale: Boolean): CharSequence =
            if (isUserMale && isMatchFemale) chatTextProvider.likeSentSecondary() ?: "" else ""

    private fun likeReceivedPrimary(match: VideoChat.BackendItem.Match) = chatTextProvider.likeReceivedPrimary(match.name).orEmpty()

    private fun likeReceivedSecondary(isUserMale: Boolean, isMatchFemale: Boolean) =
            if (isUserMale && isMatchFemale) chatTextProvider.likeReceivedSecondary().orEmpty() else ""

    private fun matchedPrimary(match: VideoChat.BackendItem.Match) = chatTextProvider.matchedPrimary(match.name).orEmpty()

    private fun matchedSecondary(isUserMale: Boolean, isMatchFemale: Boolean): CharSequence =
            if (isUserMale && isMatchFemale) chatTextProvider.matchedSecondary() ?: "" else ""
}
