/*
 * Builds the slot machine URL from the configured template. It fills a language tag with a code
 * chosen from the current locale, and a points tag with a supported point value. The language is
 * substituted first, then the points. Each step runs only if its tag appears in the URL, and
 * String.replace fills every occurrence of that tag.
 */
package com.solrolor.slotmachine

import com.solrolor.data.managers.ConfigManager
import com.solrolor.helper.LanguageHelper

class SlotMachineUrlCreator(
    private val languageHelper: LanguageHelper,
    private val configManager: ConfigManager,
) {
    fun url(points: Int) = replacePoints(replaceLanguage(baseUrl(), languageHelper), points)

    private fun baseUrl(): String = configManager.slotMachineUrl

    private fun replaceLanguage(url: String, languageHelper: LanguageHelper): String {
        return if (url.contains(Constants.TAG.LANGUAGE)) {
            val locale = languageHelper.locale
            // The prefixes are tested in order, and the first match wins. "zh-CN" therefore has to
            // come before the bare "zh" case, or simplified Chinese locales would get the
            // traditional code. Other zh locales, such as "zh-SG", fall to traditional. Any locale
            // with no match uses DEFAULT.
            val language = when {
                locale.startsWith("ko") -> Constants.LANGUAGE.KOREAN
                locale.startsWith("in") -> Constants.LANGUAGE.INDONESIAN
                locale.startsWith("ms") -> Constants.LANGUAGE.MALAY
                locale.startsWith("zh-CN") -> Constants.LANGUAGE.SIMPLIFIED_CHINESE
                locale.startsWith("zh-HK") -> Constants.LANGUAGE.TRADITIONAL_CHINESE
                locale.startsWith("zh-TW") -> Constants.LANGUAGE.TRADITIONAL_CHINESE
                locale.startsWith("zh") -> Constants.LANGUAGE.TRADITIONAL_CHINESE
                else -> Constants.LANGUAGE.DEFAULT
            }

            url.replace(Constants.TAG.LANGUAGE, language)
        } else {
            url
        }
    }

    private fun replacePoints(url: String, points: Int): String {
        return if (url.contains(Constants.TAG.POINTS)) {
            // Unsupported point values fall back to POINTS_0
            val supportedPoints = when (points) {
                // For example, an award of 300 is not among the four listed values, so POINTS_0 is
                // written in its place.
                Constants.POINTS.POINTS_0,
                Constants.POINTS.POINTS_100,
                Constants.POINTS.POINTS_250,
                Constants.POINTS.POINTS_500 -> points
                else -> Constants.POINTS.POINTS_0
            }

            // The chosen value is written as its decimal string.
            url.replace(Constants.TAG.POINTS, supportedPoints.toString())
        } else {
            url
        }
    }
}
