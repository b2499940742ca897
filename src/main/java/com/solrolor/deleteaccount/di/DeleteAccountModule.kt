/*
 * Builds the delete-account object graph for one DeleteAccountActivity. The three voice tagline
 * actions feed VoiceTaglineManager, which in turn feeds DeleteAccountUseCase. The use cases,
 * reporter, string provider, navigator and confirm-dialog creator all go into a single
 * DeleteAccountViewModelFactory. The three ViewModel providers pass that factory to
 * ViewModelProviders with the activity as owner, so each view model lives in the activity's
 * ViewModelStore.
 */
package com.solrolor.deleteaccount.di

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.WorkAndEducationManager
import com.solrolor.deleteaccount.DeleteAccountConfirmDialogCreator
import com.solrolor.deleteaccount.DeleteAccountReasonRepository
import com.solrolor.deleteaccount.DeleteAccountReporter
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyViewModel
import com.solrolor.deleteaccount.list.DeleteAccountListViewModel
import com.solrolor.deleteaccount.list.DeleteAccountReasonMapper
import com.solrolor.deleteaccount.list.DeleteAccountStringProvider
import com.solrolor.deleteaccount.main.DeleteAccountActivity
import com.solrolor.deleteaccount.main.DeleteAccountViewModel
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator
import com.solrolor.deleteaccount.usecase.DeleteAccountUseCase
import com.solrolor.deleteaccount.usecase.GetDeleteAccountReasonUseCase
import com.solrolor.deleteaccount.usecase.IsProfilePausedUseCase
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase
import com.solrolor.deleteaccount.viewmodel.DeleteAccountViewModelFactory
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.report.MetricsReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.VoiceTaglineHelper
import com.solrolor.voicetagline.VoiceTaglineManager
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository

/**
 * Only the dialog creator and the three ViewModel lookups use this activity. Any object that keeps
 * this module also keeps the activity reachable.
 */
class DeleteAccountModule(private val deleteAccountActivity: DeleteAccountActivity) {

    fun providesDeleteVoiceTaglineAction(
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        thriftUserLabelsRepository: ThriftUserLabelsRepository,
        profileManager: ProfileManager
    ): DeleteVoiceTaglineAction = DeleteVoiceTaglineAction(localVoiceTaglineRepository, firebaseVoiceTaglineRepository, thriftUserLabelsRepository, profileManager)

    fun providesUploadVoiceTaglineAction(
        profileManager: ProfileManager,
        profileInfoLabelManager: ProfileInfoLabelManager,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
        schedulerProvider: SchedulerProvider
    ): UploadVoiceTaglineAction =
        UploadVoiceTaglineAction(profileManager, profileInfoLabelManager, firebaseVoiceTaglineRepository, schedulerProvider)

    fun providesDownloadVoiceTaglineAction(
        localVoiceTaglineRepository: LocalVoiceTaglineRepository,
        firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository
    ): DownloadVoiceTaglineAction = DownloadVoiceTaglineAction(localVoiceTaglineRepository, firebaseVoiceTaglineRepository)

    /**
     * The manager needs the delete, upload and download actions built above. It is assembled here
     * so that it can be handed to DeleteAccountUseCase.
     */
    fun providesVoiceTaglineManager(
        deleteVoiceTaglineAction: DeleteVoiceTaglineAction,
        uploadVoiceTaglineAction: UploadVoiceTaglineAction,
        downloadVoiceTaglineAction: DownloadVoiceTaglineAction,
        voiceTaglineHelper: VoiceTaglineHelper,
        schedulerProvider: SchedulerProvider
    ): VoiceTaglineManager =
        VoiceTaglineManager(deleteVoiceTaglineAction, uploadVoiceTaglineAction, downloadVoiceTaglineAction, voiceTaglineHelper, schedulerProvider)

    fun providesDeleteAccountReporter(metricsReporter: MetricsReporter): DeleteAccountReporter = DeleteAccountReporter(metricsReporter)

    /**
     * This method and the next build a new instance on each call; this module does no caching of
     * its own.
     */
    fun providesDeleteAccountNavigator(): DeleteAccountNavigator = DeleteAccountNavigator()

    fun providesDeletedAccountReasonRepository(): DeleteAccountReasonRepository = DeleteAccountReasonRepository()

    /**
     * Takes the Context from the graph, not from the module's activity field.
     */
    fun providesReasonStringProvider(context: Context): DeleteAccountStringProvider = DeleteAccountStringProvider(context)

    /**
     * Binds the dialog creator to the module's activity rather than to an injected Context.
     */
    fun providesDeleteAccountConfirmDialogCreator(): DeleteAccountConfirmDialogCreator =
        DeleteAccountConfirmDialogCreator(deleteAccountActivity)

