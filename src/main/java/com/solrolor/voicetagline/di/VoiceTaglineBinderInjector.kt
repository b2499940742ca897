/*
 * Builds voice tagline binders together with the view model and collaborators they drive. Each
 * public entry point picks a feature-enabled check and a permission host, then passes them with
 * the shared managers and repositories into the private voiceTaglineViewModel. It wraps the result
 * in the matching binder. That helper assembles a VoiceTaglineManager from delete, upload and
 * download actions plus a helper. It hands the manager, with a reporter, permission wrapper,
 * recorder, state mapper and schedulers, to a factory and obtains the view model through
 * ViewModelProviders scoped to the permission host.
 */
package com.solrolor.voicetagline.di

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.localexperiment.LocalExperimentManager
import com.solrolor.permission.PermissionHelper
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment
import com.solrolor.report.MetricsReporter
import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.VoiceTaglineHelper
import com.solrolor.voicetagline.VoiceTaglineManager
import com.solrolor.voicetagline.VoiceTaglineReporter
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction
import com.solrolor.voicetagline.binder.VoiceTaglineProfileCardBinder
import com.solrolor.voicetagline.binder.VoiceTaglineRegisterBinder
import com.solrolor.voicetagline.featureenabled.ConfigVoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.featureenabled.LocalExperimentVoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper
import com.solrolor.voicetagline.permission.VoiceTaglinePermission
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission

/**
 * Holds no state; every call builds new collaborators, though the view model itself may be an
 * existing instance, as noted at its lookup.
 */
object VoiceTaglineBinderInjector {
    @JvmStatic
    fun injectVoiceTaglineProfileCardBinder(
        context: Context,
        fragmentManagePermission: FragmentManagePermission,
        configManager: ConfigManager,
        profileManager: ProfileManager,
        contactsManager: ContactsManager,
        metricsReporter: MetricsReporter,
        matchListManager: MatchListManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        thriftUserLabelsRepository: ThriftUserLabelsRepository,
        schedulerProvider: SchedulerProvider
    ): VoiceTaglineProfileCardBinder {
        // The profile card path decides feature availability through ConfigManager.
        val voiceTaglineViewModel = voiceTaglineViewModel(
            context,
            fragmentManagePermission,
            ConfigVoiceTaglineFeatureEnabled(configManager),
            profileManager,
            contactsManager,
            metricsReporter,
            matchListManager,
            profileInfoLabelManager,
            voiceTaglineAudioRecorder,
            localVoiceTaglineRepository,
            firebaseVoiceTaglineRepository,
            thriftUserLabelsRepository,
            schedulerProvider
        )
        // The same permission host that scopes the view model is passed to the binder.
        return VoiceTaglineProfileCardBinder(fragmentManagePermission, voiceTaglineViewModel)
    }

    fun injectVoiceTaglineRegisterBinder(
        context: Context,
        registerUserVoiceTaglineFragment: RegisterUserVoiceTaglineFragment,
        localExperimentManager: LocalExperimentManager,
        profileManager: ProfileManager,
        contactsManager: ContactsManager,
        metricsReporter: MetricsReporter,
        matchListManager: MatchListManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        thriftUserLabelsRepository: ThriftUserLabelsRepository,
        schedulerProvider: SchedulerProvider
    ): VoiceTaglineRegisterBinder {
        // The registration path decides feature availability through LocalExperimentManager
        // instead of ConfigManager.
        val voiceTaglineViewModel = voiceTaglineViewModel(
            context,
            registerUserVoiceTaglineFragment,
            LocalExperimentVoiceTaglineFeatureEnabled(localExperimentManager),
            profileManager,
            contactsManager,
            metricsReporter,
            matchListManager,
            profileInfoLabelManager,
            voiceTaglineAudioRecorder,
            localVoiceTaglineRepository,
            firebaseVoiceTaglineRepository,
            thriftUserLabelsRepository,
            schedulerProvider
        )
        // The registration fragment serves as permission host, view model scope and the lifecycle
        // owner the register binder observes with.
        return VoiceTaglineRegisterBinder(registerUserVoiceTaglineFragment, voiceTaglineViewModel)
    }

    /**
     * Apart from the permission host, the feature-enabled check is the only collaborator the two
     * entry points choose differently; every other argument is passed straight through.
     */
    private fun voiceTaglineViewModel(
        context: Context,
        fragmentManagePermission: FragmentManagePermission,
        voiceTaglineFeatureEnabled: VoiceTaglineFeatureEnabled,
        profileManager: ProfileManager,
        contactsManager: ContactsManager,
        metricsReporter: MetricsReporter,
        matchListManager: MatchListManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        thriftUserLabelsRepository: ThriftUserLabelsRepository,
        schedulerProvider: SchedulerProvider
    ): VoiceTaglineViewModel2 {
        // profileManager reaches the delete and upload actions, the helper and the reporter;
        // firebaseVoiceTaglineRepository reaches all three actions, and
        // localVoiceTaglineRepository only delete and download.
        val voiceTaglineManager = VoiceTaglineManager(
            DeleteVoiceTaglineAction(
                localVoiceTaglineRepository,
                firebaseVoiceTaglineRepository,
                thriftUserLabelsRepository,
                profileManager
            ),
            UploadVoiceTaglineAction(profileManager, profileInfoLabelManager, firebaseVoiceTaglineRepository, schedulerProvider),
            DownloadVoiceTaglineAction(localVoiceTaglineRepository, firebaseVoiceTaglineRepository),
            VoiceTaglineHelper(
                profileManager,
                contactsManager,
                matchListManager
            ),
            schedulerProvider
        )

        // The permission wrapper pairs a PermissionHelper built over the context with the
        // permission host.
        val voiceTaglineViewModelFactory2 = VoiceTaglineViewModelFactory2(
            voiceTaglineFeatureEnabled = voiceTaglineFeatureEnabled,
            voiceTaglineReporter = VoiceTaglineReporter(metricsReporter, profileManager),
            voiceTaglineManager = voiceTaglineManager,
            voiceTaglinePermission = VoiceTaglinePermission(PermissionHelper(context), fragmentManagePermission),
            voiceTaglineAudioRecorder = voiceTaglineAudioRecorder,
            voiceTaglineViewStateMapper = VoiceTaglineViewStateMapper(),
            schedulerProvider = schedulerProvider
        )

        // ViewModelProviders scopes the instance to the host's ViewModelStore; if that store
        // already holds a VoiceTaglineViewModel2, it is returned and the factory goes unused. The
        // manager and other collaborators just built here are then never used either.
        val factory = ViewModelProviders.of(fragmentManagePermission, voiceTaglineViewModelFactory2)
        // Lookup by class alone means one VoiceTaglineViewModel2 per host, so both entry points
        // called with the same host would receive the same instance.
        return factory[VoiceTaglineViewModel2::class.java]
    }
}
