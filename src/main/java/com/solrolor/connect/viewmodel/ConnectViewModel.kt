/*
 * Builds the connect screen's state: recent messages and new likes and matches, each filtered by
 * the search query, are merged with the banner, the responsive tip and the boost status into one
 * ViewState that is published through LiveData. User actions become one-shot MessageEvents, which
 * the view collects through messageEvent(). Every stream builds its next state by copying
 * currentViewState, and updateViewState keeps that snapshot and the LiveData in step. init seeds
 * the query and offline-hide processors, registers on the bus, and starts loading the tip and
 * banner; the contact lists and boost status start only when load() is called. Bus events trigger
 * contact refreshes, and onCleared disposes every subscription and unregisters from the bus.
 */
package com.solrolor.connect.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.activity.MainActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.boost.Status
import com.solrolor.boost.usecase.GetBoostScheduleUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.boost.usecase.GetBoostSummaryUseCase
import com.solrolor.bus.BusProvider
import com.solrolor.bus.ReloadImageEvent
import com.solrolor.bus.RetrieveActiveSubscriptionEvent
import com.solrolor.connect.BannerType
import com.solrolor.connect.ConnectSettings
import com.solrolor.connect.helper.ChatRequestHelper
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.connect.model.messageevent.CancelSacrificeMessageEvent
import com.solrolor.connect.model.messageevent.CollectRewardMessageEvent
import com.solrolor.connect.model.messageevent.GoPremiumMessageEvent
import com.solrolor.connect.model.messageevent.MessageEvent
import com.solrolor.connect.model.messageevent.NavigateToContactMessageEvent
import com.solrolor.connect.model.messageevent.NavigateToLikesMessageEvent
import com.solrolor.connect.model.messageevent.NavigateToMatchMakerIntroductionMessageEvent
import com.solrolor.connect.model.messageevent.NavigateToNPSMessageEvent
import com.solrolor.connect.model.messageevent.NavigateToOfflineMatchmakingMessageEvent
import com.solrolor.connect.model.messageevent.SacrificeContactMessageEvent
import com.solrolor.connect.model.messageevent.ShowStorePopupMessageEvent
import com.solrolor.connect.usecase.AcceptIncomingChatRequestUseCase
import com.solrolor.connect.usecase.DeclineIncomingChatRequestUseCase
import com.solrolor.connect.usecase.GetConnectResponsiveTipUseCase
import com.solrolor.connect.usecase.GetNewLikesMeAndMatchesUseCase
import com.solrolor.connect.usecase.GetRecentMessagesUseCase
import com.solrolor.connect.usecase.RefreshContactsUseCase
import com.solrolor.connect.usecase.RefreshLikesUseCase
import com.solrolor.connect.usecase.banner.GetConnectBannerUseCase
import com.solrolor.connect.usecase.banner.RefreshConnectBannerUseCase
import com.solrolor.data.managers.BoostManager
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.matchmaker.MatchMakerHelper
import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.squareup.otto.Subscribe

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.Locale
import java.util.concurrent.TimeUnit

