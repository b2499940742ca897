/*
 * Creates AlertDialog builders styled with MyDialogTheme, one for the framework dialog class and
 * one for the AndroidX AppCompat class.
 */
package com.solrolor.utils

import android.app.AlertDialog
import android.content.Context
import com.solrolor.view.R

object AlertDialogBuilderUtils {
    @JvmStatic
    fun providesThemedBuilder(context: Context): AlertDialog.Builder = AlertDialog.Builder(context, R.style.MyDialogTheme)

    /**
     * Use this variant when the dialog must be the androidx type.
     */
    @JvmStatic
    fun providesThemedBuilderCompat(context: Context): androidx.appcompat.app.AlertDialog.Builder =
        androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
}
