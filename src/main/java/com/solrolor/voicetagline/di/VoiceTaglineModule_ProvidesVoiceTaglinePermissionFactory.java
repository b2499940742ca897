/*
 * Wraps the module's VoiceTaglinePermission provider method. Each get() resolves a
 * PermissionHelper and passes it through the static helper, which rejects a null result.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.permission.PermissionHelper;
import com.solrolor.voicetagline.permission.VoiceTaglinePermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory implements Factory<VoiceTaglinePermission> {
  private final VoiceTaglineModule module;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory(VoiceTaglineModule module,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.module = module;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public VoiceTaglinePermission get() {
    // The PermissionHelper is fetched fresh on each call, and this factory keeps no instance of
    // its own.
    return providesVoiceTaglinePermission(module, permissionHelperProvider.get());
  }

  /**
   * Each call gives a separate factory over the same module and provider.
   */
  public static VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory create(VoiceTaglineModule module,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglinePermissionFactory(module,
        permissionHelperProvider);
  }

  public static VoiceTaglinePermission providesVoiceTaglinePermission(VoiceTaglineModule instance,
      PermissionHelper permissionHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for the
    // permission object.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglinePermission(permissionHelper));
  }
}
