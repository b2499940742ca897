/*
 * Shows a chat conversation in a RecyclerView and picks a view holder for each message type.
 * setItems is the entry point. If the incoming list has any normal message, it first removes the
 * first gift message along with the timestamp right before it. It then sets grouped bubble
 * backgrounds on the text messages under each timestamp. Finally it diffs against the current list
 * and dispatches the changes. getItemViewType turns each message type into a ViewType integer,
 * onCreateViewHolder turns that integer back into a holder, and clicks from ad and admin holders
 * reach the listener given to setListener.
 */
package com.solrolor.chat.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.chat.main.ChatMessageDiffCallback
import com.solrolor.chat.main.admessage.AdMessage
import com.solrolor.chat.main.admessage.AdMessageViewHolder
import com.solrolor.chat.main.adminmessage.AdminMessage
import com.solrolor.chat.main.adminmessage.AdminMessageHtmlHelper
import com.solrolor.chat.main.adminmessage.AdminMessageViewHolder
import com.solrolor.chat.main.giftmessage.GiftMessageViewHolder
import com.solrolor.chat.main.similaritymessage.SimilarityMessageViewHolder
import com.solrolor.chat.main.textmessage.ReceivedMessageViewHolder
import com.solrolor.chat.main.textmessage.SentMessageViewHolder
import com.solrolor.chat.main.textmessage.TextMessage
import com.solrolor.chat.main.timestampmessage.TimestampMessageViewHolder
import com.solrolor.chat.main.videomessage.ReceivedVideoMessageViewHolder
import com.solrolor.chat.main.videomessage.SentVideoMessageViewHolder
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageBackgroundType
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.data.managers.ConfigManager
import com.solrolor.service.CustomLinkMovementMethod
import timber.log.Timber

