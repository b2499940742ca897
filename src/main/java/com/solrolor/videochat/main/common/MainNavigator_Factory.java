/*
 * Builds MainNavigator objects for dependency injection. Each get() asks the stored provider for a
 * VideoChatActivity and passes it to the MainNavigator constructor, so every call gives a new
 * navigator tied to whatever activity the provider returns.
 */
package com.solrolor.videochat.main.common;

import com.solrolor.videochat.main.ui.VideoChatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigator_Factory implements Factory<MainNavigator> {
  private final Provider<VideoChatActivity> videoChatActivityProvider;

  public MainNavigator_Factory(Provider<VideoChatActivity> videoChatActivityProvider) {
    this.videoChatActivityProvider = videoChatActivityProvider;
  }

  @Override
  public MainNavigator get() {
    return newInstance(videoChatActivityProvider.get());
  }

  public static MainNavigator_Factory create(Provider<VideoChatActivity> videoChatActivityProvider) {
    return new MainNavigator_Factory(videoChatActivityProvider);
  }

  /**
   * Static so that callers already holding an activity can build a navigator without going through
   * a provider.
   */
  public static MainNavigator newInstance(VideoChatActivity videoChatActivity) {
    return new MainNavigator(videoChatActivity);
  }
}
