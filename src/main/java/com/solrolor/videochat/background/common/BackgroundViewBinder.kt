/*
 * Connects the video chat fragment binding to the chat manager and to the background view state.
 * bind sets up both surface renderers and registers a callback that attaches incoming remote video
 * to the match renderer. render then loads the avatar and switches the image and the two renderers
 * on or off from each state. Streams are routed only once bind has registered the callback.
 */
package com.solrolor.videochat.background.common

import android.view.View
import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewBinder
import com.solrolor.databinding.FragmentVideoChatBackgroundBinding
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.background.Background.ViewState
import timber.log.Timber

class BackgroundViewBinder(private val videoChatManager: VideoChatManager) :
    ViewBinder<FragmentVideoChatBackgroundBinding, ViewState>() {

    override fun bind(view: FragmentVideoChatBackgroundBinding) {
        videoChatManager.initRenderView(view.profileSurfaceViewRenderer)
        videoChatManager.initRenderView(view.matchSurfaceViewRenderer)

        // Route the first video track of the remote stream to the match renderer
        videoChatManager.setOnAddStream { stream ->
            Timber.e("gei, videoChat stream add")
            // A null stream, or a null or empty track list, skips attaching, so the match renderer stays empty.
            stream?.videoTracks?.firstOrNull()?.addSink(view.matchSurfaceViewRenderer)
        }
    }

    override fun render(view: FragmentVideoChatBackgroundBinding, viewState: ViewState) {
        Timber.e("gei, vc state background: %s", viewState)
        with(view) {
            // The avatar URL is loaded on every render, even when the image is about to be hidden.
            profileImageView.setUrl(viewState.avatar)

            show(profileImageView, viewState.showProfileImage)
            show(profileSurfaceViewRenderer, viewState.showProfileStream)
            show(matchSurfaceViewRenderer, viewState.showMatchStream)
        }
    }

    /**
     * Hidden views use GONE, so they take no layout space. Visibility is written only when it
     * changes, so repeated equal states leave the view untouched.
     */
    private fun show(view: View, isVisible: Boolean) {
        val visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}