class ChatAdapter(
    private val customLinkMovementMethod: CustomLinkMovementMethod,
    private val adminMessageHtmlHelper: AdminMessageHtmlHelper,
    private val configManager: ConfigManager
) : RecyclerView.Adapter<BaseChatViewHolder>() {

    /**
     * Ad and admin holders report clicks through this interface, but calls go through a nullable
     * listener, so nothing arrives until setListener has run.
     */
    interface OnChatListener {
        fun onAdClick(adMessage: AdMessage)
        fun onAdCancel(adMessage: AdMessage)
        fun onAdminClick(adminMessage: AdminMessage)
        fun onAdminActionClick(adminAction: ChatMessage.AdminAction)
    }

    /**
     * The holder click lambdas read this field at click time, so a listener set after holders
     * exist still receives their clicks.
     */
    private var listener: OnChatListener? = null
    /**
     * Holds the rows on screen; setItems computes its diff against these old contents and then
     * replaces them all.
     */
    private val items = ArrayList<ChatMessage>()

    /**
     * Holds the indices of the sent and the received messages that follow one timestamp; only
     * updateNormalMessageBg builds these.
     */
    data class MessageTimestampModel(
        val sentIndexList: MutableList<Int> = ArrayList(),
        val receivedIndexList: MutableList<Int> = ArrayList()
    )

    /**
     * getItemViewType returns these integers and onCreateViewHolder decodes them, so they must
     * stay unique because from takes the first match.
     */
    private enum class ViewType(val value: Int) {
        AD(0),
        TIMESTAMP(1),
        ADMIN(2),
        RECEIVED(3),
        SENT(4),
        RECEIVED_GIFT(5),
        SENT_GIFT(6),
        RECEIVED_VIDEO(7),
        SENT_VIDEO(8),
        SIMILARITY(9),
        TEST(10),
        NOT_IMPLEMENTED(11);

        companion object {
            /**
             * Throws NoSuchElementException when no entry carries the given value.
             */
            fun from(value: Int): ViewType = values().first { it.value == value }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        // TEST and NOT_IMPLEMENTED have no holder and fall into the else branch, so a row of
        // either type throws when it is created.
        return when (ViewType.from(viewType)) {
            ViewType.AD -> {
                Timber.e("gei, chatAdapter, create, ViewType.AD, viewtype: %s", viewType)
                AdMessageViewHolder.create(parent,
                    onClick = { adMessage -> listener?.onAdClick(adMessage) },
                    onCancel = { adMessage -> listener?.onAdCancel(adMessage) }
                )
            }
            ViewType.TIMESTAMP -> TimestampMessageViewHolder.create(parent)
            ViewType.ADMIN -> AdminMessageViewHolder.create(
                parent,
                customLinkMovementMethod,
                adminMessageHtmlHelper,
                click = { adminMessage -> listener?.onAdminClick(adminMessage) },
                actionClick = { adminAction ->
                    listener?.onAdminActionClick(adminAction)
                }
            )
            // enableNewDesign2023 is read each time a holder is created, so a change affects only
            // holders built afterwards.
            ViewType.RECEIVED -> ReceivedMessageViewHolder.create(parent, customLinkMovementMethod, configManager.enableNewDesign2023)
            ViewType.SENT -> SentMessageViewHolder.create(parent, customLinkMovementMethod, configManager.enableNewDesign2023)
            ViewType.RECEIVED_GIFT, ViewType.SENT_GIFT -> GiftMessageViewHolder.create(parent)
            ViewType.SENT_VIDEO -> SentVideoMessageViewHolder.create(parent)
            ViewType.RECEIVED_VIDEO -> ReceivedVideoMessageViewHolder.create(parent)
            ViewType.SIMILARITY -> SimilarityMessageViewHolder.create(parent)
            else -> throw IllegalArgumentException("$viewType is not yet implemented in ${ChatAdapter::class.java.canonicalName}")
        }
    }

    override fun onBindViewHolder(
        holder: BaseChatViewHolder,
        position: Int
    ) {
        val chatMessage = items[position]
        holder.bind(chatMessage)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = when (items[position].type) {
        ChatMessageType.AD -> ViewType.AD.value
        ChatMessageType.TIMESTAMP -> ViewType.TIMESTAMP.value
        ChatMessageType.ADMIN -> ViewType.ADMIN.value
        ChatMessageType.RECEIVED -> ViewType.RECEIVED.value
        ChatMessageType.SENT -> ViewType.SENT.value
        ChatMessageType.RECEIVED_GIFT -> ViewType.RECEIVED_GIFT.value
        ChatMessageType.SENT_GIFT -> ViewType.SENT_GIFT.value
        ChatMessageType.RECEIVED_VIDEO -> ViewType.RECEIVED_VIDEO.value
        ChatMessageType.SENT_VIDEO -> ViewType.SENT_VIDEO.value
        ChatMessageType.SIMILARITY -> ViewType.SIMILARITY.value
        ChatMessageType.TEST -> ViewType.TEST.value
        else -> ViewType.NOT_IMPLEMENTED.value
    }

    /**
     * Removes the first gift only when at least one normal message exists; for example [TIMESTAMP,
     * GIFT, SENT] becomes [SENT]. When nothing is removed, it returns the same list instance.
     */
    private fun removeGiftMessageIfThereIsNormalMessage(list: List<ChatMessage>): List<ChatMessage> {
        val hasNormalMessage = list.any { it.isMessage() }
        val index = list.indexOfFirst { it.isGift() }
        var newList = list
        if (hasNormalMessage && index != -1) {
            newList = ArrayList(list)
            newList.removeAt(index)
            // when removing gift message related TimestampMessage should be removed too
            if (index > 0 && list[index - 1].type == ChatMessageType.TIMESTAMP) {
                // The gift at index is removed first, so index - 1 still points at the timestamp
                // in the copy.
                newList.removeAt(index - 1)
            }
        }

        return newList
    }

    /**
     * Each timestamp opens a new group. Sent and received messages before the first timestamp
     * belong to no group and keep their bgType. Other types such as gifts do not split a group, so
     * messages on either side of one form a single run.
     */
    private fun updateNormalMessageBg(list: List<ChatMessage>) {
        val messageTimestampModelList = mutableListOf<MessageTimestampModel>()
        var messageTimestampModel: MessageTimestampModel? = null
        for ((i, item) in list.withIndex()) {
            when (item.type) {
                ChatMessageType.TIMESTAMP -> {
                    messageTimestampModel = MessageTimestampModel()
                    // The model joins the list as soon as it is created, so later index adds
                    // through messageTimestampModel reach the listed instance.
                    messageTimestampModel.also { messageTimestampModelList.add(it) }
                }
                ChatMessageType.RECEIVED -> {
                    messageTimestampModel?.receivedIndexList?.add(i)
                }
                ChatMessageType.SENT -> {
                    messageTimestampModel?.sentIndexList?.add(i)
                }
                else -> {
                }
            }
        }

        messageTimestampModelList.forEach {
            updateBg(list, it.sentIndexList)
            updateBg(list, it.receivedIndexList)
        }
    }

    /**
     * For indices [4, 5, 7], position 4 becomes FIRST, 7 becomes LAST and 5 becomes MID. Entries
     * that are not TextMessage are skipped by the safe cast but still take their slot in the
     * order.
     */
    private fun updateBg(list: List<ChatMessage>, indexList: List<Int>) {
        val lastIndex = indexList.lastIndex
        val messageSize = indexList.size
        when (messageSize) {
            0 -> {
            }
            1 -> {
                (list[indexList[0]] as? TextMessage)?.bgType = ChatMessageBackgroundType.ONLY_ONE
            }
            2 -> {
                (list[indexList[0]] as? TextMessage)?.bgType = ChatMessageBackgroundType.FIRST
                (list[indexList[1]] as? TextMessage)?.bgType = ChatMessageBackgroundType.LAST
            }
            else -> {
                (list[indexList[0]] as? TextMessage)?.bgType = ChatMessageBackgroundType.FIRST
                (list[indexList[lastIndex]] as? TextMessage)?.bgType =
                    ChatMessageBackgroundType.LAST
                // Runs over the inner positions only; with exactly three entries this sets just
                // index 1.
                for (index in 1 until lastIndex) {
                    (list[indexList[index]] as? TextMessage)?.bgType =
                        ChatMessageBackgroundType.MID
                }
            }
        }
    }

    /**
     * The list is filtered and its backgrounds are set before the diff, so the diff sees the final
     * list. items is replaced before dispatchUpdatesTo, so binds triggered by the dispatch read
     * the new content.
     */
    fun setItems(items: List<ChatMessage>) {
        val newList = removeGiftMessageIfThereIsNormalMessage(items)
        updateNormalMessageBg(newList)
        val diffCallback = ChatMessageDiffCallback(this.items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Replaces any earlier listener; there is no way to clear it back to null.
     */
    fun setListener(listener: OnChatListener) {
        this.listener = listener
    }
}
