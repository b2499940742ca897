/*
 * Shows an ad row with its text and a close icon, and passes taps to the click and cancel
 * callbacks given at creation. The listeners are set once in init and read the bound message at
 * tap time, so a reused holder reports whatever message it holds when tapped.
 */
package com.solrolor.chat.main.admessage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatAdBinding

class AdMessageViewHolder(
    private val binding: ItemChatAdBinding,
    private val onClick: (AdMessage) -> Unit,
    private val onCancel: (AdMessage) -> Unit
) : BaseChatViewHolder(binding.root) {

    init {
        // Nothing fires while no message is bound, and the cast assumes that only AdMessage
        // instances are bound here.
        binding.textView.setOnClickListener { chatMessage?.also { onClick(it as AdMessage) } }
        binding.closeImageView.setOnClickListener { chatMessage?.also { onCancel(it as AdMessage) } }
    }

    /**
     * Binding a message of any other type fails with ClassCastException.
     */
    override fun bindChatMessage(message: ChatMessage) {
        bindChatMessage(message as AdMessage)
    }

    protected open fun bindChatMessage(chatMessage: AdMessage) {
        binding.textView.text = chatMessage.body
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (AdMessage) -> Unit,
            onCancel: (AdMessage) -> Unit
        ): AdMessageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: ItemChatAdBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_chat_ad,
                parent,
                false
            )
            return AdMessageViewHolder(binding, onClick, onCancel)
        }
    }
}
