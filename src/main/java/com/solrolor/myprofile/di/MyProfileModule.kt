/*
 * Builds the object graph for the profile screen through Dagger `@Provides` methods that turn
 * shared managers into use cases, helpers and a view model factory. Context, managers,
 * `SchedulerProvider`, `BusProvider`, `MetricsReporter` and `IGSettings` are not built here and
 * must be bound elsewhere in the component. Most providers feed the factory method, and the final
 * method hands that factory to the fragment's `ViewModelProvider` to get the `MyProfileViewModel`.
 * No method carries a scope annotation, so Dagger calls a provider again for every injection point
 * that asks for its type.
 */
package com.solrolor.myprofile.di

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.controller.ConnectPhoneAccountToFbAccount
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.data.managers.ProfileCompletionManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager
import com.solrolor.ig.IGManager
import com.solrolor.ig.IGSettings
import com.solrolor.myprofile.MyProfileMetricsReporter
import com.solrolor.myprofile.MyProfileTextProvider
import com.solrolor.myprofile.ProfileMissingPhotoHelper
import com.solrolor.myprofile.mapper.ProfileCompletionInfoMapper
import com.solrolor.myprofile.ui.MyProfileFragment
import com.solrolor.myprofile.usecase.ChangeMockSubscriptionUseCase
import com.solrolor.myprofile.usecase.CompatProfileCompletionProgressEventUseCase
import com.solrolor.myprofile.usecase.DeleteProfileCompletionUseCase
import com.solrolor.myprofile.usecase.GetDeviceTokenUseCase
import com.solrolor.myprofile.usecase.GetFirebaseInstanceIdUseCase
import com.solrolor.myprofile.usecase.GetInstagramPhotoListUseCase
import com.solrolor.myprofile.usecase.GetMockedLocationUseCase
import com.solrolor.myprofile.usecase.GetMyProfileUseCase
import com.solrolor.myprofile.usecase.LoadSocialDataUseCase
import com.solrolor.myprofile.viewmodel.MyProfileViewModel
import com.solrolor.myprofile.viewmodel.MyProfileViewModelFactory
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.subscription.MockSubscriptionRepository
import com.solrolor.tooltip.ToolTipManager

import dagger.Module
import dagger.Provides

/**
 * One module instance is tied to one fragment. The fragment is used only as the owner that scopes
 * the view model.
 */
@Module
class MyProfileModule(private val myProfileFragment: MyProfileFragment) {

    /**
     * Dagger matches the parameters by type, so their order here is free. The constructor call is
     * positional and takes them in a different order, so that order must follow the constructor.
     */
    @Provides
    fun providesConnectPhoneAccountToFbAccount(
        context: Context,
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
    ): ConnectPhoneAccountToFbAccount = ConnectPhoneAccountToFbAccount(thriftConnector, profileManager, context)

    @Provides
    fun providesToolTipManager(): ToolTipManager = ToolTipManager()

    @Provides
    fun providesProfileMissingPhotoHelper(): ProfileMissingPhotoHelper = ProfileMissingPhotoHelper()

    /**
     * The return type is inferred from the expression body, and Dagger keys the binding on that
     * inferred type. Changing the expression's type changes what this method binds.
     */
    @Provides
    fun providesMyProfileMetricsReporter(metricsReporter: MetricsReporter) = MyProfileMetricsReporter(metricsReporter)

    @Provides
    fun providesMyProfileTextProvider(context: Context) = MyProfileTextProvider(context)

    @Provides
    fun providesProfileCompletionInfoMapper(profileCompletionManager: ProfileCompletionManager) =
        ProfileCompletionInfoMapper(profileCompletionManager)

    /**
     * The factory and `ChangeMockSubscriptionUseCase` both ask for this type. Without a scope,
     * each one receives its own repository instance.
     */
    @Provides
    fun providesMockSubscriptionRepository(context: Context): MockSubscriptionRepository =
        MockSubscriptionRepository(context)

    /**
     * The method name does not matter to Dagger. Only the returned type is used to match the
     * requests for `GetMyProfileUseCase`.
     */
    @Provides
    fun providesGetProfileUseCase(
        profileManager: ProfileManager,
        subscriptionManager: SubscriptionManager,
        questionsAndGuessesManager: QuestionsAndGuessesManager,
        igManager: IGManager,
        profileCompletionInfoMapper: ProfileCompletionInfoMapper,
        homeCardInfoVisibilityManager: HomeCardInfoVisibilityManager,
        schedulerProvider: SchedulerProvider,
    ) =
        GetMyProfileUseCase(
            profileManager,
            subscriptionManager,
            questionsAndGuessesManager,
            igManager,
            profileCompletionInfoMapper,
            homeCardInfoVisibilityManager,
            schedulerProvider,
        )

    /**
     * This has no dependencies, so it is built fresh with no arguments each time it is injected.
     */
    @Provides
    fun providesGetDeviceTokenUseCase(): GetDeviceTokenUseCase = GetDeviceTokenUseCase()

    @Provides
    fun providesGetFirebaseInstanceIdUseCase(schedulerProvider: SchedulerProvider) =
        GetFirebaseInstanceIdUseCase(schedulerProvider)

