/*
 * Supplies NPSSettings by passing an Android Context from its provider to
 * UserModule.providesNPSSettings. A new module call happens on every get(), and a null result
 * raises an exception.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.nps.NPSSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesNPSSettingsFactory implements Factory<NPSSettings> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_ProvidesNPSSettingsFactory(UserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NPSSettings get() {
    // The Context is resolved at call time, not when the factory is built.
    return providesNPSSettings(module, contextProvider.get());
  }

  public static UserModule_ProvidesNPSSettingsFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvidesNPSSettingsFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static NPSSettings providesNPSSettings(UserModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesNPSSettings(context));
  }
}