class ConnectViewModel(
    private val thriftConnector: ThriftConnector,
    private val profileManager: ProfileManager,
    private val contactsManager: ContactsManager,
    private val configManager: ConfigManager,
    private val busProvider: BusProvider,
    private val metricsReporter: MetricsReporter,
    private val boostManager: BoostManager,
    private val connectSettings: ConnectSettings,
    private val matchMakerSettings: MatchMakerSettings,
    private val matchMakerHelper: MatchMakerHelper,
    private val getConnectBannerUseCase: GetConnectBannerUseCase,
    private val getConnectResponsiveTipUseCase: GetConnectResponsiveTipUseCase,
    private val refreshConnectBannerUseCase: RefreshConnectBannerUseCase,
    private val getNewLikesMeAndMatchesUseCase: GetNewLikesMeAndMatchesUseCase,
    private val getRecentMessagesUseCase: GetRecentMessagesUseCase,
    private val refreshContactsUseCase: RefreshContactsUseCase,
    private val refreshLikesUseCase: RefreshLikesUseCase,
    private val acceptIncomingChatRequestUseCase: AcceptIncomingChatRequestUseCase,
    private val declineIncomingChatRequestUseCase: DeclineIncomingChatRequestUseCase
) : ViewModel() {

    /**
     * Makes sure the NPS banner metric is reported at most once per ViewModel, even if the banner
     * stream emits NPS many times.
     */
    private var npsBannerShowReported = false

    /**
     * Set when a decline succeeds. load() reads it to decide whether to animate, and clears it
     * once an emission shows the contact gone from recent messages.
     */
    private var rejectingChatRequest: Contact? = null

    /**
     * Observed by the view and written only through updateViewState.
     */
    val viewState = MutableLiveData<ViewState>()

    private val disposables = CompositeDisposable()
    /**
     * BehaviorProcessor replays the latest query to each new subscriber, so each filterContacts
     * combineLatest gets a value at once. init seeds it with an empty query.
     */
    private val queryProcessor = BehaviorProcessor.create<String>()
    /**
     * PublishProcessor does not replay, so events pushed before the view subscribes to
     * messageEvent() are lost.
     */
    private val messageEventProcessor = PublishProcessor.create<MessageEvent>()
    /**
     * True while the offline banner is suppressed after onOfflineClosed. bannerObservable combines
     * it with the banner result.
     */
    private var hideOfflineBanner = BehaviorProcessor.create<Boolean>()
    /**
     * Shared snapshot. Streams copy only the fields they own, so fields set by one stream survive
     * updates from the others.
     */
    private var currentViewState = ViewState(
        query = "",
        isCancelVisible = false,
        recentMessages = arrayListOf(),
        likesAndMatches = arrayListOf(),
        canLoadImages = false,
        isRefreshing = false,
        animateChanges = false,
        responsiveTip = "",
        bannerText = ""
    )

    /**
     * Seeding comes first because combineLatest emits only after every source has emitted. Without
     * these values, the banner and contact streams would never produce anything.
     */
    init {
        queryProcessor.onNext("")
        hideOfflineBanner.onNext(false)
        busProvider.register(this)
        loadResponsiveTip()
        loadBanner()
    }

    /**
     * Disposing also cancels a pending 30-second offline-banner timer.
     */
    override fun onCleared() {
        disposables.clear()
        busProvider.unregister(this)
        super.onCleared()
    }

    /**
     * LiveData.value must be set on the main thread, which is why most streams here observe on the
     * main thread before calling this.
     */
    private fun updateViewState(viewState: ViewState) {
        this.currentViewState = viewState
        this.viewState.value = viewState
    }

    private fun loadBanner() {
        disposables.add(
            bannerObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread after observeOn. Any NPS emission goes through the
                    // once-only report guard.
                    when (it.type) {
                        BannerType.NPS -> {
                            reportNPSBannerShow()
                        }
                        else -> {}
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only the type is compared. A new text with an unchanged type is not shown;
                    // for example, OFFLINE followed by OFFLINE with different text keeps the old
                    // text.
                    if (it.type != currentViewState.bannerType) {
                        updateViewState(currentViewState.copy(bannerType = it.type, bannerText = it.text))
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun bannerObservable(): Observable<GetConnectBannerUseCase.Result> {
        val bannerObservable = getConnectBannerUseCase.execute()

        // Re-emits when either source changes. For example, an OFFLINE result with hideOffline
        // true becomes NONE with empty text, and when hideOffline returns to false the original
        // OFFLINE result comes back.
        return Observable.combineLatest(
            bannerObservable, hideOfflineBanner.toObservable(),
            BiFunction { bannerResult: GetConnectBannerUseCase.Result, hideOffline: Boolean ->
                when {
                    bannerResult.type == BannerType.OFFLINE && hideOffline -> {
                        bannerResult.copy(type = BannerType.NONE, text = "")
                    }
                    else -> {
                        bannerResult
                    }
                }
            }
        )
    }

    private fun loadResponsiveTip() {
        disposables.add(
            getConnectResponsiveTipUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    // Skips the LiveData update when the tip text is unchanged.
                    if (it.text != currentViewState.responsiveTip) {
                        updateViewState(currentViewState.copy(responsiveTip = it.text))
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The filter drops emissions whose lists match the current state, unless a refresh is pending.
     * The map then decides animateChanges from the pending declined chat request, and doOnNext
     * clears that request once removal has been seen.
     */
    fun load() {
        disposables.add(
            viewStateObservable()
                .filter { contactListsChanged(it, currentViewState) }
                .map { getViewStateForRejectedChatRequest(rejectingChatRequest, it) }
                .doOnNext {
                        // Clears the request so that only the first emission after removal
                        // animates.
                        if (it.animateChanges) rejectingChatRequest = null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Takes only the list fields, so what was set meanwhile (e.g. the banner) stays.
                    updateViewState(currentViewState.copy(recentMessages = it.recentMessages, likesAndMatches = it.likesAndMatches,
                        isRefreshing = it.isRefreshing, animateChanges = it.animateChanges))
                }, {
                    Timber.e(it)
                })
        )

        loadBoostStatus()
    }

    /**
     * isRefreshing is read from the second argument, the current state. After refreshContacts sets
     * it to true, the next emission passes even with identical lists, and that emission carries
     * isRefreshing false, which ends the refresh.
     */
    private fun contactListsChanged(viewState1: ViewState, viewState2: ViewState): Boolean {
        return contactListChanged(viewState1.likesAndMatches, viewState2.likesAndMatches) ||
                contactListChanged(viewState1.recentMessages, viewState2.recentMessages) ||
                viewState2.isRefreshing
    }

    /**
     * Compares position by position, so the same contacts in a new order count as changed. Two
     * empty lists count as unchanged.
     */
    private fun contactListChanged(list1: List<Contact>, list2: List<Contact>): Boolean {
        if (list1.size != list2.size) return true
        list1.forEachIndexed { index, contact ->
            val comparingContact = list2[index]
            if (!contact.areItemsTheSame(comparingContact) || !contact.areContentsTheSame(comparingContact)) return true
        }
        return false
    }

    private fun viewStateObservable(): Observable<ViewState> {
        // The combiner reads currentViewState on the io thread at emission time and resets
        // isRefreshing and animateChanges. load() later sets the real animateChanges.
        return Observable.combineLatest(recentMessages(), newLikesMeAndMatches(),
            BiFunction<List<Contact>, List<Contact>, ViewState> { recentMessages, newLikesMeAndMatches ->
                currentViewState.copy(
                    recentMessages = recentMessages,
                    likesAndMatches = newLikesMeAndMatches,
                    isRefreshing = false,
                    animateChanges = false
                )
            }
        )
    }

    /**
     * filterContacts makes this list re-emit whenever the query changes, not only when the use
     * case emits.
     */
    private fun recentMessages(): Observable<List<Contact>> {
        return getRecentMessagesUseCase.execute()
            .map { it.contacts }
            .filterContacts()
    }

    private fun newLikesMeAndMatches(): Observable<List<Contact>> {
        return getNewLikesMeAndMatchesUseCase.execute()
            .map { it.newLikesAndMatches }
            .filterContacts()
    }

    /**
     * Writes the snapshot without posting it. The query and cancel state reach observers with the
     * next updateViewState call, while queryProcessor re-runs both list filters.
     */
    fun search(query: String) {
        currentViewState = currentViewState.copy(query = query, isCancelVisible = query.isNotEmpty())
        queryProcessor.onNext(query)
    }

    fun cancelSearch() {
        search("")
    }

    /**
     * Matchmakers may first get an introduction popup, depending on matchMakerSettings for this
     * contact id. Everyone else goes straight to the contact.
     */
    fun onContactClicked(contact: Contact) {
        val isMatchMaker = matchMakerHelper.isUserMatchMaker(contact.contact)
        val showInstructionPopup = isMatchMaker && matchMakerSettings.shouldShowMatchmakerPopup(contact.id)

        if (showInstructionPopup) {
            pushMessageEvent(NavigateToMatchMakerIntroductionMessageEvent.create(contact.contact))
        } else {
            pushMessageEvent(NavigateToContactMessageEvent.create(contact.contact))
        }
    }

    private fun showSacrificeContact(contact: SolrolorContact) {
        pushMessageEvent(SacrificeContactMessageEvent.create(contact, POINTS_SACRIFICE_REWARD))
    }

    private fun showCancelSacrifice(contact: SolrolorContact, position: Int) {
        pushMessageEvent(CancelSacrificeMessageEvent.create(contact, position))
    }

    private fun showGoPremium(contact: SolrolorContact) {
        pushMessageEvent(GoPremiumMessageEvent.create(
            contact.userId.toString(),
            contact.firstName,
            contact.avatar)
        )
    }

    private fun showCollectReward() {
        pushMessageEvent(CollectRewardMessageEvent.create(POINTS_SACRIFICE_REWARD))
    }

    private fun navigateToLikesScreen() {
        pushMessageEvent(NavigateToLikesMessageEvent.create())
    }

    private fun navigateToOfflineMatchmakingScreen() {
        pushMessageEvent(NavigateToOfflineMatchmakingMessageEvent.create())
    }

    private fun navigateToNPSScreen() {
        pushMessageEvent(NavigateToNPSMessageEvent.create())
    }

    private fun showStorePopup() {
        pushMessageEvent(ShowStorePopupMessageEvent.create())
    }

    private fun pushMessageEvent(messageEvent: MessageEvent) {
        messageEventProcessor.onNext(messageEvent)
    }

    fun messageEvent(): Observable<MessageEvent> {
        return messageEventProcessor.toObservable()
    }

    /**
     * Premium items open the likes screen. Otherwise a button metric is reported and the store
     * popup is shown.
     */
    fun onLikeClicked(likesItem: LikesItem) {
        if (likesItem.isPremium) {
            navigateToLikesScreen()
        } else {
            reportLikedClickedNeedSubscription()
            showStorePopup()
        }
    }

    /**
     * Acts on the last banner type stored in the snapshot. Other types do nothing.
     */
    fun onBannerClicked() {
        when (currentViewState.bannerType) {
            BannerType.OFFLINE -> handleOfflineMatchmakingClicked()
            BannerType.NPS -> handleNPSBannerClick()
            else -> {
            }
        }
    }

    private fun handleOfflineMatchmakingClicked() {
        navigateToOfflineMatchmakingScreen()
    }

    private fun handleNPSBannerClick() {
        navigateToNPSScreen()
    }

    /**
     * Each call subscribes to queryProcessor separately, so both contact lists react to every
     * query change.
     */
    private fun Observable<List<Contact>>.filterContacts(): Observable<List<Contact>> {
        return Observable.combineLatest(this, filterQuery(),
            BiFunction { list: List<Contact>, query: String ->
                filterSearch(query, list)
            }
        )
    }

    private fun filterQuery(): Observable<String> {
        return queryProcessor.toObservable()
    }

    /**
     * Case-insensitive first-name prefix match using the default locale. For example, "an" keeps
     * Anna and Andrew but not Joan. Contacts with no contact or no first name are kept only when
     * the query is empty.
     */
    private fun filterSearch(query: String, list: List<Contact>): List<Contact> {
        val filteredList = arrayListOf<Contact>()
        list.forEachIndexed { _, contact ->
            if (query.isEmpty() ||
                (contact.contact != null && contact.contact.firstName?.toLowerCase(Locale.getDefault())?.startsWith(query.toLowerCase(Locale.getDefault())) == true)
            ) {
                filteredList.add(contact)
            }
        }
        return filteredList
    }

    /**
     * animateChanges is true only when no recent message has the declined contact's userId. For
     * example, after declining user 42, emissions that still contain 42 give false; the first one
     * without 42 gives true.
     */
    private fun getViewStateForRejectedChatRequest(rejectingChatRequest: Contact?, viewState: ViewState): ViewState {
        if (rejectingChatRequest == null) {
            return viewState.copy(animateChanges = false)
        } else {
            val contact = rejectingChatRequest.contact
            val userId = contact.userId
            var removed = true
            viewState.recentMessages.forEach {
                val recentContactId = it.contact.userId
                if (userId == recentContactId) {
                    removed = false
                }
            }

            return viewState.copy(animateChanges = removed)
        }
    }

    /**
     * Starts three independent refreshes. A failure in one is logged and does not stop the others.
     */
    fun refresh() {
        disposables.addAll(
            refreshContacts(),
            refreshBanner(),
            refreshLikesCount()
        )
    }

    /**
     * On success, marks the state as refreshing, which lets the next list emission through the
     * filter in load().
     */
    private fun refreshContacts(): Disposable {
        return refreshContactsUseCase.execute()
            .subscribe({
                updateViewState(currentViewState.copy(isRefreshing = true))
            }, {
                Timber.e(it)
            })
    }

    /**
     * Results are ignored; only errors are logged.
     */
    private fun refreshBanner(): Disposable {
        return refreshConnectBannerUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    private fun refreshLikesCount(): Disposable {
        return refreshLikesUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Routes the chat request outcome to the accept or decline use case.
     */
    fun onChatRequestResult(contact: Contact, accepted: Boolean) {
        if (accepted) {
            handleAcceptChatRequest(contact)
        } else {
            handleDeclineChatRequest(contact)
        }
    }

    /**
     * Success needs no action here. A GoPremiumException opens the premium prompt for the contact,
     * and other errors are dropped without logging.
     */
    private fun handleAcceptChatRequest(contact: Contact) {
        disposables.add(
            acceptIncomingChatRequestUseCase
                .execute(AcceptIncomingChatRequestUseCase.Params(contact))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // no-op
                }, {
                    when (it) {
                        is ChatRequestHelper.GoPremiumException -> {
                            showGoPremium(contact.contact)
                        }
                    }
                })
        )
    }

    /**
     * Stores the contact from the use case result, so the next list emission can tell whether it
     * has disappeared and animate.
     */
    private fun handleDeclineChatRequest(contact: Contact) {
        disposables.add(
            declineIncomingChatRequestUseCase
                .execute(DeclineIncomingChatRequestUseCase.Params(contact))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    this.rejectingChatRequest = it.contact
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The call's return value is not used here.
     */
    private fun reloadPoints() {
        thriftConnector.accountInfo(profileManager.getToken())
    }

    /**
     * Re-posts the unchanged snapshot so observers render it again.
     */
    fun onChatClosed() {
        updateViewState(currentViewState)
    }

    /**
     * On subscribe, the offline banner is hidden at once. After 30 seconds the banner is
     * refreshed, and the hide flag is reset only when that refresh completes.
     */
    fun onOfflineClosed() {
        disposables.add(Completable.complete()
            .delay(30L, TimeUnit.SECONDS)
            .doOnSubscribe { hideOfflineBanner.onNext(true) }
            .andThen(refreshConnectBannerUseCase.execute()
                .doOnComplete { hideOfflineBanner.onNext(false) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        )
    }

    /**
     * Otto bus subscriber. The parameter only selects the event type.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onMatchesTabOpened(matchesTabOpened: MainActivity.MatchesTabOpened) {
        contactsManager.loadContactsFromServer()
    }

    fun sacrifice(contact: Contact) {
        showSacrificeContact(contact.contact)
    }

    /**
     * Maps recent messages to their SolrolorContacts and looks up this contact with indexOf, which
     * gives -1 if it is absent. Each emission of the use case pushes a cancel-sacrifice event with
     * that position.
     */
    fun sacrificeCancel(contact: SolrolorContact) {
        disposables.add(getRecentMessagesUseCase.execute()
            .map { getRecentMessagesResult ->
                val contacts = arrayListOf<SolrolorContact>()
                for (c in getRecentMessagesResult.contacts) {
                    contacts.add(c.contact)
                }
                contacts
            }
            .map {
                it.indexOf(contact)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ position ->
                showCancelSacrifice(contact, position)
            })
        )
    }

    fun sacrificeConfirm(contact: SolrolorContact) {

    }

    fun onNewLikesAndMatchesScroll() {
        metricsReporter.reportMatchesTopBarScrollEvent()
    }

    private fun reportLikedClickedNeedSubscription() {
        metricsReporter.reportButtonPress(Event.EventButton.LIKED_NEED_SUSBSCRIPTION)
    }

    /**
     * Only for female users with the boost v2 config enabled. The boost use cases are built here
     * from boostManager.
     */
    private fun loadBoostStatus() {
        if (profileManager.isUserFemale && configManager.enableBoostV2) {
            disposables.add(GetBoostStatusUseCase(
                GetBoostSummaryUseCase(boostManager), GetBoostScheduleUseCase(boostManager)).execute()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateBoostStatus(it.status)
                }
                .subscribeOn(Schedulers.io()).subscribe())
        }
    }

    /**
     * Only the ACTIVE status shows the active-boost indicator.
     */
    private fun updateBoostStatus(status: Status) {
        updateViewState(currentViewState.copy(showActiveBoost = status == Status.ACTIVE))
    }

    /**
     * Marks the tip dismissed and reloads it, so the use case can supply the next tip or none.
     */
    fun onDismissResponsiveTip() {
        connectSettings.setConnectResponsiveTipDismissed()
        loadResponsiveTip()
    }

    private fun reportNPSBannerShow() {
        if (!npsBannerShowReported) {
            npsBannerShowReported = true
            metricsReporter.reportNPSBanerShowed()
        }
    }

    /**
     * After a match is sacrificed, requests fresh account info and pushes the collect-reward
     * event.
     */
    @Subscribe
    fun onMatchSacrificed(matchSacrificed: ContactsManager.MatchSacrificed) {
        reloadPoints()
        showCollectReward()
    }

    @Subscribe
    fun onReLoadImageEvent(reLoadImageEvent: ReloadImageEvent) {
        // Applies only to events aimed at this screen ("CONNECT") or at every screen ("ALL").
        if ("CONNECT" == reLoadImageEvent.screenName || "ALL" == reLoadImageEvent.screenName) {
            updateViewState(currentViewState.copy(canLoadImages = reLoadImageEvent.isCanLoadImage))
        }
    }

    @Subscribe
    fun onRetrieveActiveSubscriptionEvent(event: RetrieveActiveSubscriptionEvent): Unit? {
        // Refreshes contacts only when the event carries an active purchase, and returns null
        // otherwise.
        return event.activePurchase?.let {
            contactsManager.refreshContactsRx()
        }
    }

    /**
     * Any new gift triggers a contact refresh.
     */
    @Subscribe
    fun onNewGift(newGiftEvent: GiftsManager.NewGiftEvent) {
        contactsManager.refreshContactsRx()
    }

    /**
     * Immutable screen state. bannerType and showActiveBoost have defaults, so the initial state
     * leaves them out.
     */
    data class ViewState(
        val query: String,
        val isCancelVisible: Boolean,
        val recentMessages: List<Contact>,
        val likesAndMatches: List<Contact>,
        val canLoadImages: Boolean,
        val isRefreshing: Boolean,
        val animateChanges: Boolean,
        val responsiveTip: String,
        val bannerType: BannerType = BannerType.NONE,
        val bannerText: String,
        val showActiveBoost: Boolean = false
    )

    companion object {
        /**
         * Points amount used in both the sacrifice prompt and the collect-reward event.
         */
        private const val POINTS_SACRIFICE_REWARD = 99
    }
}
