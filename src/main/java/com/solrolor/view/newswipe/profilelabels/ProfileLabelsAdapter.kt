/*
 * Adapts (type, text) pairs to ProfileIconLabelViewHolder rows. setItems replaces the list and
 * refreshes all rows, and each item's type picks the row's icon and also serves as its view type.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.profileinfolabel.ProfileInfo

class ProfileLabelsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Pair<ProfileInfo.Type, String>>()

    fun setItems(items: List<Pair<ProfileInfo.Type, String>>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileIconLabelViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileIconLabelViewHolder -> holder.bind(items[position].first, items[position].second)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal becomes the view type, so holders are recycled only among items of the
        // same type, such as HEIGHT rows reusing HEIGHT holders. onCreateViewHolder ignores it and
        // builds the same holder for all types.
        return items[position].first.ordinal
    }

    override fun getItemCount(): Int = items.size
}
