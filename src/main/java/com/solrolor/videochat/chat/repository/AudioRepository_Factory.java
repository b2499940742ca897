/*
 * Builds AudioRepository objects for Dagger. The factory keeps two Providers; on each get() it
 * asks each one for a value and passes both to the AudioRepository constructor through
 * newInstance(), while create() only wraps the providers.
 */
package com.solrolor.videochat.chat.repository;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRepository_Factory implements Factory<AudioRepository> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AudioRepository_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call builds a new AudioRepository, and both dependencies are fetched at this moment, so
   * whether repositories share them depends on what the providers return.
   */
  @Override
  public AudioRepository get() {
    return newInstance(videoChatManagerProvider.get(), schedulerProvider.get());
  }

  public static AudioRepository_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AudioRepository_Factory(videoChatManagerProvider, schedulerProvider);
  }

  public static AudioRepository newInstance(VideoChatManager videoChatManager,
      SchedulerProvider schedulerProvider) {
    return new AudioRepository(videoChatManager, schedulerProvider);
  }
}