    /**
     * The mapper gets its text from the string provider, so reason labels resolve against the same
     * Context as the other strings.
     */
    fun providesDeleteAccountMapper(deleteAccountStringProvider: DeleteAccountStringProvider): DeleteAccountReasonMapper =
        DeleteAccountReasonMapper(deleteAccountStringProvider)

    fun providesIsProfilePausedUseCase(profileManager: ProfileManager): IsProfilePausedUseCase = IsProfilePausedUseCase(profileManager)

    /**
     * Pairs the source of reasons with the mapper that turns them into displayable items.
     */
    fun providesGetDeleteAccountReasonUseCase(
        deleteAccountReasonMapper: DeleteAccountReasonMapper,
        deleteAccountReasonRepository: DeleteAccountReasonRepository
    ): GetDeleteAccountReasonUseCase = GetDeleteAccountReasonUseCase(deleteAccountReasonMapper, deleteAccountReasonRepository)

    /**
     * Receives the VoiceTaglineManager from the method above, together with the profile,
     * preferences, ORM and work/education managers and the Thrift connector.
     */
    fun providesDeleteAccountUseCase(
        context: Context,
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        preferencesManager: PreferencesManager,
        voiceTaglineManager: VoiceTaglineManager,
        commonOrmService: CommonOrmService,
        workAndEducationManager: WorkAndEducationManager
    ): DeleteAccountUseCase =
        DeleteAccountUseCase(context, profileManager, thriftConnector, preferencesManager, voiceTaglineManager, commonOrmService, workAndEducationManager)

    fun providesPauseAccountUseCase(
        thriftConnector: ThriftConnector,
        profileManager: ProfileManager
    ): PauseAccountUseCase = PauseAccountUseCase(thriftConnector, profileManager)

    /**
     * One factory carries the dependencies for all three view models. ViewModelProvider calls its
     * create method only for a class not yet held in the store. That means it must be able to
     * build DeleteAccountViewModel, DeleteAccountEmptyViewModel and DeleteAccountListViewModel.
     */
    fun providesDeleteAccountViewModelFactory(
        deleteAccountReporter: DeleteAccountReporter,
        deleteAccountStringProvider: DeleteAccountStringProvider,
        deleteAccountNavigator: DeleteAccountNavigator,
        deleteAccountConfirmDialogCreator: DeleteAccountConfirmDialogCreator,
        getDeleteAccountReasonUseCase: GetDeleteAccountReasonUseCase,
        deleteAccountUseCase: DeleteAccountUseCase,
        pauseAccountUseCase: PauseAccountUseCase,
        isProfilePausedUseCase: IsProfilePausedUseCase
    ): DeleteAccountViewModelFactory = DeleteAccountViewModelFactory(
        deleteAccountReporter,
        deleteAccountStringProvider,
        deleteAccountNavigator,
        deleteAccountConfirmDialogCreator,
        getDeleteAccountReasonUseCase,
        deleteAccountUseCase,
        pauseAccountUseCase,
        isProfilePausedUseCase
    )

    /**
     * The provider is backed by the activity's ViewModelStore, and get returns the stored instance
     * when one exists. Example: after a rotation the activity gets a new module and a new factory,
     * but this call returns the same DeleteAccountViewModel, and the new factory goes unused.
     */
    fun providesDeleteAccountViewModel(
        deleteAccountViewModelFactory: DeleteAccountViewModelFactory
    ): DeleteAccountViewModel = ViewModelProviders.of(deleteAccountActivity, deleteAccountViewModelFactory)[DeleteAccountViewModel::class.java]

    /**
     * Scoped to the activity, not the fragment. Every injection of this class within one activity
     * therefore shares one instance, which outlives the fragment.
     */
    fun providesDeleteAccountEmptyViewModel(
        deleteAccountViewModelFactory: DeleteAccountViewModelFactory
    ): DeleteAccountEmptyViewModel =
        ViewModelProviders.of(deleteAccountActivity, deleteAccountViewModelFactory)[DeleteAccountEmptyViewModel::class.java]

    /**
     * Same activity scoping as above: list-fragment injections in one activity share one
     * DeleteAccountListViewModel, and that state survives fragment replacement while the
     * activity's store remains.
     */
    fun providesDeleteAccountListViewModel(
        deleteAccountViewModelFactory: DeleteAccountViewModelFactory
    ): DeleteAccountListViewModel =
        ViewModelProviders.of(deleteAccountActivity, deleteAccountViewModelFactory)[DeleteAccountListViewModel::class.java]
}
