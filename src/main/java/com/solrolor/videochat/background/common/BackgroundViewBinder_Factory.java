/*
 * Supplies BackgroundViewBinder objects to Dagger, built from a VideoChatManager. get() resolves
 * the manager provider and constructs a new binder, create() wraps the provider, and newInstance()
 * takes a manager directly.
 */
package com.solrolor.videochat.background.common;

import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundViewBinder_Factory implements Factory<BackgroundViewBinder> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  public BackgroundViewBinder_Factory(Provider<VideoChatManager> videoChatManagerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
  }

  /**
   * No binder is cached: every call resolves the provider and returns a new BackgroundViewBinder.
   */
  @Override
  public BackgroundViewBinder get() {
    return new BackgroundViewBinder(videoChatManagerProvider.get());
  }

  public static BackgroundViewBinder_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider) {
    return new BackgroundViewBinder_Factory(videoChatManagerProvider);
  }

  /** Proxies {@link BackgroundViewBinder#BackgroundViewBinder} */
  public static BackgroundViewBinder newInstance(VideoChatManager videoChatManager) {
    return new BackgroundViewBinder(videoChatManager);
  }
}
