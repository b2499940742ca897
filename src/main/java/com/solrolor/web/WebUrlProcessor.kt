/*
 * Checks whether a URL is a report deep link or a deep link, with both checks done by SchemeUtil.
 */
package com.solrolor.web

import com.solrolor.utils.SchemeUtil

class WebUrlProcessor {

    fun isReportDeeplink(url: String): Boolean {
        return SchemeUtil.isReportDeeplink(url)
    }

    fun isDeeplink(url: String): Boolean {
        return SchemeUtil.startsWith(url)
    }

}
