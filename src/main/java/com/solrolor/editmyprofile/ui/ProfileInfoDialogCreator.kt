/*
 * Builds themed Android alert dialogs that let the user pick profile info options from an array of
 * ProfileInfoModel, and hands the edited array to a callback when OK is pressed. The single-choice
 * dialog replaces the whole selection on each tap. The multi-choice dialog keeps a mutable copy in
 * step with the list view, enforcing exclusive items and an optional cap. Cancel dismisses without
 * calling the callback, and the input array itself is never written to.
 */
package com.solrolor.editmyprofile.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrolor.R
import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.utils.AlertDialogBuilderUtils

class ProfileInfoDialogCreator(private val context: Context) {

    /**
     * The preselected row is the first item whose selected flag is set; when none is, indexOfFirst
     * gives -1 and no row starts checked.
     */
    fun createSingleOptionDialog(title: String, items: Array<ProfileInfoModel>, click: (Array<ProfileInfoModel>) -> Unit) {
        // Starts as the untouched selection, so pressing OK without tapping returns the original
        // states.
        var result = items.copyOf()

        AlertDialogBuilderUtils.providesThemedBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.text }.toTypedArray(), items.indexOfFirst { it.selected }) { _, selectedOptionIndex ->
                result = items.mapIndexed { index, label -> label.copy(selected = selectedOptionIndex == index) }.toTypedArray()
            }
            .setPositiveButton(R.string.ok) { _, _ ->
                click(result)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    /** A maxSelection of 0 or less means the number of selected items is not limited */
    fun createMultiOptionDialog(title: String, subtitle: String?, maxSelection: Int, items: Array<ProfileInfoModel>, click: (Array<ProfileInfoModel>) -> Unit) {
        val labels = items.copyOf()
        val itemTexts = items.map { it.text }.toTypedArray()
        val selectedItems = items.map { it.selected }.toBooleanArray()

        val dialogTitle = LayoutInflater.from(context)
            .inflate(R.layout.layout_profile_info_header_with_subtitle, null).apply {
                findViewById<TextView>(R.id.title_text_view).text = title
                with(findViewById<TextView>(R.id.subtitle_text_view)) {
                    visibility = if (!subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                    text = subtitle ?: ""
                }
            }

        // Runs after the list view has toggled the tapped row: it mirrors that change into labels,
        // then unchecks any rows the rules forbid, updating labels and the list view together so
        // they stay equal.
        val listener = DialogInterface.OnMultiChoiceClickListener { dialog, which, isChecked ->
            labels[which] = labels[which].copy(selected = isChecked)
            if (isChecked &&
                (labels[which].isTheOnlySelectionPossible || labels.filter { it.isTheOnlySelectionPossible && it.selected }.isNotEmpty())) {
                // A newly checked exclusive item clears every non-exclusive item and resyncs each
                // row; a newly checked ordinary item instead clears any exclusive items already
                // selected, e.g. checking X while exclusive N is on unchecks N.
                if (labels[which].isTheOnlySelectionPossible && labels[which].selected) {
                    labels.forEachIndexed { index, info ->
                        if (!info.isTheOnlySelectionPossible) {
                            labels[index] = info.copy(selected = false)
                        }
                        (dialog as AlertDialog).listView.setItemChecked(index, labels[index].selected)
                    }
                } else {
                    labels.filter { it.isTheOnlySelectionPossible == true && it.selected == true }
                        .forEach { info ->
                            val index = labels.indexOf(info)
                            labels[index] = info.copy(selected = false)
                            (dialog as AlertDialog).listView.setItemChecked(index, false)
                        }
                }
            }

            if (maxSelection > 0) {
                // With maxSelection 2, A and B checked and C tapped, the count is 3, so A, the
                // first selected row other than C, is unchecked, leaving B and C.
                while (labels.filter { it.selected == true }.size > maxSelection) {
                    val labelToReset =
                        labels.first { labels.indexOf(it) != which && it.selected == true }
                    val indexOfLabelToReset = labels.indexOf(labelToReset)
                    labels[indexOfLabelToReset] = labelToReset.copy(selected = false)
                    (dialog as AlertDialog).listView.setItemChecked(indexOfLabelToReset, false)
                }
            }
        }

        AlertDialogBuilderUtils.providesThemedBuilder(context)
            .setCustomTitle(dialogTitle)
            .setMultiChoiceItems(itemTexts, null, listener)
            .setPositiveButton(R.string.ok) { _, _ -> click(labels) }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .apply {
                // Initial checks go onto the list view after showing, since null is passed as
                // checkedItems; labels already holds the same flags from the copy.
                show()
                items.forEachIndexed { index, item ->
                    listView.setItemChecked(index, item.selected)
                }
            }
    }
}
