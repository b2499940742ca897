/*
 * Supplies BackClickInteractor objects to Dagger by resolving the single MainNavigator provider
 * and passing it to the interactor's constructor. create() wraps the provider, and newInstance()
 * takes a navigator directly.
 */
package com.solrolor.videochat.allowaccess.interactor;

import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackClickInteractor_Factory implements Factory<BackClickInteractor> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public BackClickInteractor_Factory(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  /**
   * Resolves the navigator on every call and builds a new interactor each time.
   */
  @Override
  public BackClickInteractor get() {
    return new BackClickInteractor(mainNavigatorProvider.get());
  }

  public static BackClickInteractor_Factory create(Provider<MainNavigator> mainNavigatorProvider) {
    return new BackClickInteractor_Factory(mainNavigatorProvider);
  }

  /** Proxies {@link BackClickInteractor#BackClickInteractor} */
  public static BackClickInteractor newInstance(MainNavigator mainNavigator) {
    return new BackClickInteractor(mainNavigator);
  }
}
