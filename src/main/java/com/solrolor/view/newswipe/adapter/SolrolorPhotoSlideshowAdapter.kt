/*
 * PagerAdapter over its own copy of a list of photo URLs. setUrls replaces that list. Each page is
 * inflated from a layout, given its URL, and released when the pager destroys it. Only page 0
 * registers a load listener, and the readyReported flag lets onReadyCallback run at most once for
 * the adapter's life.
 */
package com.solrolor.view.newswipe.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.solrolor.view.newswipe.R
import com.solrolor.views.LoadingImageView

/**
 * One page per photo of a profile's slideshow. onReadyCallback runs once, when the first photo
 * has loaded.
 */
class SolrolorPhotoSlideshowAdapter @JvmOverloads constructor(
    private val onReadyCallback: (() -> Unit)? = null
) : PagerAdapter() {

    private val urls = mutableListOf<String>()
    private var readyReported = false

    fun setUrls(urls: List<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = urls.size

    /**
     * Returning POSITION_NONE for every page makes the pager destroy and re-create all pages when
     * setUrls calls notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * The page view itself is the key object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_slideshow_photo, container, false)
        val image = page.findViewById<View>(R.id.image) as LoadingImageView
        if (position == 0) {
            image.setUrl(urls[position], false, object : LoadingImageView.LoadingImageViewLoadListener {
                override fun onSubmit(url: String?) {}

                override fun onLoadFailed(url: String?) {}

                override fun onResourceReady(url: String?, resource: Bitmap?) = reportReady()

                override fun onResourceReady(url: String?, resource: GifDrawable?) = reportReady()
            })
        } else {
            image.setUrl(urls[position])
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { page ->
            (page.findViewById<View>(R.id.image) as? LoadingImageView)?.releaseResource()
            container.removeView(page)
        }
    }

    private fun reportReady() {
        // readyReported is never reset, so a later setUrls does not run the callback again.
        if (!readyReported) {
            readyReported = true
            onReadyCallback?.invoke()
        }
    }
}
