/*
 * Dagger Factory that builds a DownloadVoiceTaglineAction through the module's
 * providesDownloadVoiceTaglineAction method. It stores the module with Providers for the local and
 * the Firebase voice tagline repositories; each get() takes one instance from each provider and
 * hands them, local first, to the static helper, which calls the module and rejects a null result.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory implements Factory<DownloadVoiceTaglineAction> {
  private final VoiceTaglineModule module;

  private final Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider;

  private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

  public VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory(VoiceTaglineModule module,
      Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
    this.module = module;
    this.localVoiceTaglineRepositoryProvider = localVoiceTaglineRepositoryProvider;
    this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
  }

  @Override
  public DownloadVoiceTaglineAction get() {
    // Both providers are asked on every call, not when the factory is built.
    return providesDownloadVoiceTaglineAction(module, localVoiceTaglineRepositoryProvider.get(),
        firebaseVoiceTaglineRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory create(VoiceTaglineModule module,
      Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
    return new VoiceTaglineModule_ProvidesDownloadVoiceTaglineActionFactory(module,
        localVoiceTaglineRepositoryProvider, firebaseVoiceTaglineRepositoryProvider);
  }

  /**
   * Usable without Providers when the two repositories are already at hand.
   */
  public static DownloadVoiceTaglineAction providesDownloadVoiceTaglineAction(VoiceTaglineModule instance,
      LocalVoiceTaglineRepository localVoiceTaglineRepository,
      FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadVoiceTaglineAction(localVoiceTaglineRepository,
        firebaseVoiceTaglineRepository));
  }
}
