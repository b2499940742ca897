/*
 * Drives a one-to-one chat screen: it subscribes to a chat state stream for one contact, merges
 * each emission into a private State, and maps that State to a ViewState and a fading-timer view
 * state published through LiveData. User actions and lifecycle callbacks read the current State
 * and start use cases, and the results come back as one-shot navigation or UI events. State stays
 * null until the stream first emits, so firstTimeExecute must run first; until then most handlers
 * return without doing anything. Locally owned flags such as isSendingGift, iAmTyping and the
 * loaded profiles survive later emissions because each emission is copied into the existing State.
 */
package com.solrolor.chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.chat.ChatNotificationInfoProcessor
import com.solrolor.chat.logger.ChatLogger
import com.solrolor.chat.main.admessage.AdMessage
import com.solrolor.chat.main.adminmessage.AdminMessage
import com.solrolor.chat.main.giftmessage.GiftMessage
import com.solrolor.chat.mapper.ChatFadingViewStateMapper
import com.solrolor.chat.mapper.ChatViewStateMapper
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatStatus
import com.solrolor.chat.navigation.ChatNavigationEvent
import com.solrolor.chat.provider.ChatUrlProvider
import com.solrolor.chat.ui.ChatUiEvent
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
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.live.SingleLiveEvent
import com.solrolor.remotebackground.RemoteBackground
import com.solrolor.remotebackground.ScreenType
import com.solrolor.sdk.v2.FullUserProfile
import com.solrolor.sdk.v2.Gender
import com.solrolor.sdk.v2.Gift
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * userId selects the contact whose chat is observed. When giftToSend is non-null, it is sent once,
 * after the first state emission. The annotated lifecycle methods run only if this object is
 * registered as an observer of the screen's lifecycle.
 */
