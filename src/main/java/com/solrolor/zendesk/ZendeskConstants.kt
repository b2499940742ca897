package com.solrolor.zendesk

/**
 * The Zendesk account that the support screens use. The values are placeholders.
 */
object ZendeskConstants {
    const val ZENDESK_URL = "https://helpdesk.example"
    const val ZENDESK_APP_ID = "ZENDESK_APP_ID"
    const val ZENDESK_OAUTH_CLIENT_ID = "ZENDESK_OAUTH_CLIENT_ID"
}
