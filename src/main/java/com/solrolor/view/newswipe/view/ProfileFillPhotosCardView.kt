/*
 * A rounded card holding only an upload button. Its layout is inflated once in init, and each tap
 * is passed to Listener.upload when a listener is set, or ignored otherwise.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolor.view.newswipe.databinding.LayoutFillPhotosCardBinding
import com.solrolor.views.RoundedFrameLayout

open class ProfileFillPhotosCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RoundedFrameLayout(context, attrs, defStyleAttr) {

    var listener: Listener? = null

    private var binding: LayoutFillPhotosCardBinding? = null

    init {
        setup()
    }

    private fun setup() {
        binding = run {
            val b = LayoutFillPhotosCardBinding.inflate(LayoutInflater.from(context), this, true)
            b.upload.setOnClickListener { upload() }
            b
        }
    }

    private fun upload() {
        // Inside run, upload() resolves to the Listener's method rather than this private one, so
        // it does not recurse.
        listener?.run { upload() }
    }

    interface Listener {
        fun upload()
    }
}
