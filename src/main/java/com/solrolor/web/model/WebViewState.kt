/*
 * Holds the app bar title and button kinds, and works out from them which buttons are shown.
 */
package com.solrolor.web.model

data class WebViewState(
    val title: String,
    val leftButtonType: WebAppbar.LeftButtonType,
    val rightButtonType: WebAppbar.RightButtonType
) {
    fun showDone(): Boolean = rightButtonType == WebAppbar.RightButtonType.DONE

    fun showBack(): Boolean = leftButtonType == WebAppbar.LeftButtonType.BACK

    /**
     * Close is hidden whenever Done shows, so the two never appear together.
     */
    fun showClose(): Boolean = leftButtonType == WebAppbar.LeftButtonType.CLOSE && !showDone()
}
