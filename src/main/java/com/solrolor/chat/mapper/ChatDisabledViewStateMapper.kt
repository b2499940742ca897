/*
 * Decides whether a disabled-chat panel is shown and which of three kinds it is: banned, say-hi or
 * faded. Flags come from the chat status, the profile visibility and the contact. All button texts
 * are built from the text provider whichever panel shows, while the main text follows the chosen
 * panel.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.model.ChatStatus
import com.solrolor.chat.provider.ChatTextProvider
import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.store.StoreManager

class ChatDisabledViewStateMapper(
    private val storeManager: StoreManager,
    private val chatTextProvider: ChatTextProvider
) {

    fun map(state: ChatViewModel.State): ChatViewModel.ChatDisabledViewState {
        // A ban only counts when canSacrifice holds, which is false for admin contacts and chat
        // requests.
        val isBanned = isBanned(state) && canSacrifice(state)
        val isFaded = isFaded(state)

        val isSayHi = !isFaded && isFlirtRequest(state)
        val showDisabledView = isBanned || isFaded || isSayHi
        // When a chat is both banned and faded, premium users see the banned panel and others the
        // faded one; for example, banned, faded and not premium gives showBanned false and
        // showFaded true.
        val showBanned = (isBanned && (!isFaded || state.isPremium))
        val showFaded = isFaded && !showBanned

        val sayHiButton = sayHiButtonText(state)
        val reviveText = reviveChatText(state)
        val bannedButtonPrimary = bannedPrimaryText(state)
        val bannedButtonSecondary = bannedSecondaryText()

        // The text follows the panel priority of banned, then say-hi, then faded; say-hi and faded
        // never hold together because isSayHi requires a chat that is not faded.
        val disabledText = when {
            showBanned -> bannedText(state)
            isSayHi -> sayHiText(state)
            isFaded -> chatFadedText()
            else -> ""
        }
        return ChatViewModel.ChatDisabledViewState(
            showChatDisabled = showDisabledView,
            showReviveCta = showFaded,
            showSayHiCta = isSayHi,
            showBanned = showBanned,
            chatDisabledText = disabledText,
            sayHitButtonText = sayHiButton,
            reviveButtonText = reviveText,
            bannedPrimaryButtonText = bannedButtonPrimary,
            bannedSecondaryButtonText = bannedButtonSecondary
        )
    }

    private fun bannedText(state: ChatViewModel.State) =
        chatTextProvider.bannedText(state.solrolorContact.firstName, storeManager.getSacrificeCost())

    private fun bannedPrimaryText(state: ChatViewModel.State) =
        chatTextProvider.bannedButtonPrimaryText(state.solrolorContact.firstName)

    private fun bannedSecondaryText() =
        chatTextProvider.bannedButtonSecondaryText(storeManager.getSacrificeCost())

    private fun sayHiButtonText(state: ChatViewModel.State) =
        chatTextProvider.sayHiButtonText(state.solrolorContact.firstName)

    private fun chatFadedText() =
        chatTextProvider.chatFaded()

    private fun sayHiText(state: ChatViewModel.State) =
        chatTextProvider.sayHiText(state.solrolorContact.firstName)

    private fun reviveChatText(state: ChatViewModel.State) =
        chatTextProvider.revive(state.solrolorContact.firstName)

    private fun isFlirtRequest(state: ChatViewModel.State) = state.isFlirtRequest()

    private fun isActive(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.ACTIVE
    private fun isFading(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.FADING
    private fun isFaded(state: ChatViewModel.State) = !isActive(state) && !isFading(state)
    /**
     * A null profile counts as visible, so only a false visibleAnywhere marks the user as banned.
     */
    private fun isBanned(state: ChatViewModel.State) = !(state.fullUserProfile?.visibleAnywhere ?: true)
    private fun canSacrifice(state: ChatViewModel.State) = !(state.solrolorContact.isAdmin || state.isChatRequest())
}
