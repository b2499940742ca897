package com.solrolor;
import com.solrolor.videochat.chat.action.CloseAction_Factory;
import com.solrolor.videochat.chat.common.ChatReporter_Factory;
import com.solrolor.videochat.chat.common.ChatTextProvider_Factory;
import com.solrolor.videochat.chat.common.ChatViewBinder_Factory;
import com.solrolor.videochat.chat.common.ChatViewStateMapper_Factory;
import com.solrolor.videochat.chat.common.ChatViewStateReducer_Factory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesAudioManagerFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesChatFragmentFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesChatRTCStreamProcessorFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesChatViewModelFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesDisposableFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesIconReplacerFactory;
import com.solrolor.videochat.chat.di.ChatModule_ProvidesParamsFactory;
import com.solrolor.videochat.chat.event.AudioChatEventHandler_Factory;
import com.solrolor.videochat.chat.event.ChatSwipeShowTutorialEventHandler_Factory;
import com.solrolor.videochat.chat.event.CloseChatEventHandler_Factory;
import com.solrolor.videochat.chat.event.KeepScreenAwakeDuringChatEventHandler_Factory;
import com.solrolor.videochat.chat.event.LiveMessagesEventHandler_Factory;
import com.solrolor.videochat.chat.event.ShowCountdownAnimationEventHandler_Factory;
import com.solrolor.videochat.chat.event.ShowLikeAndMatchAnimationsEventHandler_Factory;
import com.solrolor.videochat.chat.event.VideoStreamTypeEventHandler_Factory;
import com.solrolor.videochat.chat.interactor.DisableAudioClickInteractor_Factory;
import com.solrolor.videochat.chat.interactor.EnableAudioClickInteractor_Factory;
import com.solrolor.videochat.chat.interactor.LikeClickInteractor_Factory;
import com.solrolor.videochat.chat.interactor.ProfileSwipeInteractor_Factory;
import com.solrolor.videochat.chat.interactor.ReportClickInteractor_Factory;
import com.solrolor.videochat.chat.mapper.LiveMessageMapper_Factory;
import com.solrolor.videochat.chat.repository.AudioRepository_Factory;
import com.solrolor.videochat.chat.repository.ChatTimeRepository_Factory;
import com.solrolor.videochat.chat.repository.CountdownAnimationRepository_Factory;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesAdapter_Factory;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesItemDecoration_Factory;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesLayoutManager_Factory;
import com.solrolor.videochat.chat.viewmodel.ChatViewModelFactory_Factory;
import com.solrolor.videochat.sendlike.common.SendLikeReporter;
import com.solrolor.videochat.sendlike.common.SendLikeReporter_Factory;
import com.solrolor.videochat.sendlike.common.SendLikeTextProvider_Factory;
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder;
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder_Factory;
import com.solrolor.videochat.sendlike.common.SendLikeViewStateMapper_Factory;
import com.solrolor.videochat.sendlike.common.SendLikeViewStateReducer_Factory;
import com.solrolor.videochat.sendlike.di.SendLikeComponent;
import com.solrolor.videochat.sendlike.di.SendLikeModule;
import com.solrolor.videochat.sendlike.di.SendLikeModule_ProvidesDisposableFactory;
import com.solrolor.videochat.sendlike.di.SendLikeModule_ProvidesParamsFactory;
import com.solrolor.videochat.sendlike.di.SendLikeModule_ProvidesSendLikeFragmentFactory;
import com.solrolor.videochat.sendlike.di.SendLikeModule_ProvidesSendLikeViewModelFactory;
import com.solrolor.videochat.sendlike.event.ShowLikeSentScreenForThreeSecondsEventHandler;
import com.solrolor.videochat.sendlike.event.ShowLikeSentScreenForThreeSecondsEventHandler_Factory;
import com.solrolor.videochat.sendlike.interactor.DoNotRemindMeClickInteractor_Factory;
import com.solrolor.videochat.sendlike.interactor.SendALikeClickInteractor_Factory;
import com.solrolor.videochat.sendlike.interactor.SkipClickInteractor_Factory;
import com.solrolor.videochat.sendlike.repository.LikeRepository_Factory;
import com.solrolor.videochat.sendlike.ui.SendLikeFragment;
import com.solrolor.videochat.sendlike.ui.SendLikeFragment_MembersInjector;
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel;
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModelFactory_Factory;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds the per-user component's child components for the video chat screens. Each child builds
 * its objects from its own module and reuses providers owned by the user and main components.
 */
