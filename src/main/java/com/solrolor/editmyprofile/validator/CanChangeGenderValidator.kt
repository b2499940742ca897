/*
 * Decides from a remote settings counter whether the gender may still be changed.
 */
package com.solrolor.editmyprofile.validator

import com.solrolor.remotesettings.RemoteSettingsManager

class CanChangeGenderValidator(
    private val remoteSettingsManager: RemoteSettingsManager
) {

    /**
     * With a limit of 1, only a count of 0 returns true.
     */
    fun canChangeGender() = remoteSettingsManager.getChangedGenderCount() < MAX_CHANGE_GENDER_ALLOWED

    companion object {
        private const val MAX_CHANGE_GENDER_ALLOWED = 1
    }
}
