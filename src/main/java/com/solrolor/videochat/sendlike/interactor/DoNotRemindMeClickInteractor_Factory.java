/*
 * Creates DoNotRemindMeClickInteractor objects from a Context provider and a MainNavigator
 * provider. Both are resolved when get() is called and passed to the constructor through
 * newInstance.
 */
package com.solrolor.videochat.sendlike.interactor;

import android.content.Context;

import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoNotRemindMeClickInteractor_Factory implements Factory<DoNotRemindMeClickInteractor> {
  /**
   * Only the Provider is held, so each get() asks it again for a Context instead of reusing one
   * captured at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public DoNotRemindMeClickInteractor_Factory(Provider<Context> contextProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public DoNotRemindMeClickInteractor get() {
    return newInstance(contextProvider.get(), mainNavigatorProvider.get());
  }

  public static DoNotRemindMeClickInteractor_Factory create(Provider<Context> contextProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new DoNotRemindMeClickInteractor_Factory(contextProvider, mainNavigatorProvider);
  }

  /**
   * Neither argument is checked for null.
   */
  public static DoNotRemindMeClickInteractor newInstance(Context context, MainNavigator mainNavigator) {
    return new DoNotRemindMeClickInteractor(context, mainNavigator);
  }
}
