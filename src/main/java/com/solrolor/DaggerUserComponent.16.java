package com.solrolor;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.interest.phoenix.common.InterestAppEventHandler;
import com.solrolor.interest.phoenix.common.InterestViewBinder;
import com.solrolor.interest.phoenix.di.InterestComponent;
import com.solrolor.interest.phoenix.ui.InterestFragment;
import com.solrolor.interest.phoenix.ui.InterestFragment_MembersInjector;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;
import com.solrolor.randomchat.common.RandomChatNavigator_Factory;
import com.solrolor.randomchat.common.RandomChatViewBinder;
import com.solrolor.randomchat.common.RandomChatViewBinder_Factory;
import com.solrolor.randomchat.common.RandomChatViewStateReducer_Factory;
import com.solrolor.randomchat.deeplink.OverlayCloseDeeplink_Factory;
import com.solrolor.randomchat.deeplink.RandomChatDeeplinkHandler_Factory;
import com.solrolor.randomchat.deeplink.ShowProfileDeeplink_Factory;
import com.solrolor.randomchat.di.RandomChatComponent;
import com.solrolor.randomchat.di.RandomChatModule;
import com.solrolor.randomchat.di.RandomChatModule_ProvidesDisposableFactory;
import com.solrolor.randomchat.di.RandomChatModule_ProvidesParamsFactory;
import com.solrolor.randomchat.di.RandomChatModule_ProvidesRandomChatActivityFactory;
import com.solrolor.randomchat.di.RandomChatModule_ProvidesRandomChatViewModelFactory;
import com.solrolor.randomchat.event.HandleUrlEvent_Factory;
import com.solrolor.randomchat.event.LoadUrlEvent_Factory;
import com.solrolor.randomchat.interaction.BackClickInteractor_Factory;
import com.solrolor.randomchat.ui.RandomChatFragment;
import com.solrolor.randomchat.ui.RandomChatFragment_MembersInjector;
import com.solrolor.randomchat.url.RandomChatUrlCreator_Factory;
import com.solrolor.randomchat.url.RandomChatUrlProvider_Factory;
import com.solrolor.randomchat.viewmodel.RandomChatViewModel;
import com.solrolor.randomchat.viewmodel.RandomChatViewModelFactory_Factory;
import com.solrolor.videochat.allowaccess.di.AllowAccessComponent;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule;
import com.solrolor.videochat.background.di.BackgroundComponent;
import com.solrolor.videochat.background.di.BackgroundModule;
import com.solrolor.videochat.camerasetup.di.CameraSetupComponent;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule;
import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.main.common.MainNavigator_Factory;
import com.solrolor.videochat.main.common.MainViewBinder;
import com.solrolor.videochat.main.common.MainViewBinder_Factory;
import com.solrolor.videochat.main.common.MainViewStateReducer_Factory;
import com.solrolor.videochat.main.common.VideoChatReporter_Factory;
import com.solrolor.videochat.main.di.MainComponent;
import com.solrolor.videochat.main.di.MainModule;
import com.solrolor.videochat.main.di.MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesDisposableFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesMainRTCStreamProcessorFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesMainViewModelFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesParamsFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesPermissionManagerFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesThriftMapperFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesVideoChatActivityFactory;
import com.solrolor.videochat.main.di.MainModule_ProvidesVideoChatDialogLauncherFactory;
import com.solrolor.videochat.main.event.LoadGrantedPermissionsEventHandler;
import com.solrolor.videochat.main.event.LoadGrantedPermissionsEventHandler_Factory;
import com.solrolor.videochat.main.event.LoadSubscriptionEventHandler;
import com.solrolor.videochat.main.event.LoadSubscriptionEventHandler_Factory;
import com.solrolor.videochat.main.event.ShowAllowPermissionIfPermissionsAreMissingEventHandler;
import com.solrolor.videochat.main.event.ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory;
import com.solrolor.videochat.main.interactor.GenderPreferenceSelectedInteractor_Factory;
import com.solrolor.videochat.main.interactor.RegionPreferenceSelectedInteractor_Factory;
import com.solrolor.videochat.main.repository.AvatarRepository_Factory;
import com.solrolor.videochat.main.repository.MatchScreenshotRepository_Factory;
import com.solrolor.videochat.main.repository.MatchStreamTypeRepository_Factory;
import com.solrolor.videochat.main.repository.PermissionRepository_Factory;
import com.solrolor.videochat.main.ui.VideoChatActivity;
import com.solrolor.videochat.main.ui.VideoChatActivity_MembersInjector;
import com.solrolor.videochat.main.viewmodel.MainViewModel;
import com.solrolor.videochat.main.viewmodel.MainViewModelFactory_Factory;
import com.solrolor.videochat.searchmatch.di.SearchMatchComponent;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule;
import com.solrolor.videochat.sendlike.di.SendLikeComponent;
import com.solrolor.videochat.sendlike.di.SendLikeModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds one implementation per subcomponent. Each keeps a reference to its parent so it can reach
 * user-scoped and app-level bindings without copying them.
 */
