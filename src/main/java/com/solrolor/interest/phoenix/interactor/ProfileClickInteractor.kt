/*
 * Handles a tap on the profile at a list position: it looks up the user id and decides from
 * subscription, gender and config whether the profile may be opened. It then opens the full
 * profile or shows the payment popup tagged with the current tab. All of this runs on
 * subscription, and the Completable completes after navigating.
 */
package com.solrolor.interest.phoenix.interactor

import com.solrolor.base.architecture.SolrolorArchitecture.Interactor
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.interest.phoenix.common.InterestNavigator
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.sdk.v2.ShortUserProfile
import com.solrolor.sdk.v2.UserAction
import io.reactivex.Completable

class ProfileClickInteractor(
    private val profilesRepository: ProfilesRepository,
    private val interestNavigator: InterestNavigator,
    private val subscriptionManager: SubscriptionManager,
    private val profileManager: ProfileManager,
    private val configManager: ConfigManager
) : Interactor<Int> {

    override fun execute(position: Int): Completable {
        return Completable.create { emitter ->
            val userId = userId(position)
            val allowsToOpenProfile = allowsToOpenProfile()
            if (allowsToOpenProfile) {
                navigateToProfile(userId.toString())
            } else if (!allowsToOpenProfile) {
                navigateToPremiumPopup()
            }

            emitter.onComplete()
        }
    }

    fun allowsToOpenProfile(): Boolean {
        // Premium subscribers and female users always pass, and male users pass only when
        // lockInterest is off. Since && binds tighter than ||, the last term reads as
        // (!lockInterest && isUserMale).
        return subscriptionManager.hasValidPremiumSubscription() || profileManager.isUserFemale ||
            !configManager.lockInterest && profileManager.isUserMale
    }

    private fun navigateToPremiumPopup() {
        // As an expression this when must cover every InterestTab, so adding a tab requires a new
        // origin string here.
        val origin = when (profilesRepository.selectedTab) {
            InterestTab.WHO_LIKES_YOU -> "likes_likesme_profile"
            InterestTab.YOUR_LIKES -> "likes_mylikes_profile"
        }

        interestNavigator.navigateToPaymentPopup(origin)
    }

    private fun navigateToProfile(userId: String) {
        interestNavigator.navigateToFullProfile(userId)
    }

    private fun userId(position: Int): Int {
        // Entries may be UserAction wrappers or bare ShortUserProfile objects; any other type
        // gives id 0.
        return when (val profileAtPosition = profilesRepository.profilesAtPosition(position)) {
            is UserAction -> profileAtPosition.profile.userId.toInt()
            is ShortUserProfile -> profileAtPosition.userId.toInt()
            else -> 0
        }
    }
}
