/*
 * Dagger Factory for PermissionHelper: each get() takes a Context from its Provider and hands it
 * to the module's providesPermissionHelper method.
 */
package com.solrolor.voicetagline.di;

import android.content.Context;

import com.solrolor.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesPermissionHelperFactory implements Factory<PermissionHelper> {
  private final VoiceTaglineModule module;

  private final Provider<Context> contextProvider;

  public VoiceTaglineModule_ProvidesPermissionHelperFactory(VoiceTaglineModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    // The Context is fetched from the provider at call time, not when the factory is built.
    return providesPermissionHelper(module, contextProvider.get());
  }

  public static VoiceTaglineModule_ProvidesPermissionHelperFactory create(VoiceTaglineModule module,
      Provider<Context> contextProvider) {
    return new VoiceTaglineModule_ProvidesPermissionHelperFactory(module, contextProvider);
  }

  public static PermissionHelper providesPermissionHelper(VoiceTaglineModule instance,
      Context context) {
    // A null return from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionHelper(context));
  }
}
