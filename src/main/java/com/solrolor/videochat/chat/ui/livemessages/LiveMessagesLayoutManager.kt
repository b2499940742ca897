/*
 * Vertical list laid out from the bottom, so adapter position 0 sits lowest, with vertical
 * scrolling always off.
 */
package com.solrolor.videochat.chat.ui.livemessages

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LiveMessagesLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, true) {

    override fun canScrollVertically(): Boolean = false
}
