/*
 * Feeds a ViewPager one LoadingImageView per URL: instantiateItem creates and adds the view and
 * returns it as the page key, isViewFromObject matches by identity, and destroyItem releases the
 * image and removes that same view.
 */
package com.solrolor.photogallery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.solrolor.views.LoadingImageView

/**
 * One full-screen page per photo URL; a tap on a page reports its position.
 */
class PhotoGalleryAdapter(
    private val photoUrls: List<String>,
    private val onItemClick: OnItemClick
) : PagerAdapter() {

    interface OnItemClick {
        fun onClick(position: Int)
    }

    override fun getCount(): Int = photoUrls.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = LoadingImageView(container.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setUrl(photoUrls[position])
        // The click lambda captures the position this page was created for.
        image.setOnClickListener { onItemClick.onClick(position) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    /**
     * The key must be the LoadingImageView that instantiateItem returned; releaseResource runs
     * before the view is removed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as LoadingImageView).releaseResource()
        container.removeView(`object`)
    }
}
