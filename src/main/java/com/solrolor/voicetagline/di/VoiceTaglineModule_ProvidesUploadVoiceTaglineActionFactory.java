/*
 * Dagger Factory that builds an UploadVoiceTaglineAction through the module's
 * providesUploadVoiceTaglineAction method. The constructor stores the module and Providers for
 * ProfileManager, ProfileInfoLabelManager, the Firebase voice tagline repository and
 * SchedulerProvider. Each get() takes one instance from every provider, in that order, and passes
 * them to the static helper, which calls the module and rejects a null result.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory implements Factory<UploadVoiceTaglineAction> {
  private final VoiceTaglineModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider;

  private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

  /**
   * Despite its name this field is a Provider of SchedulerProvider; get() unwraps it to pass the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory(VoiceTaglineModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.profileInfoLabelManagerProvider = profileInfoLabelManagerProvider;
    this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UploadVoiceTaglineAction get() {
    // All four providers are asked on every call, in the module method's parameter order.
    return providesUploadVoiceTaglineAction(module, profileManagerProvider.get(),
        profileInfoLabelManagerProvider.get(), firebaseVoiceTaglineRepositoryProvider.get(),
        schedulerProvider.get());
  }

  public static VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory create(VoiceTaglineModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
      Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VoiceTaglineModule_ProvidesUploadVoiceTaglineActionFactory(module,
        profileManagerProvider, profileInfoLabelManagerProvider,
        firebaseVoiceTaglineRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the action without Providers.
   */
  public static UploadVoiceTaglineAction providesUploadVoiceTaglineAction(VoiceTaglineModule instance,
      ProfileManager profileManager, ProfileInfoLabelManager profileInfoLabelManager,
      FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUploadVoiceTaglineAction(profileManager,
        profileInfoLabelManager, firebaseVoiceTaglineRepository, schedulerProvider));
  }
}
