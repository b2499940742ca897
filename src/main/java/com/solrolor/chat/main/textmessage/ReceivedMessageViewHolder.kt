/*
 * Binds a TextMessage into a received bubble. The bubble gets linked text and a timestamp, plus an
 * avatar that shows only when showAvatar is true. The newUI flag is fixed when the holder is
 * built. It picks between the grouped 2023 drawables with dark text and a single dark bubble with
 * white text. create inflates item_chat_message_received and passes on the link movement method
 * and the flag.
 */
package com.solrolor.chat.main.textmessage

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageBackgroundType
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatMessageReceivedBinding
import com.solrolor.service.CustomLinkMovementMethod

class ReceivedMessageViewHolder(
    private val binding: ItemChatMessageReceivedBinding,
    private val customLinkMovementMethod: CustomLinkMovementMethod,
    private val newUI: Boolean
) : BaseChatViewHolder(binding.root) {

    override fun bindChatMessage(message: ChatMessage) {
        // Throws ClassCastException for any message that is not a TextMessage.
        this.bindChatMessage(message as TextMessage)
    }

    protected fun bindChatMessage(chatMessage: TextMessage) {
        binding.apply {
            timeStampedTextView.apply {
                // Received bubbles show message, while sent bubbles show body.
                // The link mask must be in place before the text is set, or the text stays plain.
                mainTextView.autoLinkMask = Linkify.ALL
                text = chatMessage.message
                setTimeStamp(chatMessage.timestampText)
            }
            // With an empty avatar the image view is left as it was, not cleared.
            if (chatMessage.avatar.isNotEmpty()) {
                avatarImageView.setUrl(chatMessage.avatar, false)
            }

            // INVISIBLE rather than GONE keeps the avatar's space, so bubbles without an avatar
            // keep the same indent.
            avatarImageView.visibility = if (chatMessage.showAvatar()) View.VISIBLE else View.INVISIBLE

            // The link mask is set again here together with the movement method. The movement
            // method handles taps on the links made by the mask.
            timeStampedTextView.mainTextView.apply {
                autoLinkMask = Linkify.ALL
                movementMethod = customLinkMovementMethod
                setBaseTouchListener(this)
            }

            // The drawable follows the bubble's place in its group. For example, a lone message
            // gets ONLY_ONE and the first of three gets FIRST. Every other type, including any not
            // listed, falls to the mid drawable.
            if (newUI) {
                timeStampedTextView.setBackgroundResource(
                    when (chatMessage.bgType) {
                        ChatMessageBackgroundType.ONLY_ONE -> R.drawable.chat_received_message_background_only_one_2023
                        ChatMessageBackgroundType.FIRST -> R.drawable.chat_received_message_background_first_2023
                        ChatMessageBackgroundType.LAST -> R.drawable.chat_received_message_background_last_2023
                        else -> R.drawable.chat_received_message_background_mid_2023
                    }
                )

                // The new UI sets the timestamp to neutral_6 and the text to black. The old UI
                // sets only the main text to white on the dark background and leaves the timestamp
                // colour unchanged.
                binding.timeStampedTextView.timeStampTextView.apply {
                    setTextColor(resources.getColor(com.solrolor.view.R.color.neutral_6))
                }
                binding.timeStampedTextView.mainTextView.apply {
                    setTextColor(resources.getColor(com.solrolor.view.R.color.black))
                }
            } else {
                binding.timeStampedTextView.setBackgroundResource(R.drawable.chat_received_message_background_dark)
                binding.timeStampedTextView.mainTextView.apply {
                    setTextColor(resources.getColor(com.solrolor.view.R.color.white))
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            customLinkMovementMethod: CustomLinkMovementMethod,
            newUI: Boolean
        ): ReceivedMessageViewHolder {
            return ReceivedMessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_message_received, parent, false
                ), customLinkMovementMethod, newUI

            )

        }
    }
}
