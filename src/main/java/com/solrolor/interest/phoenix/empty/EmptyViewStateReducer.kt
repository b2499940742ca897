/*
 * Turns each profile list emitted by the repository into an Empty view state when that list is
 * empty; non-empty lists emit nothing, so this stream only signals the empty case.
 */
package com.solrolor.interest.phoenix.empty

import com.solrolor.base.architecture.SolrolorArchitecture.Reducer
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import io.reactivex.Observable

class EmptyViewStateReducer(private val profilesRepository: ProfilesRepository) : Reducer<Unit, Interest.ViewState.Empty> {

    private fun profiles() = profilesRepository.data()

    override fun reduce(params: Unit): Observable<Interest.ViewState.Empty> {
        return profiles().filter { profiles -> profiles.isEmpty() }
            .map { _ -> Interest.ViewState.Empty(profilesRepository.selectedTab) }
    }
}
