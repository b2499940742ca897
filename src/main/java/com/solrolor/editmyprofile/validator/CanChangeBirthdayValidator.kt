/*
 * Decides from a remote settings counter whether the birthday may still be changed.
 */
package com.solrolor.editmyprofile.validator

import com.solrolor.remotesettings.RemoteSettingsManager

class CanChangeBirthdayValidator(
    private val remoteSettingsManager: RemoteSettingsManager
) {

    /**
     * With a limit of 1, only a count of 0 returns true.
     */
    fun canChangeBirthday() = remoteSettingsManager.getChangedAgeCount() < MAX_CHANGE_BIRTHDAY_ALLOWED

    companion object {
        private const val MAX_CHANGE_BIRTHDAY_ALLOWED = 1
    }
}
