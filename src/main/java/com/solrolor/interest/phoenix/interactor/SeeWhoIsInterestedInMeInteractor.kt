/*
 * Opens the payment popup with an origin string naming the currently selected tab, deferred until
 * the returned Completable is subscribed.
 */
package com.solrolor.interest.phoenix.interactor

import com.solrolor.base.architecture.SolrolorArchitecture.Interactor
import com.solrolor.interest.phoenix.common.InterestNavigator
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import io.reactivex.Completable

class SeeWhoIsInterestedInMeInteractor(
    private val interestNavigator: InterestNavigator,
    private val profilesRepository: ProfilesRepository
) : Interactor<Unit> {

    private fun navigateToPremiumPopup(origin: String) {
        interestNavigator.navigateToPaymentPopup(origin)
    }

    override fun execute(input: Unit): Completable {
        return Completable.fromAction {
            // The tab is read at subscription time, not when execute is called, and a new
            // InterestTab value needs its own origin for this when to compile.
            val origin = when (profilesRepository.selectedTab) {
                InterestTab.WHO_LIKES_YOU -> "likes_likesme_button"
                InterestTab.YOUR_LIKES -> "likes_mylikes_button"
            }
            navigateToPremiumPopup(origin)
        }
    }
}
