package com.solrolor.remotebackground

/**
 * Link of the remote background
 * *null* value means do not use a remote image
 */
data class RemoteBackground(val screenType: ScreenType, val url: String?)
