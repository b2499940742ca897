/*
 * Shows a user's avatar with an online status icon, a fading clock, a premium overlay holding a
 * likes count, and a faded state. The constructor inflates view_connect_avatar into this
 * FrameLayout. Every child is looked up lazily, so none may be touched before that inflate. A
 * status drawable read from XML attributes is held until onFinishInflate puts it on the status
 * icon, and callers then drive each child through its own setter.
 */
package com.solrolor.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrolor.R

class ConnectAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve only after init has inflated the layout, and the first access caches
     * the child.
     */
    private val avatarImageView by lazy { findViewById<ResizedLoadingImageView>(R.id.avatar_image_view) }
    private val fadingClockView by lazy { findViewById<FadingClockView>(R.id.fading_clock_view) }
    val onlineStatusImageView by lazy { findViewById<ImageView>(R.id.online_status_image_view) }
    private val premiumOverlayLayout by lazy { findViewById<View>(R.id.premium_overlay_layout) }

    private val premiumLikesNumberTextView by lazy { findViewById<TextView>(R.id.likes_number_text_view) }

    private var onlineStatusDrawable: Drawable? = null

    init {
        inflate(context, R.layout.view_connect_avatar, this)
        // This must run after inflate because setPremium reaches the lazily found overlay; a new
        // view starts non-premium, which shows the overlay.
        setPremium(false)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConnectAvatarView)
        onlineStatusDrawable = typedArray.getDrawable(R.styleable.ConnectAvatarView_online_status_image)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The attribute drawable is kept in a field and applied here, once inflation from XML has
        // finished.
        onlineStatusDrawable?.let {
            onlineStatusImageView.setImageDrawable(it)
        }
    }

    fun hideOverlay() {
        premiumOverlayLayout.visibility = GONE
    }

    fun setAvatar(url: String, blurImage: Boolean) {
        avatarImageView.visibility = VISIBLE
        avatarImageView.setUrl(url, blurImage)
    }

    fun setAvatarResId(resId: Int) {
        avatarImageView.visibility = VISIBLE
        // Both resource overloads mark the image view not to resize; setAvatar with a url does not
        // clear that mark.
        avatarImageView.setDoNotResize(true)
        avatarImageView.setImageResource(resId)
    }

    fun setAvatarResId(resId: Int, blurImage: Boolean) {
        avatarImageView.visibility = VISIBLE
        avatarImageView.setDoNotResize(true)
        avatarImageView.setImageResourceId(resId, blurImage)
    }

    fun setStatusVisible(visible: Boolean) {
        onlineStatusImageView.visibility = if (visible) VISIBLE else GONE
    }

    fun setClockViewVisible(visible: Boolean) {
        fadingClockView.visibility = if (visible) VISIBLE else GONE
    }

    fun setClockViewExpiryTime(expiryTime: Long) {
        fadingClockView.setExpiryTime(expiryTime)
    }

    fun setPremium(isPremium: Boolean) {
        setPremiumOverlayVisible(!isPremium)
    }

    fun setLikesCount(likes: Int) {
        // Counts up to 98 show as digits, while 99 and above, for example 150, show "99+".
        val likesText = if (likes < 99) likes.toString() else "99+"
        setLikesCountText(likesText)
    }

    private fun setLikesCountText(likesText: String) {
        premiumLikesNumberTextView.text = likesText
    }

    fun setPremiumOverlayVisible(visible: Boolean) {
        premiumOverlayLayout.visibility = if (visible) VISIBLE else GONE
    }

    fun setFaded(faded: Boolean) {
        if (faded) {
            // Fading also passes expiry time 0 to the clock; unfading leaves the clock as it is
            // and only restores full opacity.
            fadingClockView.setExpiryTime(0)
        }
        avatarImageView.getImageView().alpha = if (faded) 0.4f else 1f
    }
}
