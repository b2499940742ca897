/*
 * Provides the WebParams given at construction and a WebViewModel built by the supplied factory.
 */
package com.solrolor.web.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.web.model.WebParams
import com.solrolor.web.ui.WebActivity
import com.solrolor.web.viewmodel.WebViewModel
import com.solrolor.web.viewmodel.WebViewModelFactory

class WebModule(
    private val webActivity: WebActivity,
    private val webParams: WebParams
) {
    fun providesWebParams() = webParams

    /**
     * ViewModelProviders scopes the model to webActivity, so repeated calls for the same activity
     * return the same instance, which also survives configuration changes.
     */
    fun providesWebViewModel(webViewModelFactory: WebViewModelFactory) =
        ViewModelProviders.of(webActivity, webViewModelFactory).get(WebViewModel::class.java)
}
