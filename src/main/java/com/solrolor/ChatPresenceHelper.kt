/*
 * Ties the chat service's presence to two lifecycles: the given owner's lifecycle and the
 * application's foreground/background callbacks. Both routes lead into the same resume and pause
 * helpers, so either source can bring chat online or pause it. ON_CREATE triggers a relogin, and
 * ON_DESTROY removes the application callback registration that init added.
 */
package com.solrolor

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.chat.ChatService
import com.solrolor.data.managers.ProfileManager
import timber.log.Timber

class ChatPresenceHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val profileManager: ProfileManager,
    private val chatService: ChatService
) : LifecycleObserver, Application.ApplicationLifecycleCallbacks {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        (context.applicationContext as Application).addApplicationLifecycleCallbacks(this)

        Timber.e("gei, chatLifecycle ChatPresenceHelper init, this: %s, owner: %s", this, lifecycleOwner)
    }

    override fun onApplicationEnteringBackground() {
        pause()
    }

    override fun onApplicationEnteringForeground() {
        resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun login() {
        chatService.relogin()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        resume()
    }

    private fun resume() {
        // goOnline is called only when always_on is false, but chatService.resume runs in both
        // cases.
        if (!profileManager.sysConfig.always_on) {
            Timber.e("gei, chatLifecycle ChatPresenceHelper 1 goOnLine -> this: %s, owner: %s", this, lifecycleOwner)
            chatService.goOnline()
        }
        chatService.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        pause()
    }

    private fun pause() {
        // Reached from both the owner's ON_PAUSE and the app entering the background.
        chatService.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        (context.applicationContext as Application).removeApplicationLifecycleCallbacks(this)
    }
}
