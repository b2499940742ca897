/*
 * Picks where to go when the video chat screen closes: the send-like screen or back to match
 * search. Send-like is shown only if three checks all pass: no like was sent in the last chat, the
 * user has not turned the reminder off in shared preferences, and the chat time repository reports
 * the chat as long enough.
 */
package com.solrolor.videochat.chat.action

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.repository.ChatTimeRepository
import com.solrolor.videochat.main.common.MainNavigator
import timber.log.Timber

class CloseAction(
    private val context: Context,
    private val mainNavigator: MainNavigator,
    private val videoChatManager: VideoChatManager,
    private val chatTimeRepository: ChatTimeRepository
) {

    fun closeScreen() {
        Timber.e("gei, videoChat sendLike, should: %s, chatwasLong: %s, userAskedNotTo: %s", shouldShowSendLike(), chatWasLongEnough(), userAskedToNotShowSendLike())
        if (shouldShowSendLike()) {
            mainNavigator.navigateToSendLike()
        } else {
            mainNavigator.navigateToSearchMatch()
        }
    }

    private fun shouldShowSendLike() = !likeAlreadySentDuringChat() && !userAskedToNotShowSendLike() && chatWasLongEnough()

    /**
     * A missing last chat counts as no like sent, so it does not block the prompt.
     */
    private fun likeAlreadySentDuringChat() = videoChatManager.lastChat?.likeSent ?: false

    private fun chatWasLongEnough() = chatTimeRepository.wasChatLongerThen30Seconds()

    private fun userAskedToNotShowSendLike() = SharedPreferenceUtils.getDoNotRemindMeSendLike(context)
}
