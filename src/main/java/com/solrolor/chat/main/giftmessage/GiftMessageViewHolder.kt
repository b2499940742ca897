/*
 * Lays out a gift row. The gift image and its timestamp sit at the end side for gifts the user
 * sent and at the start side for received ones, and a stage view appears only for sent gifts. Each
 * bind sets every view it touches, because recycled rows may still carry the previous message's
 * state.
 */
package com.solrolor.chat.main.giftmessage

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatGiftBinding

class GiftMessageViewHolder(private val binding: ItemChatGiftBinding) : BaseChatViewHolder(binding.root) {

    /**
     * This cast throws ClassCastException if it receives a message that is not a GiftMessage.
     */
    override fun bindChatMessage(message: ChatMessage) = bindChatMessage(message as GiftMessage)

    protected fun bindChatMessage(chatMessage: GiftMessage) {
        val giftImageLayoutParams = binding.giftImageView.layoutParams as FrameLayout.LayoutParams
        val giftTimestampLayoutParams = binding.giftTimestampTextView.layoutParams as FrameLayout.LayoutParams
        giftImageLayoutParams.gravity = if (chatMessage.isSentGift) Gravity.END else Gravity.START
        giftTimestampLayoutParams.gravity =
            if (chatMessage.isSentGift) Gravity.BOTTOM or Gravity.END else Gravity.BOTTOM or Gravity.START
        // Reassigning the layout params after the gravity change makes the view apply the new
        // gravity on its next layout.
        binding.giftImageView.layoutParams = giftImageLayoutParams
        binding.giftTimestampTextView.layoutParams = giftTimestampLayoutParams
        binding.giftImageView.setUrl(chatMessage.giftTransaction.gift.imageUrl)
        binding.giftTimestampTextView.text = chatMessage.timestampText
        // The timestamp is hidden when timestampText is empty, which the mapper does for gifts the
        // user did not send.
        binding.giftTimestampTextView.visibility =
            if (chatMessage.showTimestampText()) View.VISIBLE else View.GONE
        binding.stageMessageView.also { stageMessageView ->
            if (chatMessage.isSentGift) {
                // The stage is updated only for sent gifts, where it is visible. Received rows
                // keep whatever stage they last had but hide it.
                stageMessageView.changeStage(chatMessage.giftInfo().stageMessage())
            }
            stageMessageView.visibility = if (chatMessage.isSentGift) View.VISIBLE else View.GONE
        }
    }


    companion object {
        fun create(parent: ViewGroup): GiftMessageViewHolder {
            val binding = DataBindingUtil.inflate<ItemChatGiftBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_chat_gift,
                parent,
                false
            )
            return GiftMessageViewHolder(binding)
        }
    }
}
