/*
 * Inflates and holds the row view for one bottom sheet menu entry. It shows the entry's title and
 * turns taps on the row into position callbacks, which the adapter maps back to a menu item.
 */
package com.solrolor.views.bottomsheet.menu

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrolor.view.R

class BottomSheetItemViewHolder(
        itemView: View,
        listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onClick(position: Int)
    }

    companion object {
        fun create(
                parent: ViewGroup,
                listener: Listener
        ): BottomSheetItemViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bottom_sheet_menu, parent, false)

            return BottomSheetItemViewHolder(view, listener)
        }
    }

    private val textView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.text_view)
    }

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, not when the holder is created, so it
            // follows the holder's current place in the adapter.
            listener.onClick(adapterPosition)
        }
    }

    fun bind(menuItem: MenuItem) {
        textView.text = menuItem.title
    }
}
