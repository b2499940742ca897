/*
 * Shows a received video message in the chat list by handing the message's URL to a player manager
 * that draws onto a texture view, and reflects the player's status with a progress bar and a
 * play-button overlay. Taps switch between pause and play, but only once the player reports ready.
 * Status callbacks swap the two indicators, and size callbacks resize the video container. All
 * listeners are registered once in init, so when the holder is recycled, bindChatMessage only has
 * to give the same player a new URL.
 */
package com.solrolor.chat.main.videomessage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatVideoMessageReceivedBinding
import com.solrolor.view.newswipe.video.player.VideoPlayerManager
import com.solrolor.view.newswipe.video.player.VideoPlayerManager.MediaStatus.LOADING
import com.solrolor.view.newswipe.video.player.VideoPlayerManager.MediaStatus.PAUSED
import com.solrolor.view.newswipe.video.player.VideoPlayerManager.MediaStatus.PLAYING
import com.solrolor.view.newswipe.video.player.VideoPlayerManager.MediaStatus.READY

class ReceivedVideoMessageViewHolder(private val binding: ItemChatVideoMessageReceivedBinding) : BaseChatViewHolder(binding.root) {

    /**
     * Although lazy, the manager is created during construction, because the status listener
     * registration in init touches it.
     */
    private val videoPlayerManager by lazy { VideoPlayerManager(itemView.context) }

    init {
        binding.roundedTextureView.setOnClickListener {
            // Taps before the player is ready are ignored, so a tap while loading neither starts
            // playback nor queues it.
            if (videoPlayerManager.isReady) {
                if (videoPlayerManager.isPlaying()) {
                    videoPlayerManager.pause()
                } else {
                    videoPlayerManager.playVideo {
                        // The transition must begin before the visibility change, or the overlay
                        // would appear without animation; passing true makes the overlay visible.
                        TransitionManager.beginDelayedTransition(binding.container)
                        showPlayOverlay(true)
                    }
                }
            }
        }

        videoPlayerManager.setOnMediaStatus { status ->
            TransitionManager.beginDelayedTransition(binding.container)
            // Each branch sets both indicators explicitly. For example, READY hides the spinner
            // and shows the overlay, while PLAYING hides both.
            when (status) {
                LOADING -> {
                    showProgressBar(true)
                    showPlayOverlay(false)
                }
                READY, PAUSED -> {
                    showProgressBar(false)
                    showPlayOverlay(true)
                }
                PLAYING -> {
                    showProgressBar(false)
                    showPlayOverlay(false)
                }
            }
        }

        videoPlayerManager.setOnVideoSizeChanged { videoSize ->
            val lp = binding.videoContainer.layoutParams
            // The container takes the reported video size as it is; reassigning the params makes
            // the view lay out again.
            lp.width = videoSize.w
            lp.height = videoSize.h
            binding.videoContainer.layoutParams = lp
        }
    }

    override fun bindChatMessage(chatMessage: ChatMessage) {
        // Throws ClassCastException if any other message type is routed to this holder.
        bindChatMessage((chatMessage as VideoMessage))
    }

    protected fun bindChatMessage(chatMessage: VideoMessage) {

        val videoUrl = chatMessage.url

        videoPlayerManager.setupVideo(videoUrl, binding.roundedTextureView)

        // An empty avatar string hides the avatar view, and the URL is loaded only when the avatar
        // is shown.
        binding.avatarView.visibility = if (chatMessage.showAvatar()) View.VISIBLE else View.GONE
        if (chatMessage.showAvatar()) {
            binding.avatarView.setUrl(chatMessage.avatar)
        }
    }

    private fun showPlayOverlay(isPlaying: Boolean) {
        // True shows the overlay, and false removes it from layout.
        binding.playButtonOverlayContainer.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    private fun showProgressBar(isShow: Boolean) {
        binding.progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The parent supplies layout params only; false leaves attaching the view to the caller.
         */
        fun create(parent: ViewGroup): ReceivedVideoMessageViewHolder {
            return ReceivedVideoMessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_chat_video_message_received,
                    parent,
                    false
                )
            )
        }
    }
}
