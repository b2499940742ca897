/*
 * Supplies MatchStreamTypeRepository instances built from an RTCStreamProcessor and a
 * SchedulerProvider. The constructor and create only store the two providers. get resolves them
 * and delegates to newInstance, which calls the repository constructor.
 */
package com.solrolor.videochat.main.repository;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchStreamTypeRepository_Factory implements Factory<MatchStreamTypeRepository> {
  /**
   * Resolved in get, so the stream processor is not obtained when the factory itself is created.
   */
  private final Provider<RTCStreamProcessor> streamProcessorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MatchStreamTypeRepository_Factory(Provider<RTCStreamProcessor> streamProcessorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.streamProcessorProvider = streamProcessorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchStreamTypeRepository get() {
    // Both providers are resolved on each call, and a new repository is returned every time.
    return newInstance(streamProcessorProvider.get(), schedulerProvider.get());
  }

  public static MatchStreamTypeRepository_Factory create(
      Provider<RTCStreamProcessor> streamProcessorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MatchStreamTypeRepository_Factory(streamProcessorProvider, schedulerProvider);
  }

  /**
   * The argument order (stream processor, then scheduler) mirrors the repository constructor.
   */
  public static MatchStreamTypeRepository newInstance(RTCStreamProcessor streamProcessor,
      SchedulerProvider schedulerProvider) {
    return new MatchStreamTypeRepository(streamProcessor, schedulerProvider);
  }
}
