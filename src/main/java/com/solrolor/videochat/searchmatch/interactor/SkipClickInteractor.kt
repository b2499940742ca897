/*
 * Handles a skip click while matching. It records the skip in the skip repository, skips the
 * current match through the video chat manager, and then signals readiness for the next match
 * unless the no-matched-profiles screen is showing.
 */
package com.solrolor.videochat.searchmatch.interactor

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.repository.LoadingRepository
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository
import io.reactivex.Completable
import timber.log.Timber

class SkipClickInteractor(
    private val videoChatManager: VideoChatManager,
    private val skipMatchRepository: SkipMatchRepository,
    private val loadingRepository: LoadingRepository,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Interactor<SearchMatch.Interaction.SkipClick> {

    override fun execute(input: SearchMatch.Interaction.SkipClick): Completable {
        // The three steps run strictly in order, and an error in any step stops the ones after it.
        return setSkipClicked()
            .andThen(skip())
            .andThen(readyIfNotShowingNoMatchProfileeScreen())
    }

    private fun skip(): Completable {
        return Completable.fromAction { videoChatManager.skip() }
    }

    private fun ready(): Completable {
        // The log fires on subscription, so it appears only when the ready branch was chosen and
        // actually runs.
        return videoChatManager.ready()
            .doOnSubscribe { Timber.e("dev, sendReady from SkipInteractor (search)") }
    }

    private fun setSkipClicked():Completable {
        return Completable.fromAction {
            skipMatchRepository.onMatchSkip()
        }
    }

    // While the "no matched profiles" screen is shown, don't signal readiness
    private fun readyIfNotShowingNoMatchProfileeScreen() : Completable {
        // This check runs while execute() assembles the chain, before setSkipClicked() has run, so
        // it sees the repository state from before this skip is recorded.
        return if(skipMatchRepository.currentShowNoMatchedProfiles()) Completable.complete() else ready()
    }
}
