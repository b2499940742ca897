/*
 * Builds the offline matchmaking web address. It takes the config template for the screen type and
 * fills its Tag placeholders with the current profile's email, names and token, plus the parsed
 * phone and country code when a phone number is stored. url picks the template through baseUrl and
 * passes the string through the String extensions in a fixed order, and each extension reads
 * ProfileManager afresh. Without a phone number, the phone and country parameters are stripped
 * instead of filled. A parse failure is reported to Crashlytics and leaves the affected
 * placeholder in place.
 */
package com.solrolor.offlinematchmaking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import java.net.URLEncoder

class OfflineUrlCreator(private val configManager: ConfigManager, private val profileManager: ProfileManager) {

    fun url(screenType: ScreenType): String {
        val baseUrl = baseUrl(screenType)
        return when {
            // Both branches fill email, names and token the same way; only phone handling differs.
            // If parsing fails in this branch, the phone and country placeholders stay in the URL,
            // because removePhone runs only in the else branch.
            !profileManager.currentPhoneNumber.isNullOrEmpty() -> baseUrl.replaceEmail()
                    .replaceLastName()
                    .replaceFirstName()
                    .replaceToken()
                    .replacePhone()
                    .replaceCountry()
            else -> baseUrl.replaceEmail()
                    .replaceLastName()
                    .replaceFirstName()
                    .replaceToken()
                    .removePhone()
        }
    }

    private fun baseUrl(type: ScreenType): String {
        return when (type) {
            // Any ScreenType other than GAIGAI falls back to the Fleek template.
            ScreenType.GAIGAI -> configManager.offlineMatchmakingUrlGaiGai
            else -> configManager.offlineMatchmakingUrlFleek
        }
    }

    // A missing token leaves the placeholder untouched; an empty one removes the parameter
    private fun String.replaceToken(): String {
        if (contains(Tag.TOKEN)) {
            val token = profileManager.token
            if (token != null) {
                return if (token.isNotEmpty()) {
                    this.replace(Tag.TOKEN, token)
                } else {
                    this.replace(Tag.TOKEN, "").replace("&token=", "")
                }
            }
        }
        return this
    }

    private fun String.replaceFirstName(): String {
        val solrolorProfile = profileManager.solrolorProfile
        return if (contains(Tag.FIRST_NAME)) {
            // A null first name becomes an empty string, so the parameter stays in the URL with no
            // value, unlike email, which is removed. Values are form-encoded, so "Anne Marie"
            // becomes "Anne+Marie".
            this.replace(Tag.FIRST_NAME, (solrolorProfile.firstName ?: "").encode())
        } else {
            this
        }
    }

    private fun String.replaceLastName(): String {
        val solrolorProfile = profileManager.solrolorProfile
        return if (contains(Tag.LAST_NAME)) {
            this.replace(Tag.LAST_NAME, (solrolorProfile.lastName ?: "").encode())
        } else {
            this
        }
    }

    private fun String.replaceEmail(): String {
        val solrolorProfile = profileManager.solrolorProfile
        return when {
            // Only a non-empty email fills the placeholder; a null or empty one falls to the next
            // case, which removes both the placeholder and the "&email=" key.
            contains(Tag.EMAIL) && !solrolorProfile.email.isNullOrEmpty() -> this.replace(Tag.EMAIL, (solrolorProfile.email ?: "").encode())
            contains(Tag.EMAIL) -> this.replace(Tag.EMAIL, "").replace("&email=", "")
            else -> this
        }
    }

    private fun String.replaceCountry(): String {
        return if (!profileManager.currentPhoneNumber.isNullOrEmpty()) {
            try {
                // An empty default region means the parser accepts only numbers in international
                // form with a leading plus, and a local number without the prefix throws
                // NumberParseException. For example, "+33612345678" yields country code 33 here
                // and national number 612345678 in replacePhone.
                val number = PhoneNumberUtil.getInstance().parse(profileManager.currentPhoneNumber, "")
                this.replace(Tag.COUNTRY, number.countryCode.toString().encode())
            } catch (nfe: NumberParseException) {
                FirebaseCrashlytics.getInstance().recordException(nfe)
                // The second, wrapped exception puts the raw stored number into the report
                // message, next to the parser's own error.
                FirebaseCrashlytics.getInstance().recordException(PhoneNumberException("OfflineUrlCreator.replaceCountry, phoneNumber: ${profileManager.currentPhoneNumber}"))
                this
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                this
            }
        } else {
            this
        }
    }

    private fun String.replacePhone(): String {
        return if (!profileManager.currentPhoneNumber.isNullOrEmpty()) {
            try {
                val number = PhoneNumberUtil.getInstance().parse(profileManager.currentPhoneNumber, "")
                this.replace(Tag.PHONE, number.nationalNumber.toString().encode())
            } catch (nfe: NumberParseException) {
                FirebaseCrashlytics.getInstance().recordException(nfe)
                FirebaseCrashlytics.getInstance().recordException(PhoneNumberException("OfflineUrlCreator.replacePhone, phoneNumber: ${profileManager.currentPhoneNumber}"))
                this
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                this
            }
        } else {
            this
        }
    }

    private fun String.removePhone(): String {
        // Only the exact sequences "&phone=" and "&country=" followed by their placeholders are
        // removed.
        return this.replace("&phone=" + Tag.PHONE, "").replace("&country=" + Tag.COUNTRY, "")
    }

    private fun String.encode(): String {
        return URLEncoder.encode(this, "utf-8")
    }

    /**
     * Recorded, not thrown, by replaceCountry and replacePhone to carry the phone number message
     * to Crashlytics.
     */
    class PhoneNumberException(private val msg: String) : IllegalArgumentException(msg)
}
