/*
 * Produces the VoiceTaglineMeBinder from a VoiceTaglineViewModel2, a ProfileManager and a
 * SchedulerProvider, which it passes to the module's provides method. Resolving them waits until
 * get(), which calls the static helper. That helper can also be used directly, and it turns a null
 * module result into a NullPointerException.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.voicetagline.binder.VoiceTaglineMeBinder;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory implements Factory<VoiceTaglineMeBinder> {
  private final VoiceTaglineModule module;

  private final Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.voiceTaglineViewModel2Provider = voiceTaglineViewModel2Provider;
    this.profileManagerProvider = profileManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VoiceTaglineMeBinder get() {
    // All three providers are asked on every call, in the order of the module method's parameters.
    // A binder built twice may therefore hold two different view models unless the view model's
    // provider returns a shared instance.
    return providesVoiceTaglineMeBinder(module, voiceTaglineViewModel2Provider.get(),
        profileManagerProvider.get(), schedulerProvider.get());
  }

  public static VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory create(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModel2> voiceTaglineViewModel2Provider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineMeBinderFactory(module,
        voiceTaglineViewModel2Provider, profileManagerProvider, schedulerProvider);
  }

  public static VoiceTaglineMeBinder providesVoiceTaglineMeBinder(VoiceTaglineModule instance,
      VoiceTaglineViewModel2 voiceTaglineViewModel2, ProfileManager profileManager,
      SchedulerProvider schedulerProvider) {
    // Fails fast on a null binder from the module instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineMeBinder(voiceTaglineViewModel2,
        profileManager, schedulerProvider));
  }
}
