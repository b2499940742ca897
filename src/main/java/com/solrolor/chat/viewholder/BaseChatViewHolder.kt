/*
 * Base for chat list rows: bind records the message and then hands it to the subclass's
 * bindChatMessage, and setBaseTouchListener dims a row's background while it is pressed.
 */
package com.solrolor.chat.viewholder

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solrolor.chat.model.ChatMessage

import timber.log.Timber

abstract class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until bind first runs; only bind can set it.
     */
    protected var chatMessage: ChatMessage? = null
        private set

    protected abstract fun bindChatMessage(chatMessage: ChatMessage)

    /**
     * Stores the message before calling bindChatMessage, so the subclass can already read
     * chatMessage.
     */
    fun bind(chatMessage: ChatMessage) {
        this.chatMessage = chatMessage
        bindChatMessage(chatMessage)
    }

    protected fun setBaseTouchListener(view: View) {
        view.setOnTouchListener { _, event ->
            try {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> backgroundAlpha(view, 150)
                    MotionEvent.ACTION_UP -> backgroundAlpha(view, 255)
                    MotionEvent.ACTION_CANCEL -> backgroundAlpha(view, 255)
                    else -> {}
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            false
        }
    }

    protected fun backgroundAlpha(view: View, alpha: Int) {
        val background = view.background
        background?.alpha = alpha
    }
}
