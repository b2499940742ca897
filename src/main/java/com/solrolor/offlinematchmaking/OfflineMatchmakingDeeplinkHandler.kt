/*
 * Recognizes callback URLs that use the app's scheme and contain the offline-services callback
 * parameter, and tells whether that parameter carries the accepted value. Both checks are plain
 * substring tests.
 */
package com.solrolor.offlinematchmaking

class OfflineMatchmakingDeeplinkHandler {

    private fun isSolrolorScheme(url: String): Boolean = url.startsWith(Constants.SOLROLOR_SCHEMA)

    private fun userAcceptedParam(): String =
        "${Constants.OFFLINE_SERVICES_CALLBACK}=${Constants.OFFLINE_SERVICES_ACCEPTED_VALUE}"

    fun isOfflineMatchmakingResult(url: String): Boolean =
        isSolrolorScheme(url) && url.contains(Constants.OFFLINE_SERVICES_CALLBACK)

    fun userAccepted(url: String): Boolean =
        isOfflineMatchmakingResult(url) && url.contains(userAcceptedParam())
}
