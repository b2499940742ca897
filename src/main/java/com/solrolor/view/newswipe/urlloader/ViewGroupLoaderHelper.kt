/*
 * Shows and hides a full-size loading spinner on top of a ViewGroup's children. startLoading
 * appends a tagged FrameLayout holding a centered ProgressBar, and stopLoading finds the first
 * child with that tag and removes it. Both do their work in a posted runnable, so the view
 * hierarchy changes later on the UI thread.
 */
package com.solrolor.view.newswipe.urlloader

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.solrolor.view.newswipe.R

class ViewGroupLoaderHelper {

    private val TAG_LOADING_VIEW = "tag_loading_view"

    fun startLoading(viewGroup: ViewGroup): Boolean {
        // post defers the work, and its Boolean only says whether the runnable was queued. With no
        // children the range 0..-1 is empty, any returns false and the overlay is added.
        return viewGroup.post {
            (viewGroup.childCount - 1)
                    .let { endInclusive ->
                        // skipped only when the group itself carries the loading tag and has children
                        (0..endInclusive)
                                .mapNotNull { index -> viewGroup.getChildAt(index) }
                                .any { viewGroup.tag != null && viewGroup.tag == TAG_LOADING_VIEW }
                    }
                    .takeIf { it.not() }
                    ?.run {
                        val progressBar = ProgressBar(viewGroup.context).apply {
                            indeterminateDrawable = ContextCompat
                                    .getDrawable(context, R.drawable.spinner_anim)
                            layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply { gravity = Gravity.CENTER }
                        }
                        val frameLayout = FrameLayout(viewGroup.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)
                            // stopLoading searches for this tag to find and remove the overlay.
                            tag = TAG_LOADING_VIEW
                            addView(progressBar)
                        }
                        // The overlay is appended as the last child, so it draws above the
                        // existing children.
                        viewGroup.addView(frameLayout)
                    }
        }
    }

    fun stopLoading(viewGroup: ViewGroup): Boolean {
        // Removes only the first child carrying the tag, setting it to GONE before removeView.
        // With no children or no tagged child, nothing changes.
        return viewGroup.post {
            (viewGroup.childCount - 1)
                    .takeIf { it >= 0 }
                    ?.let { endInclusive ->
                        (0..endInclusive)
                                .mapNotNull { index -> viewGroup.getChildAt(index) }
                                .firstOrNull { it.tag != null && it.tag == TAG_LOADING_VIEW }
                                ?.apply { visibility = View.GONE }
                    }
                    ?.run { viewGroup.removeView(this) }
        }
    }
}
