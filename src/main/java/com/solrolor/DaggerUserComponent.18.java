package com.solrolor;
import com.solrolor.videochat.allowaccess.di.AllowAccessComponent;
import com.solrolor.videochat.camerasetup.common.CameraSetupReporter;
import com.solrolor.videochat.camerasetup.common.CameraSetupReporter_Factory;
import com.solrolor.videochat.camerasetup.common.CameraSetupViewBinder;
import com.solrolor.videochat.camerasetup.common.CameraSetupViewBinder_Factory;
import com.solrolor.videochat.camerasetup.common.CameraSetupViewStateReducer_Factory;
import com.solrolor.videochat.camerasetup.di.CameraSetupComponent;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule_ProvidesDisposableFactory;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule_ProvidesParamsFactory;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule_ProvidesVideoChatStartFragmentFactory;
import com.solrolor.videochat.camerasetup.di.CameraSetupModule_ProvidesVideoChatStartViewModelFactory;
import com.solrolor.videochat.camerasetup.interactor.FilterClickInteractor_Factory;
import com.solrolor.videochat.camerasetup.interactor.SwipeToStartClickInteractor_Factory;
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment_MembersInjector;
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel;
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModelFactory_Factory;
import com.solrolor.videochat.chat.common.ChatReporter;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.event.AudioChatEventHandler;
import com.solrolor.videochat.chat.event.ChatSwipeShowTutorialEventHandler;
import com.solrolor.videochat.chat.event.CloseChatEventHandler;
import com.solrolor.videochat.chat.event.KeepScreenAwakeDuringChatEventHandler;
import com.solrolor.videochat.chat.event.LiveMessagesEventHandler;
import com.solrolor.videochat.chat.event.ShowCountdownAnimationEventHandler;
import com.solrolor.videochat.chat.event.ShowLikeAndMatchAnimationsEventHandler;
import com.solrolor.videochat.chat.event.VideoStreamTypeEventHandler;
import com.solrolor.videochat.chat.repository.AudioRepository;
import com.solrolor.videochat.chat.repository.ChatTimeRepository;
import com.solrolor.videochat.chat.viewmodel.ChatViewModel;
import com.solrolor.videochat.searchmatch.common.SearchMatchReporter_Factory;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder_Factory;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewStateMapper_Factory;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewStateReducer_Factory;
import com.solrolor.videochat.searchmatch.di.SearchMatchComponent;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule_ProvidesDisposableFactory;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule_ProvidesParamsFactory;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule_ProvidesSearchMatchFragmentFactory;
import com.solrolor.videochat.searchmatch.di.SearchMatchModule_ProvidesSearchMatchViewModelFactory;
import com.solrolor.videochat.searchmatch.event.NavigateToChatWhenSessionIsActiveEventHandler;
import com.solrolor.videochat.searchmatch.event.NavigateToChatWhenSessionIsActiveEventHandler_Factory;
import com.solrolor.videochat.searchmatch.event.SkipMatchAfterInactivityEventHandler;
import com.solrolor.videochat.searchmatch.event.SkipMatchAfterInactivityEventHandler_Factory;
import com.solrolor.videochat.searchmatch.event.VideoChatServiceConnectionEventHandler;
import com.solrolor.videochat.searchmatch.event.VideoChatServiceConnectionEventHandler_Factory;
import com.solrolor.videochat.searchmatch.interactor.GenderClickInteractor_Factory;
import com.solrolor.videochat.searchmatch.interactor.RegionClickInteractor_Factory;
import com.solrolor.videochat.searchmatch.interactor.StartClickInteractor_Factory;
import com.solrolor.videochat.searchmatch.interactor.TryAgainClickInteractor_Factory;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository_Factory;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository_Factory;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment_MembersInjector;
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel;
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModelFactory_Factory;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Warnings are suppressed because most Provider fields below are raw types, and their values are
 * cast back to concrete types at injection time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent {
  // Supplies the members of a ChatFragment, one dependency per injector call in
  // injectChatFragment.
  private static final class cpvcd_ChatComponentImpl implements com.solrolor.videochat.chat.di.ChatComponent {
    private final cpvcd_ChatComponentImpl cpvcd_ChatComponentImpl = this;

    private Provider<AudioChatEventHandler> audioChatEventHandlerProvider;

    private Provider<AudioRepository> audioRepositoryProvider;

    private Provider<ChatReporter> chatReporterProvider;

    private Provider<ChatSwipeShowTutorialEventHandler> chatSwipeShowTutorialEventHandlerProvider;

    private Provider<ChatTimeRepository> chatTimeRepositoryProvider;

    private Provider<ChatViewBinder> chatViewBinderProvider;

    private Provider<CloseChatEventHandler> closeChatEventHandlerProvider;

    private Provider<KeepScreenAwakeDuringChatEventHandler> keepScreenAwakeDuringChatEventHandlerProvider;

    private Provider<LiveMessagesEventHandler> liveMessagesEventHandlerProvider;

    private Provider<ChatViewModel> providesChatViewModelProvider;

    private Provider<CompositeDisposable> providesDisposableProvider;

    private Provider<ShowCountdownAnimationEventHandler> showCountdownAnimationEventHandlerProvider;

    private Provider<ShowLikeAndMatchAnimationsEventHandler> showLikeAndMatchAnimationsEventHandlerProvider;

    private Provider<VideoStreamTypeEventHandler> videoStreamTypeEventHandlerProvider;

    /**
     * Sets every injectable member on the given fragment and returns that same instance. Each
     * dependency is read through its provider at call time, so every provider field must be
     * assigned before this runs.
     */
    private com.solrolor.videochat.chat.ui.ChatFragment injectChatFragment(com.solrolor.videochat.chat.ui.ChatFragment instance) {
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectViewModel(instance, providesChatViewModelProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectViewBinder(instance, chatViewBinderProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectDisposable(instance, providesDisposableProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectCloseChatEventHandler(instance, closeChatEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectChatSwipeShowTutorialEventHandler(instance, chatSwipeShowTutorialEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectKeepScreenAwakeDuringChatEventHandler(instance, keepScreenAwakeDuringChatEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectAudioChatEventHandler(instance, audioChatEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectVideoStreamTypeEventHandler(instance, videoStreamTypeEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectShowCountdownAnimationEventHandler(instance, showCountdownAnimationEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectShowLikeAndMatchAnimationsEventHandler(instance, showLikeAndMatchAnimationsEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectLiveMessagesEventHandler(instance, liveMessagesEventHandlerProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectChatTimeRepository(instance, chatTimeRepositoryProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectAudioRepository(instance, audioRepositoryProvider.get());
      com.solrolor.videochat.chat.ui.ChatFragment_MembersInjector.injectChatReporter(instance, chatReporterProvider.get());
      return instance;
    }
  }

  // Object graph for one SearchMatchFragment. It takes its user-level and main-level dependencies
  // from the two parent components passed in, and its fragment-level ones from the
  // SearchMatchModule.
  private static final class SearchMatchComponentImpl implements SearchMatchComponent {
    private final UserComponentImpl userComponentImpl;

    private final MainComponentImpl mainComponentImpl;

    private final SearchMatchComponentImpl searchMatchComponentImpl = this;

    private Provider backClickInteractorProvider;

    private Provider genderClickInteractorProvider;

    private Provider loadingRepositoryProvider;

    private Provider navigateToChatWhenSessionIsActiveEventHandlerProvider;

    private Provider providesDisposableProvider;

    private Provider providesParamsProvider;

    private Provider providesSearchMatchFragmentProvider;

    private Provider providesSearchMatchViewModelProvider;

    private Provider regionClickInteractorProvider;

    private Provider searchMatchReporterProvider;

    private Provider searchMatchViewBinderProvider;

    private Provider searchMatchViewModelFactoryProvider;

    private Provider searchMatchViewStateMapperProvider;

    private Provider searchMatchViewStateReducerProvider;

    private Provider skipClickInteractorProvider;

    private Provider skipMatchAfterInactivityEventHandlerProvider;

    private Provider skipMatchRepositoryProvider;

    private Provider startClickInteractorProvider;

    private Provider tryAgainClickInteractorProvider;

    private Provider videoChatServiceConnectionEventHandlerProvider;

    /**
     * Parents must be stored before initialize runs, because several factories there read provider
     * fields from userComponentImpl and mainComponentImpl.
     */
    private SearchMatchComponentImpl(UserComponentImpl userComponentImpl,
        MainComponentImpl mainComponentImpl, SearchMatchModule searchMatchModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.mainComponentImpl = mainComponentImpl;

      initialize(searchMatchModuleParam);

    }

    /**
     * Order matters here. Each factory receives the provider field's value at the moment of the
     * call, so a provider must be assigned before any line that passes it on. For example,
     * skipMatchRepositoryProvider needs providesDisposableProvider from the line above, and the
     * reducer needs the three providers assigned just before it. Moving a line upward would hand a
     * null provider to a factory. Every DoubleCheck wrapper is lazy and memoizing: nothing is
     * built here, and each object is created on its first get() and then reused for the life of
     * this component.
     */
    private void initialize(final SearchMatchModule searchMatchModuleParam) {
      this.providesParamsProvider = DoubleCheck.provider(SearchMatchModule_ProvidesParamsFactory.create(searchMatchModuleParam));
      // One CompositeDisposable per component. The fragment, the skip repository and two event
      // handlers all receive this same instance.
      this.providesDisposableProvider = DoubleCheck.provider(SearchMatchModule_ProvidesDisposableFactory.create(searchMatchModuleParam));
      this.skipMatchRepositoryProvider = DoubleCheck.provider(SkipMatchRepository_Factory.create(userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.loadingRepositoryProvider = DoubleCheck.provider(LoadingRepository_Factory.create(userComponentImpl.exposeSchedulerProvider));
      this.searchMatchViewStateMapperProvider = DoubleCheck.provider(SearchMatchViewStateMapper_Factory.create());
      this.searchMatchViewStateReducerProvider = DoubleCheck.provider(SearchMatchViewStateReducer_Factory.create(userComponentImpl.providesVideoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider, searchMatchViewStateMapperProvider, userComponentImpl.exposeSchedulerProvider));
      this.backClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.searchmatch.interactor.BackClickInteractor_Factory.create(mainComponentImpl.mainNavigatorProvider, userComponentImpl.providesVideoChatManagerProvider));
      // The fragment comes from the module. The gender and region interactors, the view binder and
      // the inactivity handler all receive this one provider.
      this.providesSearchMatchFragmentProvider = DoubleCheck.provider(SearchMatchModule_ProvidesSearchMatchFragmentFactory.create(searchMatchModuleParam));
      this.genderClickInteractorProvider = DoubleCheck.provider(GenderClickInteractor_Factory.create(providesSearchMatchFragmentProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider));
      this.regionClickInteractorProvider = DoubleCheck.provider(RegionClickInteractor_Factory.create(providesSearchMatchFragmentProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider));
      this.skipClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.searchmatch.interactor.SkipClickInteractor_Factory.create(userComponentImpl.providesVideoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider, userComponentImpl.exposeSchedulerProvider));
      this.startClickInteractorProvider = DoubleCheck.provider(StartClickInteractor_Factory.create(userComponentImpl.providesVideoChatManagerProvider, skipMatchRepositoryProvider));
      this.tryAgainClickInteractorProvider = DoubleCheck.provider(TryAgainClickInteractor_Factory.create(userComponentImpl.providesVideoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider));
      // The view model factory takes all six click interactors and the reducer, so every one of
      // them must already be assigned above.
      this.searchMatchViewModelFactoryProvider = DoubleCheck.provider(SearchMatchViewModelFactory_Factory.create(providesParamsProvider, searchMatchViewStateReducerProvider, backClickInteractorProvider, genderClickInteractorProvider, regionClickInteractorProvider, skipClickInteractorProvider, startClickInteractorProvider, tryAgainClickInteractorProvider));
      // The view model is built once through the module from the memoized factory. The fragment
      // and the view binder therefore receive the same view model.
      this.providesSearchMatchViewModelProvider = DoubleCheck.provider(SearchMatchModule_ProvidesSearchMatchViewModelFactory.create(searchMatchModuleParam, searchMatchViewModelFactoryProvider));
      this.searchMatchReporterProvider = DoubleCheck.provider(SearchMatchReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      this.searchMatchViewBinderProvider = DoubleCheck.provider(SearchMatchViewBinder_Factory.create(providesSearchMatchFragmentProvider, providesSearchMatchViewModelProvider, searchMatchReporterProvider));
      this.navigateToChatWhenSessionIsActiveEventHandlerProvider = DoubleCheck.provider(NavigateToChatWhenSessionIsActiveEventHandler_Factory.create(userComponentImpl.providesVideoChatManagerProvider, mainComponentImpl.mainNavigatorProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.videoChatServiceConnectionEventHandlerProvider = DoubleCheck.provider(VideoChatServiceConnectionEventHandler_Factory.create(userComponentImpl.providesVideoChatManagerProvider, loadingRepositoryProvider));
      // Listed last because it depends on the view binder, which in turn depends on the view model
      // assigned above.
      this.skipMatchAfterInactivityEventHandlerProvider = DoubleCheck.provider(SkipMatchAfterInactivityEventHandler_Factory.create(providesSearchMatchFragmentProvider, searchMatchViewBinderProvider, userComponentImpl.providesVideoChatManagerProvider, loadingRepositoryProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
    }

    @Override
    public void inject(SearchMatchFragment fragment) {
      // The returned instance is ignored; injection works on the fragment passed in.
      injectSearchMatchFragment(fragment);
    }

    /**
     * The first get() on each provider creates its object, so this sequence also sets the order in
     * which the graph is built. The view model comes first, which builds the reducer and
     * interactors. The casts must match what each factory produces; a mismatch shows up as a
     * ClassCastException here, not at compile time.
     */
    private SearchMatchFragment injectSearchMatchFragment(SearchMatchFragment instance) {
      SearchMatchFragment_MembersInjector.injectViewModel(instance, (SearchMatchViewModel) providesSearchMatchViewModelProvider.get());
      SearchMatchFragment_MembersInjector.injectViewBinder(instance, (SearchMatchViewBinder) searchMatchViewBinderProvider.get());
      // This is the same CompositeDisposable instance that the skip repository and the navigation
      // and inactivity handlers received.
      SearchMatchFragment_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      SearchMatchFragment_MembersInjector.injectSkipMatchRepository(instance, (SkipMatchRepository) skipMatchRepositoryProvider.get());
      SearchMatchFragment_MembersInjector.injectNavigateToChatWhenSessionIsActiveEventHandler(instance, (NavigateToChatWhenSessionIsActiveEventHandler) navigateToChatWhenSessionIsActiveEventHandlerProvider.get());
      SearchMatchFragment_MembersInjector.injectVideoChatServiceConnectionEventHandler(instance, (VideoChatServiceConnectionEventHandler) videoChatServiceConnectionEventHandlerProvider.get());
      SearchMatchFragment_MembersInjector.injectSkipMatchAfterInactivityEventHandler(instance, (SkipMatchAfterInactivityEventHandler) skipMatchAfterInactivityEventHandlerProvider.get());
      return instance;
    }
  }

  // Object graph for one CameraSetupFragment, wired from the two parent components and the
  // CameraSetupModule.
  private static final class CameraSetupComponentImpl implements CameraSetupComponent {
    private final UserComponentImpl userComponentImpl;

    private final MainComponentImpl mainComponentImpl;

    private final CameraSetupComponentImpl cameraSetupComponentImpl = this;

    private Provider backClickInteractorProvider;

    private Provider cameraSetupReporterProvider;

    private Provider cameraSetupViewBinderProvider;

    private Provider cameraSetupViewModelFactoryProvider;

    private Provider cameraSetupViewStateReducerProvider;

    private Provider filterClickInteractorProvider;

    private Provider genderClickInteractorProvider;

    private Provider providesDisposableProvider;

    private Provider providesParamsProvider;

    private Provider providesVideoChatStartFragmentProvider;

    private Provider providesVideoChatStartViewModelProvider;

    private Provider regionClickInteractorProvider;

    private Provider swipeToStartClickInteractorProvider;

    /**
     * Parents are stored before initialize, which reads the navigator, dialog launcher,
     * subscription, preference and metrics providers from them.
     */
    private CameraSetupComponentImpl(UserComponentImpl userComponentImpl,
        MainComponentImpl mainComponentImpl, CameraSetupModule cameraSetupModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.mainComponentImpl = mainComponentImpl;

      initialize(cameraSetupModuleParam);

    }

    /**
     * Each provider must be assigned before it is passed to a factory; see the order rule in
     * SearchMatchComponentImpl.initialize.
     */
    private void initialize(final CameraSetupModule cameraSetupModuleParam) {
      this.providesParamsProvider = DoubleCheck.provider(CameraSetupModule_ProvidesParamsFactory.create(cameraSetupModuleParam));
      this.cameraSetupViewStateReducerProvider = DoubleCheck.provider(CameraSetupViewStateReducer_Factory.create());
      this.backClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.camerasetup.interactor.BackClickInteractor_Factory.create(mainComponentImpl.mainNavigatorProvider));
      this.cameraSetupReporterProvider = DoubleCheck.provider(CameraSetupReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      // Uses the reporter assigned on the line above. The fragment's own reporter member comes
      // from this same memoized provider, so both share one reporter.
      this.swipeToStartClickInteractorProvider = DoubleCheck.provider(SwipeToStartClickInteractor_Factory.create(mainComponentImpl.mainNavigatorProvider, cameraSetupReporterProvider));
      this.providesVideoChatStartFragmentProvider = DoubleCheck.provider(CameraSetupModule_ProvidesVideoChatStartFragmentFactory.create(cameraSetupModuleParam));
      this.genderClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.camerasetup.interactor.GenderClickInteractor_Factory.create(providesVideoChatStartFragmentProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider));
      this.regionClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.camerasetup.interactor.RegionClickInteractor_Factory.create(providesVideoChatStartFragmentProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providesVideoChatPreferenceManagerProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider));
      this.filterClickInteractorProvider = DoubleCheck.provider(FilterClickInteractor_Factory.create(providesVideoChatStartFragmentProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider));
      // Needs the params, the reducer and all five click interactors to be assigned already.
      this.cameraSetupViewModelFactoryProvider = DoubleCheck.provider(CameraSetupViewModelFactory_Factory.create(providesParamsProvider, cameraSetupViewStateReducerProvider, backClickInteractorProvider, swipeToStartClickInteractorProvider, genderClickInteractorProvider, regionClickInteractorProvider, filterClickInteractorProvider));
      this.providesVideoChatStartViewModelProvider = DoubleCheck.provider(CameraSetupModule_ProvidesVideoChatStartViewModelFactory.create(cameraSetupModuleParam, cameraSetupViewModelFactoryProvider));
      this.cameraSetupViewBinderProvider = DoubleCheck.provider(CameraSetupViewBinder_Factory.create(providesVideoChatStartViewModelProvider));
      // Assigned last because no factory in this graph takes it. Only injectCameraSetupFragment
      // reads it, so moving it earlier is harmless, but moving it below a factory that uses it
      // would not be.
      this.providesDisposableProvider = DoubleCheck.provider(CameraSetupModule_ProvidesDisposableFactory.create(cameraSetupModuleParam));
    }

    @Override
    public void inject(CameraSetupFragment fragment) {
      injectCameraSetupFragment(fragment);
    }

    /**
     * The view model is fetched first, which builds the factory and every interactor. The binder's
     * get() then reuses that same view model.
     */
    private CameraSetupFragment injectCameraSetupFragment(CameraSetupFragment instance) {
      CameraSetupFragment_MembersInjector.injectViewModel(instance, (CameraSetupViewModel) providesVideoChatStartViewModelProvider.get());
      CameraSetupFragment_MembersInjector.injectViewBinder(instance, (CameraSetupViewBinder) cameraSetupViewBinderProvider.get());
      CameraSetupFragment_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      // Same reporter instance that swipeToStartClickInteractorProvider received.
      CameraSetupFragment_MembersInjector.injectCameraSetupReporter(instance, (CameraSetupReporter) cameraSetupReporterProvider.get());
      return instance;
    }
  }

  private static final class AllowAccessComponentImpl implements AllowAccessComponent {
    private Provider allowAccessNavigatorProvider;

    private Provider allowAccessReporterProvider;

    private Provider allowAccessViewBinderProvider;

    private Provider allowAccessViewModelFactoryProvider;

    private Provider allowAccessViewStateMapperProvider;

    private Provider allowAccessViewStateReducerProvider;

    private Provider allowAllClickInteractorProvider;

    private Provider backClickInteractorProvider;

    private Provider navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandlerProvider;
  }
}
