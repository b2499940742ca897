/*
 * A rounded card that only inflates its layout and exposes the embedded VoiceTaglineLayout, so
 * callers set up the voice tagline on that layout directly.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolor.view.newswipe.databinding.LayoutFillVoiceTaglineCardBinding
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineLayout
import com.solrolor.views.RoundedFrameLayout

class ProfileFillVoiceTaglineCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RoundedFrameLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutFillVoiceTaglineCardBinding? = null

    init {
        setup()
    }

    private fun setup() {
        binding = LayoutFillVoiceTaglineCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The binding is assigned in init, so the !! holds for any call after construction.
     */
    fun voiceTaglineLayout(): VoiceTaglineLayout = binding!!.voiceTaglineLayout
}
