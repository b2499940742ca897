/*
 * Builds AlertDialogs for picking PopupSelectionModel entries: one allows several choices and the
 * other allows exactly one. Both work on a copied array that is updated as the user taps. Only the
 * OK button passes that array to action, and cancel discards it. The multi-choice dialog keeps
 * items flagged isOnlyPossibleSelection from staying checked alongside ordinary items, in both the
 * array and the visible checkmarks.
 */
package com.solrolor.filters.ui

import android.app.Activity
import android.app.AlertDialog
import com.solrolor.R
import com.solrolor.filters.model.PopupSelectionModel
import timber.log.Timber

class FiltersDialogsCreator {

    fun showMultiOptionDialog(activity: Activity,        title: String,        items: List<PopupSelectionModel>, action: (items: List<PopupSelectionModel>) -> Unit) {
        Timber.e("gei, showMultiple, size: %s, selected: %s, onlyPossibleSelection: %s",
                items.size, items.filter { it.isSelected }.map { it.text }, items.find { it.isOnlyPossibleSelection } ?: "null")

        // Taps replace entries in this array, so the caller's list is never modified.
        val itemsArray = items.toTypedArray()
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(items.map { it.text }.toTypedArray(), null) { dialogInterface, which, isChecked ->
                    var item = itemsArray[which]
                    // The item is replaced by a copy rather than mutated, and the copy is stored
                    // back at the same index.
                    item = item.copy(isSelected = isChecked)
                    itemsArray[which] = item

                    // an "only possible" selection excludes all other items
                    var handleSelection = isChecked && (item.isOnlyPossibleSelection
                            || itemsArray.any { it.isOnlyPossibleSelection && it.isSelected })
                    Timber.e("")
                    if (handleSelection) {
                        // An exclusive item was just checked: each ordinary item is deselected,
                        // and every row's checkmark is set to match its exclusive flag.
                        if (itemsArray[which].isOnlyPossibleSelection && itemsArray[which].isSelected) {
                            var i = 0
                            itemsArray.forEach { subItem ->
                                if (!subItem.isOnlyPossibleSelection) {
                                    itemsArray[i] = subItem.copy(isSelected = false)
                                }
                                (dialogInterface as AlertDialog).listView.setItemChecked(i, subItem.isOnlyPossibleSelection)
                                i++
                            }
                        } else {
                            // An ordinary item was checked while an exclusive one was selected, so
                            // each selected exclusive item is unchecked. For example, if the
                            // exclusive item at index 0 is selected and index 2 is tapped, only
                            // index 0 is cleared.
                            itemsArray.forEachIndexed { i, subItem ->
                                if (subItem.isOnlyPossibleSelection && subItem.isSelected) {
                                    itemsArray[i] = subItem.copy(isSelected = false)
                                    (dialogInterface as AlertDialog).listView.setItemChecked(i, false)
                                }
                            }
                        }
                    }
                }
                .setPositiveButton(R.string.ok) { _, _ -> action(itemsArray.toList()) }
                .setNegativeButton(R.string.cancel, null)
                .create()

        // Because checkedItems was passed as null, the initial checkmarks are applied from each
        // item's isSelected right after the dialog is shown.
        dialog.show()

        var i = 0
        items.forEach { item ->
            dialog.listView.setItemChecked(i, item.isSelected)
            i++
        }
    }

    fun showSingleOptionsDialog(activity: Activity,        title: String,        items: List<PopupSelectionModel>, action: (items: List<PopupSelectionModel>) -> Unit) {
        // This is a var because each tap replaces the whole array.
        var itemsArray = items.toTypedArray()
        // This is -1 when nothing is selected, which leaves every radio button unchecked.
        val selected = items.indexOfFirst { it.isSelected }

        AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items.map { it.text }.toTypedArray(), selected) { _, which ->
                    itemsArray = itemsArray.mapIndexed { i, item -> item.copy(isSelected = i == which) }.toTypedArray()
                }
                .setPositiveButton(R.string.ok) { _, _ -> action(itemsArray.toList()) }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

}
