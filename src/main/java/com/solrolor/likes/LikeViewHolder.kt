/*
 * Binds one Like to an inflated item_like row and forwards taps on the row to the supplied
 * listener.
 */
package com.solrolor.likes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.ItemLikeBinding
import com.solrolor.likes.model.Like

class LikeViewHolder(
    private val binding: ItemLikeBinding,
    private val onLikeListener: OnLikeListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(like: Like) {
        binding.avatarImageView.setUrl(like.avatar)
        binding.nameTextView.text = like.name
        binding.subtitleTextView.text = like.fact
        // Set on every bind so that a recycled holder reports the like it now shows.
        itemView.setOnClickListener { onLikeListener.onLikeClick(like) }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onLikeListener: OnLikeListener) =
            LikeViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_like,
                    parent,
                    false
                ),
                onLikeListener
            )
    }
}
