/*
 * Builds the Dagger object graph for the edit-my-profile screen, creating validators, text
 * providers, mappers, reducers and profile-change use cases and feeding them into a view-model
 * factory. Leaf objects come first, then mappers that take them, then use cases that wrap the two
 * shared update use cases, and finally the factory, which also receives the fragment held by the
 * module. The view model is obtained through the fragment's ViewModelProvider, so the factory runs
 * only when no stored instance exists. Every binding here is unscoped, so each injection builds
 * fresh objects.
 */
package com.solrolor.editmyprofile.di

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.editmyprofile.EditMyProfileReporter
import com.solrolor.editmyprofile.ProfileAgeHelper
import com.solrolor.editmyprofile.mapper.EditMyProfileViewStateMapper
import com.solrolor.editmyprofile.mapper.HoroscopeMapper
import com.solrolor.editmyprofile.mapper.ProfileInfoLabelMapper
import com.solrolor.editmyprofile.mapper.ProfileInfoViewStateMapper
import com.solrolor.editmyprofile.mapper.ShowProfileInfoDialogMapper
import com.solrolor.editmyprofile.provider.EditMyProfileTextProvider
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider
import com.solrolor.editmyprofile.reducer.EditMyProfileStateReducer
import com.solrolor.editmyprofile.reducer.EditMyProfileViewStateReducer
import com.solrolor.editmyprofile.ui.EditMyProfileFragment
import com.solrolor.editmyprofile.usecase.AddHoroscopeIfBirthdayIsAvailableUseCase
import com.solrolor.editmyprofile.usecase.ChangeAgeUseCase
import com.solrolor.editmyprofile.usecase.ChangeGenderUseCase
import com.solrolor.editmyprofile.usecase.ChangeHeightUseCase
import com.solrolor.editmyprofile.usecase.ChangeNameUseCase
import com.solrolor.editmyprofile.usecase.ChangeTaglineUseCase
import com.solrolor.editmyprofile.usecase.OnProfileInfoSelectedUseCase
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator
import com.solrolor.editmyprofile.validator.CanChangeNameValidator
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModel
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModelFactory
import com.solrolor.me.mapper.AdditionalProfileInfoMapper
import com.solrolor.me.mapper.RequiredProfileInfoMapper
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.remotesettings.RemoteSettingsManager
import com.solrolor.report.MetricsReporter
import com.solrolor.store.StoreManager

import dagger.Module
import dagger.Provides

/**
 * Holds the fragment passed in when the component is built, which is its only constructor state.
 * The last two providers use it, as the factory's first argument and as the ViewModel owner. Other
 * inputs such as ProfileManager, Context, RemoteSettingsManager, MetricsReporter and
 * SchedulerProvider must be bound by the component that installs this module, or Dagger fails at
 * compile time.
 */
@Module
class EditMyProfileModule(private val editMyProfileFragment: EditMyProfileFragment) {

    /**
     * None of these methods carries a scope annotation, so Dagger calls the provider again for
     * every dependent that requests its type, and two injection points get two separate objects.
     */
    @Provides
    fun providesEditMyProfileReporter(metricsReporter: MetricsReporter) = EditMyProfileReporter(metricsReporter)

    /**
     * The required and additional info mappers both wrap ProfileManager, and within this module
     * each is consumed only by its matching update use case.
     */
    @Provides
    fun providesRequiredProfileInfoMapper(profileManager: ProfileManager) = RequiredProfileInfoMapper(profileManager)

    @Provides
    fun providesAdditionalProfileInfoMapper(profileManager: ProfileManager) = AdditionalProfileInfoMapper(profileManager)

    @Provides
    fun providesProfileAgeHelper() = ProfileAgeHelper()

    /**
     * Context comes from the enclosing graph. This provider and the profile-info one below each
     * build their own text provider from it.
     */
    @Provides
    fun providesEditMyProfileTextProvider(context: Context) = EditMyProfileTextProvider(context)

    @Provides
    fun providesProfileInfoTextProvider(context: Context) = ProfileInfoTextProvider(context)

    /**
     * The three CanChange validators share the same single dependency. Within this module each is
     * requested by both the view-state mapper and the view-model factory, which therefore receive
     * separate instances.
     */
    @Provides
    fun providesCanChangeBirthdayValidator(
        remoteSettingsManager: RemoteSettingsManager
    ) = CanChangeBirthdayValidator(
        remoteSettingsManager
    )

    @Provides
    fun providesCanChangeNameValidator(
        remoteSettingsManager: RemoteSettingsManager
    ) = CanChangeNameValidator(
        remoteSettingsManager
    )

    @Provides
    fun providesCanChangeGenderValidator(
        remoteSettingsManager: RemoteSettingsManager
    ) = CanChangeGenderValidator(
        remoteSettingsManager
    )

    /**
     * Takes no arguments, and its only consumer here is the profile-info-selected use case.
     */
    @Provides
    fun providesProfileInfoLabelMapper() = ProfileInfoLabelMapper()