class ChatViewModel(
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
) : ViewModel(), LifecycleObserver {
    // One-shot navigation requests, set through the chatNavigationEvent helper with setValue, so
    // they must be posted from the main thread.
    val chatNavigationEvent = SingleLiveEvent<ChatNavigationEvent>()
    // One-shot UI requests such as clearing input, hiding the keyboard, gift animations and
    // sharing an export.
    val chatUiEvent = SingleLiveEvent<ChatUiEvent>()
    // Kept so that the mapper receives the previous view state alongside each new State.
    private var currentViewState = ViewState()
    val viewState = MutableLiveData<ViewState>()
    private var currentChatFadingViewState = ChatFadingViewState()
    val chatFadingViewState = MutableLiveData<ChatFadingViewState>()
    // Holds short-lived use case subscriptions and is cleared in onCleared; the timer and state
    // subscriptions are held separately because they are replaced independently.
    private val disposables = CompositeDisposable()
    // Replaced each time a fading countdown restarts and disposed through stopFadingTimer.
    private var fadingDisposable: Disposable? = null
    // Kept separately so that the error handler in observeState can dispose it and subscribe
    // again.
    private var stateDisposable: Disposable? = null
    // Null until the first stream emission; handlers written as state?.apply do nothing before
    // then.
    private var state: State? = null
    // Long date style in the device locale, used only for the date column of the CSV export.
    private val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
    // Forwarded to getChatStateUseCase; it stays empty until firstTimeExecute sets it.
    private var language: String = ""

    // Stops the countdown, disposes the state stream, then clears the remaining subscriptions
    // before the superclass cleanup.
    override fun onCleared() {
        stopFadingTimer()
        if (stateDisposable?.isDisposed == false) {
            stateDisposable?.dispose()
        }
        disposables.clear()
        super.onCleared()
    }

    fun firstTimeExecute(language: String) {
        // Stored before observeState because that method reads language when it subscribes.
        this.language = language
        observeState()
    }

    // Each emission is turned into a State, pushed through updateState, and then checked for a
    // pending startup gift. On error the handler subscribes again with the same userId and
    // language, with no delay or attempt limit.
    private fun observeState() {
        stateDisposable = getChatStateUseCase.execute(userId, language)
            .map { result ->
                state?.let {
                    // Copying keeps the fields the stream does not carry (fullUserProfile,
                    // currentUser, iAmTyping, isSendingGift, giftToSendOnOpeningSent) while
                    // overwriting the fields the stream does carry.
                    it.copy(
                        solrolorContact = result.solrolorContact,
                        isTyping = result.isTyping,
                        isOnline = result.isOnline,
                        isPremium = result.isPremium,
                        pointsBalance = result.points,
                        gifts = result.gifts,
                        chatMessages = result.chatMessages,
                        chatStatus = result.chatStatus,
                        similarities = result.similarities,
                        remoteBackground = result.remoteBackground
                    )
                } ?: ChatViewModel.State(
                    solrolorContact = result.solrolorContact,
                    isTyping = result.isTyping,
                    isOnline = result.isOnline,
                    isPremium = result.isPremium,
                    pointsBalance = result.points,
                    gifts = result.gifts,
                    chatStatus = result.chatStatus,
                    chatMessages = result.chatMessages,
                    similarities = result.similarities,
                    remoteBackground = result.remoteBackground
                )
            }
            .doOnNext { state -> updateState(state) }
            .doOnNext { checkIfHaveToSendGiftOnStartup() }
            .subscribe({ }, {
                // resubscribe to the chat state after a failure
                if (stateDisposable?.isDisposed == false) {
                    stateDisposable?.dispose()
                }
                // This reassigns stateDisposable, so onCleared disposes the newest subscription.
                observeState()
            })
    }

    // Runs after every emission but sends at most once. For example, the first emission finds
    // giftToSendOnOpeningSent false, sets it and sends. Later emissions copy that flag forward and
    // skip. The check is also skipped while another gift send is in flight.
    private fun checkIfHaveToSendGiftOnStartup() {
        state?.let {
            if (giftToSend != null &&
                it.isSendingGift.not() &&
                it.giftToSendOnOpeningSent.not()
            ) {
                // The flag is set before sendGift so that an emission arriving during the send
                // cannot trigger a second one.
                state = it.copy(giftToSendOnOpeningSent = true)
                // No Gift object is available here, so the send is made by id only.
                sendGift(null, giftToSend)
            }
        }
    }

    private fun updateFullProfile(fullUserProfile: FullUserProfile?) {
        // Goes through updateState so that the view state is remapped with the loaded profile.
        state?.let { updateState(it.copy(fullUserProfile = fullUserProfile)) }
    }

    private fun updateCurrentUserProfile(fullUserProfile: FullUserProfile?) {
        state?.let { updateState(it.copy(currentUser = fullUserProfile)) }
    }

    // Stores the new State first, so the helpers below read it. It then refreshes the fading
    // timer, remaps the view state, and lazily fills in the two profiles. Each call made while
    // fullUserProfile is null starts another profile load. Once a load succeeds, updateFullProfile
    // calls back into this method with a non-null profile, so no further load starts.
    private fun updateState(newState: State) {
        // The logger is told the current contact on every state change.
        chatLogger.chatWith(newState.solrolorContact)
        state = newState

        updateFadingStatus(newState)

        if (newState.solrolorContact != null) {
            // The mapper gets both the new State and the previous view state; its result becomes
            // the new currentViewState and is posted to observers.
            updateViewState(chatViewStateMapper.mapViewState(newState, currentViewState))
        }

        if (state?.fullUserProfile == null) {
            loadFullProfile(newState.solrolorContact.userId.toString())
        }

        // The current user is read synchronously from profileManager. If it is still null, the
        // next update tries again.
        if (state?.currentUser == null) {
            profileManager.fullUserProfile?.let { user ->
                updateCurrentUserProfile(user)
            }
        }
    }

    private fun updateViewState(newViewState: ViewState) {
        currentViewState = newViewState
        // setValue, so this must run on the main thread.
        viewState.value = newViewState
    }

    private fun updateFadingStatus(state: State) {
        // A FADING chat gets a live countdown. Any other status cancels a running countdown and
        // maps the fading view state from the State alone.
        if (state.chatStatus.status == ChatStatus.Status.FADING) {
            loadFadingTimer(state)
        } else {
            stopFadingTimer()
            updateFadingViewState(chatFadingViewStateMapper.map(state))
        }
    }

    private fun stopFadingTimer() {
        if (fadingDisposable?.isDisposed == false) {
            fadingDisposable?.dispose()
        }
    }

    private fun updateFadingViewState(viewState: ChatFadingViewState) {
        currentChatFadingViewState = viewState
        this.chatFadingViewState.value = viewState
    }

    // Restarted on each update while the chat is fading, so the State captured for the tick
    // mapping is the latest one. The use case receives the current time and the fade deadline, and
    // each emitted hours/minutes/seconds tick is mapped into a new fading view state.
    private fun loadFadingTimer(state: State) {
        stopFadingTimer()
        fadingDisposable = getChatFadingTimerUseCase.execute(
            System.currentTimeMillis(),
            state.chatStatus.fadedTime
        )
            .doOnNext { result ->
                updateFadingViewState(
                    chatFadingViewStateMapper.map(
                        state,
                        result.hours,
                        result.minutes,
                        result.seconds
                    )
                )
            }
            .subscribe()
    }

    // The result is merged back through updateFullProfile, which remaps the view state.
    private fun loadFullProfile(userId: String) = disposables.add(
        getFullProfileUseCase.execute(userId)
            .doOnSuccess { result -> updateFullProfile(result.fullUserProfile) }
            .subscribe()
    )

    // iAmTyping is updated on subscription, before the use case finishes. A repeated
    // onUserIsTyping call with the same value is therefore filtered out right away.
    private fun changeTypingStatus(isTyping: Boolean, contact: SolrolorContact) = disposables.add(
        changeProfileTypingStatusUseCase.execute(
            isTyping,
            contact,
            System.currentTimeMillis()
        )
            .doOnSubscribe { state?.apply { state = this.copy(iAmTyping = isTyping) } }
            .subscribe()
    )

    // Only the INSUFFICIENT_POINT result produces a reaction here, which is the revive
    // subscription popup; other results cause nothing in this method.
    private fun reviveChat() {
        state?.apply {
            disposables.add(
                reviveChatUseCase.execute(solrolorContact)
                    .doOnSuccess { result ->
                        when (result) {
                            ReviveChatUseCase.Result.INSUFFICIENT_POINT ->
                                showSubscriptionToReviveChat()
                            else -> Unit
                        }
                    }
                    .subscribe()
            )
        }
    }

    // Marks every message from the contact as read; called when the screen pauses.
    private fun setAllMassagesRead(solrolorContact: SolrolorContact) = disposables.add(
        setReadAllMessagesFromContactUseCase.execute(solrolorContact)
            .subscribe()
    )

    private fun clearAllNotifications() = disposables.add(
        clearAllNotificationsUseCase.execute()
            .subscribe()
    )

    private fun chatNavigationEvent(chatNavigationEvent: ChatNavigationEvent) {
        this.chatNavigationEvent.value = chatNavigationEvent
    }

    private fun chatUiEvent(chatUiEvent: ChatUiEvent) {
        this.chatUiEvent.value = chatUiEvent
    }

    private fun closeScreen() {
        chatNavigationEvent(ChatNavigationEvent.CloseScreenEvent())
    }

    // The profile is wrapped in a MatchItem only when it is loaded; otherwise the event carries
    // just the user id.
    private fun openProfile(userId: String, fullUserProfile: FullUserProfile?) {
        chatNavigationEvent(
            ChatNavigationEvent.ShowFullProfileEvent(
                fullUserProfile?.let { MatchItem(it) },
                userId,
                true,
                true,
                true,
                true
            )
        )
    }

    // A contact that is a FlirtRequest is registered with flirtsManager before the popup is shown.
    // Any other contact only gets the popup.
    internal fun showSubscriptionForWinks(contact: SolrolorContact) {
        if (contact is FlirtRequest) {
            flirtsManager.addFlirtToAcceptedAfterSubscription(contact)
        }
        chatNavigationEvent(
            ChatNavigationEvent.ShowSubscriptionPopupForWinksEvent(
                contact.userId.toString(),
                contact.firstName,
                contact.avatar
            )
        )
    }

    private fun showUnmatchDialog() {
        // Does nothing until the first state emission; after that, the popup receives the current
        // contact.
        state?.apply {
            solrolorContact?.let {
                chatNavigationEvent(ChatNavigationEvent.ShowUnmatchPopup(solrolorContact))
            }
        }
    }

    private fun showSubscriptionToReviveChat() {
        chatNavigationEvent(ChatNavigationEvent.ShowSubscriptionPopupToReviveChatEvent)
    }

    private fun showSubscriptionToUnlockChat() {
        chatNavigationEvent(ChatNavigationEvent.ShowSubscriptionPopupToUnlockChatEvent)
    }

    private fun showInsufficientPointsForSendingGift() {
        chatNavigationEvent(ChatNavigationEvent.ShowInsufficientPointsForSendingGift)
    }

    private fun showWebUrl(url: String) {
        chatNavigationEvent(ChatNavigationEvent.ShowWebUrlEvent(url))
    }

    private fun launchDeeplink(deeplink: String) {
        chatNavigationEvent(ChatNavigationEvent.LaunchDeeplink(deeplink))
    }

    private fun showContactUs() {
        chatNavigationEvent(ChatNavigationEvent.ShowContactUsEvent())
    }

    private fun clearInputText() {
        chatUiEvent(ChatUiEvent.ClearInputText)
    }

    private fun hideKeyboard() {
        chatUiEvent(ChatUiEvent.HideKeyboard)
    }

    internal fun showGiftAnimation(bitmap: Bitmap) {
        chatUiEvent(ChatUiEvent.PlayGiftAnimation(bitmap))
    }

    // Copies the State only when the flag actually changes, so redundant calls leave the State
    // untouched.
    private fun setIsSendingGift(isSendingGift: Boolean) {
        state?.let {
            if (it.isSendingGift != isSendingGift) {
                state = it.copy(isSendingGift = isSendingGift)
            }
        }
    }

    // Only one gift send runs at a time. isSendingGift is cleared in doFinally, so the guard
    // holds until the send stream ends. The animation step sees Success results only.
    internal fun sendGift(gift: Gift?, giftId: String?) {
        // The contact is taken from the State at call time; a null State means no send.
        state?.apply {
            if (isSendingGift) {
                return
            }
            // Set before subscribing so that a second tap during the send is rejected by the check
            // above.
            setIsSendingGift(true)
            disposables.add(
                sendGiftUseCase.execute(gift, giftId, solrolorContact)
                    .doOnNext { result ->
                        when (result) {
                            // Insufficient points shows the popup. The result still passes to the
                            // logging and filter steps, where it is dropped.
                            SendGiftUseCase.Result.InsufficientPointsError -> showInsufficientPointsForSendingGift()
                            else -> Unit
                        }
                    }
                    .doOnNext { result -> Timber.d("sendGift: %s", result) }
                    .doFinally { setIsSendingGift(false) }
                    .filter { result -> result is SendGiftUseCase.Result.Success }
                    .flatMapSingle { result ->
                        getBitmapFromGiftUseCase.execute((result as SendGiftUseCase.Result.Success).gift)
                            .doOnSuccess { result -> showGiftAnimation(result.bitmap) }
                    }
                    .subscribe({ }, { error -> Timber.e(error, "sendGift") })
            )
        }
    }

    // Male senders who are not premium are capped. For example, with maleLimitChatMessagesCount
    // equal to 20 and 20 messages already marked as sent, the call shows the unlock popup and
    // returns. If the current user is not yet known, the gender check fails and no cap applies.
    internal fun sendMessage(text: String) {
        // non-premium male users can send only a limited number of messages
        if (state?.currentUser?.gender == Gender.MALE) {
            // The State is non-null at this point, because the gender check above read a value
            // from it, so the non-null assertion below holds.
            val isPremium = state?.isPremium
            val isOverTheLimit =
                (state?.chatMessages?.count { it.messageInfo()?.isSentMessage == true } ?: 0) >= configManager.maleLimitChatMessagesCount

            if (isPremium!!.not() && isOverTheLimit) {
                showSubscriptionToUnlockChat()
                return
            }
        }

        state?.apply {
            // Empty text sends nothing. On subscription the input is cleared and the keyboard
            // hidden, before the send finishes.
            if (text.isNotEmpty()) {
                disposables.add(
                    sendChatMessageUseCase.execute(text.trim(), solrolorContact, System.currentTimeMillis())
                        .doOnSubscribe { clearInputText() }
                        .doOnSubscribe { hideKeyboard() }
                        .subscribe()
                )
            }
        }
    }

    // The request is accepted first. Only after that succeeds is the optional text sent through
    // sendMessage, which keeps the message cap, and the optional gift through sendGift, which
    // keeps the one-at-a-time guard.
    private fun acceptChatRequest(text: String?, gift: Gift?) {
        state?.apply {
            disposables.add(
                acceptChatRequestUseCase.execute(solrolorContact)
                    .doOnSuccess {
                        text?.let { sendMessage(it) }
                        gift?.let { sendGift(it, null) }
                    }
                    .subscribe()
            )
        }
    }

    private fun sendVideo(file: File) {
        state?.apply {
            disposables.add(
                sendChatVideoUseCase.execute(file, solrolorContact)
                    .subscribe()
            )
        }
    }

    // Only links starting with "http" are handled, which covers https; any other link is ignored.
    // The count update's subscription is not added to disposables, so clearing this object does
    // not cancel it.
    private fun showAd(adMessage: AdMessage) {
        if (adMessage.adLink.startsWith("http")) {
            showWebUrl(adMessage.adLink)
            incrementAdMessageCountUseCase.execute(adMessage).subscribe()
        }
    }

    private fun deleteMessage(chatMessage: ChatMessage) = disposables.add(
        deleteChatMessageUseCase.execute(chatMessage)
            .subscribe()
    )

    private fun handleAdminAction(adminAction: ChatMessage.AdminAction) {
        // The when is used as an expression over both ActionType values.
        return when (adminAction.type) {
            ChatMessage.ActionType.URL -> showWebUrl(adminAction.action)
            ChatMessage.ActionType.DEEPLINK -> launchDeeplink(adminAction.action)
        }
    }

    private fun handleNotificationInfo(
        adminMessage: AdminMessage,
        notificationInfo: ChatMessage.NotificationInfo
    ) {
        // A null result from the processor means no navigation.
        val event = chatNotificationInfoProcessor.processNotificationInfo(
            adminMessage,
            notificationInfo
        )
        event?.let { chatNavigationEvent(event) }
    }

    fun onBackClick() = closeScreen()

    // Checks run in order. A flirt request the user may not view shows the subscription popup. The
    // admin account opens without a profile. Any other contact opens only once fullUserProfile has
    // loaded; otherwise the click does nothing.
    fun onAvatarClick() {
        state?.apply {
            when {
                cannotOpenFullProfile() -> showSubscriptionForWinks(solrolorContact)
                isAdmin() -> openProfile(solrolorContact.userId.toString(), null)
                else -> fullUserProfile?.let { user ->
                    openProfile(solrolorContact.userId.toString(), user)
                }
            }
        }
    }

    fun onFAQClick() {
        // The navigation event is posted first, then the click metric is reported.
        showWebUrl(chatUrlProvider.faqUrl())
        chatMetricsReporter.reportFaqClick()
    }

    fun onContactUsClick() {
        showContactUs()
        chatMetricsReporter.reportContactUsClick()
    }

    fun onEventClick() {
        showWebUrl(chatUrlProvider.eventUrl())
        chatMetricsReporter.reportEventsClick()
    }

    fun onUserIsTyping(isTyping: Boolean) {
        state?.apply {
            // The use case runs only when the requested state differs from the last one recorded.
            if (iAmTyping != isTyping) {
                changeTypingStatus(isTyping, solrolorContact)
            }
        }
    }

    fun onSendClick(currentText: String) {
        state?.apply {
            // A received chat request is accepted before the text is sent; otherwise the text goes
            // straight to sendMessage.
            solrolorContact?.let { contact ->
                when {
                    contact.isReceivedChatRequest -> acceptChatRequest(currentText, null)
                    else -> sendMessage(currentText)
                }
            }
        }
    }

    fun onGiftClick(gift: Gift) {
        state?.apply {
            when {
                // In a FADED chat the gift is not sent; the tap tries to revive the chat instead.
                chatStatus.status == ChatStatus.Status.FADED -> reviveChat()
                solrolorContact.isReceivedChatRequest -> acceptChatRequest(null, gift)
                else -> sendGift(gift, null)
            }
        }
    }

    fun onConversationShare(context: Context) {
        // Messages are read on the io scheduler, but the CSV is written inside doOnNext after
        // observeOn, so file writing happens on the main thread. Each emission rewrites the file
        // and posts a share event.
        disposables.add(
            getChatStateUseCase.allMessages(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { messages -> chatUiEvent(ChatUiEvent.ShareConversation(getCSV(context, messages))) }
                .subscribe()
        )
    }

    private fun getCSV(context: Context, messages: List<ChatMessage>): File {
        // A fixed file name in the app's external files directory. It is deleted and recreated so
        // that each export starts empty.
        val file = File(context.getExternalFilesDir(null), "export_messages.csv")
        file.delete()
        file.createNewFile()

        // Header row, then one row per message with date, sender id and body, each field quoted by
        // csvField.
        file.appendText("Date, UserId, Message")
        file.appendText("\n")
        messages.forEach { message ->
            file.appendText(
                "${csvField(dateFormat.format(Date(message.timestamp)))}," +
                    "${csvField(message.messageInfo()?.senderId)}," +
                    csvField(message.body)
            )
            file.appendText("\n")
        }

        return file
    }

    // Wraps the value in double quotes and doubles any inner quote. For example, say "hi" becomes
    // "say ""hi""". A null value becomes the text null.
    private fun csvField(value: Any?): String =
        "\"" + value.toString().replace("\"", "\"\"") + "\""

    fun onSendVideo(file: File) {
        Timber.e("gei, vr, onSendVideo")
        Timber.e("gei, vr, onSendVideo: %s", file.absolutePath)
        Timber.e("gei, sendVideo: %s", file.absolutePath)
        // The file is passed on as is; sendVideo does nothing before the first state emission.
        sendVideo(file)
    }

    fun onReviveChatClick() = reviveChat()

    fun onSayHiFlirtClick() = acceptChatRequest(null, null)

    fun onUnmatchClick() = showUnmatchDialog()

    fun onAdClick(adMessage: AdMessage) = showAd(adMessage)

    fun onAdCancel(adMessage: AdMessage) {
        // Dismissing an ad deletes its message from the chat.
        deleteMessage(adMessage)
    }

    fun onAdminClick(adminMessage: AdminMessage) {
        adminMessage.notificationInfo?.let { handleNotificationInfo(adminMessage, it) }
    }

    fun onAdminActionClick(adminAction: ChatMessage.AdminAction) {
        handleAdminAction(adminAction)
    }

    // This method and endChatSession both run on ON_PAUSE: one marks messages read and the other
    // ends the session.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun leaveScreen() {
        state?.apply {
            setAllMassagesRead(solrolorContact)
        }
    }

    // Ends the session opened by startChatSession; it is skipped if no state has arrived yet.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun endChatSession() {
        state?.apply {
            disposables.add(
                startChatSessionUseCase.execute(
                    solrolorContact.userId.toString(),
                    StartChatSessionUseCase.Action.END
                ).subscribe()
            )
        }
    }

    // Runs on ON_RESUME together with showScreen. On the first resume the State may still be null,
    // in which case no session starts.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startChatSession() {
        state?.apply {
            disposables.add(
                startChatSessionUseCase.execute(
                    solrolorContact.userId.toString(),
                    StartChatSessionUseCase.Action.START
                ).subscribe()
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun showScreen() {
        // Notifications are cleared on every resume, whether or not state has arrived.
        clearAllNotifications()
    }

    // Fields from solrolorContact through remoteBackground, apart from the local flags, are
    // overwritten by each stream emission. fullUserProfile, currentUser, iAmTyping, isSendingGift
    // and giftToSendOnOpeningSent are set only by this view model.
    data class State(
        val solrolorContact: SolrolorContact,
        val fullUserProfile: FullUserProfile? = null,
        val isTyping: Boolean = false,
        val isOnline: Boolean = false,
        val isPremium: Boolean = false,
        val pointsBalance: Int = 0,
        val gifts: List<Gift> = ArrayList(),
        val isDirectRequestAccepted: Boolean = false,
        val isFlirtAccepted: Boolean = false,
        val isGiftAccepted: Boolean = false,
        val isSendingGift: Boolean = false,
        val giftFailedToSend: Gift? = null,
        val giftToSendOnOpeningSent: Boolean = false,
        val chatStatus: ChatStatus = ChatStatus(ChatStatus.Status.ACTIVE),
        val chatMessages: List<ChatMessage> = ArrayList(),
        val similarities: List<String> = ArrayList(),
        val iAmTyping: Boolean = false,
        val hasSentGiftOnStartup: Boolean = false,
        val remoteBackground: RemoteBackground = RemoteBackground(ScreenType.CHAT, null),
        val currentUser: FullUserProfile? = null
    ) {
        // the admin account has user id 1
        fun isAdmin() = solrolorContact.userId == 1L

        /**
         * Each request predicate pairs a flag on the contact with a local accepted flag, and is
         * true only while that flag is still false.
         */
        fun isDirectRequest() = solrolorContact.isReceivedDirectMessage && !isDirectRequestAccepted

        fun isGiftRequest() = solrolorContact.isReceivedGiftRequest && !isGiftAccepted

        fun isFlirtRequest() = solrolorContact.isFlirtRequest && !isFlirtAccepted

        /**
         * True if any of the three request kinds is pending.
         */
        fun isChatRequest() = isDirectRequest() || isGiftRequest() || isFlirtRequest()

        /**
         * For example, a pending flirt request seen by a non-premium user from a non-admin contact
         * gives true, and the avatar click then shows the subscription popup.
         */
        fun cannotOpenFullProfile() = isFlirtRequest() && !isPremium && !isAdmin()
    }

    // Each section is paired with a changed flag. All flags default to true, so a fresh ViewState
    // marks every section as changed.
    data class ViewState(
        val appBarViewState: AppBarViewState = AppBarViewState(),
        val appBarChanged: Boolean = true,
        val adminViewState: AdminViewState = AdminViewState(),
        val adminChanged: Boolean = true,
        val chatInputViewState: ChatInputViewState = ChatInputViewState(),
        val chatInputChanged: Boolean = true,
        val emptyViewState: EmptyViewState = EmptyViewState(),
        val emptyChanged: Boolean = true,
        val chatMessagesViewState: ChatMessagesViewState = ChatMessagesViewState(),
        val chatMessagesChanged: Boolean = true,
        val chatDisabledViewState: ChatDisabledViewState = ChatDisabledViewState(),
        val chatDisabledChanged: Boolean = true,
        val backgroundViewState: BackgroundViewState = BackgroundViewState(),
        val backgroundChanged: Boolean = true
    )

    data class AppBarViewState(
        val name: String = "",
        val avatar: String = "",
        val isAvatarBlurred: Boolean = false,
        val isOnline: Boolean = false,
        val isTyping: Boolean = false,
        val fadeTime: Long = 0
    )

    data class AdminViewState(
        val showAdminBottomBar: Boolean = false,
        val showEventsOption: Boolean = false
    )

    data class ChatInputViewState(
        val showUserInput: Boolean = false,
        val hint: String = "",
        val gifts: List<Gift> = ArrayList()
    )

    data class EmptyViewState(
        val showEmptyView: Boolean = false,
        val userId: String = "",
        val firstName: String = "",
        val showEmptyExpiryText: Boolean = false,
        val emptyGifts: List<Gift> = ArrayList(),
        val similarity: String = ""
    )

    // Holds the message list and whether it is shown; equality is overridden below.
    data class ChatMessagesViewState(
        val showChatMessages: Boolean = false,
        val chatMessages: List<ChatMessage> = ArrayList()
    ) {
        // a gift message with a known id is equal only while its transaction status is unchanged
        override fun equals(other: Any?): Boolean {
            // The early return is taken only when other is itself a GiftMessage whose id matches a
            // listed gift message. Its result then depends only on whether the two transaction
            // statuses match. Any other argument falls through to super.equals.
            chatMessages.forEach {
                if (other is GiftMessage && it is GiftMessage && it.id == other.id) {
                    return other.giftTransaction.status == it.giftTransaction.status
                }
            }

            return super.equals(other)
        }
    }

    data class ChatDisabledViewState(
        val showChatDisabled: Boolean = false,
        val showReviveCta: Boolean = false,
        val showSayHiCta: Boolean = false,
        val showBanned: Boolean = false,
        val chatDisabledText: String = "",
        val sayHitButtonText: String = "",
        val reviveButtonText: String = "",
        val bannedPrimaryButtonText: String = "",
        val bannedSecondaryButtonText: String = ""
    )

    data class BackgroundViewState(
        val showRemoteBackground: Boolean = false,
        val backgroundUrl: String = ""
    )

    // Text and visibility for the fading countdown; both are replaced whenever
    // updateFadingViewState runs.
    data class ChatFadingViewState(
        val showFadingTimer: Boolean = false,
        val fadingText: String = ""
    )
}
