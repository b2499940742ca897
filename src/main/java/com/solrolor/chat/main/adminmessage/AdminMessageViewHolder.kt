/*
 * Shows an admin chat message in a recycled list row: its body text, an optional avatar, sticker
 * and timestamp, and up to three action buttons. Click listeners are attached once at construction
 * and read the holder's chatMessage only when tapped, so they act on whatever message was bound
 * last. bindChatMessage sets the visibility and content of every view on each bind. When the text
 * view reports it can expand, bindChatMessage then calls expand(), which overrides the action row
 * and timestamp visibility set earlier.
 */
package com.solrolor.chat.main.adminmessage

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatAdminBinding
import com.solrolor.service.CustomLinkMovementMethod
import com.solrolor.views.stackview.ScreenUtil
import timber.log.Timber

class AdminMessageViewHolder(
    private val binding: ItemChatAdminBinding,
    private val customLinkMovementMethod: CustomLinkMovementMethod,
    private val adminMessageHtmlHelper: AdminMessageHtmlHelper,
    private val click: (AdminMessage) -> Unit,
    private val actionClick: (ChatMessage.AdminAction) -> Unit
) : BaseChatViewHolder(binding.root) {

    init {
        with(binding) {
            // The takeIf guard makes a tap do nothing unless the bound message currently shows
            // this action; the index 0, 1 or 2 picks the matching entry in actions.
            action1TextView.setOnClickListener {
                (chatMessage as AdminMessage?)?.takeIf { it.showFirstAction() }?.actions?.get(0)?.run(actionClick)
            }
            action2TextView.setOnClickListener {
                (chatMessage as AdminMessage?)?.takeIf { it.showSecondAction() }?.actions?.get(1)?.run(actionClick)
            }
            action3TextView.setOnClickListener {
                (chatMessage as AdminMessage?)?.takeIf { it.showThirdAction() }?.actions?.get(2)?.run(actionClick)
            }
            toggleExpandImageView.setOnClickListener { toggleExpand() }
            // Tapping the text passes the whole message to click; a null chatMessage makes the tap
            // a no-op.
            expandableTextView.setOnClickListener { (chatMessage as AdminMessage?)?.run(click) }
        }
    }

    override fun bindChatMessage(message: ChatMessage) {
        // This cast throws ClassCastException if it receives any ChatMessage that is not an
        // AdminMessage.
        bindChatMessage(message as AdminMessage)
    }

    protected fun bindChatMessage(chatMessage: AdminMessage) {
        Timber.e("gei, asd")
        Timber.e("gei, chatMEssage admin %s", chatMessage)
        with(binding) {

            // A null result means the message has no HTML form, and the steps below fall back to
            // the raw message with auto-linking.
            val htmlText = adminMessageHtmlHelper.convertMessageToHtml(chatMessage)
            with(expandableTextView) {
                movementMethod = customLinkMovementMethod
                // Auto-link is turned off for HTML text so that Linkify does not replace the link
                // spans already built from the HTML.
                autoLinkMask = if (htmlText != null) 0 else Linkify.ALL
                text = htmlText ?: chatMessage.message
                visibility = if (chatMessage.showText()) View.VISIBLE else View.GONE
                isClickable = true
                linksClickable = true
                if (htmlText == null) Linkify.addLinks(this, Linkify.ALL)
                setBaseTouchListener(expandableTextView)
                if (!chatMessage.canStartExpanded) {
                    // Sets the text width to the screen width minus the total horizontal chat
                    // margin. For example, a 1080 px screen with a 48 px margin gives 1032f.
                    setViewWidth((ScreenUtil.getWidthScreen(itemView.context) - itemView.context.resources.getDimensionPixelSize(R.dimen.chat_total_horizontal_margin)).toFloat())
                }
            }
            avatarImageView.apply {
                if (chatMessage.showAvatar()) setUrl(chatMessage.avatar, false)
                // INVISIBLE rather than GONE keeps the avatar's space in the layout even when no
                // avatar is drawn.
                visibility = if (chatMessage.showAvatar()) View.VISIBLE else View.INVISIBLE
            }
            actionsLayout.visibility = if (chatMessage.showActions()) View.VISIBLE else View.GONE

            action1TextView.apply {
                visibility = if (chatMessage.showFirstAction()) View.VISIBLE else View.GONE
                text = chatMessage.firstActionText()
            }
            action2TextView.apply {
                visibility = if (chatMessage.showSecondAction()) View.VISIBLE else View.GONE
                text = chatMessage.secondActionText()
            }
            action3TextView.apply {
                visibility = if (chatMessage.showThirdAction()) View.VISIBLE else View.GONE
                text = chatMessage.thirdActionText()
            }
            timeTextView.apply {
                visibility = if (chatMessage.showTimestamp()) View.VISIBLE else View.GONE
                text = chatMessage.timestampText
            }
            stickerImageView.apply {
                visibility = if (chatMessage.showSticker()) View.VISIBLE else View.GONE

                // The sticker URL is loaded only when the sticker will be shown.
                if (chatMessage.showSticker()) {
                    setUrl(chatMessage.sticker)
                }
            }
            // This is reset on every bind because rows are recycled, and expand() also keeps it
            // hidden.
            toggleExpandImageView.visibility = View.GONE
            // For expandable text, the expand() call overrides the actionsLayout and timeTextView
            // visibility set above, starting the message expanded or collapsed according to
            // canStartExpanded.
            if (expandableTextView.isExpandable) {
                expand(chatMessage.canStartExpanded, chatMessage.showActions())
            }
        }
    }

    private fun toggleExpand() {
        Timber.e("gei, chatME toggleExpand")
        val chatMessage = chatMessage as AdminMessage?
        chatMessage?.run {
            expand(binding.expandableTextView.isExpanded, chatMessage.showActions())
        }
    }

    /**
     * A collapsed row hides both the action row and the timestamp. An expanded row shows exactly
     * one of them: the actions if there are any, otherwise the timestamp. For example, expand=true
     * with isActions=false shows the timestamp and hides the actions.
     */
    private fun expand(expand: Boolean, isActions: Boolean) {
        with(binding) {
            actionsLayout.visibility = if (expand && isActions) View.VISIBLE else View.GONE
            toggleExpandImageView.visibility = View.GONE

            timeTextView.visibility =
                if (expand && !isActions) View.VISIBLE else View.GONE

            if (expand)
                binding.expandableTextView.expand(false)
            else
                binding.expandableTextView.collapse(false)
        }
    }

    companion object {
        /**
         * Inflates item_chat_admin without attaching it to parent and wraps it with the given
         * movement method, HTML helper and click handlers.
         */
        fun create(
            parent: ViewGroup,
            customLinkMovementMethod: CustomLinkMovementMethod,
            adminMessageHtmlHelper: AdminMessageHtmlHelper,
            click: (AdminMessage) -> Unit,
            actionClick: (ChatMessage.AdminAction) -> Unit
        ): AdminMessageViewHolder {
            val binding = DataBindingUtil.inflate<ItemChatAdminBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_chat_admin,
                parent,
                false
            )
            return AdminMessageViewHolder(binding, customLinkMovementMethod, adminMessageHtmlHelper, click, actionClick)
        }
    }
}
