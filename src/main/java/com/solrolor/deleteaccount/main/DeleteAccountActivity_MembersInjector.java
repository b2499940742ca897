/*
 * Writes a DeleteAccountViewModel straight into the view model field of a DeleteAccountActivity
 * through one static setter, in the form of a Dagger members injector; the abstract class keeps no
 * state.
 */
package com.solrolor.deleteaccount.main;

import dagger.MembersInjector;

public abstract class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
    public static void injectDeleteAccountViewModel(final DeleteAccountActivity deleteAccountActivity,
                                                    final DeleteAccountViewModel deleteAccountViewModel) {
        deleteAccountActivity.deleteAccountViewModel = deleteAccountViewModel;
    }
}
