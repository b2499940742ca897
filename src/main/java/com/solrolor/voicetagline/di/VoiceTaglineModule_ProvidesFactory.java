/*
 * Dagger Factory for VoiceTaglineReporter: each get() takes a MetricsReporter and a ProfileManager
 * from their Providers and passes them to the module's provides method through the static helper.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.voicetagline.VoiceTaglineReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesFactory implements Factory<VoiceTaglineReporter> {
  private final VoiceTaglineModule module;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public VoiceTaglineModule_ProvidesFactory(VoiceTaglineModule module,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.metricsReporterProvider = metricsReporterProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public VoiceTaglineReporter get() {
    // The providers are resolved on each call, in the order the module method expects.
    return provides(module, metricsReporterProvider.get(), profileManagerProvider.get());
  }

  public static VoiceTaglineModule_ProvidesFactory create(VoiceTaglineModule module,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new VoiceTaglineModule_ProvidesFactory(module, metricsReporterProvider,
        profileManagerProvider);
  }

  public static VoiceTaglineReporter provides(VoiceTaglineModule instance,
      MetricsReporter metricsReporter, ProfileManager profileManager) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provides(metricsReporter,
        profileManager));
  }
}
