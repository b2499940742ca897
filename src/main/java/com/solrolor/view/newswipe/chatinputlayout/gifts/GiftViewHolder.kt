/*
 * Binds one gift cell: an image, plus a cost label shown only where the adapter asks for it.
 */
package com.solrolor.view.newswipe.chatinputlayout.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.sdk.v2.Gift
import com.solrolor.view.newswipe.R
import com.solrolor.views.LoadingImageView
import com.solrolor.views.MyTextView

/**
 * The click listener is attached once. It reads the currently bound gift at click time, so a
 * recycled holder reports its new gift, and clicks before populate or on a pad cell (a gift with
 * no id) do nothing.
 */
class GiftViewHolder(itemView: View, onClickListener: OnClickListener) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, onClickListener: OnClickListener): GiftViewHolder {
            // attachToRoot is false because RecyclerView adds the returned item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_send_chat_gift, parent, false)
            return GiftViewHolder(view, onClickListener)
        }
    }

    private val giftImageLayout: View by lazy { itemView.findViewById<View>(R.id.gift_image_layout) }
    private val giftImageView: LoadingImageView by lazy { itemView.findViewById<LoadingImageView>(R.id.gift_image_view) }
    private val giftCostTextView: MyTextView by lazy { itemView.findViewById<MyTextView>(R.id.gift_cost_text_view) }
    /**
     * Null until the first populate; each rebind replaces it.
     */
    private var gift: Gift? = null

    init {
        giftImageLayout.setOnClickListener {
            gift?.takeIf { it.giftId != null }?.let {
                onClickListener.onClick(it)
            }
        }
    }

    fun populate(gift: Gift, showCost: Boolean) {
        this.gift = gift

        giftImageView.apply {
            // A gift without an image URL passes resource id 0 instead of a URL.
            gift.imageUrl.let { url ->
                if (url == null) {
                    setImageResourceId(0)
                } else {
                    this.setUrl(url)
                }
            }
        }

        // INVISIBLE rather than GONE keeps the label's space, so the cell keeps the same layout
        // size with or without a cost.
        giftCostTextView.apply {
            if (showCost) {
                visibility = View.VISIBLE
                text = itemView.context.getString(R.string.points_balance, gift.price)
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * GiftsAdapter implements this once per holder and forwards the gift to its own callbacks.
     */
    interface OnClickListener {
        fun onClick(gift: Gift)
    }
}
