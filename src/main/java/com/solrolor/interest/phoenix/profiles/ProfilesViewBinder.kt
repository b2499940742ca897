/*
 * Connects the interest screen's profile grid to the view model. bind wires the click handlers and
 * the RecyclerView's layout manager, adapter and decoration. render then applies each Profiles
 * state, and it takes the footer and call-to-action texts from the view model's selected tab.
 */
package com.solrolor.interest.phoenix.profiles

import androidx.core.view.isVisible
import com.solrolor.R
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentInterestBinding
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.interest.phoenix.ui.profiles.ProfilesAdapter
import com.solrolor.interest.phoenix.ui.profiles.ProfilesGridLayoutManager
import com.solrolor.interest.phoenix.ui.profiles.ProfilesItemDecoration
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel

class ProfilesViewBinder(
    private val interestViewModel: InterestViewModel,
    private val profilesAdapter: ProfilesAdapter,
    private val profilesGridlayoutManager: ProfilesGridLayoutManager,
    private val profilesItemDecoration: ProfilesItemDecoration,
) : SolrolorArchitecture.Impl.ViewBinder<FragmentInterestBinding, Interest.ViewState.Profiles>() {

    override fun bind(view: FragmentInterestBinding) {
        with(view) {
            seeWhoIsInterestedTextView.setOnClickListener {
                interestViewModel.interaction(Interest.Interaction.SeeWhoIsInterestedInMeClick)
            }
            with(recyclerView) {
                layoutManager = profilesGridlayoutManager
                adapter = profilesAdapter
                addItemDecoration(profilesItemDecoration)
            }
            // The adapter hands back the clicked profile's id, and that id is forwarded unchanged
            // as a ProfileClick interaction.
            profilesAdapter.setClick { id ->
                interestViewModel.interaction(Interest.Interaction.ProfileClick(id))
            }
        }
    }

    /**
     * Showing profiles always hides the empty container. The call-to-action, the footer and the
     * adapter header appear only when viewState.hidden is true, which means profile access was not
     * granted.
     */
    override fun render(view: FragmentInterestBinding, viewState: Interest.ViewState.Profiles) {
        with(view) {
            profilesContainer.isVisible = true
            emptyContainer.isVisible = false
            seeWhoIsInterestedTextView.isVisible = viewState.hidden
            footerProfilesTextView.isVisible = viewState.hidden

            with(profilesAdapter) {
                updateItems(viewState.profiles)
                showHeader(viewState.hidden)
            }

            // Runs on every render, so the tab-specific texts are refreshed even while the views
            // that hold them are hidden.
            updateProfilesContainer(view)
        }
    }

    private fun updateProfilesContainer(binding: FragmentInterestBinding) {
        binding.interestTabsLayout.isVisible = true
        // The tab is read from the view model, not from viewState.tab. For any tab other than
        // these two, both texts keep whatever was set before.
        when (interestViewModel.selectedTab()) {
            InterestTab.WHO_LIKES_YOU -> {
                with(binding) {
                    footerProfilesTextView.setText(R.string.interest_hidden_message)
                    seeWhoIsInterestedTextView.setText(R.string.interest_cta_see_interested)
                }
            }
            InterestTab.YOUR_LIKES -> {
                with(binding) {
                    footerProfilesTextView.setText(R.string.interest_your_likes_hidden_message)
                    seeWhoIsInterestedTextView.setText(R.string.interest_cta_see_my_likes)
                }
            }
            else -> {}
        }
    }
}
