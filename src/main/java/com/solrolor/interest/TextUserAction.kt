/*
 * A UserAction that carries only text, used for list header rows.
 */
package com.solrolor.interest

import com.solrolor.sdk.v2.UserAction

class TextUserAction(private val message: String) : UserAction() {
    init {
        actionText = message
    }
}
