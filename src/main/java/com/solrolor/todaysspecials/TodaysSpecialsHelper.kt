/*
 * Reports whether today's specials may be offered: the feature flag must be on and video chat must
 * be off, with both flags read from ConfigManager on every call.
 */
package com.solrolor.todaysspecials

import com.solrolor.data.managers.ConfigManager

class TodaysSpecialsHelper(private val configManager: ConfigManager) {

    fun isAvailable(): Boolean {
        return isTodaysSpecialsEnabled() && !isVideoChatEnabled()
    }

    private fun isTodaysSpecialsEnabled(): Boolean {
        return configManager.enableTodaysSpecials
    }

    private fun isVideoChatEnabled(): Boolean {
        return configManager.enableVideoChat
    }
}
