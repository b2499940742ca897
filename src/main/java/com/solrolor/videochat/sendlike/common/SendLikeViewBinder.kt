/*
 * Connects the send-like screen's binding to SendLikeViewModel in both directions. bind turns taps
 * on the like button, the skip button and the footer text into SendLike interactions for the view
 * model. render copies each SendLike.ViewState onto the avatar, the two texts and the visibility
 * of the buttons and the footer. showLikeSentAnimation is not part of render and is called
 * directly to play the heart over the screen.
 */
package com.solrolor.videochat.sendlike.common

import android.animation.Animator
import android.view.View
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentVideoChatSendLikeBinding
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel
import timber.log.Timber

class SendLikeViewBinder(
    private val viewModel: SendLikeViewModel
) : SolrolorArchitecture.Impl.ViewBinder<FragmentVideoChatSendLikeBinding, SendLike.ViewState>() {

    /**
     * Each tap only sends one interaction and changes no view itself; what the screen shows next
     * comes back through render.
     */
    override fun bind(view: FragmentVideoChatSendLikeBinding) {
        with(view) {
            likeButton.setOnClickListener { viewModel.interaction(SendLike.Interaction.SendALikeClick) }
            skipButton.setOnClickListener { viewModel.interaction(SendLike.Interaction.SkipClick) }
            likeFooterTextView.setOnClickListener { viewModel.interaction(SendLike.Interaction.DoNotRemindMeClick) }
        }
    }

    /**
     * Every field is set from the state on each call, so a render fully replaces whatever the
     * previous state showed, including all three visibility flags.
     */
    override fun render(view: FragmentVideoChatSendLikeBinding, viewState: SendLike.ViewState) {
        Timber.e("gei, vc state sendLike: %s", viewState)
        with(view) {
            avatarImageView.setUrl(viewState.avatar)
            likePrimaryTextView.text = viewState.primaryText
            likeSecondaryTextView.text = viewState.secondaryText
            likeButton.show(viewState.showLikeButton)
            skipButton.show(viewState.showSkipButton)
            likeFooterTextView.show(viewState.showFooter)
        }
    }

    /**
     * The heart plays once over the screen and hides itself when done.
     */
    fun showLikeSentAnimation(view: FragmentVideoChatSendLikeBinding) = with(view.likeAnimation) {
        visibility = View.VISIBLE
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The listener takes itself off when the run ends, so repeated calls do not pile
                // up listeners that would each hide the view again.
                removeAnimatorListener(this)
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        playAnimation()
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no space.
     */
    private fun View.show(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
