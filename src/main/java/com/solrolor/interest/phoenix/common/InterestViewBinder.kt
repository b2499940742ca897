/*
 * Routes interest view states to two sub-binders that share one fragment binding. bind passes the
 * binding to both, and render sends an Empty state to the empty binder and a Profiles state to the
 * profiles binder.
 */
package com.solrolor.interest.phoenix.common

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewBinder
import com.solrolor.databinding.FragmentInterestBinding
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.empty.EmptyViewBinder
import com.solrolor.interest.phoenix.profiles.ProfilesViewBinder

class InterestViewBinder(
    private val emptyViewBinder: EmptyViewBinder,
    private val profilesViewBinder: ProfilesViewBinder
) : ViewBinder<FragmentInterestBinding, Interest.ViewState>() {

    override fun bind(view: FragmentInterestBinding) {
        emptyViewBinder.setView(view)
        profilesViewBinder.setView(view)
    }

    override fun render(view: FragmentInterestBinding, viewState: Interest.ViewState) {
        // Only the matching binder is updated; the other keeps whatever it last showed.
        if (viewState is Interest.ViewState.Empty) {
            emptyViewBinder.updateState(viewState)
        } else if (viewState is Interest.ViewState.Profiles) {
            profilesViewBinder.updateState(viewState)
        }
    }
}
