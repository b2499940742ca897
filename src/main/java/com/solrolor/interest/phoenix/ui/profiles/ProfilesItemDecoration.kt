package com.solrolor.interest.phoenix.ui.profiles

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps around the profile tiles of the two-column grid: half a gap on the inner side of each
 * column and a full gap at the outer edges and between rows.
 */
class ProfilesItemDecoration(
    context: Context,
    private val profilesAdapter: ProfilesAdapter
) : RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, SPACING.toFloat(), context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (Type.from(profilesAdapter.getItemViewType(position))) {
            Type.ITEM -> {
                val leftColumn = position % COLUMNS == 0
                outRect.left = if (leftColumn) spacing else spacing / 2
                outRect.right = if (leftColumn) spacing / 2 else spacing
                outRect.top = if (position < COLUMNS) spacing else 0
                outRect.bottom = spacing
            }
        }
    }

    private companion object {
        private const val SPACING = 8
        private const val COLUMNS = 2
    }
}
