/*
 * Reads three values from a loaded page by running a script for each in a WebView, and passes each
 * result, with double quotes stripped, to a callback the caller registered. Callers set the title,
 * left and right callbacks first. onPageFinished then runs the three scripts, and each result
 * arrives asynchronously in its own callback.
 */
package com.solrolor.web.ui

import android.webkit.WebView

class WebViewAppbarInterface {

    /**
     * Each callback starts as a no-op, so onPageFinished can run before any setter has been
     * called.
     */
    private var title: (String) -> Unit = {}
    private var topbarLeft: (String) -> Unit = {}
    private var topbarRight: (String) -> Unit = {}

    fun setTitle(title: (String) -> Unit) {
        this.title = title
    }

    fun setTopbarLeft(topbarLeft: (String) -> Unit) {
        this.topbarLeft = topbarLeft
    }

    fun setTopbarRight(topbarRight: (String) -> Unit) {
        this.topbarRight = topbarRight
    }

    fun onPageFinished(webView: WebView) {
        with(JavascriptFunction) {
            webView.evaluateJavascript(TITLE, title)
            webView.evaluateJavascript(TOPBAR_LEFT, topbarLeft)
            webView.evaluateJavascript(TOPBAR_RIGHT, topbarRight)
        }
    }

    private fun WebView.evaluateJavascript(script: String, function: (String) -> Unit) {
        // WebView hands back the script result JSON-encoded, so a string arrives wrapped in
        // quotes. replace strips every quote, including any inside the text, and a null result
        // becomes an empty string.
        evaluateJavascript(script) { result ->
            val unescapedResult: String = result?.replace("\"", "") ?: "" // Removes " from result
            function(unescapedResult)
        }
    }

    /**
     * Each script returns the innerHTML of the first element with the given tag name.
     */
    private object JavascriptFunction {
        val TITLE = "(function() { return document.getElementsByTagName('TITLE')[0].innerHTML;; })();"
        val TOPBAR_LEFT = "(function() { return document.getElementsByTagName('TOPBARLEFT')[0].innerHTML;; })();"
        val TOPBAR_RIGHT = "(function() { return document.getElementsByTagName('TOPBARRIGHT')[0].innerHTML;; })();"
    }
}
