/*
 * Turns a back click on the search screen into one Completable that first skips the current chat
 * and then opens camera setup.
 */
package com.solrolor.videochat.searchmatch.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.searchmatch.SearchMatch
import io.reactivex.Completable

class BackClickInteractor(
    private val mainNavigator: MainNavigator,
    private val videoChatManager: VideoChatManager
) : SolrolorArchitecture.Interactor<SearchMatch.Interaction.BackClick> {

    override fun execute(input: SearchMatch.Interaction.BackClick): Completable {
        // andThen starts navigation only after skip() returns, so if skip() throws, the error ends
        // the chain and camera setup is never opened.
        return Completable.fromAction { videoChatManager.skip() }
            .andThen(Completable.fromAction { mainNavigator.navigateToCameraSetup() })
    }
}
