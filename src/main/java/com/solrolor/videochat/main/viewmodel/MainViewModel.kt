/*
 * Sends each supported main-screen interaction to its interactor and hands the subscription it
 * starts to the base view model's execute; params and reducer go straight to the base constructor.
 */
package com.solrolor.videochat.main.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl
import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.common.MainViewStateReducer
import com.solrolor.videochat.main.interactor.GenderPreferenceSelectedInteractor
import com.solrolor.videochat.main.interactor.RegionPreferenceSelectedInteractor

class MainViewModel(
        params: Main.Params,
        reducer: MainViewStateReducer,
        private val genderPreferenceSelectedInteractor: GenderPreferenceSelectedInteractor,
        private val regionPreferenceSelectedInteractor: RegionPreferenceSelectedInteractor
) : Impl.ViewModel(params, reducer) {

    fun interaction(interaction: Main.Interaction) {
        // Only region and gender preference selections are handled; any other interaction type
        // matches no branch and does nothing.
        when (interaction) {
            is Main.Interaction.RegionPreferenceSelected -> execute(regionPreferenceSelectedInteractor.execute(interaction).subscribe())
            is Main.Interaction.GenderPreferenceSelected -> execute(genderPreferenceSelectedInteractor.execute(interaction).subscribe())
        }
    }

}
