/*
 * Handles a report click by asking for a screenshot of the current chat, then using it to end the
 * call and open the report flow. The screenshot comes as a single result, and the two success
 * handlers run in order. The first stops the connection, launches the report dialog with the
 * screenshot's absolute path, and navigates to camera setup. The result is then turned into the
 * completable from pausing the manager. Errors are logged and passed on.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.main.repository.MatchScreenshotRepository
import com.solrolor.videochat.ui.VideoChatDialogLauncher

import io.reactivex.Completable

import timber.log.Timber

class ReportClickInteractor(
        private val chatFragment: ChatFragment,
        private val videoChatManager: VideoChatManager,
        private val mainNavigator: MainNavigator,
        private val videoChatDialogLauncher: VideoChatDialogLauncher,
        private val matchScreenshotRepository: MatchScreenshotRepository
) : SolrolorArchitecture.Interactor<Chat.Interaction.ReportClick> {

    override fun execute(input: Chat.Interaction.ReportClick): Completable {
        return matchScreenshotRepository.requestScreenshot()
                .doOnSuccess { screenshotFile ->
                    val matchId = videoChatManager.lastChat?.match?.id ?: ""
                    videoChatManager.stopConnection()
                    videoChatDialogLauncher.launchReportDialog(chatFragment, matchId, screenshotFile.absolutePath)
                    mainNavigator.navigateToCameraSetup()
                }
                .doOnSuccess { Timber.d("gei, report ReportClickInteractor onSuccess: %s", it) }
                .flatMapCompletable { videoChatManager.pause() }
                .doOnError { Timber.e(it, "gei, report ReportClickInteractor onError: %s", it) }
    }
}
