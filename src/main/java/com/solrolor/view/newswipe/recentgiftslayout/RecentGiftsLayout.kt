/*
 * Custom LinearLayout that inflates layout_recent_gifts into itself and shows received gifts in
 * its RecyclerView under one of two headers. setData installs a new RecentGiftsAdapter built from
 * a copy of the caller's list. appendGifts and getAll then reach that adapter by casting, so
 * setData has to run before either of them or the cast throws. setMissingGifts only fills in the
 * subheader and shows it.
 */
package com.solrolor.view.newswipe.recentgiftslayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.model.ReceivedGiftItem

class RecentGiftsLayout : LinearLayout {

    private val cardHeaderTextView by lazy {
        findViewById<TextView>(R.id.cardHeaderTextView)
    }
    private val profileHeaderTextView by lazy {
        findViewById<TextView>(R.id.profileHeaderTextView)
    }
    private val subheaderTextView by lazy {
        findViewById<TextView>(R.id.subheaderTextView)
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_recent_gifts, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_recent_gifts, this)
    }

    fun setData(isProfile: Boolean,
                gifts: List<ReceivedGiftItem>,
                spanCount: Int,
                orientation: Int,
                normalMargin: Boolean,
                limit: Boolean,
                onRecentGiftClickListener: OnRecentGiftClickListener) {
        setGifts(gifts, spanCount, orientation, limit, normalMargin, onRecentGiftClickListener)
        // Exactly one header is visible: the profile header when isProfile is true, and the card
        // header otherwise.
        cardHeaderTextView.visibility = if (isProfile) View.GONE else View.VISIBLE
        profileHeaderTextView.visibility = if (isProfile) View.VISIBLE else View.GONE
    }

    fun setMissingGifts(missingGifts: Int) {
        // Once shown, the subheader is not hidden again by any method here.
        subheaderTextView.text = context.getString(R.string.gifts_left_to_collect, missingGifts)
        subheaderTextView.visibility = View.VISIBLE
    }

    fun appendGifts(receivedGiftItem: Array<ReceivedGiftItem>) {
        (recyclerView.adapter as RecentGiftsAdapter).append(*receivedGiftItem)
    }

    fun getAll(): List<ReceivedGiftItem> {
        return (recyclerView.adapter as RecentGiftsAdapter).getAll()
    }

    private fun setGifts(gifts: List<ReceivedGiftItem>,
                         spanCount: Int,
                         orientation: Int,
                         limit: Boolean,
                         normalEndMargin: Boolean,
                         onRecentGiftClickListener: OnRecentGiftClickListener) {
        // Only the horizontal case touches the decorations and the layout manager, so other
        // orientations keep whatever the recycler view already has.
        if (orientation == HORIZONTAL) {
            // normalMargin selects 4f or 1f. The decoration is replaced on every call.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is RecentGiftItemDecoration) recyclerView.removeItemDecorationAt(i)
            }
            recyclerView.addItemDecoration(RecentGiftItemDecoration(context, if (normalEndMargin) END_MARIGN_DP_NORMAL else END_MARIGN_DP_SMALL))
            // In a horizontal grid, spanCount is the number of rows. HORIZONTAL here has the same
            // value, 0, as the RecyclerView constant that GridLayoutManager expects.
            recyclerView.layoutManager = GridLayoutManager(context, spanCount, orientation, false)
        }

        // A fresh adapter replaces any previous one, and the copied list keeps append from
        // changing the caller's list.
        recyclerView.adapter = RecentGiftsAdapter(gifts.toMutableList(), limit, object : RecentGiftsAdapter.OnRecentGiftListener {
            override fun onClick(receivedGiftItem: ReceivedGiftItem) {
                onRecentGiftClickListener.onRecentGiftClick(receivedGiftItem)
            }
        })
    }

    interface OnRecentGiftClickListener {
        fun onRecentGiftClick(receivedGiftItem: ReceivedGiftItem)
    }

    companion object {

        /**
         * Callers pass these as the orientation argument of setData.
         */
        const val HORIZONTAL = 0
        const val VERTICAL = 1

        private val END_MARIGN_DP_NORMAL = 4f
        private val END_MARIGN_DP_SMALL = 1f
    }
}
