/*
 * Exposes SolrolorModule.providesLocalVoiceTaglineRepository as a Dagger Factory. get() fetches a
 * Context from the held provider and hands it, with the module, to the static method, which calls
 * the module and refuses a null result. No repository is cached here, so each get() obtains one
 * through the module again.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesLocalVoiceTaglineRepositoryFactory implements Factory<LocalVoiceTaglineRepository> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  public SolrolorModule_ProvidesLocalVoiceTaglineRepositoryFactory(SolrolorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalVoiceTaglineRepository get() {
    return providesLocalVoiceTaglineRepository(module, contextProvider.get());
  }

  public static SolrolorModule_ProvidesLocalVoiceTaglineRepositoryFactory create(SolrolorModule module,
      Provider<Context> contextProvider) {
    return new SolrolorModule_ProvidesLocalVoiceTaglineRepositoryFactory(module, contextProvider);
  }

  public static LocalVoiceTaglineRepository providesLocalVoiceTaglineRepository(SolrolorModule module,
      Context context) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.providesLocalVoiceTaglineRepository(context));
  }
}
