/*
 * Opens the boost screen through the navigator once the returned Completable is subscribed;
 * nothing runs before subscription.
 */
package com.solrolor.interest.phoenix.interactor

import com.solrolor.base.architecture.SolrolorArchitecture.Interactor
import com.solrolor.interest.phoenix.common.InterestNavigator
import io.reactivex.Completable

class BoostClickInteractor(private val interestNavigator: InterestNavigator) : Interactor<Unit> {

    override fun execute(input: Unit): Completable {
        return Completable.fromAction { interestNavigator.navigateToBoost() }
    }
}
