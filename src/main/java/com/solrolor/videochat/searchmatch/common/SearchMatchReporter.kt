/*
 * Turns search-match view states into screen analytics events, reporting a show only when the
 * mapped screen changes, after a leave for the previous screen.
 */
package com.solrolor.videochat.searchmatch.common

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event.EventScreen
import com.solrolor.videochat.searchmatch.SearchMatch.ViewState

class SearchMatchReporter(
    private val metricsReporter: MetricsReporter
) {

    private var currentScreen: EventScreen? = null

    fun reportShowScreen(viewState: ViewState) {
        val screen = screenForView(viewState)
        // Repeated renders of one state, or of states mapping to one screen, report nothing.
        if (screen == currentScreen) {
            return
        }

        currentScreen?.let {
            metricsReporter.reportLeaveScreen(it)
        }

        metricsReporter.reportShowScreen(screen)
        currentScreen = screen
    }

    /**
     * Passes the last shown screen, which is null if nothing was rendered; currentScreen is not
     * cleared.
     */
    fun reportLeaveScreen() {
        metricsReporter.reportLeaveScreen(currentScreen)
    }

    private fun screenForView(viewState: ViewState): EventScreen {
        return when (viewState) {
            ViewState.Loading -> EventScreen.VIDEO_CHAT_SEARCH_MATCH
            ViewState.NoMatch -> EventScreen.VIDEO_CHAT_NO_MATCH
            is ViewState.ShowMatch -> EventScreen.VIDEO_CHAT_MATCH
        }
    }
}
