/*
 * Resolves fixed gender and height labels from Android string resources, and formats a height
 * value in centimetres through a resource from the view module.
 */
package com.solrolor.editmyprofile.provider

import android.content.Context
import androidx.annotation.StringRes
import com.solrolor.R

class EditMyProfileTextProvider(private val context: Context) {
    fun male() = context.string(R.string.male)

    fun female() = context.string(R.string.female)

    fun emptyHeight() = context.string(R.string.in_cm)

    fun heightInCm(height: Int) = context.getString(com.solrolor.view.R.string.distance_cm, height) ?: ""

    private fun Context.string(@StringRes text: Int) = getString(text) ?: ""
}
