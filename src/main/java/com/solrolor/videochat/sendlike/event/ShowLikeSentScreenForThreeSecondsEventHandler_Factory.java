/*
 * Constructs ShowLikeSentScreenForThreeSecondsEventHandler instances from six providers: the
 * fragment, view binder, like repository, main navigator, scheduler provider and a
 * CompositeDisposable. get() resolves each provider at call time and passes the results, in
 * constructor order, to newInstance. create() only wraps the providers. No handler is cached here,
 * so each get() builds a new one.
 */
package com.solrolor.videochat.sendlike.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder;
import com.solrolor.videochat.sendlike.repository.LikeRepository;
import com.solrolor.videochat.sendlike.ui.SendLikeFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShowLikeSentScreenForThreeSecondsEventHandler_Factory implements Factory<ShowLikeSentScreenForThreeSecondsEventHandler> {
  /**
   * This provider is read inside get(), so a fragment must be available whenever a handler is
   * requested.
   */
  private final Provider<SendLikeFragment> sendLikeFragmentProvider;

  private final Provider<SendLikeViewBinder> sendLikeViewBinderProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether handlers share one CompositeDisposable with the fragment depends on how this provider
   * is scoped, not on this class.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public ShowLikeSentScreenForThreeSecondsEventHandler_Factory(
      Provider<SendLikeFragment> sendLikeFragmentProvider,
      Provider<SendLikeViewBinder> sendLikeViewBinderProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.sendLikeFragmentProvider = sendLikeFragmentProvider;
    this.sendLikeViewBinderProvider = sendLikeViewBinderProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ShowLikeSentScreenForThreeSecondsEventHandler get() {
    // Each of the six providers is invoked once per get(), left to right. A provider that builds
    // new objects therefore gives every handler a fresh dependency.
    return newInstance(sendLikeFragmentProvider.get(), sendLikeViewBinderProvider.get(), likeRepositoryProvider.get(), mainNavigatorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static ShowLikeSentScreenForThreeSecondsEventHandler_Factory create(
      Provider<SendLikeFragment> sendLikeFragmentProvider,
      Provider<SendLikeViewBinder> sendLikeViewBinderProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ShowLikeSentScreenForThreeSecondsEventHandler_Factory(sendLikeFragmentProvider, sendLikeViewBinderProvider, likeRepositoryProvider, mainNavigatorProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a handler directly, with no provider
   * lookup. The values go to the constructor unchecked for null.
   */
  public static ShowLikeSentScreenForThreeSecondsEventHandler newInstance(
      SendLikeFragment sendLikeFragment, SendLikeViewBinder sendLikeViewBinder,
      LikeRepository likeRepository, MainNavigator mainNavigator, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new ShowLikeSentScreenForThreeSecondsEventHandler(sendLikeFragment, sendLikeViewBinder, likeRepository, mainNavigator, schedulerProvider, disposable);
  }
}
