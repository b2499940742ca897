/*
 * Shows one badge cell: an icon, a value text and a caption label, inflated into this frame. The
 * child views are looked up lazily, which works because init has already inflated the layout.
 * setBigSize switches the icon size, the value text size and the label spacing between two fixed
 * presets.
 */
package com.solrolor.boost.view.summarybadges

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solrolor.R

class BoostSummaryBadgeView(context: Context) : FrameLayout(context) {

    private val badgeImageView by lazy { findViewById<ImageView>(R.id.badge_image_view) }
    private val badgeTextView by lazy { findViewById<TextView>(R.id.badge_text_view) }
    private val labelTextView by lazy { findViewById<TextView>(R.id.label_text_view) }

    init {
        inflate(context, R.layout.view_boost_summary_badge, this)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        badgeImageView.setImageResource(resId)
    }

    fun setText(text: String) {
        badgeTextView.text = text
    }

    fun setLabel(label: String) {
        labelTextView.text = label
    }

    fun setBigSize(big: Boolean) {
        setBadgeIconBigSize(big)
        setBadgeTextBigSize(big)
        setBadgeSpaceBigSize(big)
    }

    private fun setBadgeIconBigSize(big: Boolean) {
        // Sizes are converted from dp using display density; e.g. 75dp at density 2.0 gives 150px,
        // and toInt drops any fraction. Assigning the params back makes the image request a new
        // layout.
        val width = dpToPixel(context, if (big) SIZE.BIG_WIDTH_DP else SIZE.SMALL_WIDTH_DP)
        val height = dpToPixel(context, if (big) SIZE.BIG_HEIGHT_DP else SIZE.SMALL_HEIGHT_DP)

        val layoutParams = badgeImageView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        badgeImageView.layoutParams = layoutParams
    }

    /**
     * Converting from sp applies the user's font scale once; passing the result as pixels stops it
     * being scaled again.
     */
    private fun setBadgeTextBigSize(big: Boolean) {
        val textSize = spToPixel(context, if (big) SIZE.BIG_TEXT_SP else SIZE.SMALL_TEXT_SP)
        badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * The cast requires the label's parent in the inflated layout to be a LinearLayout. The margin
     * is changed in place and takes effect on the next layout pass.
     */
    private fun setBadgeSpaceBigSize(big: Boolean) {
        val space = dpToPixel(context, if (big) SIZE.BIG_MARGIN else SIZE.SMALL_MARGIN)
        (labelTextView.layoutParams as LinearLayout.LayoutParams).topMargin = space.toInt()
    }

    private fun dpToPixel(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics())
    }

    fun spToPixel(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics())
    }

    private object SIZE {
        const val SMALL_WIDTH_DP = 75f
        const val SMALL_HEIGHT_DP = 77f

        const val BIG_WIDTH_DP = 155f
        const val BIG_HEIGHT_DP = 160f

        const val SMALL_TEXT_SP = 35.5f
        const val BIG_TEXT_SP = 22f

        const val SMALL_MARGIN = 5.2f
        const val BIG_MARGIN = 16f
    }

}
