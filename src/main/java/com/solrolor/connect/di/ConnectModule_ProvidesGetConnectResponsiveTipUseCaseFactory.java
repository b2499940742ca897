/*
 * Produces a GetConnectResponsiveTipUseCase from a Context, ProfileManager, ResponsiveHelper and
 * ConnectSettings, with construction delegated to
 * ConnectModule.providesGetConnectResponsiveTipUseCase. The providers are stored when the factory
 * is created and resolved only inside get(), once each, in parameter order. The static provides
 * method is the single path to the module call, and it turns a null result into an exception.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.connect.ConnectSettings;
import com.solrolor.connect.usecase.GetConnectResponsiveTipUseCase;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.helper.ResponsiveHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory implements Factory<GetConnectResponsiveTipUseCase> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ResponsiveHelper> responsiveHelperProvider;

  private final Provider<ConnectSettings> connectSettingsProvider;

  /**
   * The module and four providers are kept unchanged for the factory's lifetime. Nothing is
   * checked here, so a null provider fails only when get() dereferences it.
   */
  public ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory(ConnectModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ResponsiveHelper> responsiveHelperProvider,
      Provider<ConnectSettings> connectSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.responsiveHelperProvider = responsiveHelperProvider;
    this.connectSettingsProvider = connectSettingsProvider;
  }

  @Override
  public GetConnectResponsiveTipUseCase get() {
    // Four lookups per call, from context first to connect settings last. An exception from any
    // lookup stops the chain before the module is called.
    return providesGetConnectResponsiveTipUseCase(module, contextProvider.get(), profileManagerProvider.get(), responsiveHelperProvider.get(), connectSettingsProvider.get());
  }

  public static ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory create(
      ConnectModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ResponsiveHelper> responsiveHelperProvider,
      Provider<ConnectSettings> connectSettingsProvider) {
    // Delegates to the constructor with the arguments unchanged.
    return new ConnectModule_ProvidesGetConnectResponsiveTipUseCaseFactory(module, contextProvider, profileManagerProvider, responsiveHelperProvider, connectSettingsProvider);
  }

  public static GetConnectResponsiveTipUseCase providesGetConnectResponsiveTipUseCase(
      ConnectModule instance, Context context, ProfileManager profileManager,
      ResponsiveHelper responsiveHelper, ConnectSettings connectSettings) {
    // Throws NullPointerException when the module returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(instance.providesGetConnectResponsiveTipUseCase(context, profileManager, responsiveHelper, connectSettings));
  }
}
