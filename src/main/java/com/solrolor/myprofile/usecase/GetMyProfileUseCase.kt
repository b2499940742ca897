/*
 * Merges seven reactive sources into one stream of Result values: profile, full user profile,
 * premium status, self question state, Instagram model, completion info derived from the profile,
 * and the response-rate flag. state() joins them with combineLatest, stateResult flattens each
 * tuple into a Result, and execute() is the public entry that applies schedulers.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager
import com.solrolor.ig.IGManager
import com.solrolor.ig.model.InstagramModel
import com.solrolor.myprofile.mapper.ProfileCompletionInfoMapper
import com.solrolor.views.ProfileProgressInfo
import com.solrolor.sdk.v2.FullUserProfile
import io.reactivex.Observable

class GetMyProfileUseCase(
    private val profileManager: ProfileManager,
    private val subscriptionManager: SubscriptionManager,
    private val questionsAndGuessesManager: QuestionsAndGuessesManager,
    private val igManager: IGManager,
    private val profileCompletionInfoMapper: ProfileCompletionInfoMapper,
    private val homeCardInfoVisibilityManager: HomeCardInfoVisibilityManager,
    private val schedulerProvider: SchedulerProvider
) {

    private fun myProfile(): Observable<SolrolorProfile> = profileManager.solrolorProfileRx()

    // Placeholder with no userId so combineLatest can emit before the full profile arrives.
    private fun myFullProfile(): Observable<FullUserProfile> {
        // Because of startWith, the first full profile seen has a null userId, which stateResult
        // turns into a null fullUserProfile in the Result.
        return profileManager.fullUserProfileRx().startWith(FullUserProfile().apply { userId = null })
    }

    private fun isPremiumUser(): Observable<Boolean> = subscriptionManager.hasValidPremiumSubscriptionRx()

    private fun selfQuestionState() = questionsAndGuessesManager.selfStateObservable()

    private fun instagramModel() = igManager.instagramModel()

    private fun showResponseRate() = homeCardInfoVisibilityManager.homeCardInfoVisibility().map { it.showResponseRate }

    private fun state(): Observable<Result> {
        // combineLatest emits nothing until every source has emitted once, then emits again
        // whenever any one changes, so a source that never emits blocks the whole stream.
        // myProfile() is called twice here, giving two separate subscriptions to the profile
        // stream.
        return Observable.combineLatest(
            myProfile(),
            myFullProfile(),
            isPremiumUser(),
            selfQuestionState(),
            instagramModel(),
            myProfile().map {
              // Completion info is recomputed for every profile emission.
              profileCompletionInfoMapper.map(it)
            },
            showResponseRate(),
            { profile, fullProfile, isPremium, selfState, model, completionInfo, showRate ->
                stateResult(profile, fullProfile, isPremium, selfState, model, completionInfo, showRate)
            }
        )
    }

    /**
     * subscribeOn puts subscription to the sources on the io scheduler, and observeOn delivers
     * each Result on the main scheduler.
     */
    fun execute(): Observable<Result> = state(). observeOn(schedulerProvider.main()).subscribeOn(schedulerProvider.io())


    data class Result(
        val solrolorProfile: SolrolorProfile,
        val fullUserProfile: FullUserProfile?,
        val isPremiumUser: Boolean,
        val hasUserAnswered: Boolean,
        val userHasUnansweredQuestions: Boolean,
        val instagramModel: InstagramModel,
        val profileCompletionInfo: List<ProfileProgressInfo>,
        val showResponseRate: Boolean
    )

    companion object {
        private fun stateResult(
            profile: SolrolorProfile,
            fullProfile: FullUserProfile,
            isPremiumUser: Boolean,
            selfState: QuestionsAndGuessesManager.SelfState,
            model: InstagramModel,
            profileCompletionInfo: List<ProfileProgressInfo>,
            showResponseRate: Boolean
        ): Result {
            // A full profile with a null userId, such as the startWith placeholder, becomes null,
            // and any profile with a userId passes through unchanged. The self state is split into
            // two booleans.
            return Result(
                profile,
                if (fullProfile.userId != null) fullProfile else null,
                isPremiumUser,
                selfState.isHasUserAnswered,
                selfState.isUserHasUnansweredQuestions,
                model,
                profileCompletionInfo,
                showResponseRate
            )
        }
    }
}
