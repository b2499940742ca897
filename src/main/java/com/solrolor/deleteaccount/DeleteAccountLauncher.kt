/*
 * Starts the account deletion screen for a result, which comes back to the caller under the given
 * request code.
 */
package com.solrolor.deleteaccount

import android.app.Activity
import com.solrolor.deleteaccount.main.DeleteAccountActivity

class DeleteAccountLauncher {

    fun launch(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(DeleteAccountActivity.startIntent(activity), requestCode)
    }
}
