/*
 * Common base for live-message row holders, so an adapter can bind any Chat.LiveMessage through
 * one render call.
 */
package com.solrolor.videochat.chat.ui.livemessages.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.videochat.chat.Chat

abstract class LiveMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun render(message: Chat.LiveMessage)
}
