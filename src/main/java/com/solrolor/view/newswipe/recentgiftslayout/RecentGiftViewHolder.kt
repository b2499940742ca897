/*
 * Shows one received gift as a grid cell, with an image, a count label and taps reported to the
 * listener given at creation. create inflates the cell layout, the constructor wires the click
 * handler, and bind stores the item and then refreshes the image and the counter. The click
 * handler reads the stored item when the tap happens, so it reports the item bound most recently.
 */
package com.solrolor.view.newswipe.recentgiftslayout

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.model.ReceivedGiftItem
import com.solrolor.views.BounceOnTouchLayout
import com.solrolor.views.ResizedLoadingImageView

class RecentGiftViewHolder(itemView: View, private val listener: OnGiftClickedListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up on first use, and the init block touches container, so that lookup
     * happens during construction.
     */
    private val container by lazy {
        itemView.findViewById<BounceOnTouchLayout>(R.id.container)
    }
    private val imageView by lazy {
        itemView.findViewById<ResizedLoadingImageView>(R.id.imgView)
    }
    private val numGiftTextView by lazy {
        itemView.findViewById<TextView>(R.id.numGiftTextView)
    }
    private var receivedGiftItem: ReceivedGiftItem? = null

    /**
     * The stored item is null until the first bind, so a tap before then does nothing.
     */
    init {
        container.setOnClickListener {
            receivedGiftItem?.let(listener::onGiftClick)
        }
    }

    fun bind(receivedGiftItem: ReceivedGiftItem) {
        this.receivedGiftItem = receivedGiftItem
        setImage(receivedGiftItem)
        setCounter(receivedGiftItem)
    }

    private fun setImage(item: ReceivedGiftItem) {
        val imageUrl = item.imageUrl
        if (!TextUtils.isEmpty(imageUrl)) {
            // A gift with a count of zero loads through a different setUrl call than a counted
            // gift, and a null or empty URL skips loading altogether.
            if (item.numOfGifts == 0) {
                imageView.setUrl(imageUrl, false, true)
            } else {
                imageView.setUrl(imageUrl)
            }
        }
    }

    private fun setCounter(item: ReceivedGiftItem) {
        // A count of 3 shows "3", while zero or below hides the label.
        numGiftTextView.visibility = if (item.numOfGifts > 0) View.VISIBLE else View.GONE
        if (numGiftTextView.visibility == View.VISIBLE) {
            numGiftTextView.text = item.numOfGifts.toString()
        }
    }

    interface OnGiftClickedListener {
        fun onGiftClick(receivedGiftItem: ReceivedGiftItem)
    }

    companion object {
        fun create(parent: ViewGroup, onGiftClickedListener: OnGiftClickedListener): RecentGiftViewHolder {
            return RecentGiftViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_profile_gift_small, parent, false),
                onGiftClickedListener
            )
        }
    }
}
