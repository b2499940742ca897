/*
 * Builds the chat URL from the params and loads it into the fragment's web view, exposing the work
 * as a Completable that finishes once the load has been started.
 */
package com.solrolor.randomchat.event

import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.ui.RandomChatFragment
import com.solrolor.randomchat.url.RandomChatUrlCreator
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader
import io.reactivex.Completable
import timber.log.Timber

class LoadUrlEvent(
    private val params: RandomChat.Params,
    private val randomChatUrlCreator: RandomChatUrlCreator,
    private val randomChatFragment: RandomChatFragment,
    private val solrolorUrlLoader: SolrolorUrlLoader
) {

    /**
     * Nothing runs until subscribed; the loader is called only when the URL source emits a value,
     * and an error from URL creation passes through to the Completable.
     */
    fun handle(): Completable = url()
        .doOnSuccess { url ->
            Timber.e("gei, randomChat url: %s", url)
            // The binding is read when the URL arrives, so the fragment's view must exist by then.
            val binding = randomChatFragment.binding
            val webView = binding.webView
            solrolorUrlLoader.loadUrl(webView, url, true)
        }
        .flatMapCompletable { Completable.complete() }

    private fun url() = randomChatUrlCreator.url(params)
}
