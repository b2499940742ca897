/*
 * Supplies SkipClickInteractor objects built around a MainNavigator. The navigator is fetched from
 * its provider on each get() and passed to the constructor.
 */
package com.solrolor.videochat.sendlike.interactor;

import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipClickInteractor_Factory implements Factory<SkipClickInteractor> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public SkipClickInteractor_Factory(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public SkipClickInteractor get() {
    return newInstance(mainNavigatorProvider.get());
  }

  public static SkipClickInteractor_Factory create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new SkipClickInteractor_Factory(mainNavigatorProvider);
  }

  /**
   * Direct construction path for code that already holds a MainNavigator. It does not check the
   * navigator for null.
   */
  public static SkipClickInteractor newInstance(MainNavigator mainNavigator) {
    return new SkipClickInteractor(mainNavigator);
  }
}
