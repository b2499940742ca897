/*
 * Opens the gender dialog for a gender click and passes it the stored gender preference and
 * whether the user holds a valid premium subscription.
 */
package com.solrolor.videochat.camerasetup.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment
import com.solrolor.videochat.setttings.VideoChatPreferenceManager
import com.solrolor.videochat.ui.VideoChatDialogLauncher

import io.reactivex.Completable

class GenderClickInteractor(
    private val cameraSetupFragment: CameraSetupFragment,
    private val subscriptionManager: SubscriptionManager,
    private val videoChatPreferenceManager: VideoChatPreferenceManager,
    private val videoChatDialogLauncher: VideoChatDialogLauncher
) : SolrolorArchitecture.Interactor<CameraSetup.Interaction.GenderClick> {

    /**
     * A getter with no backing field, so the subscription state is re-read on each access rather
     * than fixed at construction.
     */
    private val isPremium
        get() = subscriptionManager.hasValidPremiumSubscription()

    private val selectedGender
        get() = videoChatPreferenceManager.getGenderPreference()

    override fun execute(input: CameraSetup.Interaction.GenderClick): Completable {
        // Both values are read inside the action at subscription time, so the dialog gets the
        // settings current at that moment.
        return Completable.fromAction {
            videoChatDialogLauncher.launchGenderDialog(cameraSetupFragment, selectedGender, isPremium)
        }
    }
}
