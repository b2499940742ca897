/*
 * Handles the skip click by navigating to match search. The navigation is deferred until the
 * returned Completable is subscribed, and it runs again on each subscription.
 */
package com.solrolor.videochat.sendlike.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.sendlike.SendLike
import io.reactivex.Completable

class SkipClickInteractor(private val mainNavigator: MainNavigator) : SolrolorArchitecture.Interactor<SendLike.Interaction.SkipClick> {

    override fun execute(input: SendLike.Interaction.SkipClick): Completable {
        return Completable.fromAction {
            mainNavigator.navigateToSearchMatch()
        }
    }
}
