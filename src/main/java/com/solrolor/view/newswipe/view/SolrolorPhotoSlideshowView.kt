/*
 * A ViewPager that shows photos from a list of URLs. Swiping is off unless pagingEnabled is set,
 * but setIndex can still change pages from code. Each setUrls call builds a new adapter and keeps
 * every page alive offscreen.
 */
package com.solrolor.view.newswipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.solrolor.view.newswipe.adapter.SolrolorPhotoSlideshowAdapter

class SolrolorPhotoSlideshowView(
    context: Context,
    attributeSet: AttributeSet
) : ViewPager(context, attributeSet) {

    var pagingEnabled = false

    init {
        adapter = SolrolorPhotoSlideshowAdapter()
    }

    @JvmOverloads
    fun setUrls(urls: List<String>, onReadyCallback: (() -> Unit)? = null) {
        // Keeps all pages loaded, so five URLs give a limit of 5. ViewPager raises values below 1
        // to 1, which covers an empty list.
        offscreenPageLimit = urls.size
        val photoSlideShowAdapter = SolrolorPhotoSlideshowAdapter(onReadyCallback)
        photoSlideShowAdapter.setUrls(urls)
        adapter = photoSlideShowAdapter
    }

    fun setIndex(index: Int, animated: Boolean) {
        // With a null adapter the count is 0, so every index is ignored, and three pages accept
        // only 0 to 2.
        if (index >= 0 && index < adapter?.count ?: 0) {
            setCurrentItem(index, animated)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here and in onInterceptTouchEvent lets touches pass through to other
        // views while paging is disabled.
        return if (pagingEnabled) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) super.onInterceptTouchEvent(event) else false
    }
}
