/*
 * Dagger factory for the delete-account use case, which the module builds from seven dependencies:
 * the Android Context, profile, preferences and work-and-education managers, the ThriftConnector,
 * the voice-tagline manager and the Room-backed ORM service. The constructor stores one provider
 * for each. Every get resolves all seven and passes them to the static method, which calls the
 * module and checks the result. Nothing is cached, so each call asks every provider again and may
 * build a new use case.
 */
package com.solrolor.deleteaccount.di;

import android.content.Context;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.deleteaccount.usecase.DeleteAccountUseCase;
import com.solrolor.room.CommonOrmService;
import com.solrolor.voicetagline.VoiceTaglineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory implements Factory<DeleteAccountUseCase> {
  private final DeleteAccountModule module;

  /**
   * Providers are held rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<VoiceTaglineManager> voiceTaglineManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<WorkAndEducationManager> workAndEducationManagerProvider;

  public DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory(DeleteAccountModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VoiceTaglineManager> voiceTaglineManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<WorkAndEducationManager> workAndEducationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.voiceTaglineManagerProvider = voiceTaglineManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.workAndEducationManagerProvider = workAndEducationManagerProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Dependencies are resolved left to right in this argument order. If one provider throws, the
    // providers after it are never asked and the module method is not called.
    return providesDeleteAccountUseCase(module, contextProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), preferencesManagerProvider.get(), voiceTaglineManagerProvider.get(), commonOrmServiceProvider.get(), workAndEducationManagerProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory create(
      DeleteAccountModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VoiceTaglineManager> voiceTaglineManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<WorkAndEducationManager> workAndEducationManagerProvider) {
    // Argument order must match the constructor's parameter order. Several parameters are Provider
    // types that differ only by type argument, which is erased at run time.
    return new DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory(module, contextProvider, profileManagerProvider, thriftConnectorProvider, preferencesManagerProvider, voiceTaglineManagerProvider, commonOrmServiceProvider, workAndEducationManagerProvider);
  }

  public static DeleteAccountUseCase providesDeleteAccountUseCase(DeleteAccountModule module,
      Context context, ProfileManager profileManager, ThriftConnector thriftConnector,
      PreferencesManager preferencesManager, VoiceTaglineManager voiceTaglineManager,
      CommonOrmService commonOrmService, WorkAndEducationManager workAndEducationManager) {
    // The module receives the seven values in this fixed order, and a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountUseCase(context, profileManager, thriftConnector, preferencesManager, voiceTaglineManager, commonOrmService, workAndEducationManager));
  }
}
