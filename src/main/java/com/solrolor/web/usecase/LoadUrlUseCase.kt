/*
 * Turns a URL into one web-screen event as an already-completed Single. An empty URL closes the
 * screen, an exact match in the configured browser links opens externally, and anything else loads
 * in place.
 */
package com.solrolor.web.usecase

import com.solrolor.data.managers.ConfigManager
import com.solrolor.web.model.WebUiEvent
import io.reactivex.Single

class LoadUrlUseCase(private val configManager: ConfigManager) {

    fun execute(url: String): Single<WebUiEvent> = when {
        url.isEmpty() -> Single.just(WebUiEvent.Close)
        configManager.linksToOpenInBrowser.contains(url) -> Single.just(WebUiEvent.OpenInExternalBrowser(url))
        else -> Single.just(WebUiEvent.LoadUrl(url))
    }
}
