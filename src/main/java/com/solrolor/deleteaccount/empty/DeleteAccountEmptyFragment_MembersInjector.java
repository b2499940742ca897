/*
 * Writes a DeleteAccountEmptyViewModel straight into the view model field of a
 * DeleteAccountEmptyFragment through one static setter, in the form of a Dagger members injector;
 * the abstract class holds no state.
 */
package com.solrolor.deleteaccount.empty;

import dagger.MembersInjector;

public abstract class DeleteAccountEmptyFragment_MembersInjector implements MembersInjector<DeleteAccountEmptyFragment> {
    public static void injectDeleteAccountEmptyViewModel(final DeleteAccountEmptyFragment deleteAccountEmptyFragment,
                                                         final DeleteAccountEmptyViewModel deleteAccountEmptyViewModel) {
        deleteAccountEmptyFragment.deleteAccountEmptyViewModel = deleteAccountEmptyViewModel;
    }
}
