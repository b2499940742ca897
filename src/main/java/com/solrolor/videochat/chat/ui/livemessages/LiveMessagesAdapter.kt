package com.solrolor.videochat.chat.ui.livemessages

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.ui.livemessages.viewholder.LikeLiveMessageViewHolder
import com.solrolor.videochat.chat.ui.livemessages.viewholder.LiveMessageViewHolder
import com.solrolor.videochat.chat.ui.livemessages.viewholder.MatchedLiveMessageViewHolder
import com.solrolor.videochat.chat.ui.livemessages.viewholder.SimilaritiesLiveMessageViewHolder

/**
 * Responsible for showing [Chat.LiveMessage] items to the user. It also returns proper
 * view types; new messages are put at the top of the list.
 */
class LiveMessagesAdapter : RecyclerView.Adapter<LiveMessageViewHolder>() {
    private val items = arrayListOf<Chat.LiveMessage>()

    /**
     * Each create() returns a holder for one message subtype; getItemViewType maps every item
     * to the holder of its own subtype.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveMessageViewHolder =
            when (LiveMessageViewType.from(viewType)) {
                LiveMessageViewType.LIKE -> LikeLiveMessageViewHolder.create(parent)
                LiveMessageViewType.MATCHED -> MatchedLiveMessageViewHolder.create(parent)
                LiveMessageViewType.SIMILARITIES -> SimilaritiesLiveMessageViewHolder.create(parent)
            }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LiveMessageViewHolder, position: Int) {
        holder.render(items[position])
    }

    override fun getItemViewType(position: Int): Int = LiveMessageViewType.from(items[position]).value

    fun postLiveMessage(liveMessage: Chat.LiveMessage) {
        // The new message goes to index 0 ahead of all existing ones. With
        // LiveMessagesLayoutManager's reversed layout, index 0 is drawn at the bottom.
        val newItems = arrayListOf(liveMessage).also { it.addAll(items) }
        val diffCallback = LiveMessageDiffCallback(items, newItems)
        // The diff must be calculated before items is cleared, because the callback holds this
        // same list as the old contents.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.apply {
            clear()
            addAll(newItems)
        }
        // Updates are dispatched only after items holds the new list, so the item count matches
        // the insert notifications.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewAttachedToWindow(holder: LiveMessageViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: LiveMessageViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }
}
