/*
 * Opens the gender preference dialog from the search screen when gender is clicked. It passes the
 * dialog launcher the saved gender preference and whether the user holds a valid premium
 * subscription.
 */
package com.solrolor.videochat.searchmatch.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.videochat.model.VideoChatPreference
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment
import com.solrolor.videochat.setttings.VideoChatPreferenceManager
import com.solrolor.videochat.ui.VideoChatDialogLauncher
import io.reactivex.Completable

class GenderClickInteractor(
    private val searchMatchFragment: SearchMatchFragment,
    private val subscriptionManager: SubscriptionManager,
    private val videoChatPreferenceManager: VideoChatPreferenceManager,
    private val videoChatDialogLauncher: VideoChatDialogLauncher
) : SolrolorArchitecture.Interactor<SearchMatch.Interaction.GenderClick> {

    override fun execute(input: SearchMatch.Interaction.GenderClick): Completable {
        // Both values are read inside the action, so they reflect the preference and subscription
        // state when the Completable is subscribed, not when execute() built it.
        return Completable.fromAction {
            videoChatDialogLauncher.launchGenderDialog(
                searchMatchFragment,
                selectedGender(),
                isPremium()
            )
        }
    }

    private fun isPremium(): Boolean = subscriptionManager.hasValidPremiumSubscription()

    private fun selectedGender(): VideoChatPreference.Gender = videoChatPreferenceManager.getGenderPreference()
}
