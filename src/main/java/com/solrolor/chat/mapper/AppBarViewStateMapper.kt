/*
 * Builds the app bar view state from the chat state through small private predicates, each reading
 * one field of the contact, the premium flag or the chat status.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.model.ChatStatus
import com.solrolor.chat.viewmodel.ChatViewModel

class AppBarViewStateMapper {

    fun map(state: ChatViewModel.State): ChatViewModel.AppBarViewState {
        // An active chat has no fade time
        val fadeTime = if (isActive(state)) 0L else fadeTime(state)
        return ChatViewModel.AppBarViewState(
            name = name(state),
            avatar = avatar(state),
            isAvatarBlurred = isAvatarBlurred(state),
            isOnline = isOnline(state),
            isTyping = isTyping(state),
            fadeTime = fadeTime
        )
    }

    private fun isAdmin(state: ChatViewModel.State) = state.solrolorContact.isAdmin
    private fun name(state: ChatViewModel.State) = state.solrolorContact.firstName
    private fun avatar(state: ChatViewModel.State) = state.solrolorContact.avatarThumbnail.orEmpty()
    /**
     * The avatar is blurred only for a flirt request seen by a non-premium user, so premium users
     * always see it unblurred.
     */
    private fun isAvatarBlurred(state: ChatViewModel.State) = !isPremium(state) && isFlirt(state)
    private fun isPremium(state: ChatViewModel.State) = state.isPremium
    private fun isFlirt(state: ChatViewModel.State) = state.isFlirtRequest()
    private fun isTyping(state: ChatViewModel.State) = !isAdmin(state) && state.isTyping
    /**
     * Admin contacts and faded chats never show as online, whatever the online flag says; for
     * example, an admin with isOnline true still maps to false.
     */
    private fun isOnline(state: ChatViewModel.State) = !isAdmin(state) && !isFaded(state) && state.isOnline
    private fun fadeTime(state: ChatViewModel.State) = state.chatStatus.fadedTime
    private fun isActive(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.ACTIVE
    private fun isFading(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.FADING
    /**
     * Any status other than ACTIVE or FADING counts as faded, so every other enum value lands
     * here.
     */
    private fun isFaded(state: ChatViewModel.State) = !isActive(state) && !isFading(state)
}
