/*
 * Builds the voice tagline object graph for one fragment, using the `FragmentManagePermission`
 * passed to the constructor as the permission host, the ViewModel owner and the binder host. There
 * are two parallel chains. In the first, use cases feed `VoiceTaglineViewModelFactory`, which
 * creates `VoiceTaglineViewModel`, which `VoiceTaglineBinder` uses. In the second, actions feed
 * `VoiceTaglineManager`, then `VoiceTaglineViewModelFactory2` and `VoiceTaglineViewModel2`, which
 * serves two binders. Shared inputs such as `Context`, `ProfileManager`, the repositories and
 * `SchedulerProvider` come from elsewhere in the component. No method here carries a scope
 * annotation, so Dagger calls the method again for each request, except where ViewModel caching
 * applies.
 */
package com.solrolor.voicetagline.di

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.permission.PermissionHelper
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.report.MetricsReporter
import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.VoiceTaglineBinder
import com.solrolor.voicetagline.VoiceTaglineHelper
import com.solrolor.voicetagline.VoiceTaglineManager
import com.solrolor.voicetagline.VoiceTaglineReporter
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction
import com.solrolor.voicetagline.binder.VoiceTaglineMeBinder
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder
import com.solrolor.voicetagline.featureenabled.ConfigVoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper
import com.solrolor.voicetagline.permission.VoiceTaglinePermission
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository
import com.solrolor.voicetagline.usecase.DeleteVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.DownloadVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.GetVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.UploadVoiceTaglineUseCase
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2

import dagger.Module
import dagger.Provides

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission

/**
 * A module instance is tied to the single fragment it receives, so each fragment that injects
 * these types needs its own `VoiceTaglineModule`.
 */
@Module
class VoiceTaglineModule(private val fragmentManagePermission: FragmentManagePermission) {

    /**
     * Gives a new `PermissionHelper` for each request, built on whatever `Context` the component
     * binds.
     */
    @Provides
    fun providesPermissionHelper(context: Context) = PermissionHelper(context)

    /**
     * Pairs the permission checks with the stored fragment, which is where
     * `VoiceTaglinePermission` receives it from.
     */
    @Provides
    fun providesVoiceTaglinePermission(permissionHelper: PermissionHelper) = VoiceTaglinePermission(
        permissionHelper,
        fragmentManagePermission
    )

    /**
     * The result is consumed here by `providesGetVoiceTaglineUseCase`, so getting a tagline can
     * depend on downloading through the Firebase repository.
     */
    @Provides
    fun providesDownloadVoiceTaglineUseCase(
        context: Context,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository
    ) =
        DownloadVoiceTaglineUseCase(context, firebaseVoiceTaglineRepository)

    /**
     * Gathers the profile, match list, contacts and local repository sources with the download use
     * case. It feeds only the first ViewModel factory.
     */
    @Provides
    fun providesGetVoiceTaglineUseCase(
        profileManager: ProfileManager,
        matchListManager: MatchListManager,
        contactsManager: ContactsManager,
        voiceTaglineHelper: VoiceTaglineHelper,
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        downloadVoiceTaglineUseCase: DownloadVoiceTaglineUseCase
    ) =
        GetVoiceTaglineUseCase(
            profileManager,
            matchListManager,
            contactsManager,
            voiceTaglineHelper,
            localVoiceTaglineRepository,
            downloadVoiceTaglineUseCase
        )

    /**
     * The upload use case belongs to the first chain, and the upload action below belongs to the
     * second. The two are separate objects built from overlapping dependencies.
     */
    @Provides
    fun providesUploadVoiceTaglineUseCase(
        profileInfoLabelManager: ProfileInfoLabelManager,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        metricsReporter: MetricsReporter
    ) =
        UploadVoiceTaglineUseCase(
            profileInfoLabelManager,
            firebaseVoiceTaglineRepository,
            metricsReporter
        )

