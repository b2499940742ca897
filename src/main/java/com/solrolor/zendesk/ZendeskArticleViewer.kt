/*
 * Opens the terms-of-service help-center article in the Zendesk Support SDK's article screen over
 * the given activity, with the contact-us button hidden.
 */
package com.solrolor.zendesk

import android.app.Activity
import zendesk.support.guide.ViewArticleActivity

class ZendeskArticleViewer {

    fun viewTermsOfService(activity: Activity) {
        ViewArticleActivity.builder(ARTICLE.TERMS_OF_SERVICE)
                .withContactUsButtonVisible(false)
                .show(activity)

    }

    private object ARTICLE {
        val TERMS_OF_SERVICE: Long = 115004147303
    }

}
