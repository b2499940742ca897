/*
 * Loads a URL into a WebView, either directly or by fetching its content and loading that as HTML.
 * For Solrolor URLs and pages flagged as HTML, the fetch runs on the io scheduler with three
 * delayed retries. Subscribing adds a detach listener and shows a loading overlay. doFinally
 * removes the overlay after success, error or disposal.
 */
package com.solrolor.view.newswipe.urlloader

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.urlprocessor.SolrolorUrlProcessor
import com.solrolor.urlprocessor.UrlProcessor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import timber.log.Timber

/**
 * Loads a URL into a WebView. Solrolor URLs and HTML pages are fetched through the processors and
 * loaded as HTML, while other URLs go straight to the WebView.
 */
class SolrolorUrlLoader(
        private val solrolorUrlProcessor: SolrolorUrlProcessor,
        private val urlProcessor: UrlProcessor,
        private val viewGroupLoaderHelper: ViewGroupLoaderHelper
) {

    /**
     * Holds every load started by this instance, so clearing it on detach disposes all of them,
     * not only the load for the detached view.
     */
    private val disposable = CompositeDisposable()
    /**
     * Encoding passed to loadDataWithBaseURL for the fetched HTML.
     */
    private val ENCODE = "UTF-8"

    fun loadUrl(webView: WebView, url: String) = loadUrl(webView, url, false)

    fun loadUrl(webView: WebView, url: String, isHtmlPage: Boolean) {
        if (solrolorUrlProcessor.isSolrolorUrl(url) || isHtmlPage) {
            val processedUrl = solrolorUrlProcessor.replaceTags(url)
            // Each failure is recorded to Crashlytics and then retried. Once the three retries are
            // used up, the error stream completes, so the observable completes empty and
            // firstOrError turns that into a NoSuchElementException.
            val loadUrl = urlProcessor.processUrl(processedUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                    .toObservable()
                    .retryWhen { visibilityEventsObservable ->
                        visibilityEventsObservable
                                .zipWith(
                                        // create 3 values
                                        Observable.range(1, 3),
                                        BiFunction { _: Throwable, i: Int -> i }
                                )
                                .flatMap {
                                    // The backoff delay is 5^attempt milliseconds, giving 5, 25
                                    // and 125 ms for attempts 1, 2 and 3.
                                    Observable.timer(
                                            5.0.pow(it.toDouble()).toLong(),
                                            TimeUnit.MILLISECONDS
                                    )
                                }
                    }
                    .firstOrError()
                    .doOnError { error -> throw (error) }
                    .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                    .doOnSubscribe { setListenerForView(webView) }
                    .doOnSubscribe { startLoading(webView) }
                    .doFinally { stopLoading(webView) }
                    .doOnSuccess { Timber.d("randomChat loadUrl success") }
                    .doOnError { error -> Timber.e(error, "randomChat error: %s", error) }

            // On success the HTML is loaded with processedUrl as both base and history URL; errors
            // that reach here are only logged.
            disposable.add(
                    loadUrl.subscribe({ responseBaby ->
                        webView.loadHtml(processedUrl, responseBaby)
                    }) { Timber.e(it) })

        } else webView.loadUrl(url)
    }

    /**
     * A null MIME type makes the WebView treat the data as text/html.
     */
    private fun WebView.loadHtml(baseUrl: String, data: String) =
            this.loadDataWithBaseURL(baseUrl, data, null, ENCODE, baseUrl)

    /**
     * Clears pending loads once the view is detached from its window.
     */
    private fun setListenerForView(view: View): Unit =
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    // Disposing also runs the doFinally step, so the overlay of each cancelled
                    // load is removed.
                    disposable.clear()
                }
            })


    private fun startLoading(group: ViewGroup): Boolean = viewGroupLoaderHelper.startLoading(group)

    private fun stopLoading(group: ViewGroup): Boolean = viewGroupLoaderHelper.stopLoading(group)

}
