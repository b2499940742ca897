/*
 * Detects whether a URL belongs to one of a few known hosts, and fills in a language placeholder
 * in URLs. The detection is a plain substring check. The placeholder is replaced with a short code
 * chosen from the locale string that LanguageHelper supplies.
 */
package com.solrolor.urlprocessor

import com.solrolor.helper.LanguageHelper
import java.util.Locale

class SolrolorUrlProcessor(
    private val languageHelper: LanguageHelper
) {
    enum class Language(val value: String) {
        /**
         * DEFAULT carries the same value as EN, so unmatched locales produce "en".
         */
        EN("en"), KO("ko"), MY("my"), ID("id"), CN("cn"), TW("tw"), DEFAULT("en")
    }

    enum class Tag(val value: String) {
        LANGUAGE("<language>")
    }

    enum class SolrolorUrl(val value: String) {
        CDN("app-one.example/"),
        CDN_2("https://cdn-static.example"),
        AWS("app-static"),
        GAIGAI("http://app-two.example/")
    }

    /**
     * Returns true if any of the fragments appears anywhere in the string, including in a path or
     * query, since there is no host parsing.
     */
    fun isSolrolorUrl(url: String): Boolean {
        SolrolorUrl.values().forEach {
            if (url.contains(it.value)) {
                return true
            }
        }
        return false
    }

    fun replaceTags(url: String): String {
        return replaceLanguage(url, languageHelper)
    }

    private fun replaceLanguage(url: String, languageHelper: LanguageHelper): String {
        val key = Tag.LANGUAGE
        return if (url.contains(key.value)) {
            // The locale is lowercased, so each prefix below is lowercased too, for example
            // "zh-CN" becomes "zh-cn".
            val locale = languageHelper.locale.lowercase(Locale.getDefault())
            val language = when {
                locale.startsWith("en".lowercase(Locale.getDefault()))                                            -> Language.EN.value
                // The locale code "in" maps to "id".
                locale.startsWith("in".lowercase(Locale.getDefault()))                                            -> Language.ID.value
                locale.startsWith("ko".lowercase(Locale.getDefault()))                                            -> Language.KO.value
                locale.startsWith("ms".lowercase(Locale.getDefault()))                                            -> Language.MY.value
                // Order matters because "zh-cn" must be tested before the bare "zh" below, which
                // would also match it.
                locale.startsWith("zh-CN".lowercase(Locale.getDefault()))                                         -> Language.CN.value
                // Any other locale starting with "zh", such as "zh-hans", falls to TW.
                locale.startsWith("zh-TW".lowercase(Locale.getDefault())) || locale.startsWith("zh-HK".lowercase(Locale.getDefault())) || locale.startsWith("zh".lowercase(Locale.getDefault())) -> Language.TW.value
                else                                                                           -> Language.DEFAULT.value
            }

            // Every occurrence of the tag is replaced.
            return url.replace(key.value, language)
        } else {
            url
        }
    }

}
