/*
 * Sends each UI interaction to the interactor that handles it. The base ViewModel receives the
 * params and the reducer, and execute() gets both the interaction and the matching interactor.
 */
package com.solrolor.videochat.allowaccess.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewModel
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.common.AllowAccessViewStateReducer
import com.solrolor.videochat.allowaccess.interactor.AllowAllClickInteractor
import com.solrolor.videochat.allowaccess.interactor.BackClickInteractor

class AllowAccessViewModel(params: AllowAccess.Params,
                           reducer: AllowAccessViewStateReducer,
                           private val backClickInteractor: BackClickInteractor,
                           private val allowAllClickInteractor: AllowAllClickInteractor) : ViewModel(params, reducer) {

    fun interaction(interaction: AllowAccess.Interaction) {
        // This when is a statement, so an Interaction subtype with no branch here reaches no
        // interactor.
        when (interaction) {
            is AllowAccess.Interaction.BackClick -> execute(interaction, backClickInteractor)
            is AllowAccess.Interaction.AllowAllClick -> execute(interaction, allowAllClickInteractor)
        }
    }
}
