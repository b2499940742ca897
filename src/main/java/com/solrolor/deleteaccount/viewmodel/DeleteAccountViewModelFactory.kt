/*
 * Builds the three delete-account screen view models from one shared set of collaborators given to
 * the constructor. create compares the requested class with each view model class and calls the
 * matching private builder, which passes on only the dependencies that view model takes. The
 * navigator goes to all three, and each builder makes a new instance on every call. Any other
 * class reaches the else branch with null.
 */
package com.solrolor.deleteaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.deleteaccount.DeleteAccountConfirmDialogCreator
import com.solrolor.deleteaccount.DeleteAccountReporter
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyViewModel
import com.solrolor.deleteaccount.list.DeleteAccountListViewModel
import com.solrolor.deleteaccount.list.DeleteAccountStringProvider
import com.solrolor.deleteaccount.main.DeleteAccountViewModel
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator
import com.solrolor.deleteaccount.usecase.DeleteAccountUseCase
import com.solrolor.deleteaccount.usecase.GetDeleteAccountReasonUseCase
import com.solrolor.deleteaccount.usecase.IsProfilePausedUseCase
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase

class DeleteAccountViewModelFactory(
    private val deleteAccountReporter: DeleteAccountReporter,
    private val deleteAccountStringProvider: DeleteAccountStringProvider,
    private val deleteAccountNavigator: DeleteAccountNavigator,
    private val deleteAccountConfirmDialogCreator: DeleteAccountConfirmDialogCreator,
    private val getDeleteAccountReasonUseCase: GetDeleteAccountReasonUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val pauseAccountUseCase: PauseAccountUseCase,
    private val isProfilePausedUseCase: IsProfilePausedUseCase
) : ViewModelProvider.Factory {

    /**
     * The when yields a common supertype of the three view models and null, so its result must be
     * cast to T, which the compiler flags as unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // The test is class equality, so only these exact classes match; a subclass of one of
            // them falls through to else.
            modelClass == DeleteAccountViewModel::class.java -> deleteAccountViewModel()
            modelClass == DeleteAccountEmptyViewModel::class.java -> deleteAccountEmptyViewModel()
            modelClass == DeleteAccountListViewModel::class.java -> deleteAccountListViewModel()
            else -> null
        } as T

    /**
     * ViewModelProvider only calls create when its store has no instance for the key, so these
     * builders run once per store rather than on every lookup.
     */
    private fun deleteAccountViewModel() = DeleteAccountViewModel(
        deleteAccountNavigator,
        deleteAccountUseCase,
        pauseAccountUseCase,
        isProfilePausedUseCase
    )

    private fun deleteAccountEmptyViewModel() = DeleteAccountEmptyViewModel(
        deleteAccountNavigator
    )

    private fun deleteAccountListViewModel() = DeleteAccountListViewModel(
        deleteAccountReporter,
        deleteAccountStringProvider,
        deleteAccountNavigator,
        deleteAccountConfirmDialogCreator,
        getDeleteAccountReasonUseCase
    )
}
