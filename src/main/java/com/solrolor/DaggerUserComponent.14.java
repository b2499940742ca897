package com.solrolor;

import android.content.Context;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.ProfileDetailFragment;
import com.solrolor.fragments.ProfileDetailFragment_MembersInjector;
import com.solrolor.fragments.di.HomeFragmentComponent;
import com.solrolor.fragments.di.ProfileDetailFragmentComponent;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.permission.PermissionHelper;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.VoiceTaglineReporter;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesPermissionHelperFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory;
import com.solrolor.voicetagline.di.VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory;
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

/**
 * Holds the user-scope component and its fragment subcomponents. Every object they hand out is
 * either taken from SolrolorComponent or built through VoiceTaglineModule.
 */
public final class DaggerUserComponent {

  /**
   * Links SolrolorComponent into the user scope. The subcomponents below read its solrolorComponent
   * field directly rather than keeping their own reference to the parent.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final SolrolorComponent solrolorComponent;

    /**
     * Adapts a SolrolorComponent method to Provider so it can be passed to code that expects one.
     * Nothing is cached here: each get() calls the parent again, so object identity depends on
     * what the parent method returns.
     */
    private static final class ExposeRemoteSettingsManagerProvider implements Provider<RemoteSettingsManager> {
      private final SolrolorComponent solrolorComponent;

      ExposeRemoteSettingsManagerProvider(SolrolorComponent solrolorComponent) {
        this.solrolorComponent = solrolorComponent;
      }

