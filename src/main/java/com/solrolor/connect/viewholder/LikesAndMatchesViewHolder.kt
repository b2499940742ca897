/*
 * Creates and binds the list row that shows new likes and matches as a horizontal strip. create
 * inflates the row, wires the given LikesAndMatchesAdapter into its inner RecyclerView and returns
 * a holder that keeps that same adapter. bind later pushes a new list and the image-loading flag
 * into it, so the strip is refreshed without rebuilding the row.
 */
package com.solrolor.connect.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.connect.OnContactClickListener
import com.solrolor.connect.adapter.LikesAndMatchesAdapter
import com.solrolor.connect.model.item.Contact
import com.solrolor.databinding.ItemConnectLikesAndMatchesBinding

/**
 * The row holding the horizontal strip of new likes and matches.
 */
class LikesAndMatchesViewHolder(
    binding: ItemConnectLikesAndMatchesBinding,
    private val likesAndMatchesAdapter: LikesAndMatchesAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both values go straight to the shared adapter; this holder keeps no copy of them.
     */
    fun bind(likesAndMatches: List<Contact>, canLoadImage: Boolean) {
        likesAndMatchesAdapter.setItems(likesAndMatches)
        likesAndMatchesAdapter.setCanLoadImage(canLoadImage)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            likesAndMatchesAdapter: LikesAndMatchesAdapter,
            listener: OnContactClickListener,
            onScrollListener: RecyclerView.OnScrollListener?
        ): LikesAndMatchesViewHolder {
            // attachToParent is false because the outer RecyclerView adds the row itself; parent
            // is passed only so the root gets fitting layout params.
            val binding: ItemConnectLikesAndMatchesBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_connect_likes_and_matches,
                parent,
                false
            )
            // The click listener is set once here, not in bind, so every later bind keeps the same
            // handler.
            likesAndMatchesAdapter.setListener(listener)
            // Horizontal and not reversed: items run from the start edge in list order.
            binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = likesAndMatchesAdapter
            // The scroll listener is optional; when it is null, the inner list gets none.
            onScrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
            return LikesAndMatchesViewHolder(binding, likesAndMatchesAdapter)
        }
    }
}
