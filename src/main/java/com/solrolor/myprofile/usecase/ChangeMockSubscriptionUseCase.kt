/*
 * Stores a mock premium flag and then asks SubscriptionManager to fetch the active subscription
 * again. Both steps run in order inside one Completable.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.subscription.MockSubscriptionRepository

import io.reactivex.Completable

class ChangeMockSubscriptionUseCase(
    private val subscriptionManager: SubscriptionManager,
    private val mockSubscriptionRepository: MockSubscriptionRepository
){

    /**
     * fromAction defers the fetch until subscription, so building this Completable does nothing by
     * itself.
     */
    private fun reloadSubscription(): Completable {
        return Completable.fromAction {
            subscriptionManager.retrieveActiveSubscription()
        }
    }

    private fun saveCurrentMockSubscription(isPremium: Boolean): Completable {
        return Completable.fromAction {
            mockSubscriptionRepository.setIsPremium(isPremium)
        }
    }

    /**
     * andThen subscribes to the reload only after the save completes. If the save errors, the
     * reload is skipped.
     */
    fun execute(isPremium: Boolean): Completable {
        return saveCurrentMockSubscription(isPremium)
            .andThen(reloadSubscription())
    }
}
