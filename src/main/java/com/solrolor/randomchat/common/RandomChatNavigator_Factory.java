/*
 * Builds RandomChatNavigator objects from a RandomChatFragment. On every call, get() asks the
 * stored provider for a fragment and passes it to newInstance, so each call constructs a new
 * navigator. create wraps a provider in a new factory, and newInstance builds directly from a
 * fragment already at hand.
 */
package com.solrolor.randomchat.common;

import com.solrolor.randomchat.ui.RandomChatFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatNavigator_Factory implements Factory<RandomChatNavigator> {
  private final Provider<RandomChatFragment> randomChatFragmentProvider;

  public RandomChatNavigator_Factory(Provider<RandomChatFragment> randomChatFragmentProvider) {
    this.randomChatFragmentProvider = randomChatFragmentProvider;
  }

  @Override
  public RandomChatNavigator get() {
    return newInstance(randomChatFragmentProvider.get());
  }

  public static RandomChatNavigator_Factory create(
      Provider<RandomChatFragment> randomChatFragmentProvider) {
    return new RandomChatNavigator_Factory(randomChatFragmentProvider);
  }

  public static RandomChatNavigator newInstance(RandomChatFragment randomChatFragment) {
    return new RandomChatNavigator(randomChatFragment);
  }
}
