/*
 * Dagger factory that builds an AllowAccessNavigator from an AllowAccessFragment and a
 * MainNavigator, each supplied by a provider. The graph calls create once to store the providers,
 * then calls get whenever it needs a navigator. newInstance skips the providers for callers that
 * already hold both objects.
 */
package com.solrolor.videochat.allowaccess.common;

import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;
import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAccessNavigator_Factory implements Factory<AllowAccessNavigator> {
  private final Provider<AllowAccessFragment> allowAccessFragmentProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public AllowAccessNavigator_Factory(Provider<AllowAccessFragment> allowAccessFragmentProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.allowAccessFragmentProvider = allowAccessFragmentProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public AllowAccessNavigator get() {
    // Both providers are queried on every call and nothing is cached here, so whether the fragment
    // and main navigator are shared depends only on how those providers are scoped.
    return newInstance(allowAccessFragmentProvider.get(), mainNavigatorProvider.get());
  }

  public static AllowAccessNavigator_Factory create(
      Provider<AllowAccessFragment> allowAccessFragmentProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new AllowAccessNavigator_Factory(allowAccessFragmentProvider, mainNavigatorProvider);
  }

  public static AllowAccessNavigator newInstance(AllowAccessFragment allowAccessFragment,
      MainNavigator mainNavigator) {
    return new AllowAccessNavigator(allowAccessFragment, mainNavigator);
  }
}
