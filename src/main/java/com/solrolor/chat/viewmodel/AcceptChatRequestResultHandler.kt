/*
 * Reacts to the outcome of accepting a chat request: it sends the pending text and gift when the
 * request is accepted, or shows the subscription offer for the contact.
 */
package com.solrolor.chat.viewmodel

import com.solrolor.chat.ChatRequestResult
import com.solrolor.sdk.v2.Gift

internal class AcceptChatRequestResultHandler(
    private val text: String?,
    private val gift: Gift?,
    private val viewModel: ChatViewModel,
    private val state: ChatViewModel.State
) : (ChatRequestResult?) -> Unit {
    override fun invoke(chatRequestResult: ChatRequestResult?) {
        when (chatRequestResult) {
            // Text is sent before the gift, and either one is skipped when null. A null result or
            // any other value does nothing.
            ChatRequestResult.ACCEPTED -> {
                text?.let {
                    viewModel.sendMessage(it)
                }
                gift?.let {
                    viewModel.sendGift(it, null)
                }
            }
            ChatRequestResult.NEED_SUBSCRIPTION -> {
                viewModel.showSubscriptionForWinks(state.solrolorContact)
            }
            else -> {}
        }
    }
}
