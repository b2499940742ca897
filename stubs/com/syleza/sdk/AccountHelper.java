// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree): the
// device accounts that are e-mail addresses.
package com.syleza.sdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

public final class AccountHelper {

    private AccountHelper() {
    }

    public static String[] getEmailAccounts(Context context) {
        List<String> emails = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }
        return emails.toArray(new String[0]);
    }
}
