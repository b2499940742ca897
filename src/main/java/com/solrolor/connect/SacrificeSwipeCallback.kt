package com.solrolor.connect

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.connect.viewholder.ContactItemViewHolder

/**
 * Lets a recent message row be swiped to the left, which offers to sacrifice that match. Other
 * rows do not swipe, and nothing can be dragged.
 */
class SacrificeSwipeCallback(
    private val onSwipeListener: OnSwipeListener
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface OnSwipeListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is ContactItemViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipeListener.onSwiped(viewHolder, viewHolder.adapterPosition)
    }
}
