/*
 * Resolves the dialog's two message strings through the held Context. Each call looks the resource
 * up again rather than caching the text.
 */
package com.solrolor.location.provider

import android.content.Context
import androidx.annotation.StringRes
import com.solrolor.R

class LocationTextProvider(private val context: Context) {

    fun enablePermissionMessage() =
        context.string(R.string.location_secondary_permission)

    fun updateSettingsMessage() =
        context.string(R.string.location_secondary_settings)

    private fun Context.string(@StringRes resId: Int): String {
        return getString(resId)
    }
}
