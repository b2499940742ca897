/*
 * Opens the privacy policy or terms page inside WebActivity, choosing one of three URL templates
 * by language. The Target enum supplies the postfix that fills the template's %s placeholder. With
 * useHardcodedLanguage set, the language string stored in shared preferences decides, and Chinese
 * and Korean each get their own template. Otherwise the first system locale decides, and only
 * Chinese gets its own template.
 */
package com.solrolor.zendesk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.solrolor.activity.WebActivity
import com.solrolor.utils.SharedPreferenceUtils
import java.util.Locale

class PrivacyOrTosLauncher(private val target: Target = Target.Privacy) {
    companion object {
        private const val COMPAT_URL_PRIVACY_POLICY = "https://dating-app.example/index.zh.html#/%s"
        private const val KOREAN_COMPAT_URL_PRIVACY_POLICY = "https://dating-app.example/index.ko.html#/%s"
        private const val DEFAULT_COMPAT_URL_PRIVACY_POLICY = "https://dating-app.example/index.html#/%s"
    }

    fun viewPrivacyPolicy(activity: Activity) {
        viewPrivacyPolicy(activity, true)
    }

    /**
     * Branches are checked in order, so Chinese wins over Korean. For example, Target.Terms with a
     * stored "zh-TW" formats the Chinese template with "term". With the flag false, a stored
     * Korean language is ignored and only the system locale counts.
     */
    fun viewPrivacyPolicy(activity: Activity, useHardcodedLanguage: Boolean = true) {
        val language = language(activity)
        val locale = locale()

        return when {
            useHardcodedLanguage && language.isLanguageChinese() -> {
                val url = String.format(COMPAT_URL_PRIVACY_POLICY, target.postfix)
               openPrivacyPolicyUrl(activity, url)
            }
            useHardcodedLanguage && language.isLanguageKorean() -> {
                val url = String.format(KOREAN_COMPAT_URL_PRIVACY_POLICY, target.postfix)
                openPrivacyPolicyUrl(activity, url)
            }
            !useHardcodedLanguage && locale.isLocaleChinese() -> {
                val url = String.format(COMPAT_URL_PRIVACY_POLICY, target.postfix)
                openPrivacyPolicyUrl(activity, url)
            }
            else -> {
                val url = String.format(DEFAULT_COMPAT_URL_PRIVACY_POLICY, target.postfix)
                openPrivacyPolicyUrl(activity, url)
            }
        }
    }


    private fun language(context: Context) = SharedPreferenceUtils.getLanguage(context)

    /**
     * Resources.getSystem() reflects the device configuration, not any locale override applied to
     * the app's own resources.
     */
    private fun locale() = Resources.getSystem().configuration.locales[0]

    /**
     * Matches on the locale's string form, e.g. "zh_CN" or "zh_TW_#Hant", so any Chinese variant
     * qualifies.
     */
    private fun Locale.isLocaleChinese() = this.toString().contains("zh")

    private fun String.isLanguageChinese() = this.contains("zh-CN") || this.contains("zh-HK") || this.contains("zh-TW")

    /**
     * Plain substring checks, so any stored value containing "ko" or "kr" anywhere counts as
     * Korean.
     */
    private fun String.isLanguageKorean() = this.contains("ko") || this.contains("kr")

    private fun openPrivacyPolicyUrl(activity: Activity, url: String) {
        val privacyPolicyIntent = Intent(activity, WebActivity::class.java)
        privacyPolicyIntent.putExtra("key_url", url)
        activity.startActivity(privacyPolicyIntent)
    }

    enum class Target(val postfix: String) {
        Terms("term"),
        Privacy("privacy")
    }
}
