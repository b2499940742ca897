/*
 * Binds the video chat screen's views to a ChatViewModel and renders each Chat.ViewState onto
 * them. bind wires the clicks, the left swipe and the live messages list, and sets up the local
 * camera renderer through VideoChatManager. render stores the latest state in lastViewState. The
 * like, countdown and match animations are started from outside. When a like is a match, the like
 * animation chains into two Glide avatar loads, then into the Lottie match animation, which reads
 * the avatar URLs from lastViewState.
 */
package com.solrolor.videochat.chat.common

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewBinder
import com.solrolor.databinding.FragmentVideoChatChatBinding
import com.solrolor.transformations.BlurTransformation
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesAdapter
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesFade
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesItemDecoration
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesLayoutManager
import com.solrolor.videochat.chat.viewmodel.ChatViewModel
import com.solrolor.videochat.common.OnSwipeTouchListener

import timber.log.Timber

/**
 * The constructor receives the live messages adapter, layout manager and decoration, and bind
 * attaches them to the recycler view.
 */
class ChatViewBinder(
    private val viewModel: ChatViewModel,
    private val videoChatManager: VideoChatManager,
    private val liveMessagesAdapter: LiveMessagesAdapter,
    private val liveMessagesLayoutManager: LiveMessagesLayoutManager,
    private val liveMessagesItemDecoration: LiveMessagesItemDecoration
) : ViewBinder<FragmentVideoChatChatBinding, Chat.ViewState>() {

    companion object

    /**
     * Stays null until the first render. fetchBitmapsAndStartAnimation reads the avatar URLs from
     * it, so a match animation started before any render loads null URLs.
     */
    private var lastViewState: Chat.ViewState? = null

    override fun bind(binding: FragmentVideoChatChatBinding) = with(binding) {

        // The local renderer is initialised through the manager before it is registered as the
        // self view.
        videoChatManager.initRenderView(localSurfaceViewRenderer)
        videoChatManager.addSelfSurfaceViewRenderer(localSurfaceViewRenderer)

        // Buttons
        backButton.setOnClickListener {
            viewModel.interaction(Chat.Interaction.BackClick)
        }

        reportButton.setOnClickListener {
            viewModel.interaction(Chat.Interaction.ReportClick)
        }

        disableAudioButton.setOnClickListener {
            viewModel.interaction(Chat.Interaction.DisableAudioClick)
        }

        enableAudioButton.setOnClickListener {
            viewModel.interaction(Chat.Interaction.EnableAudioClick)
        }

        // Only a left swipe is overridden and turned into ProfileSwipe. Other swipe directions
        // keep the OnSwipeTouchListener behaviour.
        mainContainer.setOnTouchListener(object: OnSwipeTouchListener(mainContainer.context) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                viewModel.interaction(Chat.Interaction.ProfileSwipe)
            }
        })

        likeFab.setOnClickListener {
            viewModel.interaction(Chat.Interaction.LikeClick)
        }

        // Draws the local preview surface above the window instead of behind it. render also sets
        // it as a media overlay on every state.
        localSurfaceViewRenderer.setZOrderOnTop(true)

        recyclerView.layoutManager = liveMessagesLayoutManager
        recyclerView.adapter = liveMessagesAdapter
        recyclerView.addItemDecoration(liveMessagesItemDecoration)

        // Runs after the layout manager is attached, because the fade setup receives that same
        // layout manager.
        LiveMessagesFade.setFade(binding, liveMessagesLayoutManager)
    }

    /**
     * bind never releases the local renderer, so its owner must call this when the views go away.
     */
    fun release(binding: FragmentVideoChatChatBinding) = with(binding) {
        localSurfaceViewRenderer.release()
    }

    /**
     * Called for every new state, so each step either always writes a value or skips work that is
     * already done.
     */
    override fun render(binding: FragmentVideoChatChatBinding, state: Chat.ViewState) = with(binding) {
        Timber.e("dev, videoChat state chatBind: %s", state)
        lastViewState = state
        // Null whenever the preview is hidden, so a hidden preview never triggers a load.
        val previewMatchUrl = if (state.showPreviewPhotoMatch) state.previewPhotoMatch else null

        // The image reloads only when the URL changes. For example, two states with URL "a" load
        // once, and the second only updates visibility. A change of showBlurredPreviewPhotoMatch
        // alone, with the same URL, does not reload.
        if (state.showPreviewPhotoMatch && previewImageView.url != previewMatchUrl) {
            when {
                state.showBlurredPreviewPhotoMatch -> {
                    previewImageView.setUrlWithTransformation(
                        previewMatchUrl,
                        BlurTransformation(previewImageView.context, 60, 10)
                    )
                }

                // Exactly one of the two branches runs, chosen by the blur flag.
                !state.showBlurredPreviewPhotoMatch -> previewImageView.setUrl(previewMatchUrl)
            }
        }

        previewImageView.show(state.showPreviewPhotoMatch)
        avatarImageView.setUrl(state.appbarMatchAvatar)
        nameTextView.text = state.appbarMatchName
        localSurfaceViewRenderer.setZOrderMediaOverlay(true)
        backButton.show(state.showBackButton)
        avatarImageView.show(state.showAppbarAvatar)
        nameTextView.show(state.showAppbarName)
        reportButton.show(state.showReportButton)
        disableAudioButton.show(state.showDisableAudioButton)
        enableAudioButton.show(state.showEnableAudioButton)
        likeFab.show(state.showLikeButton)
        // Only the primary loading text is set from state. The secondary text view just follows
        // the same visibility flag.
        loadingPrimaryTextView.text = state.loadingTextPrimary
        loadingPrimaryTextView.show(state.showLoadingText)
        loadingSecondaryTextView.show(state.showLoadingText)
    }

    /**
     * completionHandler runs only from onAnimationEnd. A cancelled countdown hides nothing and
     * never calls it.
     */
    fun showCountDownAnimation(
        binding: FragmentVideoChatChatBinding,
        completionHandler: () -> Unit
    ) = with(binding) {
        countdownAnimationView.visibility = View.VISIBLE
        countdownAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animationListener: Animator) {
                countdownAnimationView.visibility = View.GONE
                completionHandler.invoke()
            }

            override fun onAnimationCancel(animationListener: Animator) {}
            override fun onAnimationRepeat(animationListener: Animator) {}
            override fun onAnimationStart(animationListener: Animator) {}
        })
        countdownAnimationView.playAnimation()
    }

    /**
     * When isMatch is true, the match animation follows once the like animation ends.
     */
    fun showLikeAnimation(
        binding: FragmentVideoChatChatBinding,
        isMatch: Boolean
    ) = with(binding) {
        Timber.e("dev, like obserevLike shhowLikeAnimation")
        likeAnimationView.visibility = View.VISIBLE
        likeAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animationListener: Animator) {
                likeAnimationView.visibility = View.GONE
                if (isMatch) {
                    // Waits 600 ms after the like view is hidden before loading the avatars.
                    likeAnimationView.postDelayed({
                        fetchBitmapsAndStartAnimation(binding)
                    }, 600)
                }

            }

            override fun onAnimationCancel(animationListener: Animator) {}
            override fun onAnimationRepeat(animationListener: Animator) {}
            override fun onAnimationStart(animationListener: Animator) {}
        })
        likeAnimationView.playAnimation()
    }

    /**
     * The loads are nested. The profile avatar loads first, and only inside its callback does the
     * matched avatar load. This way both bitmaps exist before initMatchAnimation runs, and the
     * animation starts only if both loads succeed.
     */
    fun fetchBitmapsAndStartAnimation(binding: FragmentVideoChatChatBinding) {
        with(binding) {
            // Glide resizes both avatars to 200 by 135 pixels with a center crop, so both bitmaps
            // come out the same size.
            val pictureMatchWidth = 200
            val pictureMatchHeight = 135

            Glide.with(matchedAnimationView.context).asBitmap().load(lastViewState?.matchedProfileAvatar)
                .apply(RequestOptions().override(pictureMatchWidth, pictureMatchHeight))
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing is cleared here, because the bitmaps are handed on to Lottie rather
                    // than shown in a view this target owns.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resourceProfile: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        Glide.with(matchedAnimationView.context).asBitmap()
                            .load(lastViewState?.matchedMatchAvatar)
                            .apply(RequestOptions().override(pictureMatchWidth, pictureMatchHeight))
                            .centerCrop()
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                override fun onResourceReady(
                                    resourceMatch: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Argument order matters: the second bitmap
                                    // (matchedMatchAvatar) goes in as resourceMatch, and the first
                                    // (matchedProfileAvatar) goes in as resourceProfile.
                                    initMatchAnimation(binding, resourceMatch, resourceProfile)
                                }
                            })
                    }
                })
        }
    }

    fun initMatchAnimation(
        binding: FragmentVideoChatChatBinding,
        resourceMatch: Bitmap,
        resourceProfile: Bitmap
    ) = with(binding) {
        // Lottie asks this delegate for each image asset by id. "image_0" gets the matched avatar,
        // "image_1" gets the profile avatar, and any other id gets null.
        val delegate = object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                Timber.e(
                    "dev, itsamatch loaing -> id: %s, w: %s, h: %s",
                    asset?.id,
                    asset?.width,
                    asset?.height
                )

                return when {
                    // equals is Kotlin's null-safe String? extension, so a null asset or id
                    // matches neither branch and falls to null.
                    asset?.id.equals("image_0") -> resourceMatch
                    asset?.id.equals("image_1") -> resourceProfile
                    else -> null
                }
            }

        }

        // The delegate is set before showItsAMatchAnimation loads match.json, so the animation's
        // images are supplied from the two bitmaps.
        matchedAnimationView.setImageAssetDelegate(delegate)
        showItsAMatchAnimation(binding)
    }

    fun showItsAMatchAnimation(
        binding: FragmentVideoChatChatBinding
    ) = with(binding) {
        Timber.e("dev, itsamatch -> showItsAMatchAnimation")
        matchLayout.visibility = View.VISIBLE
        // The animation and its image folder are named relative to the app assets.
        matchedAnimationView.imageAssetsFolder = "images"
        matchedAnimationView.setAnimation("match.json")
        matchedAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animationListener: Animator) {
                // Hides the whole match overlay once the animation finishes. A cancelled animation
                // leaves it visible.
                matchLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animationListener: Animator) {}
            override fun onAnimationRepeat(animationListener: Animator) {}
            override fun onAnimationStart(animationListener: Animator) {}
        })
        matchedAnimationView.playAnimation()
    }

    /**
     * The container and both texts are shown or hidden together. Their text is set separately
     * through setNoFaceText.
     */
    fun showNoFace(binding: FragmentVideoChatChatBinding, show: Boolean) = with(binding) {
        noFaceContainer.show(show)
        noFacePrimaryTextView.show(show)
        noFaceSecondaryTextView.show(show)
    }

    fun setNoFaceText(binding: FragmentVideoChatChatBinding, text: String) = with(binding) {
        Timber.e("dev, videoChatStream warn showNoFaceText: %s", text)
        noFaceSecondaryTextView.text = text
    }

    /**
     * Unlike the show helper, this writes the visibility of both views on every call.
     */
    fun showSwipeTutorial(binding: FragmentVideoChatChatBinding, show: Boolean) {
        val visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.swipeToSearchNewProfileTextView.visibility = visibility
        binding.swipeAnimationView.visibility = visibility
    }


    /**
     * Maps true to VISIBLE and false to GONE, and writes only when the value differs. For example,
     * show(true) on a view that is already VISIBLE leaves it untouched.
     */
    private fun View.show(show: Boolean) {
        val visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        if (this.visibility != visibility) this.visibility = visibility
    }

}
