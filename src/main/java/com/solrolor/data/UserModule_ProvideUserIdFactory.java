/*
 * Exposes UserModule.provideUserId as a Factory of String. Each get() calls the module again, and
 * a null id is rejected with NullPointerException instead of being returned.
 */
package com.solrolor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserIdFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_ProvideUserIdFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserId(module);
  }

  public static UserModule_ProvideUserIdFactory create(UserModule module) {
    return new UserModule_ProvideUserIdFactory(module);
  }

  public static String provideUserId(UserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserId());
  }
}