    /**
     * Used by `VoiceTaglineViewModelFactory`. The matching delete action below takes the same
     * three repositories plus `ProfileManager`.
     */
    @Provides
    fun providesDeleteVoiceTaglineUseCase(
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        userLabelsRepository: ThriftUserLabelsRepository
    ) =
        DeleteVoiceTaglineUseCase(
            localVoiceTaglineRepository,
            firebaseVoiceTaglineRepository,
            userLabelsRepository
        )

    /**
     * Consumed by `providesVoiceTaglineManager`, not by the first ViewModel factory.
     */
    @Provides
    fun providesDeleteVoiceTaglineAction(
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        thriftUserLabelsRepository: ThriftUserLabelsRepository,
        profileManager: ProfileManager
    ) =
        DeleteVoiceTaglineAction(
            localVoiceTaglineRepository,
            firebaseVoiceTaglineRepository,
            thriftUserLabelsRepository,
            profileManager
        )

    /**
     * Unlike the upload use case, this takes `ProfileManager` and `SchedulerProvider` but no
     * `MetricsReporter`.
     */
    @Provides
    fun providesUploadVoiceTaglineAction(
        profileManager: ProfileManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        schedulerProvider: SchedulerProvider
    ) =
        UploadVoiceTaglineAction(
            profileManager,
            profileInfoLabelManager,
            firebaseVoiceTaglineRepository,
            schedulerProvider
        )

    /**
     * Needs only the local and Firebase repositories.
     */
    @Provides
    fun providesDownloadVoiceTaglineAction(
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository
    ) = DownloadVoiceTaglineAction(
        localVoiceTaglineRepository,
        firebaseVoiceTaglineRepository
    )

    /**
     * Bundles the three actions with the helper and schedulers. Among these providers only
     * `VoiceTaglineViewModelFactory2` consumes it.
     */
    @Provides
    fun providesVoiceTaglineManager(
        deleteVoiceTaglineAction: DeleteVoiceTaglineAction,
        uploadVoiceTaglineAction: UploadVoiceTaglineAction,
        downloadVoiceTaglineAction: DownloadVoiceTaglineAction,
        voiceTaglineHelper: VoiceTaglineHelper,
        schedulerProvider: SchedulerProvider
    ) =
        VoiceTaglineManager(
            deleteVoiceTaglineAction,
            uploadVoiceTaglineAction,
            downloadVoiceTaglineAction,
            voiceTaglineHelper,
            schedulerProvider
        )

    /**
     * Collects everything `VoiceTaglineViewModel` is built from. The factory itself is new on each
     * request.
     */
    @Provides
    fun providesVoiceTaglineViewModelFactory(
        profileManager: ProfileManager,
        metricsReporter: MetricsReporter,
        voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
        voiceTaglinePermission: VoiceTaglinePermission,
        getVoiceTaglineUseCase: GetVoiceTaglineUseCase,
        uploadVoiceTaglineUseCase: UploadVoiceTaglineUseCase,
        deleteVoiceTaglineUseCase: DeleteVoiceTaglineUseCase
    ) = VoiceTaglineViewModelFactory(
        profileManager,
        metricsReporter,
        voiceTaglineAudioRecorder,
        voiceTaglinePermission,
        getVoiceTaglineUseCase,
        uploadVoiceTaglineUseCase,
        deleteVoiceTaglineUseCase
    )

    /**
     * Returns the fragment-scoped `VoiceTaglineViewModel` rather than a fresh object.
     */
    @Provides
    fun providesVoiceTaglineViewModel(voiceTaglineViewModelFactory: VoiceTaglineViewModelFactory): VoiceTaglineViewModel {
        // `ViewModelProviders.of(...).get` returns the instance already stored for this fragment
        // if there is one, and calls the factory only when none exists. Every injection in this
        // fragment therefore shares one ViewModel for as long as the fragment's `ViewModelStore`
        // lives.
        return ViewModelProviders.of(fragmentManagePermission, voiceTaglineViewModelFactory)
            .get(VoiceTaglineViewModel::class.java)
    }

