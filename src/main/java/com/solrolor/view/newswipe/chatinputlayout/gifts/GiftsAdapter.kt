/*
 * Holds the sorted, padded gift list behind the gift grid and reports clicks on gifts. setItems
 * sorts by price and then name, and inserts blank gifts so that each price group starts a new
 * three-cell column. Binding then shows a cost only on the first cell of each price run.
 */
package com.solrolor.view.newswipe.chatinputlayout.gifts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.sdk.v2.Gift
import timber.log.Timber

class GiftsAdapter : RecyclerView.Adapter<GiftViewHolder>() {
    private var listener: OnGiftClickListener? = null
    private val items = mutableListOf<Gift>()

    private var giftClick: ((gift: Gift) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // Each holder's listener forwards to whichever interface listener and lambda are set at
        // click time.
        return GiftViewHolder.create(parent, object : GiftViewHolder.OnClickListener {
            override fun onClick(gift: Gift) {
                listener?.onGiftClicked(gift)
                giftClick?.invoke(gift)
            }
        })
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.populate(items[position], showCostForPosition(position))
    }

    override fun getItemCount() = items.size

    /**
     * A cost shows at index 0 and wherever the price changes: for prices 5, 5, 10 it shows at 0
     * and 2. A pad copies the price of the item before it, so a pad never shows a cost.
     */
    private fun showCostForPosition(i: Int): Boolean {
        return i == 0 || items[i - 1].price != items[i].price
    }

    fun setOnGiftClickListener(onGiftClickListener: OnGiftClickListener) {
        listener = onGiftClickListener
    }

    fun setGiftClick(click: (gift: Gift) -> Unit) {
        giftClick = click
    }

    fun setItems(list: List<Gift>) {
        val giftList = list.sortedWith(compareBy(Gift::price, Gift::name)).toMutableList()

        // Pad each price group with empty gifts so the next group starts on a new grid column
        if (giftList.size > 0) {
            var currentPrice = giftList[0]
            var i = 0
            while (i < giftList.size) {
                if (giftList[i].price != currentPrice.price) {
                    val price = currentPrice.price
                    currentPrice = giftList[i]

                    // Example: for prices 5, 5, 10 the loop meets the 10 at i = 2, so it inserts 3
                    // - 2 % 3 = 1 pad priced 5 there. That moves the 10 to index 3, the top of a
                    // new column, and i then steps past the pad and the 10.
                    val numberToFill = 3 - i % 3
                    for (j in 0 until numberToFill) {
                        giftList.add(i, Gift().apply { this.price = price })
                    }
                    i +=numberToFill
                }
                i++
            }
        }

        items.also {
            it.clear()
            it.addAll(giftList)
            notifyDataSetChanged()
        }

        Timber.e("gei, list: %s, giftList: %s, items: %s", list.size, giftList.size, items.size)
    }

    interface OnGiftClickListener {
        fun onGiftClicked(gift: Gift)
    }
}
