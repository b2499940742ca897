/*
 * Builds the two tutorial alert dialogs, one for swipe right and one for swipe left. Both start
 * from the same themed builder, put the given name into a message, and attach the caller's
 * listeners to a positive action and a cancel button.
 */
package com.solrolor.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils

class TutorialDialogCreator(private val context: Context) {

    fun createTutorialLike(name: String, onPositiveButtonClickListener: DialogInterface.OnClickListener,
                           onNegativeButtonClickListener: DialogInterface.OnClickListener): AlertDialog {

        // Because setCancelable(false) blocks the back key and outside taps, the dialog closes
        // only through one of its two buttons.
        return AlertDialogBuilderUtils.providesThemedBuilder(context)
            .setCancelable(false)
            .setMessage(context.getString(R.string.tutorial_swipe_right_message, name))
            .setPositiveButton(R.string.tutorial_swipe_right_positive_action, onPositiveButtonClickListener)
            .setNegativeButton(R.string.cancel, onNegativeButtonClickListener)
            .create()
    }

    /**
     * Matches createTutorialLike except that its message and positive label come from the
     * swipe-left strings.
     */
    fun createTutorialPass(name: String, onPositiveButtonClickListener: DialogInterface.OnClickListener,
                           onNegativeButtonClickListener: DialogInterface.OnClickListener): AlertDialog {

        return AlertDialogBuilderUtils.providesThemedBuilder(context)
            .setCancelable(false)
            .setMessage(context.getString(R.string.tutorial_swipe_left_message, name))
            .setPositiveButton(R.string.tutorial_swipe_left_positive_action, onPositiveButtonClickListener)
            .setNegativeButton(R.string.cancel, onNegativeButtonClickListener)
            .create()
    }
}
