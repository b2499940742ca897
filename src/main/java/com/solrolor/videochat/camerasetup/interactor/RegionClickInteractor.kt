/*
 * Opens the region dialog for a region click and passes it the stored region preference and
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

class RegionClickInteractor(
    private val cameraSetupFragment: CameraSetupFragment,
    private val subscriptionManager: SubscriptionManager,
    private val videoChatPreferenceManager: VideoChatPreferenceManager,
    private val videoChatDialogLauncher: VideoChatDialogLauncher
) : SolrolorArchitecture.Interactor<CameraSetup.Interaction.RegionClick> {

    /**
     * Computed on each access with no cached value, so a subscription bought after construction is
     * still seen.
     */
    private val isPremium
        get() = subscriptionManager.hasValidPremiumSubscription()

    private val selectedRegion
        get() = videoChatPreferenceManager.getRegionPreference()

    override fun execute(input: CameraSetup.Interaction.RegionClick): Completable {
        // The preference and the premium flag are looked up only when the Completable is
        // subscribed, not when execute is called.
        return Completable.fromAction {
            videoChatDialogLauncher.launchRegionDialog(cameraSetupFragment, selectedRegion, isPremium)
        }
    }
}
