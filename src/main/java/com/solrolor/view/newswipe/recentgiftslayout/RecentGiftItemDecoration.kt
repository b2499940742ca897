/*
 * Item decoration that converts the dp gap to pixels once, when it is created, and adds it as a
 * right offset to each item.
 */
package com.solrolor.view.newswipe.recentgiftslayout

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of endMarginDp after each gift of the horizontal gift row.
 */
class RecentGiftItemDecoration(context: Context, endMarginDp: Float) : RecyclerView.ItemDecoration() {

    private val endMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, endMarginDp, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Set for every item, the last one included, after super has cleared the offsets; e.g. 8
        // dp at a density of 2.0 gives 16 px.
        outRect.right = endMargin
    }
}
