/*
 * Builds the Zendesk CustomField list attached to a support request and reports whether Zendesk
 * can be used at all. Each private builder reads one source: Build, the package manager, shared
 * preferences, screen metrics, ProfileManager, LocationTrackingManager or SubscriptionManager. It
 * pairs that value with a numeric ID from CUSTOM_FIELD_ID. Every value is read fresh on each
 * customFields call, so the ticket reflects state at the moment the request screen is opened.
 */
package com.solrolor.zendesk

import android.content.Context
import android.os.Build
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.views.stackview.ScreenUtil
import timber.log.Timber
import zendesk.support.CustomField

class ZendeskConfigurator(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val locationTrackingManager: LocationTrackingManager,
    private val subscriptionManager: SubscriptionManager
) {

    /**
     * Depends only on the profile email, so a null or empty email disables Zendesk and sends
     * callers down the email path.
     */
    fun isZendeskAvailable() = !profileManager.solrolorProfile.email.isNullOrEmpty()

    /**
     * Always returns the same twelve fields in this order. A thirteenth feedback-type field is
     * appended only when feedbackType is non-null, and an empty string is still appended.
     */
    fun customFields(feedbackType: String?): List<CustomField> {
        val fields = arrayListOf<CustomField>(
            platform(),
            osVersion(),
            appVersion(),
            language(),
            deviceName(),
            screenSize(),
            userId(),
            socialId(),
            locationAvailable(),
            locationStatus(),
            membership(),
            product()
        )

        feedbackType?.let {
            fields.add(feedbackType(it))
        }

        return fields
    }

    private fun platform(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.PLATFORM, CUSTOM_FIELD_VALUE.PLATFORM_ANDROID)
    }

    private fun osVersion(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.OS_VERSION, Build.VERSION.RELEASE)
    }

    /**
     * Falls back to an empty string if the package lookup throws or versionName is null; the
     * exception is only logged at verbose level.
     */
    private fun appVersion(): CustomField {
        var appVersionName = ""
        try {
            appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            Timber.v(e)
        }
        return CustomField(CUSTOM_FIELD_ID.APP_VERSION, appVersionName)
    }

    private fun language(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.LANGUAGE, SharedPreferenceUtils.getLanguage(context))
    }

    private fun deviceName(): CustomField {
        // Manufacturer and model joined by one space.
        return CustomField(CUSTOM_FIELD_ID.DEVICE_NAME, "${Build.MANUFACTURER} ${Build.MODEL}")
    }

    /**
     * Height comes first, e.g. a 1080-wide, 2340-tall screen gives "2340 X 1080".
     */
    private fun screenSize(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.SCREEN_SIZE,
            "${ScreenUtil.getScreenHeight(context)} X ${ScreenUtil.getWidthScreen(context)}"
        )
    }

    private fun userId(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.USER_ID, profileManager.solrolorProfile.userId.toString())
    }

    private fun socialId(): CustomField {
        // Uses "N/A" when there is no social profile or its socialId is null.
        val socialProfile = profileManager.getSocialProfile()
        return CustomField(CUSTOM_FIELD_ID.SOCIAL_ID,
            socialProfile?.socialId ?: CUSTOM_FIELD_VALUE.SOCIAL_ID_UNAVAILABLE)
    }

    private fun locationAvailable(): CustomField {
        // The string "true" or "false", depending on whether a last location is known.
        return CustomField(CUSTOM_FIELD_ID.LOCATION_AVAILABLE, (locationTrackingManager.lastLocation != null).toString())
    }

    private fun locationStatus(): CustomField {
        val isGpsLocationSourceAvailable = locationTrackingManager.isGpsProviderEnabled
        val isNetworkLocationSourceAvailable = locationTrackingManager.isNetWorkProviderEnabled

        // GPS takes precedence: both providers on gives "GPS", only network gives "Network", and
        // neither gives "OFF".
        val value = when {
            isGpsLocationSourceAvailable -> CUSTOM_FIELD_VALUE.LOCATION_GPS
            isNetworkLocationSourceAvailable -> CUSTOM_FIELD_VALUE.LOCATION_NETWORK
            else -> CUSTOM_FIELD_VALUE.LOCATION_DISABLED
        }
        return CustomField(CUSTOM_FIELD_ID.LOCATION_STATUS, value)
    }

    private fun membership(): CustomField {
        // The string "true" or "false" from the premium subscription check.
        return CustomField(CUSTOM_FIELD_ID.MEMBERSHIP, subscriptionManager.hasValidPremiumSubscription().toString())
    }

    private fun product(): CustomField {
        return CustomField(CUSTOM_FIELD_ID.PRODUCT, CUSTOM_FIELD_VALUE.PRODUCT_SOLROLOR)
    }

    private fun feedbackType(type: String): CustomField {
        return CustomField(CUSTOM_FIELD_ID.FEEDBACK_TYPE, type)
    }

    /**
     * Numeric Zendesk ticket field IDs; each value lands in whichever field on the Zendesk side
     * has the matching ID.
     */
    private object CUSTOM_FIELD_ID {

        val PLATFORM = 25207503L
        val OS_VERSION = 25207523L
        val APP_VERSION = 25207543L
        val LANGUAGE = 25284526L
        val DEVICE_NAME = 25284566L
        val SCREEN_SIZE = 25284586L
        val USER_ID = 25207623L
        val SOCIAL_ID = 25284606L
        val LOCATION_AVAILABLE = 25207643L
        val LOCATION_STATUS = 25215763L
        val MEMBERSHIP = 25284646L
        val PRODUCT = 360000002103L
        val FEEDBACK_TYPE = 360000164643L
    }

    private object CUSTOM_FIELD_VALUE {
        val PLATFORM_ANDROID = "Android"
        val SOCIAL_ID_UNAVAILABLE = "N/A"
        val LOCATION_DISABLED = "OFF"
        val LOCATION_GPS = "GPS"
        val LOCATION_NETWORK = "Network"
        val PRODUCT_SOLROLOR = "Solrolor"
    }
}
