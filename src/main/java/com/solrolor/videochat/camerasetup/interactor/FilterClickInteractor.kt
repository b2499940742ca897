/*
 * Handles a filter click by opening the filter dialog on the camera setup fragment; the click
 * input itself carries nothing that is used.
 */
package com.solrolor.videochat.camerasetup.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment
import com.solrolor.videochat.ui.VideoChatDialogLauncher

import io.reactivex.Completable

class FilterClickInteractor(
    private val cameraSetupFragment: CameraSetupFragment,
    private val videoChatDialogLauncher: VideoChatDialogLauncher
) : SolrolorArchitecture.Interactor<CameraSetup.Interaction.FilterClick> {

    override fun execute(input: CameraSetup.Interaction.FilterClick): Completable {
        // fromAction defers the launch until subscription, so a Completable that is never
        // subscribed shows no dialog.
        return Completable.fromAction {
            videoChatDialogLauncher.launchFilterDialog(cameraSetupFragment)
        }
    }
}
