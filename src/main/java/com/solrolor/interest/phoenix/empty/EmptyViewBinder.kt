/*
 * Drives the empty state of the interest screen: bind wires the call-to-action button, and render
 * hides the profile list, shows the empty container and fills its texts. Both choose their
 * behaviour from the view model's gender flag and selected tab, read when the click or render
 * happens, not from the view state passed in. Male users see the tabs and a message per tab, while
 * other users get one fixed message with tabs and footer hidden.
 */
package com.solrolor.interest.phoenix.empty

import android.view.View
import com.solrolor.R
import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewBinder
import com.solrolor.databinding.FragmentInterestBinding
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.common.BoostTextIconReplacer
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel

class EmptyViewBinder (
    private val interestViewModel: InterestViewModel,
    private val boostTextIconReplacer: BoostTextIconReplacer
) : ViewBinder<FragmentInterestBinding, Interest.ViewState.Empty>() {

    override fun bind(view: FragmentInterestBinding) {
        // Footer icon replacement is done in bind, so render only changes visibility and the
        // message and button texts.
        boostTextIconReplacer.replaceBoostIcon(view.footerEmptyTextView)
        view.boostEmptyTextView.setOnClickListener {
            // Non-male users on WHO_LIKES_YOU and male users on YOUR_LIKES are sent to swipe more
            // profiles; every other tab and gender combination triggers the boost action.
            if (interestViewModel.selectedTab() == InterestTab.WHO_LIKES_YOU && !interestViewModel.isUserMale) {
                interestViewModel.interaction(Interest.Interaction.SwipeMoreProfiles)
            } else if (interestViewModel.selectedTab() == InterestTab.YOUR_LIKES && interestViewModel.isUserMale){
                interestViewModel.interaction(Interest.Interaction.SwipeMoreProfiles)
            } else {
                interestViewModel.interaction(Interest.Interaction.BoostMyProfileClick)
            }
        }
    }

    override fun render(view: FragmentInterestBinding, viewState: Interest.ViewState.Empty) {
        view.profilesContainer.show(false)
        view.emptyContainer.show(true)
        updateEmptyContainer(view)
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun View.show(show: Boolean) {
        visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateEmptyContainer(binding: FragmentInterestBinding) {
        if (interestViewModel.isUserMale) {
            binding.interestTabsLayout.show(true)
            binding.footerEmptyTextView.show(true)

            // The footer is shown above and hidden again for YOUR_LIKES, so only WHO_LIKES_YOU
            // keeps it visible for male users.
            when (interestViewModel.selectedTab()) {
                InterestTab.WHO_LIKES_YOU -> {
                    binding.messageEmptyTextView.setText(R.string.interest_empty_message)
                    binding.boostEmptyTextView.setText(R.string.interest_cta_boost)
                }

                InterestTab.YOUR_LIKES -> {
                    binding.footerEmptyTextView.show(false)
                    binding.messageEmptyTextView.setText(R.string.interest_your_likes_empty_message)
                    binding.boostEmptyTextView.setText(R.string.interest_swipe_more_profiles)
                }
            }
        } else {
            binding.interestTabsLayout.show(false)
            binding.footerEmptyTextView.show(false)
            binding.messageEmptyTextView.setText(R.string.interest_empty_message_female)
            binding.boostEmptyTextView.setText(R.string.interest_swipe_more_profiles)
        }
    }
}
