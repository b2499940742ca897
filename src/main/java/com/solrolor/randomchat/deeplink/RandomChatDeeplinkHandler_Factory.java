/*
 * Builds RandomChatDeeplinkHandler objects from three collaborators: an OverlayCloseDeeplink, a
 * ShowProfileDeeplink and a RandomChatNavigator. The factory stores one provider per collaborator
 * and resolves all three in get(). The constructor and create take the same providers in the same
 * order.
 */
package com.solrolor.randomchat.deeplink;

import com.solrolor.randomchat.common.RandomChatNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatDeeplinkHandler_Factory implements Factory<RandomChatDeeplinkHandler> {
  private final Provider<OverlayCloseDeeplink> overlayCloseDeeplinkProvider;

  private final Provider<ShowProfileDeeplink> showProfileDeeplinkProvider;

  private final Provider<RandomChatNavigator> randomChatNavigatorProvider;

  public RandomChatDeeplinkHandler_Factory(
      Provider<OverlayCloseDeeplink> overlayCloseDeeplinkProvider,
      Provider<ShowProfileDeeplink> showProfileDeeplinkProvider,
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    this.overlayCloseDeeplinkProvider = overlayCloseDeeplinkProvider;
    this.showProfileDeeplinkProvider = showProfileDeeplinkProvider;
    this.randomChatNavigatorProvider = randomChatNavigatorProvider;
  }

  @Override
  public RandomChatDeeplinkHandler get() {
    // Each call queries all three providers, so the handler is built from whatever they yield at
    // that moment, and this factory caches none of the results.
    return newInstance(overlayCloseDeeplinkProvider.get(), showProfileDeeplinkProvider.get(), randomChatNavigatorProvider.get());
  }

  public static RandomChatDeeplinkHandler_Factory create(
      Provider<OverlayCloseDeeplink> overlayCloseDeeplinkProvider,
      Provider<ShowProfileDeeplink> showProfileDeeplinkProvider,
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    return new RandomChatDeeplinkHandler_Factory(overlayCloseDeeplinkProvider, showProfileDeeplinkProvider, randomChatNavigatorProvider);
  }

  /**
   * Bypasses the providers and builds a handler from ready objects, passing them on in the same
   * order the constructor receives them.
   */
  public static RandomChatDeeplinkHandler newInstance(OverlayCloseDeeplink overlayCloseDeeplink,
      ShowProfileDeeplink showProfileDeeplink, RandomChatNavigator randomChatNavigator) {
    return new RandomChatDeeplinkHandler(overlayCloseDeeplink, showProfileDeeplink, randomChatNavigator);
  }
}