      @Override
      public RemoteSettingsManager get() {
        // checkNotNullFromComponent throws NullPointerException when the parent returns null. A
        // missing binding therefore fails at this call instead of later inside the consumer.
        return Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRemoteSettingsManager());
      }
    }

    /**
     * Follows the same pattern as ExposeRemoteSettingsManagerProvider: nothing is cached, and the
     * null check runs on every get().
     */
    private static final class ExposeFirebaseStorageManagerProvider implements Provider<FirebaseStorageManager> {
      private final SolrolorComponent solrolorComponent;

      ExposeFirebaseStorageManagerProvider(SolrolorComponent solrolorComponent) {
        this.solrolorComponent = solrolorComponent;
      }

      @Override
      public FirebaseStorageManager get() {
        return Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseStorageManager());
      }
    }

    /**
     * Follows the same pattern: it calls the parent and runs the null check on every get().
     */
    private static final class ExposeProfileCompletionManagerProvider implements Provider<ProfileCompletionManager> {
      private final SolrolorComponent solrolorComponent;

      ExposeProfileCompletionManagerProvider(SolrolorComponent solrolorComponent) {
        this.solrolorComponent = solrolorComponent;
      }

      @Override
      public ProfileCompletionManager get() {
        return Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileCompletionManager());
      }
    }

    /**
     * Follows the same pattern: it calls the parent and runs the null check on every get().
     */
    private static final class ExposeDynamicAnimationsManagerProvider implements Provider<DynamicAnimationsManager> {
      private final SolrolorComponent solrolorComponent;

      ExposeDynamicAnimationsManagerProvider(SolrolorComponent solrolorComponent) {
        this.solrolorComponent = solrolorComponent;
      }

      @Override
      public DynamicAnimationsManager get() {
        return Preconditions.checkNotNullFromComponent(solrolorComponent.exposeDynamicAnimationsManager());
      }
    }

  }

  /**
   * Injects ProfileDetailFragment. It keeps no state beyond the parent and the module, so each
   * voice tagline object below is rebuilt every time its method is called.
   */
  private static final class ProfileDetailFragmentComponentImpl implements ProfileDetailFragmentComponent {
    private final UserComponentImpl userComponentImpl;

    private final ProfileDetailFragmentComponentImpl profileDetailFragmentComponentImpl = this;

    /**
     * One module instance per subcomponent, shared by every provides call made here.
     */
    private final VoiceTaglineModule voiceTaglineModule;

    /**
     * The module is stored as given, without a null check.
     */
    private ProfileDetailFragmentComponentImpl(UserComponentImpl userComponentImpl,
        VoiceTaglineModule voiceTaglineModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.voiceTaglineModule = voiceTaglineModuleParam;
    }

    /**
     * Built anew on every call, and ConfigManager is fetched from the parent each time.
     */
    private VoiceTaglineFeatureEnabled voiceTaglineFeatureEnabled() {
      return VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory.providesVoiceTaglineFeatureEnabled(voiceTaglineModule, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
    }

    /**
     * The reporter needs both MetricsReporter and ProfileManager. Both are fetched from the parent
     * on every call.
     */
    private VoiceTaglineReporter voiceTaglineReporter() {
      return VoiceTaglineModule_ProvidesFactory.provides(voiceTaglineModule, (MetricsReporter) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    /**
     * Delete touches the local, Firebase and user-label repositories plus ProfileManager. Every
     * one of them is fetched from the parent on every call.
     */
    private DeleteVoiceTaglineAction deleteVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory.providesDeleteVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftUserLabelsRepository()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    /**
     * Upload is the only action that takes the scheduler provider and ProfileInfoLabelManager.
     */
    private UploadVoiceTaglineAction uploadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory.providesUploadVoiceTaglineAction(voiceTaglineModule, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()), (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileInfoLabelManager()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    private DownloadVoiceTaglineAction downloadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory.providesDownloadVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()));
    }

    /**
     * Each call builds fresh delete, upload and download actions. The VoiceTaglineHelper comes
     * from the user-scope provider instead of the parent, and it is not null-checked here.
     */
    private VoiceTaglineManager voiceTaglineManager() {
      return VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory.providesVoiceTaglineManager(voiceTaglineModule, deleteVoiceTaglineAction(), uploadVoiceTaglineAction(), downloadVoiceTaglineAction(), (VoiceTaglineHelper) userComponentImpl.providesVoiceTaglineHelperProvider.get(), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    /**
     * Built from the parent's Context on every call.
     */
    private PermissionHelper permissionHelper() {
      return VoiceTaglineModule_ProvidesPermissionHelperFactory.providesPermissionHelper(voiceTaglineModule, (Context) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeContext()));
    }

    /**
     * Each call builds a new PermissionHelper through permissionHelper().
     */
    private VoiceTaglinePermission voiceTaglinePermission() {
      return VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory.providesVoiceTaglinePermission(voiceTaglineModule, permissionHelper());
    }

    /**
     * Pulls in the whole voice tagline graph: the feature flag, reporter, manager, permission,
     * recorder, view state mapper and scheduler provider. The mapper comes straight from the
     * module and takes no other inputs.
     */
    private VoiceTaglineViewModelFactory2 voiceTaglineViewModelFactory2() {
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory.providesVoiceTaglineViewModelFactory2(voiceTaglineModule, voiceTaglineFeatureEnabled(), voiceTaglineReporter(), voiceTaglineManager(), voiceTaglinePermission(), (VoiceTaglineAudioRecorder) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeVoiceTaglineAudioRecorder()), VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory.providesVoiceTaglineViewStateMapper(voiceTaglineModule), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    /**
     * Each call goes through voiceTaglineViewModelFactory2() and so rebuilds the full factory
     * chain. Separate calls yield separate view models unless the module hands back a shared
     * object.
     */
    private VoiceTaglineViewModel2 voiceTaglineViewModel2() {
      return VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory.providesVoiceTaglineViewModel2(voiceTaglineModule, voiceTaglineViewModelFactory2());
    }

    /**
     * Calls voiceTaglineViewModel2() itself rather than taking an existing view model as input.
     */
    private VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder() {
      return VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory.providesVoiceTaglineProfilesStackViewBinder(voiceTaglineModule, voiceTaglineViewModel2());
    }

    @Override
    public void inject(ProfileDetailFragment profileDetailFragment) {
      injectProfileDetailFragment(profileDetailFragment);
    }

    /**
     * The BaseFragment member (the bus) is injected first, then ProfileDetailFragment's own
     * members. The returned instance is ignored by inject().
     */
    private ProfileDetailFragment injectProfileDetailFragment(ProfileDetailFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, (BusProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      // Fields on userComponentImpl are Providers and are not null-checked at this point. The
      // expose methods on solrolorComponent, by contrast, go through checkNotNullFromComponent.
      ProfileDetailFragment_MembersInjector.injectGiftsManager(instance, (GiftsManager) userComponentImpl.provideGiftsManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectConfigManager(instance, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      ProfileDetailFragment_MembersInjector.injectProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      ProfileDetailFragment_MembersInjector.injectWorkAndEducationManager(instance, (WorkAndEducationManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeWorkAndEducationManager()));
      ProfileDetailFragment_MembersInjector.injectMetricsReporter(instance, (MetricsReporter) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()));
      ProfileDetailFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectSubscriptionManager(instance, (SubscriptionManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSubscriptionManager()));
      ProfileDetailFragment_MembersInjector.injectThriftConnector(instance, (ThriftConnector) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftConnector()));
      ProfileDetailFragment_MembersInjector.injectCommonOrmService(instance, (CommonOrmService) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeCommonOrmService()));
      ProfileDetailFragment_MembersInjector.injectFlirtsManager(instance, (FlirtsManager) userComponentImpl.provideFlirtsManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectGaManager(instance, (GAManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      ProfileDetailFragment_MembersInjector.injectStoreManager(instance, (StoreManager) userComponentImpl.provideStoreManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectDirectRequestManager(instance, (DirectRequestManager) userComponentImpl.provideDirectRequestManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectIgSettings(instance, (IGSettings) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeIGSettings()));
      ProfileDetailFragment_MembersInjector.injectIgManager(instance, (IGManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeIGManger()));
      ProfileDetailFragment_MembersInjector.injectInstagramAuthenticatorResultHandler(instance, (InstagramAuthenticatorResultHandler) userComponentImpl.providesInstagramAuthenticatorResultHandlerProvider.get());
      ProfileDetailFragment_MembersInjector.injectHomeCardInfoVisibilityManager(instance, (HomeCardInfoVisibilityManager) userComponentImpl.providesCardInfoVisibilityManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectTutorialHelper(instance, (TutorialHelper) userComponentImpl.tutorialHelperProvider.get());
      ProfileDetailFragment_MembersInjector.injectMatchListManager(instance, (MatchListManager) userComponentImpl.provideMatchListManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectProfileInfoLabelManager(instance, (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileInfoLabelManager()));
      ProfileDetailFragment_MembersInjector.injectTodaysSpecialManager(instance, (TodaysSpecialManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeTodaysSpecialManager()));
      // The fragment and voiceTaglineManager() both read providesVoiceTaglineHelperProvider.
      // Whether they receive the same helper depends on that provider.
      ProfileDetailFragment_MembersInjector.injectVoiceTaglineHelper(instance, (VoiceTaglineHelper) userComponentImpl.providesVoiceTaglineHelperProvider.get());
      ProfileDetailFragment_MembersInjector.injectVoiceTaglineAudioRecorder(instance, (VoiceTaglineAudioRecorder) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeVoiceTaglineAudioRecorder()));
      ProfileDetailFragment_MembersInjector.injectLocalVoiceTaglineRepository(instance, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()));
      ProfileDetailFragment_MembersInjector.injectFirebaseVoiceTaglineRepository(instance, (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()));
      ProfileDetailFragment_MembersInjector.injectThriftUserLabelsRepository(instance, (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftUserLabelsRepository()));
      ProfileDetailFragment_MembersInjector.injectSchedulerProvider(instance, (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
      // voiceTaglineViewModel2() runs here and then again inside
      // voiceTaglineProfilesStackViewBinder(). So a single injection builds two manager chains,
      // with 2 delete, 2 upload and 2 download actions. It calls exposeProfileManager 7 times
      // (once directly, three times per chain) and exposeSchedulerProvider 7 times (once directly,
      // three times per chain).
      ProfileDetailFragment_MembersInjector.injectVoiceTaglineViewModel2(instance, voiceTaglineViewModel2());
      // The binder wraps its own view model, built independently of the one injected on the line
      // above.
      ProfileDetailFragment_MembersInjector.injectVoiceTaglineProfilesStackViewBinder(instance, voiceTaglineProfilesStackViewBinder());
      return instance;
    }
  }

  /**
   * Subcomponent for the home fragment. It uses the same module-backed builders as
   * ProfileDetailFragmentComponentImpl, and each is rebuilt per call.
   */
  private static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private final UserComponentImpl userComponentImpl;

    private final HomeFragmentComponentImpl homeFragmentComponentImpl = this;

    /**
     * One module instance per subcomponent, shared by every provides call made here.
     */
    private final VoiceTaglineModule voiceTaglineModule;

    /**
     * The module is stored as given, without a null check.
     */
    private HomeFragmentComponentImpl(UserComponentImpl userComponentImpl,
        VoiceTaglineModule voiceTaglineModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.voiceTaglineModule = voiceTaglineModuleParam;
    }

    /**
     * Built anew on every call, and ConfigManager is fetched from the parent each time.
     */
    private VoiceTaglineFeatureEnabled voiceTaglineFeatureEnabled() {
      return VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory.providesVoiceTaglineFeatureEnabled(voiceTaglineModule, (ConfigManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
    }

    /**
     * MetricsReporter and ProfileManager are fetched from the parent on every call.
     */
    private VoiceTaglineReporter voiceTaglineReporter() {
      return VoiceTaglineModule_ProvidesFactory.provides(voiceTaglineModule, (MetricsReporter) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    /**
     * Each call builds a new delete action from four parent-provided dependencies.
     */
    private DeleteVoiceTaglineAction deleteVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory.providesDeleteVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftUserLabelsRepository()), (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
    }

    /**
     * Each call builds a new upload action. The scheduler provider is fetched from the parent
     * again.
     */
    private UploadVoiceTaglineAction uploadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory.providesUploadVoiceTaglineAction(voiceTaglineModule, (ProfileManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()), (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileInfoLabelManager()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()), (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
    }

    /**
     * Each call builds a new download action from the local and Firebase repositories.
     */
    private DownloadVoiceTaglineAction downloadVoiceTaglineAction() {
      return VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory.providesDownloadVoiceTaglineAction(voiceTaglineModule, (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeLocalVoiceTaglineRepository()), (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseVoiceTaglineRepository()));
    }

  }
}
