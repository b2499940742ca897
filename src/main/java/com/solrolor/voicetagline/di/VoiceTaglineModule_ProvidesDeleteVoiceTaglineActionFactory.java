/*
 * Dagger Factory that builds a DeleteVoiceTaglineAction from the module's
 * providesDeleteVoiceTaglineAction method. The constructor only stores the module and four
 * Providers: local voice tagline repository, Firebase voice tagline repository, user labels
 * repository and ProfileManager. Each get() asks every provider for an instance and passes them in
 * that order to the static helper, which calls the module and rejects a null result. Whether get()
 * yields a new action each time depends on the module method and on how the providers are scoped.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory implements Factory<DeleteVoiceTaglineAction> {
  private final VoiceTaglineModule module;

  private final Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider;

  private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

  private final Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory(VoiceTaglineModule module,
      Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider,
      Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.localVoiceTaglineRepositoryProvider = localVoiceTaglineRepositoryProvider;
    this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
    this.thriftUserLabelsRepositoryProvider = thriftUserLabelsRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public DeleteVoiceTaglineAction get() {
    // Providers are resolved here rather than in the constructor, so each call asks every provider
    // again.
    return providesDeleteVoiceTaglineAction(module, localVoiceTaglineRepositoryProvider.get(),
        firebaseVoiceTaglineRepositoryProvider.get(), thriftUserLabelsRepositoryProvider.get(),
        profileManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory create(VoiceTaglineModule module,
      Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider,
      Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new VoiceTaglineModule_ProvidesDeleteVoiceTaglineActionFactory(module,
        localVoiceTaglineRepositoryProvider, firebaseVoiceTaglineRepositoryProvider,
        thriftUserLabelsRepositoryProvider, profileManagerProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies get the action without going through
   * Providers.
   */
  public static DeleteVoiceTaglineAction providesDeleteVoiceTaglineAction(VoiceTaglineModule instance,
      LocalVoiceTaglineRepository localVoiceTaglineRepository,
      FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository,
      ThriftUserLabelsRepository thriftUserLabelsRepository, ProfileManager profileManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so neither this method nor get() returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteVoiceTaglineAction(localVoiceTaglineRepository,
        firebaseVoiceTaglineRepository, thriftUserLabelsRepository, profileManager));
  }
}
