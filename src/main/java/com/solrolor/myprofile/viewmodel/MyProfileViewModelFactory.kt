/*
 * Supplies MyProfileViewModel instances to Android's ViewModelProvider by holding every manager,
 * helper, text provider and use case that view model needs and forwarding them unchanged. The
 * dependencies arrive once through the constructor and are kept as fields, so each view model this
 * factory creates receives the same instances. The provider calls create only when it has no
 * cached view model for the requested key. create returns a MyProfileViewModel whatever class was
 * asked for.
 */
package com.solrolor.myprofile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.ig.IGSettings
import com.solrolor.myprofile.MyProfileMetricsReporter
import com.solrolor.myprofile.MyProfileTextProvider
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
import com.solrolor.subscription.MockSubscriptionRepository

/**
 * The fields mirror the MyProfileViewModel constructor one to one, so adding a dependency to the
 * view model means adding it both here and in the call inside create.
 */
class MyProfileViewModelFactory(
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
) : ViewModelProvider.Factory {
    /**
     * The suppression is needed because a concrete MyProfileViewModel is cast to the generic T,
     * which the compiler cannot check under type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // modelClass is never read, so callers must request MyProfileViewModel or one of its
        // supertypes. For any other class the erased cast passes here, and the ClassCastException
        // surfaces later, where the caller uses the result as T. Named arguments keep each field
        // matched to its parameter even if the constructor's parameter order changes.
        return MyProfileViewModel(
            profileManager = profileManager,
            subscriptionManager = subscriptionManager,
            configManager = configManager,
            locationTrackingManager = locationTrackingManager,
            questionsAndGuessesManager = questionsAndGuessesManager,
            mockSubscriptionRepository = mockSubscriptionRepository,
            instagramSettings = instagramSettings,
            responsiveHelper = responsiveHelper,
            profileMissingPhotoHelper = profileMissingPhotoHelper,
            myProfileMetricsReporter = myProfileMetricsReporter,
            myProfileTextProvider = myProfileTextProvider,
            responsiveStringProvider = responsiveStringProvider,
            getMyProfileUseCase = getMyProfileUseCase,
            getDeviceTokenUseCase = getDeviceTokenUseCase,
            getFirebaseInstanceIdUseCase = getFirebaseInstanceIdUseCase,
            changeMockSubscriptionUseCase = changeMockSubscriptionUseCase,
            getMockedLocationUseCase = getMockedLocationUseCase,
            loadSocialDataUseCase = loadSocialDataUseCase,
            deleteProfileCompletionUseCase = deleteProfileCompletionUseCase,
            getInstagramPhotoListUseCase = getInstagramPhotoListUseCase,
            compatProfileCompletionProgressEventUseCase = compatProfileCompletionProgressEventUseCase
        ) as T
    }
}
