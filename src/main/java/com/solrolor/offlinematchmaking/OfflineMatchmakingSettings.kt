/*
 * Stores in shared preferences, as one integer under a single key, whether the user subscribed to
 * or unsubscribed from offline matchmaking.
 */
package com.solrolor.offlinematchmaking

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

class OfflineMatchmakingSettings(private val context: Context) {

    /**
     * The integers that are stored. NO_INFO is 0, while SUBSCRIBED and UNSUBSCRIBED are nonzero.
     */
    enum class Value(val value: Int) {
        NO_INFO(0),
        SUBSCRIBED(1),
        UNSUBSCRIBED(-1)
    }

    /**
     * True after either save. This check does not tell the two choices apart.
     */
    fun hasUserSubscribedOrUnsubscribed() = userHasSubscribedOrUnsubscribedValue() != Value.NO_INFO.value

    private fun userHasSubscribedOrUnsubscribedValue() =
        SharedPreferenceUtils.getIntValue(context, KEY_USER_HAS_SUBSCRIBED_OR_UNSUBSCRIBED)

    fun saveUserHasSubscribed() {
        saveUserHasSubscribedOrUnsubscribed(context, Value.SUBSCRIBED)
    }

    fun saveUserHasUnsubscribed() {
        saveUserHasSubscribedOrUnsubscribed(context, Value.UNSUBSCRIBED)
    }

    /**
     * Overwrites any earlier value, so the last save wins.
     */
    private fun saveUserHasSubscribedOrUnsubscribed(context: Context, value: Value) =
        SharedPreferenceUtils.saveIntValue(
            context,
            KEY_USER_HAS_SUBSCRIBED_OR_UNSUBSCRIBED,
            value.value
        )

    companion object {

        private const val KEY_USER_HAS_SUBSCRIBED_OR_UNSUBSCRIBED = "KEY_USER_HAS_SUBSCRIBED_OR_UNSUBSCRIBED"
    }
}
