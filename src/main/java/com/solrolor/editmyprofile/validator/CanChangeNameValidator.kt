/*
 * Decides from a remote settings counter whether the name may still be changed, logging the
 * counter.
 */
package com.solrolor.editmyprofile.validator

import com.solrolor.remotesettings.RemoteSettingsManager
import timber.log.Timber

class CanChangeNameValidator(
    private val remoteSettingsManager: RemoteSettingsManager
) {

    fun canChangeName(): Boolean {
        // With a limit of 1, only a count of 0 gives true.
        val result = remoteSettingsManager.getChangedNameCount() < MAX_CHANGE_NAME_ALLOWED
        // The counter is fetched again for the log rather than reusing the compared value.
        Timber.d("Change Name Count=" + remoteSettingsManager.getChangedNameCount())
        return result
    }

    companion object {
        private const val MAX_CHANGE_NAME_ALLOWED = 1
    }
}
