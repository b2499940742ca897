/*
 * Picks one of three privacy-policy web addresses from the stored language setting or the system
 * locale, then opens it in WebActivity, passing the address under the "key_url" extra. The flag
 * decides the source: when it is set, only the stored language is checked; when it is cleared,
 * only the locale is.
 */
package com.solrolor.zendesk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import com.solrolor.activity.WebActivity
import com.solrolor.utils.SharedPreferenceUtils
import java.util.Locale

class PrivacyPolicyLauncher(zendeskArticleViewer: ZendeskArticleViewer) {

    /**
     * Checks run in order. With the flag set and stored language "en", the default page opens and
     * the locale is never read. With the flag cleared and locale zh_TW, the Chinese page opens.
     */
    fun viewPrivacyPolicy(activity: Activity, searchForCompatChineseVersion: Boolean = true) {
        val language = language(activity)
        val locale = locale()

        // We use two different ways to detect the Chinese/Korean languages. The first one is through the Language SharedPref value...
        if (searchForCompatChineseVersion && isLanguageChinese(language)) {
            openPrivacyPolicyUrl(activity, COMPAT_URL_PRIVACY_POLICY)
        }
        else if (searchForCompatChineseVersion && isLanguageKorean(language)) {
            openPrivacyPolicyUrl(activity, KOREAN_COMPAT_URL_PRIVACY_POLICY)
        }
        // ... As a fallback strategy, we detect the Chinese language through the locale.
        else if (!searchForCompatChineseVersion && isLocaleChinese(locale)) {
            openPrivacyPolicyUrl(activity, COMPAT_URL_PRIVACY_POLICY)
        } else {
            openPrivacyPolicyUrl(activity, DEFAULT_COMPAT_URL_PRIVACY_POLICY)
        }

    }

    private fun language(context: Context): String = SharedPreferenceUtils.getLanguage(context)

    /**
     * Reads the device-wide configuration rather than the activity's, and takes the first
     * preferred locale on API 24 and later.
     */
    private fun locale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }

    private fun isLocaleChinese(locale: Locale) = locale.toString().contains("zh")

    /**
     * A region tag is required, so a plain "zh" value does not match here.
     */
    private fun isLanguageChinese(language: String): Boolean =
        language.contains("zh-CN")
                || language.contains("zh-HK")
                || language.contains("zh-TW")

    /**
     * This is a substring match, so any stored value containing "ko" or "kr" counts as Korean.
     */
    private fun isLanguageKorean(language: String): Boolean =
        language.contains("ko") || language.contains("kr")

    private fun openPrivacyPolicyUrl(activity: Activity, url: String) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("key_url", url)
        activity.startActivity(intent)
    }

    fun viewPrivacyPolicy(activity: Activity) {
        viewPrivacyPolicy(activity, true)
    }

    companion object {
        private val COMPAT_URL_PRIVACY_POLICY = "https://app.example/index.zh.html#/privacy"
        private val KOREAN_COMPAT_URL_PRIVACY_POLICY = "https://app.example/index.ko.html#/privacy"
        private val DEFAULT_COMPAT_URL_PRIVACY_POLICY = "https://app.example/index.html#/privacy"
    }

}
