/*
 * Starts the search for a match when the user swipes to start, and reports the swipe.
 */
package com.solrolor.videochat.camerasetup.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.common.CameraSetupReporter
import com.solrolor.videochat.main.common.MainNavigator

import io.reactivex.Completable

class SwipeToStartClickInteractor(
    private val mainNavigator: MainNavigator,
    private val cameraSetupReporter: CameraSetupReporter
) : SolrolorArchitecture.Interactor<CameraSetup.Interaction.SwipeToStartClick> {

    override fun execute(input: CameraSetup.Interaction.SwipeToStartClick): Completable {
        return Completable
            .fromAction { mainNavigator.navigateToSearchMatch() }
            .doOnSubscribe { cameraSetupReporter.reportSwipeToChat() }
    }
}
