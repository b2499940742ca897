/*
 * Builds the display state for the user's own profile screen from a profile stream and a few
 * one-shot loaders, and turns screen actions into one-time UI events. Profile results from
 * getMyProfileUseCase become a private State. updateState maps that State into a ViewState and
 * publishes it through viewState. Device token and instance id go straight into the ViewState,
 * while mocked locations go through State. Every Rx subscription is added to one
 * CompositeDisposable that onCleared clears. Loading starts in init, and the secondary loads run
 * after a profile emission whenever mocked locations are still empty, and again on refresh.
 */
package com.solrolor.myprofile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.ig.IGSettings
import com.solrolor.ig.model.InstagramModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.myprofile.MyProfileMetricsReporter
import com.solrolor.myprofile.MyProfileTextProvider
import com.solrolor.myprofile.MyProfileUIEvent
import com.solrolor.myprofile.ProfileMissingPhotoHelper
import com.solrolor.myprofile.usecase.ChangeMockSubscriptionUseCase
import com.solrolor.myprofile.usecase.CompatProfileCompletionProgressEventUseCase
import com.solrolor.myprofile.usecase.DeleteProfileCompletionUseCase
import com.solrolor.myprofile.usecase.GetDeviceTokenUseCase
import com.solrolor.myprofile.usecase.GetFirebaseInstanceIdUseCase
import com.solrolor.myprofile.usecase.GetInstagramPhotoListUseCase
import com.solrolor.myprofile.usecase.GetMockedLocationUseCase
import com.solrolor.myprofile.usecase.GetMyProfileUseCase
import com.solrolor.myprofile.usecase.LoadSocialDataUseCase
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.sdk.v2.FullUserProfile
import com.solrolor.sdk.v2.RegionRatingBadge
import com.solrolor.subscription.MockSubscriptionRepository
import com.solrolor.views.ProfileProgressInfo

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Keeps two layers: State holds the domain data and ViewState holds ready-to-render values. Each
 * change to State reaches updateState, so the State-driven ViewState fields are recomputed
 * together. deviceToken, firebaseInstanceId and mockedLocation are written to ViewState directly.
 */
