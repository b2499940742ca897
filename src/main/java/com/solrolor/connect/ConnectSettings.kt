package com.solrolor.connect

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

// Class that operates as a KeyValue wrapper for easy access to settings values
class ConnectSettings(private val context: Context) {

    /**
     * Shows until dismissed; nothing in this class clears the dismissal again.
     */
    val isConnectResponsiveTipVisible: Boolean
        get() = !SharedPreferenceUtils.getConnectScreenResponsiveTipDismissed(context)

    fun setConnectResponsiveTipDismissed() {
        SharedPreferenceUtils.setConnectScreenResponsiveTipDismissed(context)
    }
}