    /**
     * ShowProfileInfoDialogMapper and ProfileInfoViewStateMapper each trigger a new
     * ProfileInfoTextProvider, since that binding is unscoped.
     */
    @Provides
    fun providesShowProfileInfoDialogMapper(
        profileInfoTextProvider: ProfileInfoTextProvider
    ) = ShowProfileInfoDialogMapper(
        profileInfoTextProvider
    )

    @Provides
    fun providesProfileInfoViewStateMapper(
        profileInfoTextProvider: ProfileInfoTextProvider
    ) = ProfileInfoViewStateMapper(
        profileInfoTextProvider
    )

    /**
     * Aggregates the three validators, the age helper, the screen text provider and the info
     * view-state mapper. In this module only the view-state reducer consumes it.
     */
    @Provides
    fun providesEditMyProfileViewStateMapper(
        canChangeGenderValidator: CanChangeGenderValidator,
        canChangeBirthdayValidator: CanChangeBirthdayValidator,
        canChangeNameValidator: CanChangeNameValidator,
        profileAgeHelper: ProfileAgeHelper,
        editMyProfileTextProvider: EditMyProfileTextProvider,
        profileInfoViewStateMapper: ProfileInfoViewStateMapper
    ) = EditMyProfileViewStateMapper(
        canChangeGenderValidator,
        canChangeBirthdayValidator,
        canChangeNameValidator,
        profileAgeHelper,
        editMyProfileTextProvider,
        profileInfoViewStateMapper
    )

    /**
     * Takes no arguments and feeds only the horoscope use case.
     */
    @Provides
    fun providesHoroscopeMapper() = HoroscopeMapper()

    /**
     * Both reducers take SchedulerProvider whole, while most change use cases below receive
     * schedulers already resolved from it.
     */
    @Provides
    fun providesEditMyProfileStateReducer(
        profileManager: ProfileManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        configManager: ConfigManager,
        schedulerProvider: SchedulerProvider
    ) = EditMyProfileStateReducer(
        profileManager,
        profileInfoLabelManager,
        configManager,
        schedulerProvider
    )

    @Provides
    fun providesEditMyProfileViewStateReducer(
        editMyProfileViewStateMapper: EditMyProfileViewStateMapper,
        schedulerProvider: SchedulerProvider
    ) = EditMyProfileViewStateReducer(
        editMyProfileViewStateMapper,
        schedulerProvider
    )

