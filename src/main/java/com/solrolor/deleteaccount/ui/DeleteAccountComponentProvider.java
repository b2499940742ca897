/*
 * Lets an implementing host hand out the DeleteAccountComponent to code that needs it.
 */
package com.solrolor.deleteaccount.ui;

import com.solrolor.deleteaccount.di.DeleteAccountComponent;

public interface DeleteAccountComponentProvider {

    DeleteAccountComponent provideDeleteAccountComponent();
}
