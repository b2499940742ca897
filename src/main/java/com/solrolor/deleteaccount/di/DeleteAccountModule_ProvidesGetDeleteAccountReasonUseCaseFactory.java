/*
 * Supplies a GetDeleteAccountReasonUseCase by resolving a DeleteAccountReasonMapper and a
 * DeleteAccountReasonRepository and passing both to
 * DeleteAccountModule.providesGetDeleteAccountReasonUseCase. get() resolves the two providers and
 * delegates to the static method, which makes the module call and throws a NullPointerException if
 * it yields null. The factory keeps no result, so each get() resolves both dependencies and calls
 * the module again.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.DeleteAccountReasonRepository;
import com.solrolor.deleteaccount.list.DeleteAccountReasonMapper;
import com.solrolor.deleteaccount.usecase.GetDeleteAccountReasonUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory implements Factory<GetDeleteAccountReasonUseCase> {
    private final DeleteAccountModule module;

    /**
     * Mapper provider, resolved before the repository provider in each get().
     */
    private final Provider<DeleteAccountReasonMapper> deleteAccountReasonMapperProvider;

    private final Provider<DeleteAccountReasonRepository> deleteAccountReasonRepositoryProvider;

    public DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory(DeleteAccountModule module,
                                                                            Provider<DeleteAccountReasonMapper> deleteAccountReasonMapperProvider, Provider<DeleteAccountReasonRepository> deleteAccountReasonRepositoryProvider) {
        this.module = module;
        this.deleteAccountReasonMapperProvider = deleteAccountReasonMapperProvider;
        this.deleteAccountReasonRepositoryProvider = deleteAccountReasonRepositoryProvider;
    }

    @Override
    public GetDeleteAccountReasonUseCase get() {
        // If resolving the mapper throws, the repository provider is never asked and the module is
        // not called.
        return providesGetDeleteAccountReasonUseCase(module, deleteAccountReasonMapperProvider.get(), deleteAccountReasonRepositoryProvider.get());
    }

    public static DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory create(
            DeleteAccountModule module,
            Provider<DeleteAccountReasonMapper> deleteAccountReasonMapperProvider, Provider<DeleteAccountReasonRepository> deleteAccountReasonRepositoryProvider) {
        return new DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory(module, deleteAccountReasonMapperProvider, deleteAccountReasonRepositoryProvider);
    }

    public static GetDeleteAccountReasonUseCase providesGetDeleteAccountReasonUseCase(
            DeleteAccountModule instance, DeleteAccountReasonMapper deleteAccountReasonMapper,
            DeleteAccountReasonRepository deleteAccountReasonRepository) {
        // Arguments reach the module in mapper, repository order, the same order as this static
        // method's own parameters.
        return Preconditions.<GetDeleteAccountReasonUseCase>checkNotNullFromProvides(instance.providesGetDeleteAccountReasonUseCase(deleteAccountReasonMapper, deleteAccountReasonRepository));
    }
}