public final class DaggerUserComponent {

  private static final class InterestComponentImpl implements InterestComponent {
    private final DaggerUserComponent.UserComponentImpl userComponentImpl;

    private Provider providesInterestViewModelProvider;

    private Provider interestViewBinderProvider;

    private Provider providesDisposableProvider;

    private Provider interestAppEventHandlerProvider;

    /**
     * Mixes this component's own scoped providers with user-scope ones. The config manager is
     * fetched from the parent component on every call and is never cached here. A null from the
     * parent throws before the fragment is returned.
     */
    private InterestFragment injectInterestFragment(InterestFragment instance) {
      InterestFragment_MembersInjector.injectViewModel(instance, (InterestViewModel) providesInterestViewModelProvider.get());
      InterestFragment_MembersInjector.injectViewBinder(instance, (InterestViewBinder) interestViewBinderProvider.get());
      InterestFragment_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      InterestFragment_MembersInjector.injectAppEventHandler(instance, (InterestAppEventHandler) interestAppEventHandlerProvider.get());
      InterestFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) userComponentImpl.provideContactsManagerProvider.get());
      InterestFragment_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) userComponentImpl.providesBoostLauncherProvider.get());
      InterestFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      return instance;
    }
  }

  /**
   * Scope for a single random chat screen. Each instance built from a RandomChatModule gets its
   * own set of single-instance objects, and nothing is shared with a second instance.
   */
  private static final class RandomChatComponentImpl implements RandomChatComponent {
    private final DaggerUserComponent.UserComponentImpl userComponentImpl;

    /**
     * Self reference kept alongside the fields, matching the other component implementations.
     */
    private final RandomChatComponentImpl randomChatComponentImpl = this;

    private Provider providesParamsProvider;

    private Provider randomChatViewStateReducerProvider;

    private Provider randomChatNavigatorProvider;

    private Provider providesRandomChatActivityProvider;

    private Provider backClickInteractorProvider;

    private Provider randomChatUrlProvider;

    private Provider randomChatUrlCreatorProvider;

    private Provider loadUrlEventProvider;

    private Provider overlayCloseDeeplinkProvider;

    private Provider showProfileDeeplinkProvider;

    private Provider randomChatDeeplinkHandlerProvider;

    private Provider handleUrlEventProvider;

    private Provider randomChatViewModelFactoryProvider;

    private Provider providesRandomChatViewModelProvider;

    private Provider randomChatViewBinderProvider;

    private Provider providesDisposableProvider;

    /**
     * Dependencies are wired eagerly in the constructor, but every object is created lazily on the
     * first get() of its provider.
     */
    private RandomChatComponentImpl(DaggerUserComponent.UserComponentImpl userComponentImpl,
        RandomChatModule randomChatModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(randomChatModuleParam);
    }

    /**
     * Every provider is wrapped in DoubleCheck, so get() returns one instance for the life of this
     * component, created once even under concurrent access. Assignment order matters: a factory
     * captures the Provider reference it is given at create time. Moving a line above the one that
     * assigns its argument would hand the factory null. For example, the activity provider must be
     * assigned before the navigator and back-click factories that take it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RandomChatModule randomChatModuleParam) {
      this.providesParamsProvider = DoubleCheck.provider(RandomChatModule_ProvidesParamsFactory.create(randomChatModuleParam));
      this.randomChatViewStateReducerProvider = DoubleCheck.provider(RandomChatViewStateReducer_Factory.create());
      this.providesRandomChatActivityProvider = DoubleCheck.provider(RandomChatModule_ProvidesRandomChatActivityFactory.create(randomChatModuleParam));
      this.randomChatNavigatorProvider = DoubleCheck.provider(RandomChatNavigator_Factory.create(providesRandomChatActivityProvider));
      this.backClickInteractorProvider = DoubleCheck.provider(BackClickInteractor_Factory.create(providesRandomChatActivityProvider, randomChatNavigatorProvider));
      // Reads the config manager through the user component's provider rather than the app
      // component directly, so it shares whatever instance that provider yields.
      this.randomChatUrlProvider = DoubleCheck.provider(RandomChatUrlProvider_Factory.create(userComponentImpl.exposeConfigManagerProvider));
      this.randomChatUrlCreatorProvider = DoubleCheck.provider(RandomChatUrlCreator_Factory.create(randomChatUrlProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.provideLanguageHelperProvider));
      this.loadUrlEventProvider = DoubleCheck.provider(LoadUrlEvent_Factory.create(providesParamsProvider, randomChatUrlCreatorProvider, providesRandomChatActivityProvider, userComponentImpl.providesSolrolorUrlLoaderProvider));
      this.overlayCloseDeeplinkProvider = DoubleCheck.provider(OverlayCloseDeeplink_Factory.create(randomChatNavigatorProvider));
      this.showProfileDeeplinkProvider = DoubleCheck.provider(ShowProfileDeeplink_Factory.create(randomChatNavigatorProvider));
      this.randomChatDeeplinkHandlerProvider = DoubleCheck.provider(RandomChatDeeplinkHandler_Factory.create(overlayCloseDeeplinkProvider, showProfileDeeplinkProvider, randomChatNavigatorProvider));
      this.handleUrlEventProvider = DoubleCheck.provider(HandleUrlEvent_Factory.create(randomChatDeeplinkHandlerProvider));
      // The view-model factory receives the same single reducer, interactor and event instances
      // that the handlers above were built from.
      this.randomChatViewModelFactoryProvider = DoubleCheck.provider(RandomChatViewModelFactory_Factory.create(providesParamsProvider, randomChatViewStateReducerProvider, backClickInteractorProvider, loadUrlEventProvider, handleUrlEventProvider));
      this.providesRandomChatViewModelProvider = DoubleCheck.provider(RandomChatModule_ProvidesRandomChatViewModelFactory.create(randomChatModuleParam, randomChatViewModelFactoryProvider));
      // The binder wraps the same scoped view-model provider the fragment is injected from, so
      // binder and fragment always see one RandomChatViewModel.
      this.randomChatViewBinderProvider = DoubleCheck.provider(RandomChatViewBinder_Factory.create(providesRandomChatViewModelProvider));
      this.providesDisposableProvider = DoubleCheck.provider(RandomChatModule_ProvidesDisposableFactory.create(randomChatModuleParam));
    }

    @Override
    public void inject(RandomChatFragment randomChatFragment) {
      injectRandomChatFragment(randomChatFragment);
    }

    /**
     * The three fields are set in this order. Because the providers are scoped, injecting a second
     * fragment into the same component instance hands it the same view model, binder and
     * CompositeDisposable.
     */
    private RandomChatFragment injectRandomChatFragment(RandomChatFragment instance) {
      RandomChatFragment_MembersInjector.injectViewModel(instance, (RandomChatViewModel) providesRandomChatViewModelProvider.get());
      RandomChatFragment_MembersInjector.injectViewBinder(instance, (RandomChatViewBinder) randomChatViewBinderProvider.get());
      RandomChatFragment_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      return instance;
    }
  }

  /**
   * Scope for the video chat activity. It is also the parent of the background, allow-access,
   * camera-setup, search-match, chat and send-like subcomponents, which receive both this instance
   * and the user component.
   */
  private static final class MainComponentImpl implements MainComponent {
    private final DaggerUserComponent.UserComponentImpl userComponentImpl;

    /**
     * Lets the plus* methods pass this component to the subcomponents they create.
     */
    private final MainComponentImpl mainComponentImpl = this;

    private Provider providesParamsProvider;

    private Provider mainViewStateReducerProvider;

    private Provider providesThriftMapperProvider;

    private Provider videoChatReporterProvider;

    private Provider genderPreferenceSelectedInteractorProvider;

    private Provider regionPreferenceSelectedInteractorProvider;

    private Provider mainViewModelFactoryProvider;

    private Provider providesMainViewModelProvider;

    private Provider mainViewBinderProvider;

    private Provider providesDisposableProvider;

    private Provider mainNavigatorProvider;

    private Provider providesVideoChatActivityProvider;

    private Provider permissionRepositoryProvider;

    private Provider providesPermissionManagerProvider;

    private Provider providesAllVideoChatPermissionsAreGrantedConditionProvider;

    private Provider loadGrantedPermissionsEventHandlerProvider;

    private Provider showAllowPermissionIfPermissionsAreMissingEventHandlerProvider;

    private Provider loadSubscriptionEventHandlerProvider;

    private Provider avatarRepositoryProvider;

    private Provider matchScreenshotRepositoryProvider;

    private Provider matchStreamTypeRepositoryProvider;

    private Provider providesMainRTCStreamProcessorProvider;

    private Provider providesVideoChatDialogLauncherProvider;

    private MainComponentImpl(DaggerUserComponent.UserComponentImpl userComponentImpl,
        MainModule mainModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(mainModuleParam);
    }

    /**
     * As in the random chat component, each factory must receive an already assigned provider, and
     * DoubleCheck makes every binding a single instance per component. For example, the activity
     * provider (255) must precede the navigator (256), and the permission manager (257) must
     * precede the permission repository (258).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam) {
      this.providesParamsProvider = DoubleCheck.provider(MainModule_ProvidesParamsFactory.create(mainModuleParam));
      this.mainViewStateReducerProvider = DoubleCheck.provider(MainViewStateReducer_Factory.create());
      this.providesThriftMapperProvider = DoubleCheck.provider(MainModule_ProvidesThriftMapperFactory.create(mainModuleParam));
      // One reporter instance is shared by both the gender and region preference interactors
      // below.
      this.videoChatReporterProvider = DoubleCheck.provider(VideoChatReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider, providesThriftMapperProvider));
      this.genderPreferenceSelectedInteractorProvider = DoubleCheck.provider(GenderPreferenceSelectedInteractor_Factory.create(videoChatReporterProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.regionPreferenceSelectedInteractorProvider = DoubleCheck.provider(RegionPreferenceSelectedInteractor_Factory.create(videoChatReporterProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.mainViewModelFactoryProvider = DoubleCheck.provider(MainViewModelFactory_Factory.create(providesParamsProvider, mainViewStateReducerProvider, genderPreferenceSelectedInteractorProvider, regionPreferenceSelectedInteractorProvider));
      this.providesMainViewModelProvider = DoubleCheck.provider(MainModule_ProvidesMainViewModelFactory.create(mainModuleParam, mainViewModelFactoryProvider));
      this.mainViewBinderProvider = DoubleCheck.provider(MainViewBinder_Factory.create());
      this.providesDisposableProvider = DoubleCheck.provider(MainModule_ProvidesDisposableFactory.create(mainModuleParam));
      this.providesVideoChatActivityProvider = DoubleCheck.provider(MainModule_ProvidesVideoChatActivityFactory.create(mainModuleParam));
      this.mainNavigatorProvider = DoubleCheck.provider(MainNavigator_Factory.create(providesVideoChatActivityProvider));
      // Built from the module plus the user component's context provider. The permission
      // repository that wraps it is then shared by the load and show-permission handlers.
      this.providesPermissionManagerProvider = DoubleCheck.provider(MainModule_ProvidesPermissionManagerFactory.create(mainModuleParam, userComponentImpl.exposeContextProvider));
      this.permissionRepositoryProvider = DoubleCheck.provider(PermissionRepository_Factory.create(providesPermissionManagerProvider));
      this.providesAllVideoChatPermissionsAreGrantedConditionProvider = DoubleCheck.provider(MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory.create(mainModuleParam));
      this.loadGrantedPermissionsEventHandlerProvider = DoubleCheck.provider(LoadGrantedPermissionsEventHandler_Factory.create(permissionRepositoryProvider));
      // Receives the same scoped CompositeDisposable that injectVideoChatActivity puts into the
      // activity, so both hold one instance.
      this.showAllowPermissionIfPermissionsAreMissingEventHandlerProvider = DoubleCheck.provider(ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory.create(mainNavigatorProvider, permissionRepositoryProvider, providesAllVideoChatPermissionsAreGrantedConditionProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.loadSubscriptionEventHandlerProvider = DoubleCheck.provider(LoadSubscriptionEventHandler_Factory.create(userComponentImpl.exposeSubscriptionManagerProvider));
      this.avatarRepositoryProvider = DoubleCheck.provider(AvatarRepository_Factory.create(userComponentImpl.exposeProfileManagerProvider));
      this.matchScreenshotRepositoryProvider = DoubleCheck.provider(MatchScreenshotRepository_Factory.create(userComponentImpl.exposeContextProvider, userComponentImpl.exposeSchedulerProvider));
      // Assigned before the stream-type repository on the next line, because that factory captures
      // this provider.
      this.providesMainRTCStreamProcessorProvider = DoubleCheck.provider(MainModule_ProvidesMainRTCStreamProcessorFactory.create(mainModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeSchedulerProvider));
      this.matchStreamTypeRepositoryProvider = DoubleCheck.provider(MatchStreamTypeRepository_Factory.create(providesMainRTCStreamProcessorProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesVideoChatDialogLauncherProvider = DoubleCheck.provider(MainModule_ProvidesVideoChatDialogLauncherFactory.create(mainModuleParam));
    }

    @Override
    public void inject(VideoChatActivity videoChatActivity) {
      injectVideoChatActivity(videoChatActivity);
    }

    /**
     * A null module throws NullPointerException here instead of failing later inside the
     * subcomponent's setup. Each call builds a new subcomponent with its own scoped instances.
     */
    @Override
    public BackgroundComponent plusBackgroundComponent(BackgroundModule backgroundModule) {
      Preconditions.checkNotNull(backgroundModule);
      return new BackgroundComponentImpl(userComponentImpl, mainComponentImpl, backgroundModule);
    }

    /**
     * Same null check as the other plus* methods. A new AllowAccessComponentImpl is returned on
     * every call.
     */
    @Override
    public AllowAccessComponent plusAllowAccessComponent(AllowAccessModule allowAccessModule) {
      Preconditions.checkNotNull(allowAccessModule);
      return new AllowAccessComponentImpl(userComponentImpl, mainComponentImpl, allowAccessModule);
    }

    @Override
    public CameraSetupComponent plusCameraSetupComponent(CameraSetupModule cameraSetupModule) {
      Preconditions.checkNotNull(cameraSetupModule);
      return new CameraSetupComponentImpl(userComponentImpl, mainComponentImpl, cameraSetupModule);
    }

    @Override
    public SearchMatchComponent plusSearchMatchComponent(SearchMatchModule searchMatchModule) {
      Preconditions.checkNotNull(searchMatchModule);
      return new SearchMatchComponentImpl(userComponentImpl, mainComponentImpl, searchMatchModule);
    }

    /**
     * Uses fully qualified chat types. A null module is rejected before construction.
     */
    @Override
    public com.solrolor.videochat.chat.di.ChatComponent plusChatComponent(com.solrolor.videochat.chat.di.ChatModule chatModule) {
      Preconditions.checkNotNull(chatModule);
      return new cpvcd_ChatComponentImpl(userComponentImpl, mainComponentImpl, chatModule);
    }

    @Override
    public SendLikeComponent plusSendLikeComponent(SendLikeModule sendLikeModule) {
      Preconditions.checkNotNull(sendLikeModule);
      return new SendLikeComponentImpl(userComponentImpl, mainComponentImpl, sendLikeModule);
    }

    /**
     * Base-activity fields are set first from the app-level component, then the video-chat fields.
     * Parent values are rechecked for null on every injection, and a null throws. Scoped providers
     * return the same objects if the activity is injected again from this component.
     */
    private VideoChatActivity injectVideoChatActivity(VideoChatActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      // The first get() here creates the view model, and with it the reducer and both interactors
      // it depends on.
      VideoChatActivity_MembersInjector.injectViewModel(instance, (MainViewModel) providesMainViewModelProvider.get());
      VideoChatActivity_MembersInjector.injectViewBinder(instance, (MainViewBinder) mainViewBinderProvider.get());
      VideoChatActivity_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      VideoChatActivity_MembersInjector.injectMainNavigator(instance, (MainNavigator) mainNavigatorProvider.get());
      // This handler and the next share one PermissionRepository instance through the scoped
      // provider.
      VideoChatActivity_MembersInjector.injectLoadGrantedPermissionsEventHandler(instance, (LoadGrantedPermissionsEventHandler) loadGrantedPermissionsEventHandlerProvider.get());
      VideoChatActivity_MembersInjector.injectShowAllowPermissionIfPermissionsAreMissingEventHandler(instance, (ShowAllowPermissionIfPermissionsAreMissingEventHandler) showAllowPermissionIfPermissionsAreMissingEventHandlerProvider.get());
      VideoChatActivity_MembersInjector.injectLoadSubscriptionEventHandler(instance, (LoadSubscriptionEventHandler) loadSubscriptionEventHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Child of MainComponentImpl. It keeps both the main and user components so its bindings can
   * depend on objects scoped to either.
   */
  private static final class SendLikeComponentImpl implements SendLikeComponent {
    private final DaggerUserComponent.UserComponentImpl userComponentImpl;

    private final MainComponentImpl mainComponentImpl;

    private final SendLikeComponentImpl sendLikeComponentImpl = this;

    private Provider providesParamsProvider;

    private Provider sendLikeViewStateReducerProvider;

    private Provider skipClickInteractorProvider;

    private Provider sendALikeClickInteractorProvider;

    private Provider doNotRemindMeClickInteractorProvider;

    private Provider providesSendLikeFragmentProvider;

    private Provider sendLikeReporterProvider;

    private Provider likeRepositoryProvider;

    private Provider showLikeSentScreenForThreeSecondsEventHandlerProvider;

    private Provider sendLikeViewStateMapperProvider;

    private Provider sendLikeTextProvider;

    private Provider sendLikeViewModelFactoryProvider;

    private Provider providesSendLikeViewModelProvider;

    private Provider sendLikeViewBinderProvider;

    private Provider providesDisposableProvider;

    /**
     * Both parents must be set before initialize runs, since the setup reads providers from them.
     */
    private SendLikeComponentImpl(DaggerUserComponent.UserComponentImpl userComponentImpl,
        MainComponentImpl mainComponentImpl, SendLikeModule sendLikeModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.mainComponentImpl = mainComponentImpl;
      initialize(sendLikeModuleParam);
    }
  }
}
