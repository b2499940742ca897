/*
 * Builds the VoiceTaglineFeatureEnabled value for the dependency graph. Each get() reads a
 * ConfigManager from its provider and passes it to the module's own method. The static helper can
 * be called without a factory instance, and both paths end in the same null check.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory implements Factory<VoiceTaglineFeatureEnabled> {
  private final VoiceTaglineModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory(VoiceTaglineModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public VoiceTaglineFeatureEnabled get() {
    // A new ConfigManager lookup happens on every call, because nothing is cached here.
    return providesVoiceTaglineFeatureEnabled(module, configManagerProvider.get());
  }

  public static VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory create(VoiceTaglineModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineFeatureEnabledFactory(module,
        configManagerProvider);
  }

  public static VoiceTaglineFeatureEnabled providesVoiceTaglineFeatureEnabled(VoiceTaglineModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineFeatureEnabled(configManager));
  }
}
