/*
 * Shows one special's avatar with its attribute text and a like button, and swaps them for a liked
 * or disliked overlay. The two flags stop repeated state calls from redoing the work. A click on
 * the like button shows the liked overlay first and then tells the registered listener. Profile
 * clicks are handled by the avatar image alone.
 */
package com.solrolor.todaysspecials.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.solrolor.R
import com.solrolor.views.ResizedLoadingImageView

class TodaysSpecialsAvatarView : RelativeLayout {

    //region Variables

    // views
    private val avatarContainer: View by lazy { findViewById<View>(R.id.avatar_container) }
    /**
     * Each view is looked up on first use, which works because both constructors inflate the
     * layout before anything reads these fields.
     */
    private val avatarImageView: ResizedLoadingImageView by lazy { findViewById<ResizedLoadingImageView>(R.id.avatar_image_view) }
    private val overlayFrameLayout: FrameLayout by lazy { findViewById<FrameLayout>(R.id.overlay_frame_layout) }
    private val overlayLikedImageView: ImageView by lazy { findViewById<ImageView>(R.id.overlay_liked_image_view) }
    private val overlayDislikedImageView: ImageView by lazy { findViewById<ImageView>(R.id.overlay_disliked_image_view) }
    private val overlayAttributeTextView: TextView by lazy { findViewById<TextView>(R.id.overlay_attribute_text_view) }
    private val attributeTextView: TextView by lazy { findViewById<TextView>(R.id.attribute_text_view) }
    private val likeContainer: View by lazy { findViewById<View>(R.id.like_container) }

    // listeners
    private var onLikeClickListener: OnLikeClickListener? = null

    // state
    private var isLiked = false
    private var isDisliked = false

    //endregion

    //region Constructors

    constructor(context: Context) : super(context) {
        // Inflates the layout with this view as its root, so its views become children of this
        // RelativeLayout.
        inflate(context, R.layout.view_todays_specials_avatar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_todays_specials_avatar, this)
    }

    //endregion

    //region View Methods

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the like click handler once inflation has finished.
        initLikeButton()
    }

    //endregion

    //region Inits

    private fun initLikeButton() {
        likeContainer.setOnClickListener {
            // Animates the visibility changes made below within this view.
            TransitionManager.beginDelayedTransition(this)
            likeContainer.visibility = View.GONE
            attributeTextView.visibility = View.INVISIBLE
            overlayFrameLayout.visibility = View.VISIBLE
            // setLiked also sets the flags and shows the liked image rather than the disliked one;
            // the listener is called only after the view has changed.
            setLiked()
            onLikeClickListener?.onLikeClick()
        }
    }

    //endregion

    //region Public Methods

    fun setAvatar(url: String) {
        avatarImageView.setUrl(url)
    }

    fun setAttribute(attribute: String) {
        // Both text views get the same text, so the attribute is still shown on the overlay after
        // a like or dislike.
        attributeTextView.text = attribute
        overlayAttributeTextView.text = attribute
    }

    fun setLiked() {
        // Only a repeat like is skipped, so a disliked view can still switch to liked.
        if (isLiked) return

        isLiked = true
        isDisliked = false
        likeContainer.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the attribute's space, so the layout does not move when
        // the overlay appears.
        attributeTextView.visibility = View.INVISIBLE
        overlayDislikedImageView.visibility = View.GONE
        overlayLikedImageView.visibility = View.VISIBLE
        overlayFrameLayout.visibility = View.VISIBLE
    }

    fun setDisliked() {
        if (isDisliked) return

        isLiked = false
        isDisliked = true
        likeContainer.visibility = View.GONE
        attributeTextView.visibility = View.INVISIBLE
        overlayDislikedImageView.visibility = View.VISIBLE
        overlayLikedImageView.visibility = View.GONE
        overlayFrameLayout.visibility = View.VISIBLE
    }

    //endregion

    //region Listeners

    fun setOnLikeClickListener(onLikeClickListener: OnLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener
    }

    fun setOnProfileListener(onClickListener: View.OnClickListener) {
        // Only the avatar image takes the profile click, not the like button or overlay.
        avatarImageView.setOnClickListener(onClickListener)
    }

    interface OnLikeClickListener {
        fun onLikeClick()
    }

    //endregion

}
