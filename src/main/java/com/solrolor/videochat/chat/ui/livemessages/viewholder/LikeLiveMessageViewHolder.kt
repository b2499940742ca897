/*
 * Shows a like live message as a RecyclerView row: create inflates the layout, init sets the
 * shared rounded background once per holder, and render copies both texts into the views, hiding
 * the secondary one with GONE so it takes no space.
 */
package com.solrolor.videochat.chat.ui.livemessages.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.databinding.ItemVideoChatLiveMessageLikeBinding
import com.solrolor.videochat.chat.Chat

class LikeLiveMessageViewHolder(private val binding: ItemVideoChatLiveMessageLikeBinding) : LiveMessageViewHolder(binding.root) {
    init {
        binding.container.apply(LiveMessageBackground::setBackground)
    }

    /**
     * Only Like messages may reach this holder; any other subtype makes the cast throw
     * ClassCastException.
     */
    override fun render(message: Chat.LiveMessage) = with(message) {
        render(message as Chat.LiveMessage.Like)

    }

    fun render(liveMessage: Chat.LiveMessage.Like) {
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
        fun create(parent: ViewGroup): LikeLiveMessageViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ItemVideoChatLiveMessageLikeBinding>(LayoutInflater.from(parent.context), R.layout.item_video_chat_live_message_like, parent, false)
            return LikeLiveMessageViewHolder(binding)
        }
    }
}
