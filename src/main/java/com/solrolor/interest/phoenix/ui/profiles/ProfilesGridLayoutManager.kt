/*
 * Lays profiles out as a vertical two-column grid with one span per item. Vertical scrolling is
 * blocked while the adapter's first profile is hidden.
 */
package com.solrolor.interest.phoenix.ui.profiles

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProfilesGridLayoutManager(
    context: Context,
    private val profilesAdapter: ProfilesAdapter
) : GridLayoutManager(context, 2, RecyclerView.VERTICAL, false) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (Type.from(profilesAdapter.getItemViewType(position))) {
                    Type.ITEM -> 1
                }
            }
        }
    }

    override fun canScrollVertically(): Boolean {
        // An empty list leaves scrolling enabled.
        return !profilesAdapter.isFirstItemHidden()
    }

}
