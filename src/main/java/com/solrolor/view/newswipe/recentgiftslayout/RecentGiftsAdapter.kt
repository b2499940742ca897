/*
 * Adapter over a mutable list of gifts that can cap how many rows it shows and can grow through
 * append. RecentGiftViewHolder builds the rows, and their clicks are forwarded to
 * onRecentGiftListener. getItemCount, onBindViewHolder and append all read the same gifts list.
 */
package com.solrolor.view.newswipe.recentgiftslayout

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.view.newswipe.model.ReceivedGiftItem

class RecentGiftsAdapter(
    private val gifts: MutableList<ReceivedGiftItem>,
    private val limitNumberOfGifts: Boolean,
    private val onRecentGiftListener: OnRecentGiftListener
) : RecyclerView.Adapter<RecentGiftViewHolder>() {

    private var roundingOverlayColor = -2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGiftViewHolder {
        return RecentGiftViewHolder.create(parent, object : RecentGiftViewHolder.OnGiftClickedListener {
            override fun onGiftClick(receivedGiftItem: ReceivedGiftItem) {
                onRecentGiftListener.onClick(receivedGiftItem)
            }
        })
    }

    override fun getItemCount(): Int {
        // With the cap on, 12 gifts show 9 rows and 5 gifts show 5.
        return if (limitNumberOfGifts)
            Math.min(MAX_DISPLAYED_ITEMS_IF_LIMITED, gifts.size)
        else
            gifts.size
    }

    override fun onBindViewHolder(holder: RecentGiftViewHolder, position: Int) {
        holder.bind(gifts[position])
    }

    fun append(vararg receivedGiftItem: ReceivedGiftItem) {
        val newList = mutableListOf<ReceivedGiftItem>()
        newList.addAll(gifts)
        newList.addAll(receivedGiftItem)
        // Diff against the old contents before they are replaced
        val limit = if (limitNumberOfGifts) MAX_DISPLAYED_ITEMS_IF_LIMITED else Int.MAX_VALUE
        // Both snapshots are trimmed to the cap that getItemCount applies, so the dispatched
        // changes match the rows actually shown. With the cap on, 7 old gifts plus 4 new ones
        // compare 7 rows against 9.
        val diffResult = DiffUtil.calculateDiff(
            RecentGiftsDiffCallback(gifts.take(limit).toMutableList(), newList.take(limit).toMutableList())
        )
        // The list is replaced before dispatching because the rebinds that dispatching triggers
        // read gifts.
        gifts.clear()
        gifts.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    fun getAll(): MutableList<ReceivedGiftItem> = gifts

    interface OnRecentGiftListener {
        fun onClick(receivedGiftItem: ReceivedGiftItem)
    }

    companion object {
        private val MAX_DISPLAYED_ITEMS_IF_LIMITED = 9
    }
}
