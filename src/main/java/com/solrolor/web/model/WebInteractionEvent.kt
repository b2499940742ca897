/*
 * Lists the interactions the web screen reacts to: app bar clicks, back presses, and app bar title
 * or button changes.
 */
package com.solrolor.web.model

sealed class WebInteractionEvent {
    object CloseClick : WebInteractionEvent()
    object DoneClick : WebInteractionEvent()
    object BackPressed : WebInteractionEvent()

    data class AppbarTitleChanged(val title: String) : WebInteractionEvent()
    /**
     * value is raw text of the kind WebAppbar.Parser reads.
     */
    data class AppbarLeftButtonChanged(val value: String, val canGoBack: Boolean) : WebInteractionEvent()
    data class AppbarRightButtonChanged(val value: String) : WebInteractionEvent()
}