public final class DaggerUserComponent {
  /**
   * Object graph for the send-like screen. Every binding is wrapped in DoubleCheck, so each object
   * is created once, on first get(), and that one instance is shared for the life of this
   * component. A new SendLikeComponentImpl builds a new set of instances.
   */
  private static final class SendLikeComponentImpl implements SendLikeComponent {
    private final UserComponentImpl userComponentImpl;

    private final MainComponentImpl mainComponentImpl;

    private Provider providesParamsProvider;

    private Provider likeRepositoryProvider;

    private Provider providesDisposableProvider;

    private Provider sendLikeTextProvider;

    private Provider sendLikeViewStateMapperProvider;

    private Provider sendLikeViewStateReducerProvider;

    private Provider skipClickInteractorProvider;

    private Provider sendLikeReporterProvider;

    private Provider sendALikeClickInteractorProvider;

    private Provider doNotRemindMeClickInteractorProvider;

    private Provider sendLikeViewModelFactoryProvider;

    private Provider providesSendLikeViewModelProvider;

    private Provider sendLikeViewBinderProvider;

    private Provider providesSendLikeFragmentProvider;

    private Provider showLikeSentScreenForThreeSecondsEventHandlerProvider;

    /**
     * The parent components must be stored before initialize runs, because initialize reads their
     * provider fields.
     */
    private SendLikeComponentImpl(UserComponentImpl userComponentImpl,
        MainComponentImpl mainComponentImpl, SendLikeModule sendLikeModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.mainComponentImpl = mainComponentImpl;

      initialize(sendLikeModuleParam);

    }

