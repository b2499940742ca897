/*
 * Supplies a NotificationGroupManager on each get() by calling the module's no-argument method.
 * create() wraps a module, and the static method makes the call and checks the result for null.
 */
package com.solrolor;

import com.solrolor.data.managers.NotificationGroupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideNotificationGroupManagerFactory implements Factory<NotificationGroupManager> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideNotificationGroupManagerFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public NotificationGroupManager get() {
    return provideNotificationGroupManager(module);
  }

  public static SolrolorModule_ProvideNotificationGroupManagerFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideNotificationGroupManagerFactory(module);
  }

  public static NotificationGroupManager provideNotificationGroupManager(SolrolorModule instance) {
    // A null from the module becomes a NullPointerException here and does not reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationGroupManager());
  }
}
