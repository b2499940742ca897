/*
 * Reads the Instagram feature flag from config and keeps the access token in shared preferences,
 * keyed by the signed-in profile's user id. This way each profile on the device keeps its own
 * token.
 */
package com.solrolor.ig

import android.content.Context
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.utils.SharedPreferenceUtils

class IGSettings(
    private val context: Context,
    private val configManager: ConfigManager,
    private val profileManager: ProfileManager
) {

    fun isEnabled(): Boolean = configManager.enableInstagram

    /**
     * Connection is judged only by the token being non-empty. clearAccessToken stores an empty
     * string instead of removing the entry.
     */
    fun isConnected(): Boolean = accessToken().isNotEmpty()

    fun accessToken(): String = SharedPreferenceUtils.getInstagramAccessToken(context, userId())

    fun saveAccessToken(accessToken: String) {
        SharedPreferenceUtils.saveInstagramAccessToken(context, userId(), accessToken)
    }

    fun clearAccessToken() {
        SharedPreferenceUtils.saveInstagramAccessToken(context, userId(), "")
    }

    private fun userId(): String = profileManager.solrolorProfile.userId.toString()
}
