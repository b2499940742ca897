/*
 * Handles a try-again click. It sends readiness through the video chat manager and, once that
 * Completable completes, records the retry in the skip repository.
 */
package com.solrolor.videochat.searchmatch.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.repository.LoadingRepository
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository
import io.reactivex.Completable
import timber.log.Timber

class TryAgainClickInteractor(
    private val videoChatManager: VideoChatManager,
    private val skipMatchRepository: SkipMatchRepository,
    private val loadingRepository: LoadingRepository
) : SolrolorArchitecture.Interactor<SearchMatch.Interaction.TryAgainClick> {

    override fun execute(input: SearchMatch.Interaction.TryAgainClick): Completable {
        // Readiness comes first here, unlike the skip flow. onTryAgain() runs only after ready()
        // completes, so a failed ready() leaves the repository without the retry recorded.
        return ready().andThen(setTryAgainClick())
    }

    private fun ready(): Completable {
        return videoChatManager.ready()
            .doOnSubscribe { Timber.e("dev, sendReady from TryAgainClickInteractor") }
    }

    private fun setTryAgainClick(): Completable {
        return Completable.fromAction {
            skipMatchRepository.onTryAgain()
        }
    }
}