    /**
     * Connects the fragment with the shared first-chain ViewModel.
     */
    @Provides
    fun providesVoiceTaglineBinder(voiceTaglineViewModel: VoiceTaglineViewModel): VoiceTaglineBinder {
        // Passes the stored fragment as the binder's host.
        return VoiceTaglineBinder(fragmentManagePermission, voiceTaglineViewModel)
    }

    /**
     * Has no dependencies, so each request yields a new mapper.
     */
    @Provides
    fun providesVoiceTaglineViewStateMapper() = VoiceTaglineViewStateMapper()

    /**
     * The declared interface return type makes Dagger bind `VoiceTaglineFeatureEnabled` to the
     * config-backed implementation, so consumers ask for the interface.
     */
    @Provides
    fun providesVoiceTaglineFeatureEnabled(configManager: ConfigManager): VoiceTaglineFeatureEnabled =
        ConfigVoiceTaglineFeatureEnabled(configManager)

    /**
     * Dagger keys bindings by return type, so the generic name does not matter. This binding
     * supplies `VoiceTaglineReporter` to the second factory.
     */
    @Provides
    fun provides(metricsReporter: MetricsReporter, profileManager: ProfileManager) =
        VoiceTaglineReporter(metricsReporter, profileManager)

    /**
     * The second chain's factory replaces the use cases with the manager, reporter, feature flag
     * and view-state mapper.
     */
    @Provides
    fun providesVoiceTaglineViewModelFactory2(
        voiceTaglineFeatureEnabled: VoiceTaglineFeatureEnabled,
        voiceTaglineReporter: VoiceTaglineReporter,
        voiceTaglineManager: VoiceTaglineManager,
        voiceTaglinePermission: VoiceTaglinePermission,
        voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
        voiceTaglineViewStateMapper: VoiceTaglineViewStateMapper,
        schedulerProvider: SchedulerProvider
    ) = VoiceTaglineViewModelFactory2(
        voiceTaglineFeatureEnabled,
        voiceTaglineReporter,
        voiceTaglineManager,
        voiceTaglinePermission,
        voiceTaglineAudioRecorder,
        voiceTaglineViewStateMapper,
        schedulerProvider
    )

    /**
     * Returns the fragment-scoped `VoiceTaglineViewModel2`, kept separate from the first
     * ViewModel.
     */
    @Provides
    fun providesVoiceTaglineViewModel2(voiceTaglineViewModelFactory2: VoiceTaglineViewModelFactory2): VoiceTaglineViewModel2 {
        // Follows the same caching as the first ViewModel. Both binders below receive the same
        // `VoiceTaglineViewModel2` instance within one fragment.
        return ViewModelProviders.of(fragmentManagePermission, voiceTaglineViewModelFactory2)
            .get(VoiceTaglineViewModel2::class.java)
    }

    /**
     * This binder also takes `ProfileManager` and `SchedulerProvider` beyond the ViewModel.
     */
    @Provides
    fun providesVoiceTaglineMeBinder(
        voiceTaglineViewModel2: VoiceTaglineViewModel2,
        profileManager: ProfileManager,
        schedulerProvider: SchedulerProvider
    ): VoiceTaglineMeBinder {
        // Passes the stored fragment as the host, as the other binders do.
        return VoiceTaglineMeBinder(
            fragmentManagePermission,
            voiceTaglineViewModel2,
            profileManager,
            schedulerProvider
        )
    }

    /**
     * Shares `VoiceTaglineViewModel2` with `VoiceTaglineMeBinder` when both are injected into the
     * same fragment.
     */
    @Provides
    fun providesVoiceTaglineProfilesStackViewBinder(voiceTaglineViewModel2: VoiceTaglineViewModel2): VoiceTaglineProfilesStackViewBinder {
        return VoiceTaglineProfilesStackViewBinder(fragmentManagePermission, voiceTaglineViewModel2)
    }

}
