package com.solrolor.remotebackground

/**
 * The screens that show a background from the remote config.
 */
enum class ScreenType {
    MATCHED,
    CHAT
}
