/*
 * Builds the random-chat web address for the current user as a Single. A base address chosen by
 * chat type gets profile, locale, subscription and theme query parameters through UrlBuilder. The
 * Firebase installation ID is fetched asynchronously and appended last as the token.
 */
package com.solrolor.randomchat.url

import com.google.firebase.installations.FirebaseInstallations
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.helper.LanguageHelper
import com.solrolor.randomchat.RandomChat
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.URLEncoder
import java.util.Locale

class RandomChatUrlCreator(
    private val randomChatUrlProvider: RandomChatUrlProvider,
    private val profileManager: ProfileManager,
    private val subscriptionManager: SubscriptionManager,
    private val languageHelper: LanguageHelper
) {

    /**
     * Profile parameters are read once, when url is called; the Single emits the finished string
     * after the ID arrives, or errors if the ID lookup fails.
     */
    fun url(param: RandomChat.Params) =
        Single.zip(
            Single.just(urlWithParams(param)),
            token(),
            BiFunction { urlBuilder: UrlBuilder, token: String -> urlBuilder.addParam(Param.TOKEN, token).create() }
        )

    /**
     * Parameters are appended in this fixed order. Only name and avatar are URL-encoded; the other
     * values go in as is.
     */
    private fun urlWithParams(params: RandomChat.Params) =
        baseUrl(params)
            .let(::UrlBuilder)
            .addParam(Param.ID, id())
            .addParam(Param.NAME, name())
            .addParam(Param.AVATAR, avatar())
            .addParam(Param.GENDER, gender())
            .addParam(Param.AGE, age())
            .addParam(Param.COUNTRY, country())
            .addParam(Param.LANGUAGE, language())
            .addParam(Param.PREMIUM, premium())
            .addParam(Param.THEME, theme())

    private fun baseUrl(params: RandomChat.Params) = when (params) {
        RandomChat.Params.OpenRandomChat -> randomChatUrlProvider.randomMatchUrl()
        is RandomChat.Params.OpenProfileChat -> randomChatUrlProvider.randomMatchChatUrl() + params.userId
    }

    private fun id() = profileManager.userId.toString()

    private fun name() = URLEncoder.encode(profileManager.solrolorProfile.firstName, "utf-8")

    private fun avatar() = URLEncoder.encode(profileManager.solrolorProfile.avatar, "utf-8")

    /**
     * Any gender other than MALE, including unset values, is sent as "female".
     */
    private fun gender() =
        if (profileManager.solrolorProfile.gender == SolrolorProfile.Gender.MALE) {
            Gender.MALE.asKey()
        } else {
            Gender.FEMALE.asKey()
        }

    private fun age() = profileManager.solrolorProfile.age.toString()

    private fun country() = profileManager.countryCode.lowercase()

    /**
     * The locale is lowercased and checked by prefix in this order, so "zh-cn" maps before the
     * general "zh" case. For example, "ko-KR" becomes "ko-kr" and sends "kr", "zh-HK" sends
     * "zh-tw", and "fr" falls back to "en".
     */
    private fun language() = languageHelper.locale.lowercase().let {
        when {
            it.startsWith("en".lowercase()) -> Language.ENGLISH
            it.startsWith("ja".lowercase()) -> Language.JAPANESE
            it.startsWith("ko".lowercase()) -> Language.KOREAN
            it.startsWith("zh-CN".lowercase()) -> Language.SIMPLIFIED
            it.startsWith("zh-TW".lowercase()) -> Language.TRADITIONAL
            it.startsWith("zh-HK".lowercase()) -> Language.TRADITIONAL
            it.startsWith("zh".lowercase()) -> Language.TRADITIONAL
            else -> Language.ENGLISH
        }
    }.value

    private fun premium() = subscriptionManager.hasValidPremiumSubscription().toString()

    /**
     * This uses the device's default locale, not languageHelper, so theme and language can
     * disagree.
     */
    private fun theme() = if (Locale.getDefault().language == "ko") Theme.LIGHT.asKey() else Theme.DARK.asKey()

    private fun token() = Single.create<String> { emitter ->
        FirebaseInstallations.getInstance()
            .id
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }

    private class UrlBuilder(baseUrl: String) {

        private val url: StringBuilder = StringBuilder(baseUrl)

        fun addParam(name: Param, value: String): UrlBuilder {
            // Looks for a '?' anywhere in the text built so far, so the first parameter gets '?'
            // and later ones get '&'. If the base address already has a query, '&' is used from
            // the start.
            val hasParam = "\\?".toRegex().containsMatchIn(url)
            url.append(
                if (hasParam) "&" else "?"
            ).append(name.key).append("=").append(value)
            return this
        }

        fun create(): String = url.toString()
    }

    private enum class Param(val key: String) {
        ID("id"),
        NAME("name"),
        AVATAR("avatar"),
        GENDER("gender"),
        AGE("age"),
        COUNTRY("country"),
        LANGUAGE("language"),
        PREMIUM("premium"),
        THEME("theme"),
        TOKEN("token")
        ;
    }

    private enum class Gender {
        MALE, FEMALE;

        fun asKey() = name.lowercase()
    }

    /**
     * These are the language codes the chat page receives; some differ from locale prefixes, such
     * as Korean being "kr".
     */
    private enum class Language(val value: String) {
        ENGLISH("en"),
        KOREAN("kr"),
        TRADITIONAL("zh-tw"),
        SIMPLIFIED("cn"),
        JAPANESE("ja"),
        ;
    }

    private enum class Theme {
        LIGHT, DARK;

        fun asKey() = name.lowercase()
    }
}