    @Provides
    fun providesChangeMockSubscriptionUseCase(
        subscriptionManager: SubscriptionManager,
        mockSubscriptionRepository: MockSubscriptionRepository,
    ) =
        ChangeMockSubscriptionUseCase(subscriptionManager, mockSubscriptionRepository)

    /**
     * This takes the two schedulers as separate values rather than the provider itself. The main
     * scheduler comes first and io second, and that positional order must match the constructor.
     */
    @Provides
    fun providesGetMockedLocationUseCase(
        configManager: ConfigManager,
        schedulerProvider: SchedulerProvider,
    ) =
        GetMockedLocationUseCase(
            configManager,
            schedulerProvider.main(),
            schedulerProvider.io(),
        )

    /**
     * This follows the same scheduler pattern as the mocked-location provider: main first, then
     * io, passed as positional arguments.
     */
    @Provides
    fun providesLoadSocialDataUseCase(
        igManager: IGManager,
        igSettings: IGSettings,
        schedulerProvider: SchedulerProvider,
    ) =
        LoadSocialDataUseCase(
            igManager,
            igSettings,
            schedulerProvider.main(),
            schedulerProvider.io(),
        )

    @Provides
    fun providesDeleteProfileCompletionUseCase(
        profileCompletionManager: ProfileCompletionManager,
    ) =
        DeleteProfileCompletionUseCase(
            profileCompletionManager,
        )

    /**
     * This is built with no arguments, so a new instance is made for each request.
     */
    @Provides
    fun providesGetInstagramPhotoListUseCase() = GetInstagramPhotoListUseCase()

    @Provides
    fun providesCompatProfileCompletionProgressEventUseCase(busProvider: BusProvider) =
        CompatProfileCompletionProgressEventUseCase(busProvider)

    /**
     * This gathers every helper and use case above so that the view model can be created with
     * constructor arguments. The default provider cannot supply them, which is why the factory
     * exists. Dagger resolves each parameter, building each unscoped dependency anew on every
     * call.
     */
    @Provides
    fun providesMyProfileViewModelFactory(
        context: Context,
        profileManager: ProfileManager,
        subscriptionManager: SubscriptionManager,
        configManager: ConfigManager,
        locationTrackingManager: LocationTrackingManager,
        questionsAndGuessesManager: QuestionsAndGuessesManager,
        mockSubscriptionRepository: MockSubscriptionRepository,
        instagramSettings: IGSettings,
        responsiveHelper: ResponsiveHelper,
        profileMissingPhotoHelper: ProfileMissingPhotoHelper,
        myProfileMetricsReporter: MyProfileMetricsReporter,
        myProfileTextProvider: MyProfileTextProvider,
        getMyProfileUseCase: GetMyProfileUseCase,
        getDeviceTokenUseCase: GetDeviceTokenUseCase,
        getFirebaseInstanceIdUseCase: GetFirebaseInstanceIdUseCase,
        changeMockSubscriptionUseCase: ChangeMockSubscriptionUseCase,
        getMockedLocationUseCase: GetMockedLocationUseCase,
        loadSocialDataUseCase: LoadSocialDataUseCase,
        deleteProfileCompletionUseCase: DeleteProfileCompletionUseCase,
        getInstagramPhotoListUseCase: GetInstagramPhotoListUseCase,
        compatProfileCompletionProgressEventUseCase: CompatProfileCompletionProgressEventUseCase,
    ): MyProfileViewModelFactory {
        // This value is built inline and not injected, so it is never shared with the rest of the
        // graph. A new one is made each time a factory is provided.
        val responsiveStringProvider = ResponsiveStringProvider(context, responsiveHelper)
        // The arguments are positional, and `responsiveStringProvider` sits between the text
        // provider and the first use case. Reordering them must follow the factory's constructor.
        return MyProfileViewModelFactory(
            profileManager,
            subscriptionManager,
            configManager,
            locationTrackingManager,
            questionsAndGuessesManager,
            mockSubscriptionRepository,
            instagramSettings,
            responsiveHelper,
            profileMissingPhotoHelper,
            myProfileMetricsReporter,
            myProfileTextProvider,
            responsiveStringProvider,
            getMyProfileUseCase,
            getDeviceTokenUseCase,
            getFirebaseInstanceIdUseCase,
            changeMockSubscriptionUseCase,
            getMockedLocationUseCase,
            loadSocialDataUseCase,
            deleteProfileCompletionUseCase,
            getInstagramPhotoListUseCase,
            compatProfileCompletionProgressEventUseCase,
        )
    }

    /**
     * The provider returns the `MyProfileViewModel` already stored for this fragment if one
     * exists, and calls the factory only when none does. In that case the freshly built factory
     * and its dependencies go unused. `ViewModelProviders.of` throws if the fragment is detached
     * from its activity, so this must only be injected while the fragment is attached.
     */
    @Provides
    fun providesMyProfileViewModel(myProfileViewModelFactory: MyProfileViewModelFactory): MyProfileViewModel =
        ViewModelProviders.of(myProfileFragment, myProfileViewModelFactory)
            .get(MyProfileViewModel::class.java)
}
