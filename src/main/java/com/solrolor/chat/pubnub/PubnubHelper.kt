/*
 * Gates PubNub use: sending and chat features follow the remote enablePubnub flag. The login gate
 * returns a constant false.
 */
package com.solrolor.chat.pubnub

import android.content.Context
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.model.SolrolorContact

class PubnubHelper(private val context: Context, private val configManager: ConfigManager) {

    private fun enabledRemoteConfig(): Boolean = configManager.enablePubnub

    private fun enableSettings(): Boolean = false

    fun canSendWithPubnub(): Boolean = enabledRemoteConfig()

    fun usePubnubChatFeatures(): Boolean = enabledRemoteConfig()

    fun loginToPubnub(): Boolean = enableSettings()

    /**
     * Also needs a non-null, non-empty pubnubChannel, because messages are published on that
     * contact channel.
     */
    fun usePubnubForContact(solrolorContact: SolrolorContact): Boolean = canSendWithPubnub() && !solrolorContact.pubnubChannel.isNullOrEmpty()
}
