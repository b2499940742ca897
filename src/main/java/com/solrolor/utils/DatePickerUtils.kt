/*
 * Opens a DatePickerDialog on year selection by clicking its year label, which is found among the
 * picker's touchable views.
 */
package com.solrolor.utils

import android.app.DatePickerDialog
import android.widget.TextView

object DatePickerUtils {
    @JvmStatic
    fun setOpenSelctionFromYear(datePickerDialog: DatePickerDialog) {
        for (view in datePickerDialog.datePicker.touchables) {
            if (view is TextView) {
                val viewText = view.text
                // A TextView is taken as the year label only when its text is exactly four
                // characters and all of them are digits.
                if (viewText.length == 4) {
                    var valid = true
                    for (c in viewText) {
                        if (!c.isDigit()) {
                            valid = false
                            break
                        }
                    }
                    // Every matching view is clicked, not only the first one found.
                    if (valid) {
                        view.performClick()
                    }
                }
            }
        }
    }
}
