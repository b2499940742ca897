/*
 * Feeds purchase history entries to a RecyclerView from the adapter's own copy of the list,
 * creating rows through PurchaseHistoryViewHolder.create and passing each row its entry to bind.
 */
package com.solrolor.purchases

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrolor.sdk.v2.payments.PurchaseHistory

class PurchaseHistoryAdapter : RecyclerView.Adapter<PurchaseHistoryViewHolder>() {

    private val purchaseHistoryList = ArrayList<PurchaseHistory>()

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view.
     */
    fun setItems(items: List<PurchaseHistory>) {
        purchaseHistoryList.clear()
        purchaseHistoryList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PurchaseHistoryViewHolder {
        return PurchaseHistoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    override fun getItemCount(): Int {
        return purchaseHistoryList.size
    }

    // Items are shown in reverse order of the list.
    private fun getItem(i: Int): PurchaseHistory {
        // With three items, position 0 reads index 2 and position 2 reads index 0.
        return purchaseHistoryList[purchaseHistoryList.size - (i + 1)]
    }
}
