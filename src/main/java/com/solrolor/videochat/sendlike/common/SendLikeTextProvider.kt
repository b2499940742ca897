/*
 * Resolves the send-like screens' strings from Android resources. The match name is formatted into
 * two of them: the primary text of the second screen and the secondary text of the first.
 */
package com.solrolor.videochat.sendlike.common

import android.content.Context
import com.solrolor.R

class SendLikeTextProvider(
    private val context: Context
) {

    fun primaryFirstScreen(): String = string(R.string.send_like_primary_first)

    fun primarySecondScreen(name: String): String = context.getString(R.string.send_like_primary_second, name)

    fun secondaryFirstScreen(name: String): String = context.getString(R.string.send_like_secondary_first, name)

    fun secondarySecondScreen(): String = string(R.string.send_like_secondary_second)

    private fun string(resId: Int): String = context.getString(resId)
}
