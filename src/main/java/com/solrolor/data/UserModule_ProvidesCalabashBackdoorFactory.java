/*
 * Provides a CalabashBackdoor built by UserModule.providesCalabashBackdoor from an Android Context
 * and a NotificationSender. Each get() reads both Providers, context first, and hands the values
 * to the module. A null result becomes a NullPointerException. create mirrors the constructor, and
 * the static method makes the same null-checked call with ready objects.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.calabash.CalabashBackdoor;
import com.solrolor.fcm.NotificationSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesCalabashBackdoorFactory implements Factory<CalabashBackdoor> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationSender> notificationSenderProvider;

  public UserModule_ProvidesCalabashBackdoorFactory(UserModule module,
      Provider<Context> contextProvider, Provider<NotificationSender> notificationSenderProvider) {
    // Stores the Providers unresolved; neither the Context nor the sender is fetched here.
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationSenderProvider = notificationSenderProvider;
  }

  /**
   * A new module call happens on each invocation, since nothing is cached in this class.
   */
  @Override
  public CalabashBackdoor get() {
    return Preconditions.checkNotNullFromProvides(module.providesCalabashBackdoor(contextProvider.get(), notificationSenderProvider.get()));
  }

  public static UserModule_ProvidesCalabashBackdoorFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<NotificationSender> notificationSenderProvider) {
    return new UserModule_ProvidesCalabashBackdoorFactory(module, contextProvider, notificationSenderProvider);
  }

  public static CalabashBackdoor providesCalabashBackdoor(UserModule instance, Context context,
      NotificationSender notificationSender) {
    return Preconditions.checkNotNullFromProvides(instance.providesCalabashBackdoor(context, notificationSender));
  }
}
