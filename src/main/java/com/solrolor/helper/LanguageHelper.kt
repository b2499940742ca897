package com.solrolor.helper

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils
import java.util.Locale

/**
 * The app's language as a tag such as "en-US" or "zh-TW": the one the user chose, else the
 * device's language and country.
 */
class LanguageHelper(private val context: Context) {

    val locale: String
        get() {
            val language = SharedPreferenceUtils.getLanguage(context)
            return if (language.isNullOrBlank()) {
                "${Locale.getDefault().language}-${Locale.getDefault().country}"
            } else {
                language
            }
        }
}
