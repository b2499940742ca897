/*
 * Adapts a Menu to the bottom sheet list, with one row per menu item in the menu's own order. Each
 * row's tap position is turned back into the MenuItem at that index and handed to the listener.
 */
package com.solrolor.views.bottomsheet.menu

import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BottomSheetMenuAdapter(
        private val menu: Menu,
        private val listener: Listener
) : RecyclerView.Adapter<BottomSheetItemViewHolder>() {

    interface Listener {
        fun onItemClicked(menuItem: MenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BottomSheetItemViewHolder.create(
            parent,
            object : BottomSheetItemViewHolder.Listener {
                override fun onClick(position: Int) {
                    // getItem indexes the same menu the rows were bound from, so tap positions
                    // match the rows shown.
                    listener.onItemClicked(menu.getItem(position))
                }
            }
    )

    override fun onBindViewHolder(holder: BottomSheetItemViewHolder, position: Int) {
        holder.bind(menu.getItem(position))
    }

    override fun getItemCount() = menu.size()
}
