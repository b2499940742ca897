/*
 * Exposes the interest screen's tab selection, the user's gender flag and its click handling to
 * the view layer. The selected tab is read from and written to ProfilesRepository, so the view
 * model holds no tab state of its own and any holder of the same repository sees the change. Each
 * Interaction is routed to exactly one interactor, which is started through its execute, subscribe
 * and execute chain.
 */
package com.solrolor.interest.phoenix.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewModel
import com.solrolor.data.managers.ProfileManager
import com.solrolor.interest.phoenix.Interest.Interaction
import com.solrolor.interest.phoenix.Interest.Params
import com.solrolor.interest.phoenix.common.InterestViewStateReducer
import com.solrolor.interest.phoenix.interactor.BoostClickInteractor
import com.solrolor.interest.phoenix.interactor.ProfileClickInteractor
import com.solrolor.interest.phoenix.interactor.SeeWhoIsInterestedInMeInteractor
import com.solrolor.interest.phoenix.interactor.SwipeMoreProfilesInteractor
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import com.solrolor.interest.phoenix.ui.profiles.InterestTab

class InterestViewModel(
    private val boostClickInteractor: BoostClickInteractor,
    private val seeWhoIsInterestedInMeInteractor: SeeWhoIsInterestedInMeInteractor,
    private val swipeMoreProfiles: SwipeMoreProfilesInteractor,
    private val profileClickInteractor: ProfileClickInteractor,
    private val profileManager: ProfileManager,
    private val profileRepository: ProfilesRepository,
    params: Params,
    reducer: InterestViewStateReducer
) : ViewModel(params, reducer) {
    fun selectedTab(): InterestTab = profileRepository.selectedTab

    fun selectTab(tab: InterestTab) {
        profileRepository.selectedTab = tab
    }

    /**
     * Read from ProfileManager on every access, not cached.
     */
    val isUserMale: Boolean
        get() = profileManager.isUserMale()

    /**
     * Only ProfileClick carries data; its position is handed to the profile interactor, while the
     * other three interactions pass Unit.
     */
    fun interaction(interaction: Interaction) {
        when (interaction) {
            Interaction.BoostMyProfileClick -> boostClickInteractor.execute(Unit).subscribe().execute()

            Interaction.SeeWhoIsInterestedInMeClick -> seeWhoIsInterestedInMeInteractor.execute(Unit).subscribe()
                .execute()

            Interaction.SwipeMoreProfiles ->
                swipeMoreProfiles.execute(Unit).subscribe().execute()

            is Interaction.ProfileClick -> profileClickInteractor.execute(interaction.position).subscribe()
                .execute()
        }
    }
}