class MyProfileViewModel(
        private val profileManager: ProfileManager,
        private val subscriptionManager: SubscriptionManager,
        private val configManager: ConfigManager,
        private val locationTrackingManager: LocationTrackingManager,
        private val questionsAndGuessesManager: QuestionsAndGuessesManager,
        private val mockSubscriptionRepository: MockSubscriptionRepository,
        private val instagramSettings: IGSettings,
        private val responsiveHelper: ResponsiveHelper,
        private val profileMissingPhotoHelper: ProfileMissingPhotoHelper,
        private val myProfileMetricsReporter: MyProfileMetricsReporter,
        private val myProfileTextProvider: MyProfileTextProvider,
        private val responsiveStringProvider: ResponsiveStringProvider,
        private val getMyProfileUseCase: GetMyProfileUseCase,
        private val getDeviceTokenUseCase: GetDeviceTokenUseCase,
        private val getFirebaseInstanceIdUseCase: GetFirebaseInstanceIdUseCase,
        private val changeMockSubscriptionUseCase: ChangeMockSubscriptionUseCase,
        private val getMockedLocationUseCase: GetMockedLocationUseCase,
        private val loadSocialDataUseCase: LoadSocialDataUseCase,
        private val deleteProfileCompletionUseCase: DeleteProfileCompletionUseCase,
        private val getInstagramPhotoListUseCase: GetInstagramPhotoListUseCase,
        private val compatProfileCompletionProgressEventUseCase: CompatProfileCompletionProgressEventUseCase
) : ViewModel() {

    // Null until the first profile emission. Actions that read it do nothing while it is null, so
    // clicks made before the profile arrives are dropped. changeMockSubscription still runs its
    // use case in that case; only its State update is skipped.
    private var state: State? = null

    // Read from config once, on first access, and reused for the ViewModel's lifetime.
    // showRanking, by contrast, is re-read from configManager on every updateState.
    private val isDeveloperOptionsEnabled: Boolean by lazy {
        configManager.showDeveloperOptions
    }

    private val isQuestionsEnabled: Boolean by lazy {
        configManager.enableQuestions
    }

    // The last published ViewState. Each partial update copies from it, so values set by different
    // loaders are kept when another one updates.
    private var currentViewState = ViewState()

    val viewState = MutableLiveData<ViewState>()
    // Carries one-off actions such as dialogs, toasts, clipboard copies and navigation, all sent
    // through pushUIEvent.
    val uiEvent = SingleLiveEvent<MyProfileUIEvent>()

    private val disposables = CompositeDisposable()

    // clear disposes every pending subscription, so late results cannot update a cleared
    // ViewModel.
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // Kotlin runs initializers in textual order, so this block must stay below disposables and the
    // other properties. If it were placed above them, loadProfile would see them uninitialized.
    init {
        loadProfile()
    }

    // Starts four independent loads and none waits for another. Results can arrive in any order,
    // and each copies the latest state when it lands.
    private fun loadData() {
        loadMockedLocations()
        loadDeviceToken()
        loadFirebaseInstanceId()
        loadSocialData()
    }

    // The result is not used; the use case is run only for what it does itself.
    private fun loadSocialData() {
        disposables.add(
                loadSocialDataUseCase.execute()
                        .subscribe()
        )
    }

    private fun loadMockedLocations() {
        disposables.add(
                getMockedLocationUseCase.execute()
                        .doOnSuccess {
                            // If no State exists yet, for example when refresh is called before
                            // the first profile, the loaded locations are dropped and will be
                            // requested again by loadProfile.
                            val state = state ?: return@doOnSuccess
                            updateState(
                                    state.copy(
                                            mockedLocations = it.map
                                    )
                            )
                        }
                        .subscribe()
        )
    }

    private fun loadDeviceToken() {
        disposables.add(
                getDeviceTokenUseCase.execute()
                        .doOnSuccess {
                            // Bypasses State, so the token survives later updateState calls, which
                            // copy currentViewState rather than rebuilding it.
                            updateViewState(
                                    currentViewState.copy(
                                            deviceToken = it.deviceToken
                                    )
                            )
                        }
                        .subscribe()
        )
    }

    private fun loadFirebaseInstanceId() {
        disposables.add(
                getFirebaseInstanceIdUseCase.execute()
                        .doOnSuccess {
                            updateViewState(
                                    currentViewState.copy(
                                            firebaseInstanceId = it.instanceId
                                    )
                            )
                        }
                        .subscribe()
        )
    }

    // The profile use case can emit more than once. The first emission builds a State with empty
    // mockedLocations; later ones copy the existing State. Copying keeps mockedLocations and
    // clickedProfileInfos, which the profile result does not carry.
    private fun loadProfile() {
        disposables.add(
                getMyProfileUseCase.execute()
                        .doOnNext { result ->
                            Timber.e("gei, state: %s", result)
                            if (state == null) {
                                updateState(
                                        State(
                                                profile = result.solrolorProfile,
                                                fullUserProfile = result.fullUserProfile,
                                                isPremiumUser = result.isPremiumUser,
                                                mockedLocations = emptyMap(),
                                                hasUserAnswered = result.hasUserAnswered,
                                                userHasUnansweredQuestions = result.userHasUnansweredQuestions,
                                                instagramModel = result.instagramModel,
                                                profileCompletionInfo = result.profileCompletionInfo,
                                                showResponseRate = result.showResponseRate
                                        )
                                )
                            } else {
                                // Only the profile-derived fields are replaced. Any locally
                                // clicked completion infos and loaded mocked locations carry over.
                                state = state?.copy(
                                        profile = result.solrolorProfile,
                                        fullUserProfile = result.fullUserProfile,
                                        isPremiumUser = result.isPremiumUser,
                                        hasUserAnswered = result.hasUserAnswered,
                                        userHasUnansweredQuestions = result.userHasUnansweredQuestions,
                                        instagramModel = result.instagramModel,
                                        profileCompletionInfo = result.profileCompletionInfo,
                                        showResponseRate = result.showResponseRate
                                )

                                state?.let { updateState(it) }
                            }
                        }
                        .doOnNext {
                            // Runs after the previous doOnNext, so State is already set here and
                            // the check comes down to whether mockedLocations is empty. For
                            // example, if the mocked-location use case keeps returning an empty
                            // map, every profile emission re-runs all four loads.
                            if (state == null || state?.mockedLocations?.isEmpty() == true) {
                                loadData()
                            }
                        }
                        .subscribe()
        )
    }

    // The State is updated in doOnSubscribe, before the use case does its work. With isPremiumUser
    // = true, the secondary subscription button hides at once, and the toast appears only when the
    // use case completes.
    private fun changeMockSubscription(isPremiumUser: Boolean) {
        disposables.add(
                changeMockSubscriptionUseCase.execute(isPremiumUser)
                        .doOnSubscribe {
                            state?.let {
                                updateState(
                                        it.copy(
                                                isPremiumUser = isPremiumUser
                                        )
                                )
                            }
                        }
                        .doOnComplete { showMockChanged() }
                        .subscribe()
        )
    }

    // Looks up the coordinates by dialog tag, and an unknown tag does nothing. The array needs at
    // least two entries: index 0 is passed as longitude and index 1 as latitude.
    private fun changeLocation(tag: String) {
        state?.let { currentState ->
            val lonLat = currentState.mockedLocations[tag]
            lonLat?.let {
                val lon = it[0]
                val lat = it[1]
                locationTrackingManager.setLastLocation(lon, lat)
                // Only the chosen tag is recorded in the view state; the coordinates themselves go
                // to the location tracking manager.
                updateViewState(currentViewState.copy(mockedLocation = tag))
            }
        }
    }

    // Returns the result of CompositeDisposable.add. On completion, profileCompletionInfo is
    // rebuilt from the available infos minus the deleted one, so clicked infos are dropped too.
    // Example: with info [ABOUT, HEIGHT, MIN_4_PHOTO] and clicked {ABOUT}, deleting HEIGHT leaves
    // info [MIN_4_PHOTO] while clicked stays {ABOUT}.
    private fun deleteProfileCompletion(info: ProfileProgressInfo): Boolean {
        return disposables.add(
                deleteProfileCompletionUseCase.execute(info)
                        .doOnComplete {
                            state?.let { currentState ->
                                updateState(
                                        currentState.copy(
                                                profileCompletionInfo = currentState
                                                        .availableProfileInfos()
                                                        .toMutableList()
                                                        .filter { it != info }
                                        )
                                )
                            }
                        }
                        .subscribe()
        )
    }

    // The photo list is fetched on each photo click, and the gallery opens only after it loads,
    // with the clicked URL as the selected image.
    private fun loadInstagramPhotosAndOpenGallery(selectedImageUrl: String, instagramModel: InstagramModel): Boolean {
        return disposables.add(
                getInstagramPhotoListUseCase.execute(instagramModel)
                        .doOnSuccess {
                            openInstagramGallery(it.list, selectedImageUrl)
                        }
                        .subscribe()
        )
    }

    // Fire-and-forget. It runs on every updateState with the current available infos, even when
    // they did not change.
    private fun updateProfileProfileProgressCompat(infoList: List<ProfileProgressInfo>): Boolean {
        return disposables.add(
                compatProfileCompletionProgressEventUseCase.execute(infoList)
                        .subscribe()
        )
    }

    // The central mapper. It stores the State, then recomputes every State-derived ViewState
    // field. It keeps deviceToken, firebaseInstanceId, mockedLocation and
    // profileCompletionExitAnimation from the current view state.
    private fun updateState(state: State) {
        this.state = state
        updateProfileProfileProgressCompat(state.availableProfileInfos())
        val showProfileCompletionButton = state.availableProfileInfos().isNotEmpty()
        val profileCompletionText = if (showProfileCompletionButton) {
            // Only the first available info chooses the prompt. Example: with available [HEIGHT,
            // ABOUT], the text asks for the height, and any other info value gives an empty text
            // while the button stays visible.
            when (state.availableProfileInfos()[0]) {
                ProfileProgressInfo.ABOUT -> myProfileTextProvider.writeAboutYourself()
                ProfileProgressInfo.HEIGHT -> myProfileTextProvider.enterYourHeight()
                // The missing-photo count is computed from both the short profile and the full
                // profile, which may be null.
                ProfileProgressInfo.MIN_4_PHOTO -> myProfileTextProvider.addMissingPhotos(
                        profileMissingPhotoHelper.getMissingPhotoCount(state.profile, state.fullUserProfile)
                )
                else -> ""
            }
        } else {
            ""
        }
        // Type and strings both come from the same responseRate, so the visibility flags and texts
        // below stay consistent.
        val responsiveType = responsiveHelper.responsiveType(state.profile.responseRate)
        val responsiveResult = responsiveStringProvider.selfResponseStrings(state.profile.responseRate)

        Timber.e("gei, myProfileState: %s", state)

        // The questions section is shown only when questions are enabled in config as well.
        val showMoreAboutMyself = isQuestionsEnabled && state.userHasUnansweredQuestions
        // These two flags are always opposite: premium users see the premium look on the primary
        // button and no secondary button.
        val subscriptionButtonPrimaryShowPremium = state.isPremiumUser
        val subscriptionButtonSecondaryIsVisible = !state.isPremiumUser
        val moreAboutMyselfTitleText = myProfileTextProvider.moreAboutTitle(state.profile.firstName)
        // The "answer more" text is used only when the section is shown and the user has answered
        // before. Otherwise the default text is set, even when the section is hidden.
        val moreAboutMyselfButtonText = if (showMoreAboutMyself && state.hasUserAnswered) {
            myProfileTextProvider.answerMore()
        } else {
            myProfileTextProvider.answerAboutMyself()
        }
        val showRangeRate = state.showResponseRate
        val responsiveText = responsiveResult.status
        val responsiveSecondaryText = responsiveResult.secondary
        // Each flag matches one type, and responsive and very responsive share one flag. A type
        // other than these four leaves all three false.
        val showResponsiveNotReady = responsiveType == ResponsiveHelper.Type.NOT_READY
        val showResponsiveText = responsiveType == ResponsiveHelper.Type.RESPONSIVE || responsiveType == ResponsiveHelper.Type.VERY_RESPONSIVE
        val showNotResponsiveText = responsiveType == ResponsiveHelper.Type.NOT_RESPONSIVE
        // The Instagram and Facebook flags are read from settings and managers on each call, not
        // from State. A change there shows up only after the next updateState.
        val showInstagramLayout = instagramSettings.isEnabled()
        val showInstagramPhotosLayout = instagramSettings.isConnected()
        val showConnectToInstagram = !(instagramSettings.isConnected())
        val instagramModel = state.instagramModel
        val isFacebookVerified = profileManager.isFBVerified

        val showDeveloperOptions = isDeveloperOptionsEnabled
        val showRanking = configManager.enableProfileRating
        val ratingBadge = state.profile.regionRatingBadge
        val ratingPlace = state.profile.regionRatingPlace
        // Null location and email become empty strings, so the view never receives null text.
        val ratingLocation = state.profile.regionRatingLocation ?: ""
        val ratingName = state.profile.firstName

        val userId = state.profile.userId.toString()
        val email = state.profile.email ?: ""
        val mockIsPremium = mockSubscriptionRepository.isPremium()
        // Matches previewMyProfile, which ignores the click when there is no full profile.
        val showPreviewButton = state.fullUserProfile != null

        updateViewState(
                currentViewState.copy(
                        profileCompletionText = profileCompletionText,
                        showProfileCompletionButton = showProfileCompletionButton,
                        subscriptionButtonPrimaryShowPremium = subscriptionButtonPrimaryShowPremium,
                        subscriptionButtonSecondaryIsVisible = subscriptionButtonSecondaryIsVisible,
                        showMoreAboutMyself = showMoreAboutMyself,
                        moreAboutMyselfTitleText = moreAboutMyselfTitleText,
                        moreAboutMyselfButtonText = moreAboutMyselfButtonText,
                        showResponsiveRate = showRangeRate,
                        responsiveText = responsiveText,
                        responsiveSecondaryText = responsiveSecondaryText,
                        showResponsiveNotReady = showResponsiveNotReady,
                        showResponsiveText = showResponsiveText,
                        showNotResponsiveText = showNotResponsiveText,
                        showInstagramLayout = showInstagramLayout,
                        showInstagramPhotosLayout = showInstagramPhotosLayout,
                        showConnectToInstagram = showConnectToInstagram,
                        instagramModel = instagramModel,
                        isFacebookVerified = isFacebookVerified,
                        showRanking = showRanking,
                        ratingBadge = ratingBadge,
                        ratingPlace = ratingPlace,
                        ratingLocation = ratingLocation,
                        ratingName = ratingName,
                        showDeveloperOptions = showDeveloperOptions,
                        userId = userId,
                        email = email,
                        mockIsPremium = mockIsPremium,
                        showPreviewButton = showPreviewButton
                )
        )
    }

    // Assigning LiveData.value must happen on the main thread, so every Rx callback that ends here
    // depends on the use cases delivering their results there.
    private fun updateViewState(viewState: ViewState) {
        currentViewState = viewState
        this.viewState.value = currentViewState
    }

    private fun pushUIEvent(uiEventWrapper: MyProfileUIEvent) {
        uiEvent.value = uiEventWrapper
    }

    // The dialog lists the tags from mockedLocations; the chosen tag comes back through
    // onCustomLocationSelected.
    private fun showChangeLocationDialog() = state?.let {
        pushUIEvent(MyProfileUIEvent.ShowChangeCountryDialog(it.mockedLocations.keys.toTypedArray()))
    }

    private fun showMockChanged() {
        showToast(myProfileTextProvider.mockPremiumChanged())
    }

    private fun openStoreScreen() {
        // Passes whether a valid premium subscription exists at the moment of the click.
        pushUIEvent(MyProfileUIEvent.OpenStore(subscriptionManager.hasValidPremiumSubscription()))
    }

    private fun openRemoteConfig() {
        pushUIEvent(MyProfileUIEvent.OpenRemoteConfigOptions)
    }

    private fun copyTextToClipboard(copiedText: String, label: String) {
        pushUIEvent(MyProfileUIEvent.CopyTextToClipboard(copiedText, label))
    }

    private fun previewMyProfile() = state?.let {
        it.fullUserProfile?.let { fullUserProfile ->
            pushUIEvent(MyProfileUIEvent.PreviewMyProfile(fullUserProfile))
            // The metric is reported only when the preview event was actually pushed.
            myProfileMetricsReporter.reportPreviewMyProfile()
        }
    }

    private fun facebookLogin() {
        pushUIEvent(MyProfileUIEvent.OpenFacebookLogin)
    }

    private fun showToast(message: String) {
        pushUIEvent(MyProfileUIEvent.ShowToast(message))
    }

    // The point count comes from POINTS_TO_AWARD_FOR_QUESTIONS and is fixed at 5.
    private fun startAskingQuestions() = state?.let { state ->
        state.profile?.let { profile ->
            pushUIEvent(
                    MyProfileUIEvent.StartAskingQuestion(
                            userId = profile.userId.toString(),
                            firstName = profile.firstName,
                            avatar = profile.avatar,
                            pointsToBeAwarded = POINTS_TO_AWARD_FOR_QUESTIONS
                    )
            )
        }
    }

    // Only the manager is told; State is left alone, so the questions section changes only when a
    // later profile emission carries the new value.
    private fun setUserDontHaveUnunsweredQuestions() {
        questionsAndGuessesManager.setUserHaveUnAnsweredQuestions(false)
    }

    private fun connectToInstagram() {
        pushUIEvent(MyProfileUIEvent.ConnectToInstagram)
    }

    // Acts on the first available info, then marks it clicked so the next one moves to the front.
    // When only one is left, the clicked set is cleared instead, which restarts the cycle.
    // Example: available [ABOUT, HEIGHT]; clicking gives clicked {ABOUT} and available [HEIGHT];
    // clicking again clears clicked, so both are available again.
    private fun profileCompletionAction() = state?.let { currentState ->
        if (currentState.availableProfileInfos().isNotEmpty()) {
            val selectedProfileInfo = currentState.availableProfileInfos()[0]
            when (selectedProfileInfo) {
                ProfileProgressInfo.ABOUT -> focusTagline()
                ProfileProgressInfo.HEIGHT -> focusAndShowHeightPopup()
                ProfileProgressInfo.MIN_4_PHOTO -> showAddPhotosPopup()
                else -> {
                    // no-op
                }
            }

            // State is read again after pushing the event, and the copy is sent through
            // updateState, so the prompt text moves on to the next info.
            state?.let {
                val set = it.clickedProfileInfos.toMutableSet()
                set.add(selectedProfileInfo)
                val newSet = if (it.availableProfileInfos().size == 1) {
                    emptySet()
                } else {
                    set
                }
                updateState(it.copy(clickedProfileInfos = newSet))
            }

        }
    }

    private fun profileCompletionActionDelete() = state?.let { currentState ->
        currentState.availableProfileInfos()?.let { infoList ->
            if (infoList.isNotEmpty()) {
                // Removes the same info the completion button currently shows, which is the first
                // available one.
                val selectedProfileInfo = infoList[0]
                deleteProfileCompletion(selectedProfileInfo)
            }
        }
    }

    private fun focusTagline() {
        pushUIEvent(MyProfileUIEvent.FocusTagline)
    }

    private fun focusAndShowHeightPopup() {
        pushUIEvent(MyProfileUIEvent.FocusAndShowHeightPopup)
    }

    private fun showAddPhotosPopup() {
        pushUIEvent(MyProfileUIEvent.ShowAddMorePhotosDialog)
    }

    private fun openInstagramGallery(listOfImages: List<String>, selectedImageUrl: String) {
        pushUIEvent(MyProfileUIEvent.OpenInstagramGallery(listOfImages, selectedImageUrl))
    }

    private fun showDailyRankingList() {
        pushUIEvent(MyProfileUIEvent.ShowDailyRankingList)
    }

    // Re-runs only the secondary loads; the profile itself comes from the already-subscribed
    // stream.
    fun refresh() {
        loadData()
    }

    fun onProfileCompletionClick() = profileCompletionAction()

    fun onDeleteProfileCompletionClick() = profileCompletionActionDelete()

    fun onSubscriptionClick() {
        openStoreScreen()
    }

    fun onRemoteConfigClick() {
        openRemoteConfig()
    }

    fun onDeviceTokenLongClick() {
        // Copies whatever the view state holds now, which is an empty string if the token has not
        // loaded yet.
        copyTextToClipboard(currentViewState.deviceToken, LABEL_DEVICE_TOKEN_COPIED)
    }

    fun onFirebaseInstanceIdLongClick() {
        copyTextToClipboard(currentViewState.firebaseInstanceId, LABEL_FIREBASE_INSTANCE_ID)
    }

    fun onPreviewClick() = previewMyProfile()

    fun onFacebookClick() {
        facebookLogin()
    }

    fun onChangeMockSubscription(isPremiumUser: Boolean) {
        changeMockSubscription(isPremiumUser)
    }

    // Does nothing when there is no State yet.
    fun onCustomLocationClick() = showChangeLocationDialog()

    fun onCustomLocationSelected(country: String) {
        changeLocation(country)
    }

    fun onAnswerAboutMeClick() = startAskingQuestions()

    fun onSelfQuestionnaireCompleted() {
        setUserDontHaveUnunsweredQuestions()
    }

    fun onConnectToInstagramClick() {
        connectToInstagram()
        myProfileMetricsReporter.reportConnectToInstagram()
    }

    // Returns null and does nothing when there is no State or no Instagram model.
    fun onInstagramPhotoClick(photo: String) = state?.instagramModel?.let {
        loadInstagramPhotosAndOpenGallery(photo, it)
    }

    fun onRankClick() {
        showDailyRankingList()
    }

    companion object {
        /**
         * Labels sent with the copied text so the clipboard entry can be told apart.
         */
        private const val LABEL_DEVICE_TOKEN_COPIED = "device_token"
        private const val LABEL_FIREBASE_INSTANCE_ID = "firebase_instance_id"
        private const val POINTS_TO_AWARD_FOR_QUESTIONS = 5
    }

    // Domain snapshot for the screen. profileCompletionInfo comes from the profile result in its
    // given order. clickedProfileInfos exists only here and hides infos already acted on during
    // the current cycle.
    data class State(
            val profile: SolrolorProfile,
            val fullUserProfile: FullUserProfile?,
            val isPremiumUser: Boolean = false,
            val mockedLocations: Map<String, Array<Double>> = emptyMap(),
            val hasUserAnswered: Boolean = false,
            val userHasUnansweredQuestions: Boolean = false,
            val instagramModel: InstagramModel? = null,
            val profileCompletionInfo: List<ProfileProgressInfo> = mutableListOf(),
            val showResponseRate: Boolean,
            val clickedProfileInfos: Set<ProfileProgressInfo> = HashSet()
    ) {

        /**
         * Keeps the order of profileCompletionInfo and removes the clicked ones. Example: info
         * [ABOUT, HEIGHT, MIN_4_PHOTO] with clicked {HEIGHT} gives [ABOUT, MIN_4_PHOTO]; an empty
         * info list gives an empty list.
         */
        fun availableProfileInfos(): List<ProfileProgressInfo> {
            val mutableList = mutableListOf<ProfileProgressInfo>()
            profileCompletionInfo.forEach {
                if (!clickedProfileInfos.contains(it)) {
                    mutableList.add(it)
                }
            }
            return mutableList
        }
    }

    // The defaults are what the screen shows before the first updateState. The questions section
    // and the secondary subscription button start visible, and the completion button starts
    // hidden.
    data class ViewState(
            val profileCompletionText: String = "",
            val showProfileCompletionButton: Boolean = false,
            val profileCompletionExitAnimation: ProfileExitType = ProfileExitType.NO_ANIMATION,
            val subscriptionButtonPrimaryShowPremium: Boolean = false,
            val subscriptionButtonSecondaryIsVisible: Boolean = true,
            val showMoreAboutMyself: Boolean = true,
            val moreAboutMyselfTitleText: String = "",
            val moreAboutMyselfButtonText: String = "",
            val showResponsiveRate: Boolean = false,
            val responsiveText: String = "",
            val responsiveSecondaryText: String = "",
            val showResponsiveNotReady: Boolean = false,
            val showResponsiveText: Boolean = false,
            val showNotResponsiveText: Boolean = false,
            val showInstagramLayout: Boolean = false,
            val showInstagramPhotosLayout: Boolean = false,
            val showConnectToInstagram: Boolean = false,
            val instagramModel: InstagramModel? = null,
            val isFacebookVerified: Boolean = false,
            val showRanking: Boolean = false,
            val ratingBadge: RegionRatingBadge? = null,
            val ratingPlace: Int = 0,
            val ratingLocation: String = "",
            val ratingName: String = "",
            val showDeveloperOptions: Boolean = false,
            val userId: String = "",
            val email: String = "",
            val deviceToken: String = "",
            val firebaseInstanceId: String = "",
            val mockIsPremium: Boolean = false,
            val mockedLocation: String = "",
            val showPreviewButton: Boolean = false
    ) {
        enum class ProfileExitType {
            NO_ANIMATION, LEFT, RIGHT
        }
    }
}
