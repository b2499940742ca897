/*
 * Holds the web screen's launch settings: page URL, title and two behaviour flags.
 */
package com.solrolor.web.model

data class WebParams(
    val url: String,
    val title: String,
    val useBack: Boolean,
    val showHtmlDynamicTitle: Boolean
)
