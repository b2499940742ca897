/*
 * A profile-card view that inflates its binding layout into itself and fills it through setData:
 * name and age, plus job, height and distance rows that each hide when empty or out of range, and
 * a wrapping row that hides when all three do. Tint, foreground toggles and a click hook act on
 * the same binding, and the voice tagline player is handed out for callers to drive.
 */
package com.solrolor.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.databinding.SlideshowInfoBinding
import com.solrolor.view.newswipe.voicetagline.VoiceTaglinePlayerView

open class SlideshowInfoView : FrameLayout {

    /**
     * Assigned in the constructor; every member reaches views through it with safe calls, except
     * getVoiceTaglinePlayerView.
     */
    protected var binding: SlideshowInfoBinding?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        binding = SlideshowInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        firstName: String,
        age: Int,
        height: Int,
        distance: Double,
        tagline: String?,
        similarities: List<*>,
        responseRate: Double,
        responsive: String,
        job: String?,
        showHeightAndIndustry: Boolean,
        isFbAccount: Boolean,
        isPhoneVerified: Boolean
    ) {
        binding?.tvNameAndAge?.text = firstName + ", " + age
        val isIndustryVisible = job != null && job.isNotEmpty()
        binding?.tvIndustry?.visibility = if (isIndustryVisible && showHeightAndIndustry) View.VISIBLE else View.GONE
        binding?.ivIndustry?.visibility = if (isIndustryVisible && showHeightAndIndustry) View.VISIBLE else View.GONE
        binding?.tvIndustry?.text = job
        // Height needs both the flag and a positive value; the text is still set while the row is
        // hidden.
        val isHeightVisible = showHeightAndIndustry && height > 0
        binding?.tvHeight?.visibility = if (isHeightVisible) View.VISIBLE else View.GONE
        binding?.ivHeight?.visibility = if (isHeightVisible) View.VISIBLE else View.GONE
        binding?.tvHeight?.text = height.toString()
        // Distance is in metres and shows only when positive and rounding to under 50 km, so
        // 49,400 m rounds to 49 and shows while 49,600 m rounds to 50 and hides.
        val isDistanceVisible = distance > 0 && Math.round(distance / 1000) < 50
        binding?.tvDistance?.visibility = if (isDistanceVisible) View.VISIBLE else View.GONE
        binding?.ivDistance?.visibility = if (isDistanceVisible) View.VISIBLE else View.GONE
        // Under 1000 m the value goes to the unrounded format as a fraction of a kilometre, e.g.
        // 350 m as 0.35; otherwise the rounded format gets a whole Long.
        if (distance < 1000) {
            binding?.tvDistance?.text = context.resources
                .getString(R.string.txt_format_distance, distance / 1000)
        } else {
            binding?.tvDistance?.text = context.resources
                .getString(R.string.txt_format_distance_rounded, Math.round(distance / 1000))
        }
        binding?.llInfo?.visibility = if (isIndustryVisible || isHeightVisible || isDistanceVisible) View.VISIBLE else View.GONE

        // The responsive text is set only for a positive rate with a tagline that is null or under
        // 100 characters; otherwise it is cleared, not hidden.
        if (responseRate > 0 && (tagline == null || tagline.length < 100)) {
            binding?.responsiveTextView?.text = responsive
        } else {
            binding?.responsiveTextView?.text = ""
        }

        binding?.ivFb?.visibility = if (isFbAccount) View.VISIBLE else View.GONE
    }

    /**
     * Returns null instead of Unit when the binding or view is missing.
     */
    fun setResponsiveListener(onClickListener: View.OnClickListener): Unit? {
        return binding?.responsiveTextView?.setOnClickListener(onClickListener)
    }

    fun setPrimaryTextAndIconTintColor(color: Int) {
        binding?.tvNameAndAge?.setTextColor(color)
        binding?.tvIndustry?.setTextColor(color)
        binding?.tvHeight?.setTextColor(color)
        binding?.tvDistance?.setTextColor(color)

        binding?.ivIndustry?.imageTintList = ColorStateList.valueOf(color)
        binding?.ivHeight?.imageTintList = ColorStateList.valueOf(color)
        binding?.ivDistance?.imageTintList = ColorStateList.valueOf(color)
    }

    fun hideForeground() {
        binding?.foregroundView?.visibility = View.GONE
    }

    fun showForeground() {
        binding?.foregroundView?.visibility = View.VISIBLE
    }

    /**
     * Asserts the binding is non-null, so this throws if a subclass has set binding to null.
     */
    fun getVoiceTaglinePlayerView(): VoiceTaglinePlayerView = binding!!.newVoiceTaglineView
}
