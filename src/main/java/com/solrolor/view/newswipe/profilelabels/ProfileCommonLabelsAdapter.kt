/*
 * Feeds strings to a RecyclerView as ProfileCommonLabelViewHolder rows of one view type. setItems
 * swaps the whole backing list and refreshes every row.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProfileCommonLabelsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<String>()

    fun setItems(items: List<String>) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show here. An empty list shows no rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileCommonLabelViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileCommonLabelViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
