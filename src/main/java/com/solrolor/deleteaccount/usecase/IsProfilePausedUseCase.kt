/*
 * Emits, for each profile the ProfileManager stream delivers, whether its invisibility reasons
 * include PAUSED.
 */
package com.solrolor.deleteaccount.usecase

import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.InvisibilityReason

import io.reactivex.Observable

class IsProfilePausedUseCase(private val profileManager: ProfileManager) {

    fun execute(): Observable<Boolean> = profileManager.solrolorProfileRx()
        .map { it.invisibilityReasons }
        .map { it.contains(InvisibilityReason.PAUSED) }
}
