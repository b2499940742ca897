/*
 * Builds ShowProfileDeeplink objects, each wrapping a RandomChatNavigator. The factory keeps only
 * a navigator provider, which get() queries on every call and forwards to newInstance to construct
 * the deeplink. create is a static alternative to the constructor.
 */
package com.solrolor.randomchat.deeplink;

import com.solrolor.randomchat.common.RandomChatNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowProfileDeeplink_Factory implements Factory<ShowProfileDeeplink> {
  private final Provider<RandomChatNavigator> randomChatNavigatorProvider;

  public ShowProfileDeeplink_Factory(Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    this.randomChatNavigatorProvider = randomChatNavigatorProvider;
  }

  @Override
  public ShowProfileDeeplink get() {
    return newInstance(randomChatNavigatorProvider.get());
  }

  public static ShowProfileDeeplink_Factory create(
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    return new ShowProfileDeeplink_Factory(randomChatNavigatorProvider);
  }

  public static ShowProfileDeeplink newInstance(RandomChatNavigator randomChatNavigator) {
    return new ShowProfileDeeplink(randomChatNavigator);
  }
}
