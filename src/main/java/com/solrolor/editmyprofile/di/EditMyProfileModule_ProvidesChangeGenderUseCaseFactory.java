/*
 * Provides ChangeGenderUseCase through EditMyProfileModule, feeding it a ProfileManager, a
 * PreferencesManager, an UpdateRequiredInfoUseCase, a RemoteSettingsManager and a
 * SchedulerProvider. Each dependency comes from its own provider, held from construction and
 * resolved only when get() is called. get() passes the five resolved objects to the static helper,
 * which calls the module and throws NullPointerException if the module returns null. Nothing is
 * cached here, so repeated get() calls each reach the module.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.usecase.ChangeGenderUseCase;
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesChangeGenderUseCaseFactory implements Factory<ChangeGenderUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Unlike the age use case, gender and name changes also receive a PreferencesManager.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider;

  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesChangeGenderUseCaseFactory(EditMyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.updateRequiredInfoUseCaseProvider = updateRequiredInfoUseCaseProvider;
    this.remoteSettingsManagerProvider = remoteSettingsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeGenderUseCase get() {
    // Arguments are evaluated left to right, so a failing provider prevents the later providers
    // from being read and the module from being called.
    return providesChangeGenderUseCase(module, profileManagerProvider.get(), preferencesManagerProvider.get(), updateRequiredInfoUseCaseProvider.get(), remoteSettingsManagerProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesChangeGenderUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores references only, so the factory can be created before its providers can supply
    // values.
    return new EditMyProfileModule_ProvidesChangeGenderUseCaseFactory(module, profileManagerProvider, preferencesManagerProvider, updateRequiredInfoUseCaseProvider, remoteSettingsManagerProvider, schedulerProvider);
  }

  public static ChangeGenderUseCase providesChangeGenderUseCase(EditMyProfileModule instance,
      ProfileManager profileManager, PreferencesManager preferencesManager,
      UpdateRequiredInfoUseCase updateRequiredInfoUseCase,
      RemoteSettingsManager remoteSettingsManager, SchedulerProvider schedulerProvider) {
    // The module method's parameter order must match; all five types differ, so a misordered call
    // fails to compile.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeGenderUseCase(profileManager, preferencesManager, updateRequiredInfoUseCase, remoteSettingsManager, schedulerProvider));
  }
}
