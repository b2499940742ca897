/*
 * Hands out CanChangeNameValidator objects made by EditMyProfileModule from a
 * RemoteSettingsManager. The factory holds the module and the manager's provider; get() reads the
 * provider and calls the static helper, which in turn calls the module and refuses a null return.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.validator.CanChangeNameValidator;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesCanChangeNameValidatorFactory implements Factory<CanChangeNameValidator> {
  /**
   * The same module object is used for every call.
   */
  private final EditMyProfileModule module;

  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  public EditMyProfileModule_ProvidesCanChangeNameValidatorFactory(EditMyProfileModule module,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    this.module = module;
    this.remoteSettingsManagerProvider = remoteSettingsManagerProvider;
  }

  @Override
  public CanChangeNameValidator get() {
    // No caching: every get() reads the provider and calls the module again.
    return providesCanChangeNameValidator(module, remoteSettingsManagerProvider.get());
  }

  public static EditMyProfileModule_ProvidesCanChangeNameValidatorFactory create(
      EditMyProfileModule module, Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    return new EditMyProfileModule_ProvidesCanChangeNameValidatorFactory(module, remoteSettingsManagerProvider);
  }

  public static CanChangeNameValidator providesCanChangeNameValidator(
      EditMyProfileModule instance, RemoteSettingsManager remoteSettingsManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCanChangeNameValidator(remoteSettingsManager));
  }
}