    /**
     * Age, gender and name changes all depend on this type, but being unscoped, each of them
     * receives a distinct UpdateRequiredInfoUseCase instance.
     */
    @Provides
    fun providesUpdateRequiredInfoUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        storeManager: StoreManager,
        busProvider: BusProvider,
        requiredProfileInfoMapper: RequiredProfileInfoMapper
    ) = UpdateRequiredInfoUseCase(
        profileManager = profileManager,
        thriftConnector = thriftConnector,
        storeManager = storeManager,
        busProvider = busProvider,
        requiredProfileInfoMapper = requiredProfileInfoMapper
    )

    /**
     * schedulerProvider.main() and io() are called once, when this provider runs, and the
     * resulting schedulers are passed as mainThread and ioThread. The named arguments must match
     * the use case's parameter names.
     */
    @Provides
    fun providesChangeAgeUseCase(
        profileManager: ProfileManager,
        updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
        remoteSettingsManager: RemoteSettingsManager,
        schedulerProvider: SchedulerProvider
    ) = ChangeAgeUseCase(
        profileManager = profileManager,
        updateRequiredInfoUseCase = updateRequiredInfoUseCase,
        remoteSettingsManager = remoteSettingsManager,
        mainThread = schedulerProvider.main(),
        ioThread = schedulerProvider.io()
    )

    /**
     * Gender and name changes also take PreferencesManager. Otherwise their inputs are the same as
     * the age use case's.
     */
    @Provides
    fun providesChangeGenderUseCase(
        profileManager: ProfileManager,
        preferencesManager: PreferencesManager,
        updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
        remoteSettingsManager: RemoteSettingsManager,
        schedulerProvider: SchedulerProvider
    ) = ChangeGenderUseCase(
        profileManager = profileManager,
        preferencesManager = preferencesManager,
        updateRequiredInfoUseCase = updateRequiredInfoUseCase,
        remoteSettingsManager = remoteSettingsManager,
        mainThread = schedulerProvider.main(),
        ioThread = schedulerProvider.io()
    )

    @Provides
    fun providesChangeNameUseCase(
        profileManager: ProfileManager,
        preferencesManager: PreferencesManager,
        updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
        remoteSettingsManager: RemoteSettingsManager,
        schedulerProvider: SchedulerProvider
    ) = ChangeNameUseCase(
        profileManager = profileManager,
        preferencesManager = preferencesManager,
        updateRequiredInfoUseCase = updateRequiredInfoUseCase,
        remoteSettingsManager = remoteSettingsManager,
        mainThread = schedulerProvider.main(),
        ioThread = schedulerProvider.io()
    )

    /**
     * Unlike the required-info update, this one takes no StoreManager. It backs the height and
     * tagline use cases, each of which gets its own instance.
     */
    @Provides
    fun providesUpdateAdditionalInfoUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        busProvider: BusProvider,
        additionalProfileInfoMapper: AdditionalProfileInfoMapper
    ) = UpdateAdditionalInfoUseCase(
        profileManager = profileManager,
        thriftConnector = thriftConnector,
        busProvider = busProvider,
        additionalProfileInfoMapper = additionalProfileInfoMapper
    )

    @Provides
    fun providesChangeHeightUseCase(
        profileManager: ProfileManager,
        updateAdditionalInfoUseCase: UpdateAdditionalInfoUseCase,
        schedulerProvider: SchedulerProvider
    ) = ChangeHeightUseCase(
        profileManager = profileManager,
        updateAdditionalInfoUseCase = updateAdditionalInfoUseCase,
        mainThread = schedulerProvider.main(),
        ioThread = schedulerProvider.io()
    )

    /**
     * Same inputs as the height provider, but this constructor's scheduler parameters are named
     * mainScheduler and ioScheduler, so renaming either side breaks compilation.
     */
    @Provides
    fun providesChangeTaglineUseCase(
        profileManager: ProfileManager,
        updateAdditionalInfoUseCase: UpdateAdditionalInfoUseCase,
        schedulerProvider: SchedulerProvider
    ) = ChangeTaglineUseCase(
        profileManager = profileManager,
        updateAdditionalInfoUseCase = updateAdditionalInfoUseCase,
        mainScheduler = schedulerProvider.main(),
        ioScheduler = schedulerProvider.io()
    )

    /**
     * This use case and the horoscope one take the whole SchedulerProvider rather than resolved
     * schedulers. Both read ProfileInfoLabelManager alongside ProfileManager.
     */
    @Provides
    fun providesOnProfileInfoSelectedUseCase(
        profileManager: ProfileManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        profileInfoLabelMapper: ProfileInfoLabelMapper,
        schedulerProvider: SchedulerProvider
    ) = OnProfileInfoSelectedUseCase(
        profileManager = profileManager,
        profileInfoLabelManager = profileInfoLabelManager,
        profileInfoLabelMapper = profileInfoLabelMapper,
        schedulerProvider = schedulerProvider
    )

    @Provides
    fun providesAddHoroscopeIfBirthdayIsAvailableUseCase(
        profileManager: ProfileManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        horoscopeMapper: HoroscopeMapper,
        schedulerProvider: SchedulerProvider
    ) = AddHoroscopeIfBirthdayIsAvailableUseCase(
        profileManager = profileManager,
        profileInfoLabelManager = profileInfoLabelManager,
        horoscopeMapper = horoscopeMapper,
        schedulerProvider = schedulerProvider
    )

    /**
     * Arguments are passed positionally, so their order must follow the factory constructor's
     * parameter list rather than this method's. The fragment comes from the module field, not from
     * the graph.
     */
    @Provides
    fun providesEditMyProfileViewModelFactory(
        editMyProfileReporter: EditMyProfileReporter,
        canChangeBirthdayValidator: CanChangeBirthdayValidator,
        canChangeNameValidator: CanChangeNameValidator,
        canChangeGenderValidator: CanChangeGenderValidator,
        showProfileInfoDialogMapper: ShowProfileInfoDialogMapper,
        editMyProfileStateReducer: EditMyProfileStateReducer,
        editMyProfileViewStateReducer: EditMyProfileViewStateReducer,
        changeAgeUseCase: ChangeAgeUseCase,
        changeGenderUseCase: ChangeGenderUseCase,
        changeNameUseCase: ChangeNameUseCase,
        changeHeightUseCase: ChangeHeightUseCase,
        changeTaglineUseCase: ChangeTaglineUseCase,
        onProfileInfoSelectedUseCase: OnProfileInfoSelectedUseCase,
        addHoroscopeIfBirthdayIsAvailableUseCase: AddHoroscopeIfBirthdayIsAvailableUseCase
    ) = EditMyProfileViewModelFactory(
        editMyProfileFragment,
        editMyProfileReporter,
        canChangeBirthdayValidator,
        canChangeNameValidator,
        canChangeGenderValidator,
        showProfileInfoDialogMapper,
        editMyProfileStateReducer,
        editMyProfileViewStateReducer,
        changeAgeUseCase,
        changeGenderUseCase,
        changeNameUseCase,
        changeTaglineUseCase,
        changeHeightUseCase,
        onProfileInfoSelectedUseCase,
        addHoroscopeIfBirthdayIsAvailableUseCase
    )

    /**
     * ViewModelProviders.of reaches the fragment's ViewModelStore, and get returns the
     * EditMyProfileViewModel already stored there if one exists, for example after a configuration
     * change. Only when none exists is the factory asked to create it, so the freshly injected
     * dependencies are ignored on later calls. The call requires the fragment to be attached to an
     * activity, so injection must happen after attachment.
     */
    @Provides
    fun providesEditMyProfileViewModel(
        editMyProfileViewModelFactory: EditMyProfileViewModelFactory
    ) = ViewModelProviders.of(editMyProfileFragment, editMyProfileViewModelFactory)
        .get(EditMyProfileViewModel::class.java)
}
