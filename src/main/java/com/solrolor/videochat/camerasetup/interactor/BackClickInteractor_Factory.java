/*
 * Supplies BackClickInteractor objects, each given a MainNavigator drawn from the stored provider
 * when get is called.
 */
package com.solrolor.videochat.camerasetup.interactor;

import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackClickInteractor_Factory implements Factory<BackClickInteractor> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public BackClickInteractor_Factory(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public BackClickInteractor get() {
    return newInstance(mainNavigatorProvider.get());
  }

  public static BackClickInteractor_Factory create(Provider<MainNavigator> mainNavigatorProvider) {
    return new BackClickInteractor_Factory(mainNavigatorProvider);
  }

  /**
   * Builds an interactor directly from a given navigator; get and callers outside the graph share
   * this single construction path.
   */
  public static BackClickInteractor newInstance(MainNavigator mainNavigator) {
    return new BackClickInteractor(mainNavigator);
  }
}
