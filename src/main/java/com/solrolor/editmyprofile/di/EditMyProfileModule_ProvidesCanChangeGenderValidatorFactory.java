/*
 * Creates CanChangeGenderValidator instances through EditMyProfileModule, which takes a
 * RemoteSettingsManager. get() resolves that manager from its provider and routes it through the
 * static helper, where a null result from the module is turned into an exception.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.validator.CanChangeGenderValidator;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory implements Factory<CanChangeGenderValidator> {
  private final EditMyProfileModule module;

  /**
   * Resolved lazily: get() is the only place this provider is read.
   */
  private final Provider<RemoteSettingsManager> remoteSettingsManagerProvider;

  public EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory(EditMyProfileModule module,
      Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    this.module = module;
    this.remoteSettingsManagerProvider = remoteSettingsManagerProvider;
  }

  @Override
  public CanChangeGenderValidator get() {
    return providesCanChangeGenderValidator(module, remoteSettingsManagerProvider.get());
  }

  public static EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory create(
      EditMyProfileModule module, Provider<RemoteSettingsManager> remoteSettingsManagerProvider) {
    // Stores the arguments without resolving the provider.
    return new EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory(module, remoteSettingsManagerProvider);
  }

  public static CanChangeGenderValidator providesCanChangeGenderValidator(
      EditMyProfileModule instance, RemoteSettingsManager remoteSettingsManager) {
    // checkNotNullFromProvides passes a non-null validator through unchanged and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.providesCanChangeGenderValidator(remoteSettingsManager));
  }
}
