/*
 * Routes each search-match interaction to the interactor for that kind of click. The caller passes
 * an Interaction to interaction(), and the when branch picks the interactor by the interaction's
 * runtime type. It calls that interactor's execute with the interaction, subscribes to the result
 * at once and hands the subscription to the inherited execute. The params and reducer are not kept
 * in this class; they go only to the base ViewModel.
 */
package com.solrolor.videochat.searchmatch.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewModel
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.common.SearchMatchViewStateReducer
import com.solrolor.videochat.searchmatch.interactor.BackClickInteractor
import com.solrolor.videochat.searchmatch.interactor.GenderClickInteractor
import com.solrolor.videochat.searchmatch.interactor.RegionClickInteractor
import com.solrolor.videochat.searchmatch.interactor.SkipClickInteractor
import com.solrolor.videochat.searchmatch.interactor.StartClickInteractor
import com.solrolor.videochat.searchmatch.interactor.TryAgainClickInteractor

/**
 * There is one interactor per interaction type, and each is used by exactly one branch below.
 */
class SearchMatchViewModel(
    params: SearchMatch.Params,
    reducer: SearchMatchViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val genderClickInteractor: GenderClickInteractor,
    private val regionClickInteractor: RegionClickInteractor,
    private val skipClickInteractor: SkipClickInteractor,
    private val startClickInteractor: StartClickInteractor,
    private val tryAgainClickInteractor: TryAgainClickInteractor
) : ViewModel(params, reducer) {

    /**
     * Each branch calls subscribe() without callbacks, so this method returns nothing and never
     * sees an interactor's result.
     */
    fun interaction(interaction: SearchMatch.Interaction) {
        when (interaction) {
            is SearchMatch.Interaction.BackClick ->
                execute(backClickInteractor.execute(interaction).subscribe())

            is SearchMatch.Interaction.GenderClick ->
                execute(genderClickInteractor.execute(interaction).subscribe())

            is SearchMatch.Interaction.RegionClick ->
                execute(regionClickInteractor.execute(interaction).subscribe())

            is SearchMatch.Interaction.SkipClick ->
                execute(skipClickInteractor.execute(interaction).subscribe())

            is SearchMatch.Interaction.StartClick ->
                execute(startClickInteractor.execute(interaction).subscribe())

            is SearchMatch.Interaction.TryAgainClick ->
                execute(tryAgainClickInteractor.execute(interaction).subscribe())
        }
    }
}
