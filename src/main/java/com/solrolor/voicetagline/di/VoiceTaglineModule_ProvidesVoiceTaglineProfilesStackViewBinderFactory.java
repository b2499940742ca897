/*
 * Provides a VoiceTaglineProfilesStackViewBinder from a single dependency, the
 * VoiceTaglineViewModel2, by delegating to the module on every get(). The static helper builds the
 * binder from a view model that is already resolved, and it applies the same null check to the
 * module's result.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory implements Factory<VoiceTaglineProfilesStackViewBinder> {
  private final VoiceTaglineModule module;

  private final Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider;

  public VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider) {
    this.module = module;
    this.voiceTaglineViewModel2Provider = voiceTaglineViewModel2Provider;
  }

  @Override
  public VoiceTaglineProfilesStackViewBinder get() {
    // The view model comes from its provider at call time. This binder shares it with others only
    // if that provider returns one shared instance.
    return providesVoiceTaglineProfilesStackViewBinder(module,
        voiceTaglineViewModel2Provider.get());
  }

  public static VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory create(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineProfilesStackViewBinderFactory(module,
        voiceTaglineViewModel2Provider);
  }

  public static VoiceTaglineProfilesStackViewBinder providesVoiceTaglineProfilesStackViewBinder(VoiceTaglineModule instance,
      VoiceTaglineViewModel2 voiceTaglineViewModel2) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineProfilesStackViewBinder(voiceTaglineViewModel2));
  }
}
