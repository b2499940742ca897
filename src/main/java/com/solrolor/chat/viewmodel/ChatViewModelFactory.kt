/*
 * Builds the chat screen's ChatViewModel for the lifecycle ViewModelProvider. Every dependency
 * arrives through the constructor, is held unchanged and is passed straight through when create is
 * called. The factory keeps no other state and does no work beyond construction.
 */
package com.solrolor.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.chat.ChatNotificationInfoProcessor
import com.solrolor.chat.logger.ChatLogger
import com.solrolor.chat.mapper.ChatFadingViewStateMapper
import com.solrolor.chat.mapper.ChatViewStateMapper
import com.solrolor.chat.provider.ChatUrlProvider
import com.solrolor.chat.usecase.AcceptChatRequestUseCase
import com.solrolor.chat.usecase.ChangeProfileTypingStatusUseCase
import com.solrolor.chat.usecase.ClearAllNotificationsUseCase
import com.solrolor.chat.usecase.DeleteChatMessageUseCase
import com.solrolor.chat.usecase.GetBitmapFromGiftUseCase
import com.solrolor.chat.usecase.GetChatFadingTimerUseCase
import com.solrolor.chat.usecase.GetChatStateUseCase
import com.solrolor.chat.usecase.GetFullProfileUseCase
import com.solrolor.chat.usecase.IncrementAdMessageCountUseCase
import com.solrolor.chat.usecase.ReviveChatUseCase
import com.solrolor.chat.usecase.SendChatMessageUseCase
import com.solrolor.chat.usecase.SendChatVideoUseCase
import com.solrolor.chat.usecase.SendGiftUseCase
import com.solrolor.chat.usecase.SetReadAllMessagesFromContactUseCase
import com.solrolor.chat.usecase.StartChatSessionUseCase
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.data.managers.ProfileManager

/**
 * userId and giftToSend are the values for this screen, and giftToSend may be null. The other
 * parameters are collaborators that are forwarded as they are.
 */
class ChatViewModelFactory(
    private val userId: String,
    private val giftToSend: String?,
    private val flirtsManager: FlirtsManager,
    private val chatLogger: ChatLogger,
    private val chatUrlProvider: ChatUrlProvider,
    private val chatMetricsReporter: ChatMetricsReporter,
    private val chatNotificationInfoProcessor: ChatNotificationInfoProcessor,
    private val chatViewStateMapper: ChatViewStateMapper,
    private val chatFadingViewStateMapper: ChatFadingViewStateMapper,
    private val getChatStateUseCase: GetChatStateUseCase,
    private val getFullProfileUseCase: GetFullProfileUseCase,
    private val changeProfileTypingStatusUseCase: ChangeProfileTypingStatusUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val sendGiftUseCase: SendGiftUseCase,
    private val sendChatVideoUseCase: SendChatVideoUseCase,
    private val incrementAdMessageCountUseCase: IncrementAdMessageCountUseCase,
    private val deleteChatMessageUseCase: DeleteChatMessageUseCase,
    private val getChatFadingTimerUseCase: GetChatFadingTimerUseCase,
    private val reviveChatUseCase: ReviveChatUseCase,
    private val acceptChatRequestUseCase: AcceptChatRequestUseCase,
    private val getBitmapFromGiftUseCase: GetBitmapFromGiftUseCase,
    private val setReadAllMessagesFromContactUseCase: SetReadAllMessagesFromContactUseCase,
    private val clearAllNotificationsUseCase: ClearAllNotificationsUseCase,
    private val startChatSessionUseCase: StartChatSessionUseCase,
    private val configManager: ConfigManager,
    private val profileManager: ProfileManager
) : ViewModelProvider.Factory {

    // modelClass is never consulted, and the result is always a new ChatViewModel cast unchecked
    // to T. Because generic types are erased at runtime, asking for another ViewModel class does
    // not fail here. It fails later, where the caller uses the result as that class.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional, so this order must match ChatViewModel's constructor
        // exactly. If a parameter is added or moved there, this list and the factory's own
        // constructor have to change with it. userId goes first and giftToSend second. Each call
        // builds a fresh instance, and the provider decides when create runs.
        return ChatViewModel(
            userId,
            giftToSend,
            flirtsManager,
            chatLogger,
            chatUrlProvider,
            chatMetricsReporter,
            chatNotificationInfoProcessor,
            chatViewStateMapper,
            chatFadingViewStateMapper,
            getChatStateUseCase,
            getFullProfileUseCase,
            changeProfileTypingStatusUseCase,
            sendChatMessageUseCase,
            sendGiftUseCase,
            sendChatVideoUseCase,
            incrementAdMessageCountUseCase,
            deleteChatMessageUseCase,
            getChatFadingTimerUseCase,
            reviveChatUseCase,
            acceptChatRequestUseCase,
            getBitmapFromGiftUseCase,
            setReadAllMessagesFromContactUseCase,
            clearAllNotificationsUseCase,
            startChatSessionUseCase,
            configManager,
            profileManager
        ) as T
    }
}
