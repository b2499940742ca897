/*
 * Handles the do-not-remind-me click by saving that preference and then navigating to match
 * search.
 */
package com.solrolor.videochat.sendlike.interactor

import android.content.Context
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.sendlike.SendLike
import io.reactivex.Completable

class DoNotRemindMeClickInteractor(
    private val context: Context,
    private val mainNavigator: MainNavigator
) : SolrolorArchitecture.Interactor<SendLike.Interaction.DoNotRemindMeClick> {

    override fun execute(input: SendLike.Interaction.DoNotRemindMeClick): Completable {
        // andThen makes the navigation wait until the preference write completes. If the write
        // throws, fromAction signals an error and the navigation is skipped. Neither action runs
        // until the returned Completable is subscribed.
        return setDoNotRemindMeSetting()
            .andThen(navigateToSearchMatch())
    }

    private fun setDoNotRemindMeSetting(): Completable {
        return Completable.fromAction {
            SharedPreferenceUtils.setDoNotRemindMeSendLike(context)
        }
    }

    private fun navigateToSearchMatch(): Completable {
        return Completable.fromAction {
            mainNavigator.navigateToSearchMatch()
        }
    }
}
