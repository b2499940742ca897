/*
 * Dispatches camera setup interactions to their interactors through the base view model's execute,
 * which receives the interaction together with its handler. The params and reducer are passed on
 * to the base class and are not kept here. Only the five interactors are held as fields, one for
 * each supported interaction type.
 */
package com.solrolor.videochat.camerasetup.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewModel as SolrolorViewModel
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.common.CameraSetupViewStateReducer
import com.solrolor.videochat.camerasetup.interactor.BackClickInteractor
import com.solrolor.videochat.camerasetup.interactor.FilterClickInteractor
import com.solrolor.videochat.camerasetup.interactor.GenderClickInteractor
import com.solrolor.videochat.camerasetup.interactor.RegionClickInteractor
import com.solrolor.videochat.camerasetup.interactor.SwipeToStartClickInteractor

/**
 * params and reducer are plain constructor parameters, not properties, so only the superclass
 * holds them.
 */
class CameraSetupViewModel(
        params: CameraSetup.Params,
        reducer: CameraSetupViewStateReducer,
        private val backClickInteractor: BackClickInteractor,
        private val swipeToStartClickInteractor: SwipeToStartClickInteractor,
        private val genderClickInteractor: GenderClickInteractor,
        private val regionClickInteractor: RegionClickInteractor,
        private val filterClickInteractor: FilterClickInteractor
) : SolrolorViewModel(params, reducer) {

    fun interaction(interaction: CameraSetup.Interaction) {
        // Each interaction type maps to exactly one interactor. Because this when is a statement
        // with no else branch, an interaction that matches none of the types does nothing.
        when (interaction) {
            is CameraSetup.Interaction.BackClick -> execute(interaction, backClickInteractor)
            is CameraSetup.Interaction.SwipeToStartClick -> execute(interaction, swipeToStartClickInteractor)
            is CameraSetup.Interaction.GenderClick -> execute(interaction, genderClickInteractor)
            is CameraSetup.Interaction.RegionClick -> execute(interaction, regionClickInteractor)
            is CameraSetup.Interaction.FilterClick -> execute(interaction, filterClickInteractor)
        }
    }
}
