/*
 * Turns results from the contact-us flows into a snackbar that greets the user by profile first
 * name. handleResult needs RESULT_OK, non-null data and a RESULT_TICKET_CREATED extra that is
 * true. handleRequestChangeNameAgeBirthday needs only RESULT_OK.
 */
package com.solrolor.contactus

import android.app.Activity
import android.content.Intent
import com.solrolor.data.managers.ProfileManager
import com.solrolor.snackbar.SolrolorSnackbar

class ContactUsResultHandler(
    private val solrolorSnackbar: SolrolorSnackbar,
    private val profileManager: ProfileManager
) {

    fun handleResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra(ContactUsActivity.RESULT_TICKET_CREATED)) {
                    // An extra that is present but false shows nothing.
                    if (data.getBooleanExtra(ContactUsActivity.RESULT_TICKET_CREATED, false)) {
                        showSnackbarMessage()
                    }
                }
            }
        }
    }

    fun handleRequestChangeNameAgeBirthday(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            showSnackbarMessage()
        }
    }

    private fun showSnackbarMessage() {
        // Read at display time, so the snackbar shows the profile's current first name.
        val firstName = profileManager.solrolorProfile.firstName
        solrolorSnackbar.showContactUsResult(firstName)
    }
}
