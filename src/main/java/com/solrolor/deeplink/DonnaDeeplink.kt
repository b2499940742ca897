/*
 * Runs the Donna subscription purchase as one Rx chain. The store purchase must complete first.
 * Only then are subscription, profile and account-point reloads subscribed to together, and an
 * error in any step ends the chain with that error.
 */
package com.solrolor.deeplink

import com.solrolor.account.AccountManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.store.StoreManager

import io.reactivex.Completable

class DonnaDeeplink(
    private val profileManager: ProfileManager,
    private val accountManager: AccountManager,
    private val storeManager: StoreManager
) {
    fun isDonnaDeeplink(action: String): Boolean {
        // The comparison ignores case, so "PurchaseDonnaSubscription" also matches.
        return action.equals("purchasedonnasubscription", true)
    }

    fun handleDeeplink(): Completable {
        // andThen subscribes to the reloads only after the purchase completes, so a failed
        // purchase triggers no reload.
        return purchaseDonnaSubscription()
            .andThen(reloadData())
    }

    private fun purchaseDonnaSubscription(): Completable {
        return storeManager.purchaseDonnaSubscription()
    }

    private fun reloadData(): Completable {
        // mergeArray completes once all three complete and fails as soon as one fails.
        return Completable.mergeArray(
            reloadSubscriptions(),
            reloadProfile(),
            reloadPoints()
        )
    }

    private fun reloadSubscriptions(): Completable {
        // Completes right after both load calls return, without waiting on anything they produce.
        return Completable.create {
            storeManager.loadAllActiveInAppPurchases()
            storeManager.loadAllAvailableProducts()
            it.onComplete()
        }
    }

    private fun reloadProfile(): Completable {
        return profileManager.downloadUserDataRx()
    }

    private fun reloadPoints(): Completable {
        return accountManager.refreshAccount()
    }
}
