/*
 * Builds OverlayCloseDeeplink objects, each wrapping a RandomChatNavigator. get() pulls a
 * navigator from the stored provider at call time rather than at construction, so the navigator is
 * resolved only when a deeplink is requested. newInstance constructs directly from a navigator,
 * and create wraps a provider in a new factory.
 */
package com.solrolor.randomchat.deeplink;

import com.solrolor.randomchat.common.RandomChatNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayCloseDeeplink_Factory implements Factory<OverlayCloseDeeplink> {
  private final Provider<RandomChatNavigator> randomChatNavigatorProvider;

  public OverlayCloseDeeplink_Factory(Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    this.randomChatNavigatorProvider = randomChatNavigatorProvider;
  }

  @Override
  public OverlayCloseDeeplink get() {
    return newInstance(randomChatNavigatorProvider.get());
  }

  public static OverlayCloseDeeplink_Factory create(
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    return new OverlayCloseDeeplink_Factory(randomChatNavigatorProvider);
  }

  public static OverlayCloseDeeplink newInstance(RandomChatNavigator randomChatNavigator) {
    return new OverlayCloseDeeplink(randomChatNavigator);
  }
}
