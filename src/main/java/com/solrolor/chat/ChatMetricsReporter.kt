/*
 * Reports chat-screen analytics through MetricsReporter. The observer registers itself with the
 * screen's lifecycle when it is constructed. Show and leave events then follow resume and pause
 * automatically, while the click, wink and match methods must be called by the screen. The
 * gaManager is kept but is not used by any method here.
 */
package com.solrolor.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.report.GAManager
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.sdk.v2.Gift

class ChatMetricsReporter(
    private val metricsReporter: MetricsReporter,
    private val gaManager: GAManager,
    screenOwner: LifecycleOwner
) : LifecycleObserver {

    /**
     * Registering during construction is what makes reportShow and reportLeave run. Without it,
     * those two methods would only fire if someone called them directly.
     */
    init {
        screenOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reportShow() {
        metricsReporter.reportShowScreen(Event.EventScreen.CHAT)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun reportLeave() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.CHAT)
    }

    fun reportFaqClick() {
        metricsReporter.reportButtonPress("help")
    }

    fun reportEventsClick() {
        metricsReporter.reportButtonPress("events")
    }

    fun reportContactUsClick() {
        metricsReporter.reportButtonPress("contactUs")
    }

    /**
     * The gift name is appended with no separator. For example, a gift named X is reported as the
     * button "giftX".
     */
    fun reportGifButtonClick(gift: Gift) {
        metricsReporter.reportButtonPress("gift" + gift.name)
    }

    fun reportAcceptWink(solrolorContact: SolrolorContact) {
        metricsReporter.reportAcceptWink(solrolorContact.userId)
    }

    /**
     * The userId is turned into a string through a template before it is reported as the match id.
     */
    fun reportMatch(solrolorContact: SolrolorContact) {
        metricsReporter.reportMatch("${solrolorContact.userId}")
    }
}
