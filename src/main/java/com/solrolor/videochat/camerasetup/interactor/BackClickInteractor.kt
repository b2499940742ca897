/*
 * Turns a back click into closing the main navigator; the close runs once per subscription to the
 * returned Completable, not when execute is called.
 */
package com.solrolor.videochat.camerasetup.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.main.common.MainNavigator

import io.reactivex.Completable

class BackClickInteractor(private val mainNavigator: MainNavigator) :
    SolrolorArchitecture.Interactor<CameraSetup.Interaction.BackClick> {

    override fun execute(input: CameraSetup.Interaction.BackClick): Completable {
        return Completable
            .fromAction { mainNavigator.close() }
    }
}
