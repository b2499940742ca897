/*
 * Builds RandomChatViewBinder objects around a RandomChatViewModel. On each call, get() fetches a
 * view model from the stored provider and hands it to newInstance, which constructs a fresh
 * binder. create is the static entry point that wraps a provider in a new factory.
 */
package com.solrolor.randomchat.common;

import com.solrolor.randomchat.viewmodel.RandomChatViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatViewBinder_Factory implements Factory<RandomChatViewBinder> {
  private final Provider<RandomChatViewModel> viewModelProvider;

  public RandomChatViewBinder_Factory(Provider<RandomChatViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RandomChatViewBinder get() {
    return newInstance(viewModelProvider.get());
  }

  public static RandomChatViewBinder_Factory create(
      Provider<RandomChatViewModel> viewModelProvider) {
    return new RandomChatViewBinder_Factory(viewModelProvider);
  }

  public static RandomChatViewBinder newInstance(RandomChatViewModel vm) {
    return new RandomChatViewBinder(vm);
  }
}
