/*
 * Builds InterestViewModel instances for the Android ViewModelProvider, holding every dependency
 * the view model needs so that they can be supplied by injection into this factory's constructor.
 */
package com.solrolor.interest.phoenix.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.interest.phoenix.Interest.Params
import com.solrolor.interest.phoenix.common.InterestViewStateReducer
import com.solrolor.interest.phoenix.interactor.BoostClickInteractor
import com.solrolor.interest.phoenix.interactor.ProfileClickInteractor
import com.solrolor.interest.phoenix.interactor.SeeWhoIsInterestedInMeInteractor
import com.solrolor.interest.phoenix.interactor.SwipeMoreProfilesInteractor
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import javax.inject.Inject

class InterestViewModelFactory @Inject constructor(
    private val boostClickInteractor: BoostClickInteractor,
    private val seeWhoIsInterestedInMeInteractor: SeeWhoIsInterestedInMeInteractor,
    private val swipeMoreProfiles: SwipeMoreProfilesInteractor,
    private val profileClickInteractor: ProfileClickInteractor,
    private val profileManager: ProfileManager,
    private val interestParams: Params,
    private val interestViewStateReducer: InterestViewStateReducer,
    private val profileRepository: ProfilesRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: every call returns a new InterestViewModel cast to T, so this
     * factory only serves requests for that class. The arguments follow the view model's
     * constructor order, with the repository ahead of params and reducer, which differs from the
     * order declared here.
     */
    override fun <T : androidx.lifecycle.ViewModel?> create(modelClass: Class<T>): T {
        return InterestViewModel(
            boostClickInteractor,
            seeWhoIsInterestedInMeInteractor,
            swipeMoreProfiles,
            profileClickInteractor,
            profileManager,
            profileRepository,
            interestParams,
            interestViewStateReducer
        ) as T
    }
}
