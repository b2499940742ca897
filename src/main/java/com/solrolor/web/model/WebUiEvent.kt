/*
 * Commands for the web screen UI: load or open a URL, open a deep link, go back, or close.
 */
package com.solrolor.web.model

sealed class WebUiEvent {
    data class OpenInExternalBrowser(val url: String) : WebUiEvent()
    data class LoadUrl(val url: String) : WebUiEvent()
    data class OpenDeeplink(val deeplink: String) : WebUiEvent()
    object GoBack : WebUiEvent()
    object Close : WebUiEvent()
}
