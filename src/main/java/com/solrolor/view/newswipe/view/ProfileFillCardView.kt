/*
 * A profile card that hosts four sub-views for height, tagline, photos and voice tagline. setupUI
 * inflates the binding and makes the parent layout taller than the screen. Each setupFor method
 * then shows one sub-view, hides the other three, and passes in the initial value and listener.
 * The base-class hooks are overridden with fixed results.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.solrolor.view.R.dimen
import com.solrolor.view.newswipe.SolrolorCardViewV2
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.databinding.LayoutFillCardBinding
import com.solrolor.views.stackview.ScreenUtil

open class ProfileFillCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SolrolorCardViewV2(context, attrs, defStyleAttr) {

    /**
     * This stays null until setupUI runs. Before then the setupFor methods do nothing because of
     * the safe calls, but the two getters use !! and throw.
     */
    private var binding: LayoutFillCardBinding? = null
    private var originalCardHeight: Int = 0
    private var mLayoutParent: View? = null

    override fun setupUI() {
        binding = LayoutFillCardBinding.inflate(LayoutInflater.from(context), this, true)

        // These assign fields that are not declared here, so they belong to the SolrolorCardViewV2
        // base, which gets its root, cover and scroll views from this layout.
        mLayoutRoot = findViewById(R.id.layout_root)
        mImageViewCover = findViewById(R.id.cover)
        mScrollView = findViewById(R.id.scroll_view)

        mLayoutParent = findViewById(R.id.layout_parent)
        val layoutParams = mLayoutParent!!.layoutParams
        // The parent height is the screen height plus three vertical margins, so a 1920px screen
        // with a 16px margin gives 1968px.
        originalCardHeight = ScreenUtil.getScreenHeight(context) + (resources.getDimensionPixelSize(
            dimen.activity_vertical_margin
        ) * 3)
        layoutParams.height = originalCardHeight
        mLayoutParent!!.layoutParams = layoutParams
    }

    @JvmOverloads
    fun setupForHeight(listener: ProfileFillHeightCardView.Listener, initialHeight: Int = 150) {
        binding?.heightView?.visibility = View.VISIBLE
        binding?.taglineView?.visibility = View.GONE
        binding?.photosView?.visibility = View.GONE
        binding?.voiceTaglineView?.visibility = View.GONE

        binding?.heightView?.setHeightValue(initialHeight)

        binding?.heightView?.listener = listener
    }

    fun getHeightView(): ProfileFillHeightCardView = binding!!.heightView

    @JvmOverloads
    fun setupForTagline(listener: ProfileFillTaglineCardView.Listener, initialTagline: String = "") {
        binding?.heightView?.visibility = View.GONE
        binding?.taglineView?.visibility = View.VISIBLE
        binding?.photosView?.visibility = View.GONE
        binding?.voiceTaglineView?.visibility = View.GONE

        // With the default empty tagline, the tagline view is reset to blank.
        binding?.taglineView?.setTagline(initialTagline)

        binding?.taglineView?.listener = listener
    }

    fun setupForPhotos(listener: ProfileFillPhotosCardView.Listener) {
        binding?.heightView?.visibility = View.GONE
        binding?.taglineView?.visibility = View.GONE
        binding?.photosView?.visibility = View.VISIBLE
        binding?.voiceTaglineView?.visibility = View.GONE

        binding?.photosView?.listener = listener
    }

    fun setupForVoiceTagline() {
        binding?.heightView?.visibility = View.GONE
        binding?.taglineView?.visibility = View.GONE
        binding?.photosView?.visibility = View.GONE
        binding?.voiceTaglineView?.visibility = View.VISIBLE
    }

    fun getVoiceTaglineView(): ProfileFillVoiceTaglineCardView = binding!!.voiceTaglineView

    /**
     * This is left empty, so the card keeps its current sub-view and values when the base asks it
     * to reset.
     */
    override fun reset() {
        // do nothing
    }

    override fun inflateGridViewAndLoadImages(): Boolean = false

    /**
     * This ignores the x and y coordinates and always returns true.
     */
    override fun toggleExpandImageView(x: Float, y: Float): Boolean = true

    override fun isProfileImageExpanded(): Boolean = false
}
