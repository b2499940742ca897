/*
 * Supplies a DeleteAccountViewModelFactory on demand by taking one instance from each of eight
 * dependency providers and passing them, with a DeleteAccountModule, to that module's
 * providesDeleteAccountViewModelFactory method. The constructor and create only store the module
 * and the providers, and nothing is resolved until get() runs. get() delegates to the static
 * providesDeleteAccountViewModelFactory, which makes the module call and rejects a null result, so
 * callers that already hold the arguments can use the static method directly. No result is cached,
 * so each get() asks every provider and the module again.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.DeleteAccountConfirmDialogCreator;
import com.solrolor.deleteaccount.DeleteAccountReporter;
import com.solrolor.deleteaccount.list.DeleteAccountStringProvider;
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator;
import com.solrolor.deleteaccount.usecase.DeleteAccountUseCase;
import com.solrolor.deleteaccount.usecase.GetDeleteAccountReasonUseCase;
import com.solrolor.deleteaccount.usecase.IsProfilePausedUseCase;
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase;
import com.solrolor.deleteaccount.viewmodel.DeleteAccountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory implements Factory<DeleteAccountViewModelFactory> {
    /**
     * Module whose providesDeleteAccountViewModelFactory method builds the result. If it is null,
     * the first get() fails with a NullPointerException when that method is invoked on it.
     */
    private final DeleteAccountModule module;

    /**
     * Each Provider field here is held unresolved and is only asked for a value inside get(), once
     * per get() call.
     */
    private final Provider<DeleteAccountReporter> deleteAccountReporterProvider;

    private final Provider<DeleteAccountStringProvider> deleteAccountStringProvider;

    private final Provider<DeleteAccountNavigator> deleteAccountNavigatorProvider;

    private final Provider<DeleteAccountConfirmDialogCreator> deleteAccountConfirmDialogCreatorProvider;

    private final Provider<GetDeleteAccountReasonUseCase> getDeleteAccountReasonUseCaseProvider;

    private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private final Provider<PauseAccountUseCase> pauseAccountUseCaseProvider;

    private final Provider<IsProfilePausedUseCase> isProfilePausedUseCaseProvider;

    /**
     * Only stores its arguments and checks none of them for null, so a null provider shows up
     * later as a NullPointerException inside get().
     */
    public DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory(DeleteAccountModule module,
                                                                            Provider<DeleteAccountReporter> deleteAccountReporterProvider, Provider<DeleteAccountStringProvider> deleteAccountStringProvider, Provider<DeleteAccountNavigator> deleteAccountNavigatorProvider, Provider<DeleteAccountConfirmDialogCreator> deleteAccountConfirmDialogCreatorProvider, Provider<GetDeleteAccountReasonUseCase> getDeleteAccountReasonUseCaseProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<PauseAccountUseCase> pauseAccountUseCaseProvider, Provider<IsProfilePausedUseCase> isProfilePausedUseCaseProvider) {
        this.module = module;
        this.deleteAccountReporterProvider = deleteAccountReporterProvider;
        this.deleteAccountStringProvider = deleteAccountStringProvider;
        this.deleteAccountNavigatorProvider = deleteAccountNavigatorProvider;
        this.deleteAccountConfirmDialogCreatorProvider = deleteAccountConfirmDialogCreatorProvider;
        this.getDeleteAccountReasonUseCaseProvider = getDeleteAccountReasonUseCaseProvider;
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
        this.pauseAccountUseCaseProvider = pauseAccountUseCaseProvider;
        this.isProfilePausedUseCaseProvider = isProfilePausedUseCaseProvider;
    }

    @Override
    public DeleteAccountViewModelFactory get() {
        // Java evaluates these provider calls left to right, reporter first and paused-profile use
        // case last, all before the module method runs. If any provider throws, the later
        // providers are not called and no view model factory is built.
        return providesDeleteAccountViewModelFactory(module, deleteAccountReporterProvider.get(), deleteAccountStringProvider.get(), deleteAccountNavigatorProvider.get(), deleteAccountConfirmDialogCreatorProvider.get(), getDeleteAccountReasonUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), pauseAccountUseCaseProvider.get(), isProfilePausedUseCaseProvider.get());
    }

    /**
     * Static equivalent of the constructor, with no extra checks.
     */
    public static DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory create(
            DeleteAccountModule module,
            Provider<DeleteAccountReporter> deleteAccountReporterProvider, Provider<DeleteAccountStringProvider> deleteAccountStringProvider, Provider<DeleteAccountNavigator> deleteAccountNavigatorProvider, Provider<DeleteAccountConfirmDialogCreator> deleteAccountConfirmDialogCreatorProvider, Provider<GetDeleteAccountReasonUseCase> getDeleteAccountReasonUseCaseProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<PauseAccountUseCase> pauseAccountUseCaseProvider, Provider<IsProfilePausedUseCase> isProfilePausedUseCaseProvider) {
        return new DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory(module, deleteAccountReporterProvider, deleteAccountStringProvider, deleteAccountNavigatorProvider, deleteAccountConfirmDialogCreatorProvider, getDeleteAccountReasonUseCaseProvider, deleteAccountUseCaseProvider, pauseAccountUseCaseProvider, isProfilePausedUseCaseProvider);
    }

    /**
     * Usable directly when all eight dependencies are already resolved, which bypasses the
     * providers but keeps the null check on the module's result.
     */
    public static DeleteAccountViewModelFactory providesDeleteAccountViewModelFactory(
            DeleteAccountModule instance, DeleteAccountReporter deleteAccountReporter, DeleteAccountStringProvider deleteAccountStringProvider, DeleteAccountNavigator deleteAccountNavigator, DeleteAccountConfirmDialogCreator deleteAccountConfirmDialogCreator, GetDeleteAccountReasonUseCase getDeleteAccountReasonUseCase, DeleteAccountUseCase deleteAccountUseCase, PauseAccountUseCase pauseAccountUseCase, IsProfilePausedUseCase isProfilePausedUseCase) {
        // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
        // throws a NullPointerException otherwise, so get() never hands out null.
        return Preconditions.<DeleteAccountViewModelFactory>checkNotNullFromProvides(instance.providesDeleteAccountViewModelFactory(deleteAccountReporter, deleteAccountStringProvider, deleteAccountNavigator, deleteAccountConfirmDialogCreator, getDeleteAccountReasonUseCase, deleteAccountUseCase, pauseAccountUseCase, isProfilePausedUseCase));
    }
}
