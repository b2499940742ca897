/*
 * Posts a profile-actions count event on the bus, derived from a completion list.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.bus.BusProvider
import com.solrolor.bus.ProfileActionsCountEvent

import io.reactivex.Completable

class CompatProfileCompletionProgressEventUseCase(private val busProvider: BusProvider) {
    fun execute(profileCompletionInfo: List<*>): Completable {
        return Completable.fromAction {
            // The count is only 1 or 0, never the list size: three items post 1, and none posts 0.
            busProvider.post(ProfileActionsCountEvent(if (profileCompletionInfo.isNotEmpty()) 1 else 0))
        }
    }
}
