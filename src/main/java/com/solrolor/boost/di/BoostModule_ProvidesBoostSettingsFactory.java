/*
 * Supplies BoostSettings to Dagger by passing a Context from its provider to BoostModule. The
 * constructor and create only store the module and the provider, so the Context is looked up
 * lazily, once per get() call.
 */
package com.solrolor.boost.di;

import android.content.Context;

import com.solrolor.boost.BoostSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoostModule_ProvidesBoostSettingsFactory implements Factory<BoostSettings> {
  private final BoostModule module;

  private final Provider<Context> contextProvider;

  public BoostModule_ProvidesBoostSettingsFactory(BoostModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoostSettings get() {
    // Nothing is cached here, so each call repeats both the Context lookup and the module call.
    return providesBoostSettings(module, contextProvider.get());
  }

  public static BoostModule_ProvidesBoostSettingsFactory create(BoostModule module,
      Provider<Context> contextProvider) {
    return new BoostModule_ProvidesBoostSettingsFactory(module, contextProvider);
  }

  /**
   * Throws instead of returning null when the module method yields null.
   */
  public static BoostSettings providesBoostSettings(BoostModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostSettings(context));
  }
}
