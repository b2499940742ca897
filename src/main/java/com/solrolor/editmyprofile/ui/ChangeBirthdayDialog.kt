/*
 * Opens a date picker set to the given timestamp, which only allows dates up to 17 years before
 * today. Picking a date opens a themed confirmation titled with that date. Only the confirmation's
 * positive button passes the chosen timestamp to action, and its negative button calls cancel.
 */
package com.solrolor.editmyprofile.ui

import android.app.DatePickerDialog
import android.content.Context
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils
import com.solrolor.utils.DatePickerUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChangeBirthdayDialog {

    fun show(
        context: Context,
        timeInMillis: Long,
        action: (Long) -> Unit,
        cancel: () -> Unit
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        val dialog = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar[Calendar.YEAR] = year
            selectedCalendar[Calendar.MONTH] = month
            selectedCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val birthdayFormat = Locale.getDefault()
            // Formats as day-month-year with two-digit day and month, and the result fills the
            // title's format placeholder.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", birthdayFormat)
            val dateHeading = simpleDateFormat.format(selectedCalendar.time)
            AlertDialogBuilderUtils.providesThemedBuilder(context)
                .setTitle(String.format(context.getString(R.string.dialog_change_birthday_title), dateHeading))
                .setMessage(R.string.dialog_change_birthday_message)
                .setPositiveButton(R.string.dialog_change_birthday_confirm) { _, _ ->
                    action(selectedCalendar.timeInMillis)
                }
                .setNegativeButton(R.string.dialog_change_birthday_cancel) { _, _ -> cancel() }
                .create()
                .show()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        val maxDate = getMaxDate()
        DatePickerUtils.setOpenSelctionFromYear(dialog)
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    private fun getMaxDate(): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        // Calendar.set(year, month, day) keeps today's month and day and moves the year back 17,
        // with time of day unchanged. For day D of month M in year Y, the limit becomes day D of
        // month M in year Y minus 17.
        cal[cal.get(Calendar.YEAR) - 17, cal.get(Calendar.MONTH)] = cal.get(Calendar.DAY_OF_MONTH)
        return cal.timeInMillis
    }

}
