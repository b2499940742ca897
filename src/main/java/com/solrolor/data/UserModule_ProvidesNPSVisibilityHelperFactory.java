/*
 * Produces an NPSVisibilityHelper from a Context, a ProfileManager and an NPSSettings, passed to
 * UserModule.providesNPSVisibilityHelper. NPSSettings arrives through a provider like the other
 * inputs. Each get() resolves all three again, calls the module and rejects a null result.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.nps.NPSSettings;
import com.solrolor.nps.NPSVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesNPSVisibilityHelperFactory implements Factory<NPSVisibilityHelper> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Resolved only inside get(), so building this factory does not touch the NPSSettings binding.
   */
  private final Provider<NPSSettings> npsSettingsProvider;

  public UserModule_ProvidesNPSVisibilityHelperFactory(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<NPSSettings> npsSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.npsSettingsProvider = npsSettingsProvider;
  }

  @Override
  public NPSVisibilityHelper get() {
    // Arguments resolve in order context, profile manager, settings; if one throws, the later
    // providers and the module call are skipped.
    return providesNPSVisibilityHelper(module, contextProvider.get(), profileManagerProvider.get(), npsSettingsProvider.get());
  }

  public static UserModule_ProvidesNPSVisibilityHelperFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<NPSSettings> npsSettingsProvider) {
    return new UserModule_ProvidesNPSVisibilityHelperFactory(module, contextProvider, profileManagerProvider, npsSettingsProvider);
  }

  /**
   * Same module call and null check as get(), for callers that already hold the three instances.
   */
  public static NPSVisibilityHelper providesNPSVisibilityHelper(UserModule instance, Context context,
      ProfileManager profileManager, NPSSettings npsSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providesNPSVisibilityHelper(context, profileManager, npsSettings));
  }
}
