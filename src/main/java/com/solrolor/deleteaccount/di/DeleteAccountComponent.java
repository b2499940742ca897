/*
 * Declares injection entry points that fill the injected members of the delete-account activity
 * and of its list and empty fragments. Each target must have its matching inject called before
 * those members are used.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.empty.DeleteAccountEmptyFragment;
import com.solrolor.deleteaccount.list.DeleteAccountListFragment;
import com.solrolor.deleteaccount.main.DeleteAccountActivity;

public interface DeleteAccountComponent {

    void inject(DeleteAccountActivity activity);

    void inject(DeleteAccountListFragment fragment);

    void inject(DeleteAccountEmptyFragment fragment);

}
