/*
 * Supplies a PauseAccountUseCase that DeleteAccountModule.providesPauseAccountUseCase builds from
 * a ThriftConnector and a ProfileManager. The constructor and create store the module and both
 * providers without resolving them. get() resolves the connector and then the manager and hands
 * them to the static providesPauseAccountUseCase, which invokes the module and rejects a null
 * result with a NullPointerException.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesPauseAccountUseCaseFactory implements Factory<PauseAccountUseCase> {
    private final DeleteAccountModule module;

    /**
     * Held unresolved until get(), as is the ProfileManager provider below it.
     */
    private final Provider<ThriftConnector> thriftConnectorProvider;

    private final Provider<ProfileManager> profileManagerProvider;

    public DeleteAccountModule_ProvidesPauseAccountUseCaseFactory(DeleteAccountModule module,
                                                                  Provider<ThriftConnector> thriftConnectorProvider,
                                                                  Provider<ProfileManager> profileManagerProvider) {
        this.module = module;
        this.thriftConnectorProvider = thriftConnectorProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    @Override
    public PauseAccountUseCase get() {
        // The connector is resolved first, so a failure there prevents both the ProfileManager
        // lookup and the module call.
        return providesPauseAccountUseCase(module, thriftConnectorProvider.get(), profileManagerProvider.get());
    }

    public static DeleteAccountModule_ProvidesPauseAccountUseCaseFactory create(
            DeleteAccountModule module, Provider<ThriftConnector> thriftConnectorProvider,
            Provider<ProfileManager> profileManagerProvider) {
        return new DeleteAccountModule_ProvidesPauseAccountUseCaseFactory(module, thriftConnectorProvider, profileManagerProvider);
    }

    /**
     * Callable directly with dependencies that are already resolved, which bypasses the providers
     * but keeps the null check on the module's result.
     */
    public static PauseAccountUseCase providesPauseAccountUseCase(DeleteAccountModule instance,
                                                                  ThriftConnector thriftConnector, ProfileManager profileManager) {
        return Preconditions.<PauseAccountUseCase>checkNotNullFromProvides(instance.providesPauseAccountUseCase(thriftConnector, profileManager));
    }
}
