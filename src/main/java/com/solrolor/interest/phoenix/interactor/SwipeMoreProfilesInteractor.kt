/*
 * Returns a Completable that, once subscribed, calls the navigator's navigateToMainTab through the
 * private navigateToPremiumPopup helper and then completes.
 */
package com.solrolor.interest.phoenix.interactor

import com.solrolor.base.architecture.SolrolorArchitecture.Interactor
import com.solrolor.interest.phoenix.common.InterestNavigator
import io.reactivex.Completable

class SwipeMoreProfilesInteractor(private val interestNavigator: InterestNavigator) : Interactor<Unit> {

    private fun navigateToPremiumPopup() {
        interestNavigator.navigateToMainTab()
    }

    override fun execute(input: Unit): Completable {
        return Completable.fromAction { navigateToPremiumPopup() }
    }
}
