/*
 * Shows a sent video message in a circular texture view with its own player manager, and toggles
 * playback on tap once the player is ready. Unlike the received holder, it registers no status or
 * size listeners, so no spinner or overlay tracks playback.
 */
package com.solrolor.chat.main.videomessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatVideoMessageSentBinding
import com.solrolor.view.newswipe.video.player.VideoPlayerManager
import timber.log.Timber

class SentVideoMessageViewHolder(private val binding: ItemChatVideoMessageSentBinding) : BaseChatViewHolder(binding.root) {

    /**
     * Created on the first tap or the first bind, since init registers only a click listener.
     */
    private val videoPlayerManager by lazy { VideoPlayerManager(itemView.context) }

    init {
        binding.circularTextureView.setOnClickListener {
            if (videoPlayerManager.isReady) {
                if (videoPlayerManager.isPlaying()) {
                     // Stops rather than pauses. The empty callback given to playVideo means this
                     // holder adds no step of its own.
                     videoPlayerManager.stopVideo()
                } else {
                    videoPlayerManager.playVideo {}
                }
            }
        }
    }

    /**
     * Throws ClassCastException for any message that is not a VideoMessage.
     */
    override fun bindChatMessage(chatMessage: ChatMessage) {
        bindChatMessage((chatMessage as VideoMessage))
    }

    protected fun bindChatMessage(chatMessage: VideoMessage) {
        Timber.e("gei, bindVideoSent: %s", chatMessage)
        val videoUrl = chatMessage.url
        videoPlayerManager.setupVideo(videoUrl, binding.circularTextureView)
    }

    companion object {
        fun create(parent: ViewGroup): SentVideoMessageViewHolder {
            return SentVideoMessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_video_message_sent,
                    parent,
                    false
                )
            )
        }
    }
}
