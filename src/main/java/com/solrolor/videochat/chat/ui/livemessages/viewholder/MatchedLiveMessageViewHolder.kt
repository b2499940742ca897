/*
 * Shows a matched live message as a RecyclerView row. The init block styles the container with the
 * shared background once, so rebinding a recycled holder only rewrites the two texts and the
 * secondary view's visibility, which is GONE rather than INVISIBLE when hidden.
 */
package com.solrolor.videochat.chat.ui.livemessages.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.databinding.ItemVideoChatLiveMessageMatchedBinding
import com.solrolor.videochat.chat.Chat

class MatchedLiveMessageViewHolder(private val binding: ItemVideoChatLiveMessageMatchedBinding) : LiveMessageViewHolder(binding.root) {
    init {
        binding.container.apply(LiveMessageBackground::setBackground)
    }

    /**
     * The adapter must bind only Matched messages here; other subtypes fail the cast with
     * ClassCastException.
     */
    override fun render(message: Chat.LiveMessage) = with(message) {
        render(message as Chat.LiveMessage.Matched)

    }

    fun render(liveMessage: Chat.LiveMessage.Matched) {
        with(binding) {
            primaryTextView.text = liveMessage.primaryText
            secondaryTextView.text = liveMessage.secondaryText
            secondaryTextView.visibility = when (liveMessage.showSecondaryText) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        }
    }

    companion object {
        fun create(parent: ViewGroup): MatchedLiveMessageViewHolder {
            // Inflated detached from parent, because RecyclerView adds the row to the parent
            // itself.
            val binding = DataBindingUtil.inflate<ItemVideoChatLiveMessageMatchedBinding>(LayoutInflater.from(parent.context), R.layout.item_video_chat_live_message_matched, parent, false)
            return MatchedLiveMessageViewHolder(binding)
        }
    }
}
