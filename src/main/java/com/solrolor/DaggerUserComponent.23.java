package com.solrolor;

import android.content.Context;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.di.ChatComponent;
import com.solrolor.chat.logger.ChatLoggerLauncher;
import com.solrolor.chat.navigation.ChatNavigator;
import com.solrolor.chat.ui.ChatAdapter;
import com.solrolor.contactus.ContactUsResultHandler;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.di.EditMyProfileComponent;
import com.solrolor.editmyprofile.di.EditMyProfileModule;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.permission.PermissionHelper;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.VoiceTaglineReporter;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;
import com.solrolor.voicetagline.binder.VoiceTaglineMeBinder;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesPermissionHelperFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory;
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled;
import com.solrolor.voicetagline.permission.VoiceTaglinePermission;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent {
  /**
   * Chat scope nested under the user component. Its own bindings come from the Provider fields.
   * Bus, profile, analytics and config objects are read from userComponentImpl.solrolorComponent
   * each time they are needed.
   */
  private static final class cpcd_ChatComponentImpl implements ChatComponent {
    private final UserComponentImpl userComponentImpl;

    private final cpcd_ChatComponentImpl cpcd_ChatComponentImpl = this;

    private Provider providesChatViewModelProvider;

    private Provider providesChatNavigatorProvider;

    private Provider providesChatAdapterProvider;

    private Provider chatLoggerLauncherProvider;

    private Provider providesContactUsResultHandlerProvider;

    private Provider providesChatPresenceHelperProvider;

    /**
     * Base class members are injected before the ChatActivity members, so chat fields are set
     * after the base ones. The activity comes back as the same instance that was passed in.
     */
    private com.solrolor.chat.ui.ChatActivity injectChatActivity(com.solrolor.chat.ui.ChatActivity instance) {
      // checkNotNullFromComponent throws NullPointerException if the parent component hands back
      // null. A null dependency therefore fails here during injection instead of later in the
      // activity.
      BaseActivity_MembersInjector.injectBus(instance, (BusProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, (GAManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      // The Provider fields are raw, so get() returns Object and the cast is required. A binding
      // of the wrong type fails with ClassCastException at this point.
      com.solrolor.chat.ui.ChatActivity_MembersInjector.injectChatViewModel(instance, (com.solrolor.chat.viewmodel.ChatViewModel) providesChatViewModelProvider.get());
      com.solrolor.chat.ui.ChatActivity_MembersInjector.injectChatNavigator(instance, (ChatNavigator) providesChatNavigatorProvider.get());
      com.solrolor.chat.ui.ChatActivity_MembersInjector.injectChatPresenceHelper(instance, (ChatPresenceHelper) providesChatPresenceHelperProvider.get());
      com.solrolor.chat.ui.ChatActivity_MembersInjector.injectContactUsResultHandler(instance, (ContactUsResultHandler) providesContactUsResultHandlerProvider.get());
      // ChatActivity has its own bus field besides the one set by the base injector.
      // exposeBusProvider() is called again for it, so both fields get whatever the parent returns
      // on each call.
      com.solrolor.chat.ui.ChatActivity_MembersInjector.injectBusProvider(instance, (BusProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      return instance;
    }

    /**
     * The fragment gets only the bus from its base class; the other four members are
     * chat-specific. The view model comes from the same providesChatViewModelProvider that the
     * activity uses.
     */
    private com.solrolor.chat.ui.ChatFragment injectChatFragment(com.solrolor.chat.ui.ChatFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (BusProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      com.solrolor.chat.ui.ChatFragment_MembersInjector.injectChatViewModel(instance, (com.solrolor.chat.viewmodel.ChatViewModel) providesChatViewModelProvider.get());
      com.solrolor.chat.ui.ChatFragment_MembersInjector.injectChatAdapter(instance, (ChatAdapter) providesChatAdapterProvider.get());
      com.solrolor.chat.ui.ChatFragment_MembersInjector.injectChatLoggerLauncher(instance, (ChatLoggerLauncher) chatLoggerLauncherProvider.get());
      com.solrolor.chat.ui.ChatFragment_MembersInjector.injectConfigManager(instance, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      return instance;
    }
  }

  /**
   * Edit-profile scope nested under the user component. Voice tagline objects are built on demand
   * by the private methods below; the other bindings are held in Provider fields.
   */
  private static final class EditMyProfileComponentImpl implements EditMyProfileComponent {
    private final UserComponentImpl userComponentImpl;

    /**
     * Kept because every voice tagline builder below calls a module method on each request, long
     * after construction.
     */
    private final VoiceTaglineModule voiceTaglineModule;

    private final EditMyProfileComponentImpl editMyProfileComponentImpl = this;

    private Provider providesEditMyProfileViewModelFactoryProvider;

    private Provider providesEditMyProfileReporterProvider;

    private Provider providesCanChangeNameValidatorProvider;

    private Provider providesChangeNameUseCaseProvider;

    private Provider providesEditMyProfileViewStateMapperProvider;

    private Provider providesHoroscopeMapperProvider;

    private Provider providesAdditionalProfileInfoMapperProvider;

    private Provider providesEditMyProfileViewStateReducerProvider;

    private Provider providesEditMyProfileViewModelProvider;

    private Provider providesEditMyProfileTextProvider;

    private Provider providesProfileAgeHelperProvider;

    private Provider providesChangeAgeUseCaseProvider;

    private Provider providesCanChangeGenderValidatorProvider;

    private Provider providesChangeGenderUseCaseProvider;

    private Provider providesUpdateRequiredInfoUseCaseProvider;

    private Provider providesProfileInfoLabelMapperProvider;

    private Provider providesShowProfileInfoDialogMapperProvider;

    private Provider providesCanChangeBirthdayValidatorProvider;

    private Provider providesAddHoroscopeIfBirthdayIsAvailableUseCaseProvider;

    private Provider providesChangeHeightUseCaseProvider;

    private Provider providesUpdateAdditionalInfoUseCaseProvider;

    private Provider providesRequiredProfileInfoMapperProvider;

    private Provider providesOnProfileInfoSelectedUseCaseProvider;

    private Provider providesProfileInfoViewStateMapperProvider;

    private Provider providesProfileInfoTextProvider;

    private Provider providesEditMyProfileStateReducerProvider;

    private Provider providesChangeTaglineUseCaseProvider;

    private Provider editTextTypingHelperProvider;

    private EditMyProfileComponentImpl(UserComponentImpl userComponentImpl, EditMyProfileModule editMyProfileModuleParam, VoiceTaglineModule voiceTaglineModuleParam) {

      this.userComponentImpl = userComponentImpl;
      this.voiceTaglineModule = voiceTaglineModuleParam;
      // The fields are assigned before initialize runs, so both are already set when it executes.
      // The EditMyProfileModule is only passed through and never stored, while the
      // VoiceTaglineModule is kept for the per-call builders below.
      initialize(editMyProfileModuleParam, voiceTaglineModuleParam);

    }

    /**
     * Reads the ConfigManager from the parent on every call. The module decides from it whether
     * the voice tagline feature is on.
     */
    private VoiceTaglineFeatureEnabled voiceTaglineFeatureEnabled() {
      return VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory.providesVoiceTaglineFeatureEnabled(voiceTaglineModule, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
    }

    /**
     * Needs both the metrics reporter and the profile manager from the parent; a null from either
     * throws before the module method runs.
     */
    private VoiceTaglineReporter voiceTaglineReporter() {
      return VoiceTaglineModule_ProvidesFactory.provides(voiceTaglineModule, (MetricsReporter) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    private DeleteVoiceTaglineAction deleteVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory.providesDeleteVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftUserLabelsRepository()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    private UploadVoiceTaglineAction uploadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory.providesUploadVoiceTaglineAction(voiceTaglineModule, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()), (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileInfoLabelManager()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    private DownloadVoiceTaglineAction downloadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory.providesDownloadVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()));
    }

    /**
     * Calling this runs the delete, upload and download action builders again, so each manager
     * gets its own actions. The VoiceTaglineHelper instead comes from the user component's
     * provider, so it lives as long as that provider keeps it, not as long as this manager.
     */
    private VoiceTaglineManager voiceTaglineManager() {
      return VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory.providesVoiceTaglineManager(voiceTaglineModule, deleteVoiceTaglineAction(), uploadVoiceTaglineAction(), downloadVoiceTaglineAction(), (VoiceTaglineHelper) userComponentImpl.providesVoiceTaglineHelperProvider.get(), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    /**
     * The helper is built from the parent's Context on every call; it only feeds
     * voiceTaglinePermission().
     */
    private PermissionHelper permissionHelper() {
      return VoiceTaglineModule_ProvidesPermissionHelperFactory.providesPermissionHelper(voiceTaglineModule, (Context) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeContext()));
    }

    private VoiceTaglinePermission voiceTaglinePermission() {
      return VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory.providesVoiceTaglinePermission(voiceTaglineModule, permissionHelper());
    }

    /**
     * Dependency order: the permission needs permissionHelper(), which needs the Context, and the
     * manager needs the three actions. The view state mapper is built inline from the module
     * alone, with no dependencies from the parent.
     */
    private VoiceTaglineViewModelFactory2 voiceTaglineViewModelFactory2() {
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory.providesVoiceTaglineViewModelFactory2(voiceTaglineModule, voiceTaglineFeatureEnabled(), voiceTaglineReporter(), voiceTaglineManager(), voiceTaglinePermission(), (VoiceTaglineAudioRecorder) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeVoiceTaglineAudioRecorder()), VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory.providesVoiceTaglineViewStateMapper(voiceTaglineModule), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    private VoiceTaglineViewModel2 voiceTaglineViewModel2() {
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory.providesVoiceTaglineViewModel2(voiceTaglineModule, voiceTaglineViewModelFactory2());
    }

    /**
     * Builds the binder on top of a fresh voiceTaglineViewModel2(), so each call starts the whole
     * chain below again. Nothing in this class caches a result, and two binders never share a view
     * model, manager or actions through these methods.
     */
    private VoiceTaglineMeBinder voiceTaglineMeBinder() {
      return VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory.providesVoiceTaglineMeBinder(voiceTaglineModule, voiceTaglineViewModel2(), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }
  }
}
