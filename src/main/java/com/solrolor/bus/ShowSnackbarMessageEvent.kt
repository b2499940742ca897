/*
 * Carries the text, plus an optional title and image, for a snackbar message.
 */
package com.solrolor.bus

data class ShowSnackbarMessageEvent(
        val message: String,
        val title: String?,
        val imageUrl: String?
)
