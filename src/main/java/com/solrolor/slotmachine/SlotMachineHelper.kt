/*
 * Stores slot machine timestamps in shared preferences, each as a Completable that only runs when
 * subscribed. markAsShown saves the current time and then chains the status provider's loadStatus.
 */
package com.solrolor.slotmachine

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils
import io.reactivex.Completable

class SlotMachineHelper(private val context: Context,
                        private val slotMachineStatusProvider: SlotMachineStatusProvider) {

    fun markAsShown(): Completable {
        return Completable.create {
            // The time is read at subscription, not when the Completable is created.
            val now = System.currentTimeMillis()
            SharedPreferenceUtils.saveSlotMachineLastShown(context, now)
            it.onComplete()
        }.andThen(slotMachineStatusProvider.loadStatus())
    }

    fun markAsRewardCollected(): Completable {
        return Completable.create {
            val now = System.currentTimeMillis()
            SharedPreferenceUtils.saveSlotMachineLastCollected(context, now)
            it.onComplete()
        }
    }
}
