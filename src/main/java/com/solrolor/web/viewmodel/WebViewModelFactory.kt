/*
 * Builds WebViewModel for ViewModelProvider, taking the URL, title, back flag and dynamic-title
 * flag from webParams and passing the parser, reporter, URL processor and use case through
 * unchanged.
 */
package com.solrolor.web.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.web.WebReporter
import com.solrolor.web.WebUrlProcessor
import com.solrolor.web.model.WebAppbar
import com.solrolor.web.model.WebParams
import com.solrolor.web.usecase.LoadUrlUseCase

class WebViewModelFactory(
    private val webParams: WebParams,
    private val appbarParser: WebAppbar.Parser,
    private val webReporter: WebReporter,
    private val webUrlProcessor: WebUrlProcessor,
    private val loadUrlUseCase: LoadUrlUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so every request yields a WebViewModel cast to T.
     * showHtmlDynamicTitle feeds useHtmlDynamicTitle.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewModel(
        originalUrl = webParams.url,
        title = webParams.title,
        useBack = webParams.useBack,
        useHtmlDynamicTitle = webParams.showHtmlDynamicTitle,
        appbarParser = appbarParser,
        webReporter = webReporter,
        webUrlProcessor = webUrlProcessor,
        loadUrlUseCase = loadUrlUseCase
    ) as T

}
