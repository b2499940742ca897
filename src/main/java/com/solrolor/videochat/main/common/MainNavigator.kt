/*
 * Swaps the video chat screens in the activity's fragment container and publishes which screen is
 * showing. Each navigate method replaces the container with a new fragment for its screen, runs
 * the transaction at once, then pushes the screen to a processor that remembers the latest value.
 * A separate background fragment is added to its own container.
 */
package com.solrolor.videochat.main.common

import com.solrolor.videochat.VideoChatScreen
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.main.ui.VideoChatActivity
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment
import com.solrolor.videochat.sendlike.ui.SendLikeFragment

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class MainNavigator(private val videoChatActivity: VideoChatActivity) {
    /**
     * Being a BehaviorProcessor, it replays the last published screen to each new subscriber.
     */
    private val screenProcessor: BehaviorProcessor<VideoChatScreen> = BehaviorProcessor.create()

    private var currentScreen: VideoChatScreen = VideoChatScreen.CAMERA_SETUP

    /**
     * Repeated navigation to the same screen still replaces the fragment, but subscribers see that
     * screen only once.
     */
    fun screen(): Observable<VideoChatScreen> = screenProcessor.toObservable().distinctUntilChanged()

    fun close() = videoChatActivity.finish()

    fun navigateToCameraSetup() = navigateTo(VideoChatScreen.CAMERA_SETUP)

    fun navigateToAllowAccess() = navigateTo(VideoChatScreen.ALLOW_ACCESS)

    fun navigateToSearchMatch() = navigateTo(VideoChatScreen.SEARCH_MATCH)

    fun navigateToChat() = navigateTo(VideoChatScreen.CHAT)

    fun navigateToSendLike() = navigateTo(VideoChatScreen.SEND_LIKE)

    private fun navigateTo(screen: VideoChatScreen) {
        Timber.e("gei, vc navigateTo: %s", screen)
        val (tag, fragment) = when (screen) {
            VideoChatScreen.CAMERA_SETUP -> CameraSetupFragment.TAG to CameraSetupFragment.newInstance()
            VideoChatScreen.ALLOW_ACCESS -> AllowAccessFragment.TAG to AllowAccessFragment.newInstance()
            VideoChatScreen.SEARCH_MATCH -> SearchMatchFragment.TAG to SearchMatchFragment.newInstance()
            VideoChatScreen.CHAT -> ChatFragment.TAG to ChatFragment.newInstance()
            VideoChatScreen.SEND_LIKE -> SendLikeFragment.TAG to SendLikeFragment.newInstance()
        }
        Timber.e("gei, vc navigateTo 2: %s", screen)
        // Replace removes whatever fragment was in the container, so only one screen fragment
        // exists at a time.
        videoChatActivity.supportFragmentManager
                .beginTransaction()
                .replace(VideoChatActivity.CONTAINER_ID, fragment, tag)
                .commit()

        videoChatActivity.supportFragmentManager.executePendingTransactions() // this (allegedly) loads the shit synchronously
        Timber.e("gei, vc navigateTo 3: %s", screen)

        this.currentScreen = screen

        // Publishing after executePendingTransactions means subscribers hear of a screen only once
        // its fragment is attached.
        screenProcessor.onNext(screen)
        Timber.e("gei, vc navigateTo 4: %s", screen)
    }

    /**
     * Uses add, not replace, so each call attaches another BackgroundFragment; the commit is not
     * forced, so it runs later.
     */
    fun showBackground() {
        Timber.e("gei, vc navigateTo SHOW background")
        videoChatActivity.supportFragmentManager
                .beginTransaction()
                .add(VideoChatActivity.CONTAINER_ID_BACKGROUND, BackgroundFragment.newInstance(), BackgroundFragment.TAG)
                .commit()
    }

}
