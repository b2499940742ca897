/*
 * Sends a raw deeplink payload to its handler. DeeplinkMapper first builds a typed Deeplink, then
 * a when on its subtype picks the injected handler. Each handler gets the activity and the
 * caller's CompositeDisposable. A payload the mapper rejects is dropped without any call.
 */
package com.solrolor.deeplink

import com.solrolor.activity.MainActivity
import com.solrolor.deeplink.handler.DislikeDeeplink
import com.solrolor.deeplink.handler.EventDeeplink
import com.solrolor.deeplink.handler.ExternalWebViewDeeplink
import com.solrolor.deeplink.handler.GoPremiumDeeplink
import com.solrolor.deeplink.handler.LikeDeeplink
import com.solrolor.deeplink.handler.RandomChatDeeplink

import io.reactivex.disposables.CompositeDisposable

class DeeplinkProcessor(
    private val deeplinkMapper: DeeplinkMapper,
    private val randomChatDeeplink: RandomChatDeeplink,
    private val likeDeeplink: LikeDeeplink,
    private val dislikeDeeplink: DislikeDeeplink,
    private val eventDeeplink: EventDeeplink,
    private val externalWebViewDeeplink: ExternalWebViewDeeplink,
    private val goPremiumDeepLink: GoPremiumDeeplink
) {
    /**
     * Matching here is exact and case-sensitive, while map ignores case, so "LIKE" returns false
     * here even if process would still handle it.
     */
    fun isDeeplink(action: String): Boolean {
        return Deeplink.Action.values().any { it.action == action }
    }

    /**
     * The disposable goes unchanged to whichever handler is chosen.
     */
    fun process(data: Map<String, String>, mainActivity: MainActivity, disposable: CompositeDisposable) {
        deeplinkMapper.map(data)?.run {
            // Binding the property to a local val lets each branch smart-cast it to the subtype
            // its handler takes.
            when (val deeplink = deeplink) {
                is Deeplink.RandomChat -> randomChatDeeplink.handle(deeplink, mainActivity, disposable)
                is Deeplink.Like -> likeDeeplink.handle(deeplink, mainActivity, disposable)
                is Deeplink.Dislike -> dislikeDeeplink.handle(deeplink, mainActivity, disposable)
                is Deeplink.Event -> eventDeeplink.handle(deeplink, mainActivity, disposable)
                is Deeplink.ExternalWebView -> externalWebViewDeeplink.handle(deeplink, mainActivity, disposable)
                is Deeplink.GoPremium -> goPremiumDeepLink.handle(deeplink, mainActivity, disposable)
            }
        }
    }
}