    /**
     * Order matters here. Each create() call captures the Provider objects it is given at that
     * moment, so a provider must be assigned before any line that passes it on. Passing a field
     * that is still null would fail on first use. For example, sendLikeViewBinderProvider must
     * come after providesSendLikeViewModelProvider, and the event handler must come last.
     */
    private void initialize(final SendLikeModule sendLikeModuleParam) {
      // The module-backed providers do not call the module here. Each module method runs only on
      // the first get().
      this.providesParamsProvider = DoubleCheck.provider(SendLikeModule_ProvidesParamsFactory.create(sendLikeModuleParam));
      // This single LikeRepository instance is shared by the reducer, the send-a-like interactor
      // and the like-sent event handler, so state one of them writes is seen by the others.
      this.likeRepositoryProvider = DoubleCheck.provider(LikeRepository_Factory.create());
      this.sendLikeTextProvider = DoubleCheck.provider(SendLikeTextProvider_Factory.create(userComponentImpl.exposeContextProvider));
      this.sendLikeViewStateMapperProvider = DoubleCheck.provider(SendLikeViewStateMapper_Factory.create(sendLikeTextProvider));
      // The video chat manager and scheduler come from the user component. They are the same
      // instances the chat screen uses, not copies scoped to this screen.
      this.sendLikeViewStateReducerProvider = DoubleCheck.provider(SendLikeViewStateReducer_Factory.create(userComponentImpl.providesVideoChatManagerProvider, likeRepositoryProvider, sendLikeViewStateMapperProvider, userComponentImpl.exposeSchedulerProvider));
      // mainNavigatorProvider belongs to the main component and is shared by the skip,
      // do-not-remind-me and like-sent paths.
      this.skipClickInteractorProvider = DoubleCheck.provider(SkipClickInteractor_Factory.create(mainComponentImpl.mainNavigatorProvider));
      this.sendLikeReporterProvider = DoubleCheck.provider(SendLikeReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      this.sendALikeClickInteractorProvider = DoubleCheck.provider(SendALikeClickInteractor_Factory.create(userComponentImpl.provideMatchListManagerProvider, userComponentImpl.providesVideoChatManagerProvider, likeRepositoryProvider, sendLikeReporterProvider));
      this.doNotRemindMeClickInteractorProvider = DoubleCheck.provider(DoNotRemindMeClickInteractor_Factory.create(userComponentImpl.exposeContextProvider, mainComponentImpl.mainNavigatorProvider));
      // Takes the params, the reducer and all three click interactors. Each must already be
      // assigned above this line.
      this.sendLikeViewModelFactoryProvider = DoubleCheck.provider(SendLikeViewModelFactory_Factory.create(providesParamsProvider, sendLikeViewStateReducerProvider, skipClickInteractorProvider, sendALikeClickInteractorProvider, doNotRemindMeClickInteractorProvider));
      // The view model handed to the fragment and the one inside the view binder are the same
      // object, because both come from this memoized provider.
      this.providesSendLikeViewModelProvider = DoubleCheck.provider(SendLikeModule_ProvidesSendLikeViewModelFactory.create(sendLikeModuleParam, sendLikeViewModelFactoryProvider));
      this.sendLikeViewBinderProvider = DoubleCheck.provider(SendLikeViewBinder_Factory.create(providesSendLikeViewModelProvider));
      // Assigned after the view binder, which does not need it, but before the event handler,
      // which does. The fragment is injected with this same CompositeDisposable, so the handler
      // and the fragment share one container.
      this.providesDisposableProvider = DoubleCheck.provider(SendLikeModule_ProvidesDisposableFactory.create(sendLikeModuleParam));
      this.providesSendLikeFragmentProvider = DoubleCheck.provider(SendLikeModule_ProvidesSendLikeFragmentFactory.create(sendLikeModuleParam));
      // Depends on six providers, including the fragment provider and the disposable provider. It
      // must therefore stay after every one of them.
      this.showLikeSentScreenForThreeSecondsEventHandlerProvider = DoubleCheck.provider(ShowLikeSentScreenForThreeSecondsEventHandler_Factory.create(providesSendLikeFragmentProvider, sendLikeViewBinderProvider, likeRepositoryProvider, mainComponentImpl.mainNavigatorProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
    }

    @Override
    public void inject(SendLikeFragment sendLikeFragment) {
      injectSendLikeFragment(sendLikeFragment);
    }

    /**
     * Each get() builds its object and that object's dependencies on first use. Later inject calls
     * on the same component receive the same instances. The casts are needed because the provider
     * fields are raw Provider types.
     */
    private SendLikeFragment injectSendLikeFragment(SendLikeFragment instance) {
      SendLikeFragment_MembersInjector.injectViewModel(instance, (SendLikeViewModel) providesSendLikeViewModelProvider.get());
      SendLikeFragment_MembersInjector.injectViewBinder(instance, (SendLikeViewBinder) sendLikeViewBinderProvider.get());
      // The same CompositeDisposable the event handler was built with, since both read
      // providesDisposableProvider.
      SendLikeFragment_MembersInjector.injectDisposable(instance, (CompositeDisposable) providesDisposableProvider.get());
      SendLikeFragment_MembersInjector.injectShowLikeSentScreenForThreeSecondsEventHandler(instance, (ShowLikeSentScreenForThreeSecondsEventHandler) showLikeSentScreenForThreeSecondsEventHandlerProvider.get());
      // The reporter is the instance already used inside the send-a-like interactor, not a second
      // one.
      SendLikeFragment_MembersInjector.injectSendLikeReporter(instance, (SendLikeReporter) sendLikeReporterProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for the live video chat screen. It follows the same rules as the send-like graph:
   * bindings are memoized per component instance, and providers must be assigned before they are
   * passed on.
   */
  private static final class VideoChatComponentImpl implements com.solrolor.videochat.chat.di.ChatComponent {
    private final UserComponentImpl userComponentImpl;

    private final MainComponentImpl mainComponentImpl;

    private final VideoChatComponentImpl videoChatComponentImpl = this;

    private Provider providesParamsProvider;

    private Provider audioRepositoryProvider;

    private Provider likeRepositoryProvider;

    private Provider countdownAnimationRepositoryProvider;

    private Provider providesIconReplacerProvider;

    private Provider chatTextProvider;

    private Provider chatViewStateMapperProvider;

    private Provider chatViewStateReducerProvider;

    private Provider chatReporterProvider;

    private Provider providesDisposableProvider;

    private Provider chatTimeRepositoryProvider;

    private Provider closeActionProvider;

    private Provider backClickInteractorProvider;

    private Provider providesChatFragmentProvider;

    private Provider reportClickInteractorProvider;

    private Provider disableAudioClickInteractorProvider;

    private Provider enableAudioClickInteractorProvider;

    private Provider likeClickInteractorProvider;

    private Provider profileSwipeInteractorProvider;

    private Provider chatViewModelFactoryProvider;

    private Provider providesChatViewModelProvider;

    private Provider liveMessagesAdapterProvider;

    private Provider liveMessagesLayoutManagerProvider;

    private Provider liveMessagesItemDecorationProvider;

    private Provider chatViewBinderProvider;

    private Provider closeChatEventHandlerProvider;

    private Provider chatSwipeShowTutorialEventHandlerProvider;

    private Provider keepScreenAwakeDuringChatEventHandlerProvider;

    private Provider providesAudioManagerProvider;

    private Provider audioChatEventHandlerProvider;

    private Provider providesChatRTCStreamProcessorProvider;

    private Provider videoStreamTypeEventHandlerProvider;

    private Provider showCountdownAnimationEventHandlerProvider;

    private Provider showLikeAndMatchAnimationsEventHandlerProvider;

    private Provider liveMessageMapperProvider;

    private Provider liveMessagesEventHandlerProvider;

    /**
     * The parents are stored first because initialize reads providers from both the user and the
     * main component.
     */
    private VideoChatComponentImpl(UserComponentImpl userComponentImpl,
        MainComponentImpl mainComponentImpl, com.solrolor.videochat.chat.di.ChatModule chatModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.mainComponentImpl = mainComponentImpl;

      initialize(chatModuleParam);

    }

    /**
     * Repositories, the text provider and the disposable come before the interactors, reducer,
     * binder and event handlers that take them.
     */
    private void initialize(final com.solrolor.videochat.chat.di.ChatModule chatModuleParam) {
      this.providesParamsProvider = DoubleCheck.provider(ChatModule_ProvidesParamsFactory.create(chatModuleParam));
      this.audioRepositoryProvider = DoubleCheck.provider(AudioRepository_Factory.create(userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider));
      // This is the chat package's LikeRepository, not the send-like one imported above. It is
      // built from the video chat and match list managers, and its instance is not shared with the
      // send-like screen.
      this.likeRepositoryProvider = DoubleCheck.provider(com.solrolor.videochat.chat.repository.LikeRepository_Factory.create(userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.provideMatchListManagerProvider));
      this.countdownAnimationRepositoryProvider = DoubleCheck.provider(CountdownAnimationRepository_Factory.create());
      this.providesIconReplacerProvider = DoubleCheck.provider(ChatModule_ProvidesIconReplacerFactory.create(chatModuleParam));
      this.chatTextProvider = DoubleCheck.provider(ChatTextProvider_Factory.create(userComponentImpl.exposeContextProvider, providesIconReplacerProvider));
      this.chatViewStateMapperProvider = DoubleCheck.provider(ChatViewStateMapper_Factory.create(chatTextProvider));
      // Nine inputs, mixing this component's repositories with providers from the main and user
      // components. Every local one must already be assigned.
      this.chatViewStateReducerProvider = DoubleCheck.provider(ChatViewStateReducer_Factory.create(userComponentImpl.exposeProfileManagerProvider, userComponentImpl.providesVideoChatManagerProvider, mainComponentImpl.permissionRepositoryProvider, audioRepositoryProvider, likeRepositoryProvider, mainComponentImpl.matchStreamTypeRepositoryProvider, countdownAnimationRepositoryProvider, chatViewStateMapperProvider, userComponentImpl.exposeSchedulerProvider));
      this.chatReporterProvider = DoubleCheck.provider(ChatReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
      // One CompositeDisposable is shared by the chat time repository and every event handler
      // below.
      this.providesDisposableProvider = DoubleCheck.provider(ChatModule_ProvidesDisposableFactory.create(chatModuleParam));
      this.chatTimeRepositoryProvider = DoubleCheck.provider(ChatTimeRepository_Factory.create(userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      // One CloseAction instance serves the back-click interactor, the profile-swipe interactor
      // and the close-chat event handler, so all close paths go through the same object.
      this.closeActionProvider = DoubleCheck.provider(CloseAction_Factory.create(userComponentImpl.exposeContextProvider, mainComponentImpl.mainNavigatorProvider, userComponentImpl.providesVideoChatManagerProvider, chatTimeRepositoryProvider));
      this.backClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.chat.interactor.BackClickInteractor_Factory.create(chatReporterProvider, closeActionProvider, userComponentImpl.providesVideoChatManagerProvider));
      // The fragment itself comes from the module. It must be assigned before the report
      // interactor and the event handlers that take it.
      this.providesChatFragmentProvider = DoubleCheck.provider(ChatModule_ProvidesChatFragmentFactory.create(chatModuleParam));
      this.reportClickInteractorProvider = DoubleCheck.provider(ReportClickInteractor_Factory.create(providesChatFragmentProvider, userComponentImpl.providesVideoChatManagerProvider, mainComponentImpl.mainNavigatorProvider, mainComponentImpl.providesVideoChatDialogLauncherProvider, mainComponentImpl.matchScreenshotRepositoryProvider));
      this.disableAudioClickInteractorProvider = DoubleCheck.provider(DisableAudioClickInteractor_Factory.create(audioRepositoryProvider));
      this.enableAudioClickInteractorProvider = DoubleCheck.provider(EnableAudioClickInteractor_Factory.create(audioRepositoryProvider));
      this.likeClickInteractorProvider = DoubleCheck.provider(LikeClickInteractor_Factory.create(likeRepositoryProvider));
      this.profileSwipeInteractorProvider = DoubleCheck.provider(ProfileSwipeInteractor_Factory.create(chatReporterProvider, closeActionProvider, userComponentImpl.providesVideoChatManagerProvider));
      // Needs all six interactors. Adding an interactor means assigning its provider above this
      // line.
      this.chatViewModelFactoryProvider = DoubleCheck.provider(ChatViewModelFactory_Factory.create(providesParamsProvider, chatViewStateReducerProvider, backClickInteractorProvider, reportClickInteractorProvider, disableAudioClickInteractorProvider, enableAudioClickInteractorProvider, likeClickInteractorProvider, profileSwipeInteractorProvider));
      this.providesChatViewModelProvider = DoubleCheck.provider(ChatModule_ProvidesChatViewModelFactory.create(chatModuleParam, chatViewModelFactoryProvider));
      this.liveMessagesAdapterProvider = DoubleCheck.provider(LiveMessagesAdapter_Factory.create());
      this.liveMessagesLayoutManagerProvider = DoubleCheck.provider(LiveMessagesLayoutManager_Factory.create(userComponentImpl.exposeContextProvider));
      this.liveMessagesItemDecorationProvider = DoubleCheck.provider(LiveMessagesItemDecoration_Factory.create(userComponentImpl.exposeContextProvider));
      // The binder receives the same adapter instance that the live messages event handler gets
      // later, so items the handler pushes reach the bound list.
      this.chatViewBinderProvider = DoubleCheck.provider(ChatViewBinder_Factory.create(providesChatViewModelProvider, userComponentImpl.providesVideoChatManagerProvider, liveMessagesAdapterProvider, liveMessagesLayoutManagerProvider, liveMessagesItemDecorationProvider));
      this.closeChatEventHandlerProvider = DoubleCheck.provider(CloseChatEventHandler_Factory.create(closeActionProvider, userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.chatSwipeShowTutorialEventHandlerProvider = DoubleCheck.provider(ChatSwipeShowTutorialEventHandler_Factory.create(userComponentImpl.exposeContextProvider, providesChatFragmentProvider, chatViewBinderProvider, userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.keepScreenAwakeDuringChatEventHandlerProvider = DoubleCheck.provider(KeepScreenAwakeDuringChatEventHandler_Factory.create(providesChatFragmentProvider, userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      // Built by the module from the user component's context.
      this.providesAudioManagerProvider = DoubleCheck.provider(ChatModule_ProvidesAudioManagerFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider));
      this.audioChatEventHandlerProvider = DoubleCheck.provider(AudioChatEventHandler_Factory.create(userComponentImpl.exposeContextProvider, providesAudioManagerProvider, userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesChatRTCStreamProcessorProvider = DoubleCheck.provider(ChatModule_ProvidesChatRTCStreamProcessorFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeSchedulerProvider));
      // Reuses chatTextProvider and chatViewBinderProvider, so the text and binder seen here are
      // the screen-wide instances.
      this.videoStreamTypeEventHandlerProvider = DoubleCheck.provider(VideoStreamTypeEventHandler_Factory.create(providesChatFragmentProvider, userComponentImpl.exposeConfigManagerProvider, chatReporterProvider, providesChatRTCStreamProcessorProvider, userComponentImpl.providesVideoChatManagerProvider, chatTextProvider, chatViewBinderProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.showCountdownAnimationEventHandlerProvider = DoubleCheck.provider(ShowCountdownAnimationEventHandler_Factory.create(providesChatFragmentProvider, chatViewBinderProvider, userComponentImpl.providesVideoChatManagerProvider, countdownAnimationRepositoryProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.showLikeAndMatchAnimationsEventHandlerProvider = DoubleCheck.provider(ShowLikeAndMatchAnimationsEventHandler_Factory.create(providesChatFragmentProvider, chatViewBinderProvider, userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
      this.liveMessageMapperProvider = DoubleCheck.provider(LiveMessageMapper_Factory.create(userComponentImpl.exposeProfileManagerProvider, chatTextProvider));
      // Must follow liveMessageMapperProvider and liveMessagesAdapterProvider, which are both
      // passed in here.
      this.liveMessagesEventHandlerProvider = DoubleCheck.provider(LiveMessagesEventHandler_Factory.create(providesChatFragmentProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, liveMessagesAdapterProvider, userComponentImpl.providesVideoChatManagerProvider, liveMessageMapperProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
    }

    @Override
    public void inject(com.solrolor.videochat.chat.ui.ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }
  }
}
