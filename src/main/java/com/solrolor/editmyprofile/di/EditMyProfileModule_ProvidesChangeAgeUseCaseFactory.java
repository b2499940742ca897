/*
 * Supplies ChangeAgeUseCase by delegating construction to EditMyProfileModule. The use case needs
 * a ProfileManager, an UpdateRequiredInfoUseCase, a RemoteSettingsManager and a SchedulerProvider;
 * the factory keeps a provider for each and resolves all four whenever get() runs. The static
 * helper passes them to the module in that order and turns a null result into a
 * NullPointerException.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.usecase.ChangeAgeUseCase;
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesChangeAgeUseCaseFactory implements Factory<ChangeAgeUseCase> {
  /**
   * Module instance shared across calls; its method decides what is built.
   */
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider;

  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesChangeAgeUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.updateRequiredInfoUseCaseProvider = updateRequiredInfoUseCaseProvider;
    this.remoteSettingsManagerProvider = remoteSettingsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeAgeUseCase get() {
    // Providers are read left to right on each call, so a provider that throws stops construction
    // before the module is reached.
    return providesChangeAgeUseCase(module, profileManagerProvider.get(), updateRequiredInfoUseCaseProvider.get(), remoteSettingsManagerProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesChangeAgeUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Wiring entry point; it only stores the module and providers, so no dependency is resolved
    // until get().
    return new EditMyProfileModule_ProvidesChangeAgeUseCaseFactory(module, profileManagerProvider, updateRequiredInfoUseCaseProvider, remoteSettingsManagerProvider, schedulerProvider);
  }

  public static ChangeAgeUseCase providesChangeAgeUseCase(EditMyProfileModule instance,
      ProfileManager profileManager, UpdateRequiredInfoUseCase updateRequiredInfoUseCase,
      RemoteSettingsManager remoteSettingsManager, SchedulerProvider schedulerProvider) {
    // A null from the module method is rejected here, so get() never returns a null
    // ChangeAgeUseCase.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeAgeUseCase(profileManager, updateRequiredInfoUseCase, remoteSettingsManager, schedulerProvider));
  }
}
