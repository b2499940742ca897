/*
 * Adapts SolrolorModule.providesVoiceTaglineManager to a Dagger Factory that yields a
 * VoiceTaglineAudioRecorder. get() resolves a Context from the held provider and passes it, with
 * the module, to the static method, which calls the module and rejects null.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesVoiceTaglineManagerFactory implements Factory<VoiceTaglineAudioRecorder> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  public SolrolorModule_ProvidesVoiceTaglineManagerFactory(SolrolorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceTaglineAudioRecorder get() {
    return providesVoiceTaglineManager(module, contextProvider.get());
  }

  public static SolrolorModule_ProvidesVoiceTaglineManagerFactory create(SolrolorModule module,
      Provider<Context> contextProvider) {
    return new SolrolorModule_ProvidesVoiceTaglineManagerFactory(module, contextProvider);
  }

  public static VoiceTaglineAudioRecorder providesVoiceTaglineManager(SolrolorModule module,
      Context context) {
    // The module's return value is checked for null and otherwise returned as is, so callers get
    // exactly the module's instance.
    return Preconditions.checkNotNullFromProvides(module.providesVoiceTaglineManager(context));
  }
}
