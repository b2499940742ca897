/*
 * Binds a TextMessage into a sent bubble with linked text and a timestamp, and no avatar. The
 * newUI flag is fixed at construction. It picks between grouped 2023 drawables with white text and
 * a single plain drawable with black text and a neutral timestamp. create inflates
 * item_chat_message_sent and passes in the link movement method and the flag.
 */
package com.solrolor.chat.main.textmessage

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageBackgroundType
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatMessageSentBinding
import com.solrolor.service.CustomLinkMovementMethod

class SentMessageViewHolder(
    private val binding: ItemChatMessageSentBinding,
    private val customLinkMovementMethod: CustomLinkMovementMethod,
    private val newUI: Boolean
) : BaseChatViewHolder(binding.root) {

    override fun bindChatMessage(message: ChatMessage) {
        // Throws ClassCastException for any message that is not a TextMessage.
        this.bindChatMessage(message as TextMessage)
    }

    protected fun bindChatMessage(chatMessage: TextMessage) {
        binding.timeStampedTextView.apply {
            // Sent bubbles show body, while received bubbles show message.
            // The link mask must be in place before the text is set, or the text stays plain.
            mainTextView.autoLinkMask = Linkify.ALL
            text = chatMessage.body
            setTimeStamp(chatMessage.timestampText)
        }

        // The mask is set again next to the movement method, which handles taps on the links the
        // mask creates.
        binding.timeStampedTextView.mainTextView.apply {
            autoLinkMask = Linkify.ALL
            movementMethod = customLinkMovementMethod
            setBaseTouchListener(this)
        }

        // Despite its name, context holds a Resources, used for the colour lookups below.
        val context = binding.root.resources

        // Here the background goes on messageBubble, not on timeStampedTextView as in the received
        // holder.
        if (newUI) {
            binding.messageBubble.setBackgroundResource(
                when (chatMessage.bgType) {
                    ChatMessageBackgroundType.ONLY_ONE -> R.drawable.chat_sent_message_background_only_one_2023
                    ChatMessageBackgroundType.FIRST -> R.drawable.chat_sent_message_background_first_2023
                    ChatMessageBackgroundType.LAST -> R.drawable.chat_sent_message_background_last_2023
                    else -> R.drawable.chat_sent_message_background_mid_2023
                }
            )
            // Both text and timestamp are white on the 2023 sent drawables.
            binding.timeStampedTextView.apply {
                mainTextView.setTextColor(context.getColor(com.solrolor.view.R.color.white))
                timeStampTextView.setTextColor(context.getColor(com.solrolor.view.R.color.white))
            }
        } else {
            // The old UI uses one drawable whatever bgType is, with black text and a neutral_6
            // timestamp.
            binding.messageBubble.setBackgroundResource(R.drawable.chat_sent_message_background)
            binding.timeStampedTextView.apply {
                mainTextView.setTextColor(context.getColor(com.solrolor.view.R.color.black))
                timeStampTextView.setTextColor(context.getColor(com.solrolor.view.R.color.neutral_6))
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            customLinkMovementMethod: CustomLinkMovementMethod,
            newUI: Boolean
        ): SentMessageViewHolder {
            return SentMessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_message_sent, parent, false
                ), customLinkMovementMethod, newUI
            )
        }
    }
}
