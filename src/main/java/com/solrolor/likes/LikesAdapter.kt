/*
 * Feeds a list of Like items to a RecyclerView, creating for each row a LikeViewHolder that shares
 * one click listener.
 */
package com.solrolor.likes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.likes.model.Like

class LikesAdapter(private val onLikeListener: OnLikeListener) : RecyclerView.Adapter<LikeViewHolder>() {

    private val items = ArrayList<Like>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeViewHolder =
        LikeViewHolder.create(parent, onLikeListener)

    override fun onBindViewHolder(holder: LikeViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount() = items.size

    /**
     * Copies into the adapter's own list and redraws every row, since no per-item change is
     * computed.
     */
    fun setItems(items: List<Like>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
