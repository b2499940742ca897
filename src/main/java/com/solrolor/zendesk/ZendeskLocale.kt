/*
 * Maps the language stored in shared preferences to a help-center locale override for Zendesk
 * Support.
 */
package com.solrolor.zendesk

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils
import java.util.Locale
import zendesk.support.Support

object ZendeskLocale {

    @JvmStatic
    fun init(context: Context) {
        val language = SharedPreferenceUtils.getLanguage(context)
        setLocaleForLanguage(language)
    }

    private fun setLocaleForLanguage(language: String?) {
        // An empty or null language gives the device default, anything containing "ko" gives
        // Korean, and everything else, Chinese included, gives US English.
        val locale = when {
            language.isNullOrEmpty() -> Locale.getDefault()
            language.contains("ko") -> Locale.KOREAN
            else -> Locale.US
        }
        overrideLocale(locale)
    }

    private fun overrideLocale(locale: Locale) {
        Support.INSTANCE.setHelpCenterLocaleOverride(locale)
    }
}
