/*
 * Supplies a CanChangeBirthdayValidator built by EditMyProfileModule from a RemoteSettingsManager.
 * The RemoteSettingsManager is fetched from its provider at each get(), then the static helper
 * calls the module and fails fast on a null result.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory implements Factory<CanChangeBirthdayValidator> {
  private final EditMyProfileModule module;

  /**
   * Read only inside get(), never in the constructor.
   */
  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  public EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory(EditMyProfileModule module,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    this.module = module;
    this.remoteSettingsManagerProvider = remoteSettingsManagerProvider;
  }

  @Override
  public CanChangeBirthdayValidator get() {
    // Each call asks the module anew, so any reuse of the validator is up to the module method.
    return providesCanChangeBirthdayValidator(module, remoteSettingsManagerProvider.get());
  }

  public static EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory create(
      EditMyProfileModule module, Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    return new EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory(module, remoteSettingsManagerProvider);
  }

  public static CanChangeBirthdayValidator providesCanChangeBirthdayValidator(
      EditMyProfileModule instance, RemoteSettingsManager remoteSettingsManager) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesCanChangeBirthdayValidator(remoteSettingsManager));
  }
}
