/*
 * Makes a WebView base that can send loadUrl through a UrlProcessor. When tag replacement is on
 * and a processor is present, the URL is processed on an io thread, and the resulting HTML is
 * loaded on the main thread. Otherwise the normal WebView load runs. The switch comes from the
 * enableReplaceTags XML attribute, which defaults to true, and setEnableReplaceTags can change it
 * later.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.solrolor.urlprocessor.UrlProcessor
import com.solrolor.view.newswipe.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class SolrolorWebView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WebView(context, attrs, defStyleAttr) {

    private var disposables: CompositeDisposable? = null
    private var urlProcessor: UrlProcessor? = null
    private val ENCODE = "UTF-8"
    private var enableReplaceTags = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolrolorWebView, defStyleAttr, 0)
        try {
            enableReplaceTags = typedArray?.getBoolean(R.styleable.SolrolorWebView_enableReplaceTags, true) ?: true
        } finally {
            typedArray?.recycle()
        }
    }

    fun setEnableReplaceTags(enableReplaceTags: Boolean) {
        this.enableReplaceTags = enableReplaceTags
    }

    /**
     * Both conditions are needed. A null processor falls back to a plain load even when
     * replacement is enabled.
     */
    private fun shouldReplaceTags(): Boolean {
        return enableReplaceTags && urlProcessor != null
    }

    override fun loadUrl(url: String) {
        if (shouldReplaceTags()) {
            loadUrlAndReplaceTags(url)
        } else {
            super.loadUrl(url)
        }

    }

    /**
     * The subscription is kept in disposables. On error the throwable is only logged, and no page
     * is loaded.
     */
    private fun loadUrlAndReplaceTags(url: String) {
        disposables!!.add(
            urlProcessor!!.processUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { loadHtml(url, it) },
                    { throwable: Throwable? -> Timber.e(throwable) })
        )
    }

    private fun loadHtml(url: String, html: String) {
        // A null MIME type is passed with UTF-8 encoding. The original URL serves as both base and
        // history URL, so relative links resolve against it.
        loadDataWithBaseURL(url, html, null, ENCODE, url)
    }
}
