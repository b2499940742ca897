/*
 * Supplies ChangeNameUseCase built by EditMyProfileModule from five dependencies: ProfileManager,
 * PreferencesManager, UpdateRequiredInfoUseCase, RemoteSettingsManager and SchedulerProvider. The
 * factory keeps one provider per dependency plus the module; get() reads every provider, then the
 * static helper forwards the values to the module method and stops a null result with
 * NullPointerException. Its dependency list matches the gender-change factory's, so both use cases
 * draw on the same kinds of objects.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.usecase.ChangeNameUseCase;
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesChangeNameUseCaseFactory implements Factory<ChangeNameUseCase> {
  private final EditMyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider;

  /**
   * RemoteSettingsManager is also what the CanChangeNameValidator factory needs, though each
   * factory resolves it on its own.
   */
  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditMyProfileModule_ProvidesChangeNameUseCaseFactory(EditMyProfileModule module,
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
  public ChangeNameUseCase get() {
    // Provider reads happen in parameter order on every call; none of the results are kept by this
    // factory.
    return providesChangeNameUseCase(module, profileManagerProvider.get(), preferencesManagerProvider.get(), updateRequiredInfoUseCaseProvider.get(), remoteSettingsManagerProvider.get(), schedulerProvider.get());
  }

  public static EditMyProfileModule_ProvidesChangeNameUseCaseFactory create(
      EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UpdateRequiredInfoUseCase> updateRequiredInfoUseCaseProvider,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only captures the arguments, so the factory can be created before its providers can supply
    // values.
    return new EditMyProfileModule_ProvidesChangeNameUseCaseFactory(module, profileManagerProvider, preferencesManagerProvider, updateRequiredInfoUseCaseProvider, remoteSettingsManagerProvider, schedulerProvider);
  }

  public static ChangeNameUseCase providesChangeNameUseCase(EditMyProfileModule instance,
      ProfileManager profileManager, PreferencesManager preferencesManager,
      UpdateRequiredInfoUseCase updateRequiredInfoUseCase,
      RemoteSettingsManager remoteSettingsManager, SchedulerProvider schedulerProvider) {
    // A null return from the module method becomes a NullPointerException here, so get() returns a
    // non-null use case or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeNameUseCase(profileManager, preferencesManager, updateRequiredInfoUseCase, remoteSettingsManager, schedulerProvider));
  }
}
