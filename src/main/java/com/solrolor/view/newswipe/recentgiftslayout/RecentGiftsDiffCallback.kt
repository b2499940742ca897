/*
 * Compares two gift snapshots for DiffUtil. Every pair of old and new positions counts as the same
 * item, and their contents match only when the ids are equal, so a differing id shows up as a
 * change rather than a move.
 */
package com.solrolor.view.newswipe.recentgiftslayout

import androidx.recyclerview.widget.DiffUtil
import com.solrolor.view.newswipe.model.ReceivedGiftItem

class RecentGiftsDiffCallback(private val oldItems: List<ReceivedGiftItem>,
                              private val newItems: List<ReceivedGiftItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }
}
