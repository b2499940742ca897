/*
 * Writes a DeleteAccountListViewModel straight into the view model field of a
 * DeleteAccountListFragment through one static setter, in the form of a Dagger members injector;
 * the abstract class holds no state.
 */
package com.solrolor.deleteaccount.list;

import dagger.MembersInjector;

public abstract class DeleteAccountListFragment_MembersInjector implements MembersInjector<DeleteAccountListFragment> {
    public static void injectDeleteAccountListViewModel(final DeleteAccountListFragment deleteAccountListFragment,
                                                        final DeleteAccountListViewModel deleteAccountListViewModel) {
        deleteAccountListFragment.deleteAccountListViewModel = deleteAccountListViewModel;
    }
}
