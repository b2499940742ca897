/*
 * Fetches the HTML for a URL and pipes it through each TagProcessor in the order they were passed.
 * Each stage receives the previous stage's output.
 */
package com.solrolor.urlprocessor

import com.solrolor.helper.HtmlHelper
import io.reactivex.Single

class UrlProcessor(
    private val htmlHelper: HtmlHelper,
    private vararg val processors: TagProcessor
) {

    fun processUrl(url: String): Single<String> {
        var result: Single<String> = htmlHelper.htmlFromUrl(url)

        processors.forEach {
            result = result
                .flatMap { content ->
                    it.processRx(content)
                }
        }

        return result
    }
}
