/*
 * Shows a SimilarityMessage row: a "like each other" line with the friend's name, the similarity
 * info layout, and the similarity string parsed as HTML. create inflates item_chat_similarity and
 * passes its binding to the holder.
 */
package com.solrolor.chat.main.similaritymessage

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatSimilarityBinding

class SimilarityMessageViewHolder(private val binding: ItemChatSimilarityBinding) : BaseChatViewHolder(binding.root) {

    override fun bindChatMessage(message: ChatMessage) {
        // Throws ClassCastException if a message of another type is bound here.
        this.bindChatMessage(message as SimilarityMessage)
    }

    protected fun bindChatMessage(chatMessage: SimilarityMessage) {
        with(binding) {
            likeEachOtherTextView.text = itemView.context.getString(R.string.chat_like_each_other, chatMessage.friendName)
            // body equals similarity, so the info layout and the text view both get the same
            // string.
            similarityInfoLayout.setSimilarity(chatMessage.body)
            similarityTextView.apply {
                text = Html.fromHtml(itemView.context.getString(R.string.similarity_text, chatMessage.similarity))
                // INVISIBLE hides an empty similarity but keeps its space in the layout.
                visibility = if (chatMessage.similarity.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SimilarityMessageViewHolder {
            return SimilarityMessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_similarity, parent, false
                )
            )
        }
    }
}
