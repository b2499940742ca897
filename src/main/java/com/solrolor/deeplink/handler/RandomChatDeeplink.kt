/*
 * Starts a random chat for the deeplink's id by delegating entirely to RandomChatLauncher, passing
 * the main activity along.
 */
package com.solrolor.deeplink.handler

import com.solrolor.activity.MainActivity
import com.solrolor.deeplink.Deeplink
import com.solrolor.randomchat.RandomChatLauncher
import io.reactivex.disposables.CompositeDisposable

class RandomChatDeeplink(
    private val randomChatLauncher: RandomChatLauncher
) {

    fun handle(
        deeplink: Deeplink.RandomChat,
        mainActivity: MainActivity,
        disposable: CompositeDisposable
    ) {
        randomChatLauncher.launchRandomChatId(mainActivity, deeplink.id)
    }
}
