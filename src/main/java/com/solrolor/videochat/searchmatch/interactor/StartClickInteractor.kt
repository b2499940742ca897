/*
 * Starts matching on a start click by calling the video chat manager's start(), then marking the
 * match start in the skip repository. Both steps wait until subscription.
 */
package com.solrolor.videochat.searchmatch.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository
import io.reactivex.Completable

class StartClickInteractor(
    private val videoChatManager: VideoChatManager,
    private val skipMatchRepository: SkipMatchRepository
) : SolrolorArchitecture.Interactor<SearchMatch.Interaction.StartClick> {
    override fun execute(input: SearchMatch.Interaction.StartClick): Completable {
        return Completable.fromAction {
            // If start() throws, onMatchStart() is never called.
            videoChatManager.start()
        }.andThen(Completable.fromAction { skipMatchRepository.onMatchStart() })
    }
}
