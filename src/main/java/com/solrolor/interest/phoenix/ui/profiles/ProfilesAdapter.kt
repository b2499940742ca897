/*
 * Holds the profiles shown in the interest grid and renders every position as a ProfileViewHolder.
 * A new list is diffed against a snapshot of the old one, so only changed rows are rebound.
 */
package com.solrolor.interest.phoenix.ui.profiles

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrolor.interest.phoenix.Interest.ViewState

class ProfilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showHeader: Boolean = false
    private var click: ((position: Int) -> Unit) = {}
    private val items = mutableListOf<ViewState.Profiles.Profile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (Type.from(viewType)) {
            // The lambda reads the click field at tap time rather than capturing it, so a later
            // setClick also reaches holders that already exist.
            Type.ITEM -> ProfileViewHolder.create(parent) { click(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileViewHolder -> holder.render(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return Type.ITEM.value
    }

    /**
     * An empty list counts as not hidden.
     */
    fun isFirstItemHidden(): Boolean {
        return if (items.isEmpty()) {
            false
        } else {
            items.first().hidden
        }
    }

    fun setClick(click: (position: Int) -> Unit) {
        this.click = click
    }

    fun updateItems(items: List<ViewState.Profiles.Profile>) {
        // toList copies the old items before they are cleared, because the diff reads both lists
        // while it runs.
        val result = DiffUtil.calculateDiff(ProfilesDiffCallback(this.items.toList(), items))
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row only when the flag actually changes, so repeated calls with the same value
     * do nothing.
     */
    fun showHeader(showHeader: Boolean) {
        if (this.showHeader != showHeader) {
            this.showHeader = showHeader
            notifyDataSetChanged()
        }
    }

}
