/*
 * Assembles a SearchMatchViewStateReducer from five dependencies: the VideoChatManager, the
 * skip-match and loading repositories, a SearchMatchViewStateMapper and a SchedulerProvider. The
 * constructor and create() only store the five providers. get() reads each one and forwards the
 * results in that fixed order to the reducer's constructor, and newInstance() does the same for
 * callers that already hold the objects.
 */
package com.solrolor.videochat.searchmatch.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMatchViewStateReducer_Factory implements Factory<SearchMatchViewStateReducer> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SkipMatchRepository> skipMatchRepositoryProvider;

  private final Provider<LoadingRepository> loadingRepositoryProvider;

  private final Provider<SearchMatchViewStateMapper> searchMatchViewStateMapperProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix. It is a Provider of
   * SchedulerProvider, not the SchedulerProvider itself, and get() on it yields the scheduler
   * object.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SearchMatchViewStateReducer_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SearchMatchViewStateMapper> searchMatchViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.skipMatchRepositoryProvider = skipMatchRepositoryProvider;
    this.loadingRepositoryProvider = loadingRepositoryProvider;
    this.searchMatchViewStateMapperProvider = searchMatchViewStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchMatchViewStateReducer get() {
    // Every call queries all five providers left to right and builds a new reducer. Any sharing of
    // the dependencies comes from their bindings, not from this factory.
    return newInstance(videoChatManagerProvider.get(), skipMatchRepositoryProvider.get(), loadingRepositoryProvider.get(), searchMatchViewStateMapperProvider.get(), schedulerProvider.get());
  }

  public static SearchMatchViewStateReducer_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SearchMatchViewStateMapper> searchMatchViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SearchMatchViewStateReducer_Factory(videoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider, searchMatchViewStateMapperProvider, schedulerProvider);
  }

  public static SearchMatchViewStateReducer newInstance(VideoChatManager videoChatManager,
      SkipMatchRepository skipMatchRepository, LoadingRepository loadingRepository,
      SearchMatchViewStateMapper searchMatchViewStateMapper, SchedulerProvider schedulerProvider) {
    // The argument order mirrors the reducer constructor's parameter list.
    return new SearchMatchViewStateReducer(videoChatManager, skipMatchRepository, loadingRepository, searchMatchViewStateMapper, schedulerProvider);
  }
}
