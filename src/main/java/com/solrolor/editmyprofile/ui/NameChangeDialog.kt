/*
 * Shows an alert built on an inflated name-change layout, with the first-name field prefilled.
 * Done sends the edited first name and the unchanged last name to onChanged, and Cancel calls
 * onCancelled. Either button then dismisses the dialog.
 */
package com.solrolor.editmyprofile.ui

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.solrolor.R

class NameChangeDialog {
    fun show(
        activity: Activity?,
        currentFirstName: String,
        currentLastName: String,
        onChanged: (firstName: String, lastName: String) -> Unit,
        onCancelled: () -> Unit
    ) {
        // With no activity, nothing is shown and neither callback is called.
        activity ?: return
        val nameChangeDialog = AlertDialog.Builder(activity, com.solrolor.view.R.style.MyDialogTheme)
        val view = View.inflate(activity, R.layout.dialog_name_change, null)

        val firstName = view.findViewById<EditText>(R.id.editTextFirstName)
        // Only the first name is editable; the last name is passed through unchanged.
        firstName.setText(currentFirstName)

        nameChangeDialog.setView(view)
        nameChangeDialog.setPositiveButton(R.string.done) { dialog, _ ->
            onChanged(firstName.text.toString(), currentLastName)
            dialog.dismiss()
        }

        nameChangeDialog.setNegativeButton(R.string.cancel) { dialog, _ ->
            onCancelled()
            dialog.dismiss()
        }

        nameChangeDialog.create().show()
    }
}
