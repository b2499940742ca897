/*
 * Assembles the VoiceTaglineViewModelFactory2 from seven dependencies: the feature flag, the
 * reporter, the manager, the permission object, the audio recorder, the view state mapper and a
 * SchedulerProvider. The constructor only records providers. get() resolves each one in turn and
 * delegates to the static providesVoiceTaglineViewModelFactory2, which forwards them to the module
 * and rejects a null result. Because every input is a Provider, one get() here triggers a get() on
 * all seven providers, and whatever work those bindings do happens at that moment.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.VoiceTaglineReporter;
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled;
import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper;
import com.solrolor.voicetagline.permission.VoiceTaglinePermission;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory implements Factory<VoiceTaglineViewModelFactory2> {
  private final VoiceTaglineModule module;

  /**
   * Holds the feature flag object itself. Its Observable of Boolean is never subscribed here, so
   * resolving it does not read the flag's current value.
   */
  private final Provider<VoiceTaglineFeatureEnabled> voiceTaglineFeatureEnabledProvider;

  private final Provider<VoiceTaglineReporter> voiceTaglineReporterProvider;

  private final Provider<VoiceTaglineManager> voiceTaglineManagerProvider;

  private final Provider<VoiceTaglinePermission> voiceTaglinePermissionProvider;

  private final Provider<VoiceTaglineAudioRecorder> voiceTaglineAudioRecorderProvider;

  private final Provider<VoiceTaglineViewStateMapper> voiceTaglineViewStateMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only assigns fields, so constructing this factory cannot throw. A missing or failing binding
   * shows up only when get() runs.
   */
  public VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory(VoiceTaglineModule module,
      Provider<VoiceTaglineFeatureEnabled> voiceTaglineFeatureEnabledProvider,
      Provider<VoiceTaglineReporter> voiceTaglineReporterProvider,
      Provider<VoiceTaglineManager> voiceTaglineManagerProvider,
      Provider<VoiceTaglinePermission> voiceTaglinePermissionProvider,
      Provider<VoiceTaglineAudioRecorder> voiceTaglineAudioRecorderProvider,
      Provider<VoiceTaglineViewStateMapper> voiceTaglineViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.voiceTaglineFeatureEnabledProvider = voiceTaglineFeatureEnabledProvider;
    this.voiceTaglineReporterProvider = voiceTaglineReporterProvider;
    this.voiceTaglineManagerProvider = voiceTaglineManagerProvider;
    this.voiceTaglinePermissionProvider = voiceTaglinePermissionProvider;
    this.voiceTaglineAudioRecorderProvider = voiceTaglineAudioRecorderProvider;
    this.voiceTaglineViewStateMapperProvider = voiceTaglineViewStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VoiceTaglineViewModelFactory2 get() {
    // Arguments resolve left to right, from the feature flag first to the scheduler last. If a
    // provider throws, the ones after it are never asked.
    return providesVoiceTaglineViewModelFactory2(module, voiceTaglineFeatureEnabledProvider.get(),
        voiceTaglineReporterProvider.get(), voiceTaglineManagerProvider.get(),
        voiceTaglinePermissionProvider.get(), voiceTaglineAudioRecorderProvider.get(),
        voiceTaglineViewStateMapperProvider.get(), schedulerProvider.get());
  }

  /**
   * Returns a new factory on each call, wired to the same providers given here.
   */
  public static VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory create(VoiceTaglineModule module,
      Provider<VoiceTaglineFeatureEnabled> voiceTaglineFeatureEnabledProvider,
      Provider<VoiceTaglineReporter> voiceTaglineReporterProvider,
      Provider<VoiceTaglineManager> voiceTaglineManagerProvider,
      Provider<VoiceTaglinePermission> voiceTaglinePermissionProvider,
      Provider<VoiceTaglineAudioRecorder> voiceTaglineAudioRecorderProvider,
      Provider<VoiceTaglineViewStateMapper> voiceTaglineViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineViewModelFactory2Factory(module,
        voiceTaglineFeatureEnabledProvider, voiceTaglineReporterProvider,
        voiceTaglineManagerProvider, voiceTaglinePermissionProvider,
        voiceTaglineAudioRecorderProvider, voiceTaglineViewStateMapperProvider, schedulerProvider);
  }

  public static VoiceTaglineViewModelFactory2 providesVoiceTaglineViewModelFactory2(VoiceTaglineModule instance,
      VoiceTaglineFeatureEnabled voiceTaglineFeatureEnabled,
      VoiceTaglineReporter voiceTaglineReporter, VoiceTaglineManager voiceTaglineManager,
      VoiceTaglinePermission voiceTaglinePermission,
      VoiceTaglineAudioRecorder voiceTaglineAudioRecorder,
      VoiceTaglineViewStateMapper voiceTaglineViewStateMapper,
      SchedulerProvider schedulerProvider) {
    // The module receives resolved objects rather than providers. A null return from it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineViewModelFactory2(voiceTaglineFeatureEnabled,
        voiceTaglineReporter, voiceTaglineManager, voiceTaglinePermission,
        voiceTaglineAudioRecorder, voiceTaglineViewStateMapper, schedulerProvider));
  }
}
