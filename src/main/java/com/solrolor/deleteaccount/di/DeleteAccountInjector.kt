/*
 * Routes member injection for the delete-account screens into a DeleteAccountComponent. The
 * activity passes its component in directly. Each fragment instead hands over a Context, which
 * must implement DeleteAccountComponentProvider; that is checked before the cast, so a wrong host
 * fails with a descriptive exception.
 */
package com.solrolor.deleteaccount.di

import android.content.Context
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyFragment
import com.solrolor.deleteaccount.list.DeleteAccountListFragment
import com.solrolor.deleteaccount.main.DeleteAccountActivity
import com.solrolor.deleteaccount.ui.DeleteAccountComponentProvider

object DeleteAccountInjector {
    fun inject(deleteAccountComponent: DeleteAccountComponent, deleteAccountActivity: DeleteAccountActivity) {
        deleteAccountComponent.inject(deleteAccountActivity)
    }

    fun inject(context: Context, deleteAccountEmptyFragment: DeleteAccountEmptyFragment) {
        context.checkComponentProvider()
        (context as DeleteAccountComponentProvider).provideDeleteAccountComponent().inject(deleteAccountEmptyFragment)
    }

    fun inject(context: Context, deleteAccountListFragment: DeleteAccountListFragment) {
        context.checkComponentProvider()
        (context as DeleteAccountComponentProvider).provideDeleteAccountComponent().inject(deleteAccountListFragment)
    }

    /**
     * Throws NullPointerException for a null receiver, or ClassCastException naming the required
     * interface, before the callers' unchecked cast runs.
     */
    private fun Any?.checkComponentProvider() {
        if (this == null) throw NullPointerException("$this is null")
        if (this !is DeleteAccountComponentProvider) throw ClassCastException("$this needs to implement ${DeleteAccountComponentProvider::class.java.canonicalName}")
    }
}
