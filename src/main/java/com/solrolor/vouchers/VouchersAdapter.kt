/*
 * Holds the voucher list for the fragment's RecyclerView and gives each row its product in reverse
 * order, together with the activation listener passed to setItems.
 */
package com.solrolor.vouchers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.sdk.v2.payments.GoogleProduct

class VouchersAdapter : RecyclerView.Adapter<VoucherViewHolder>() {

    private val vouchers = mutableListOf<GoogleProduct>()
    private var activationListener: VoucherActivationListener? = null

    fun setItems(items: List<GoogleProduct>, activationListener: VoucherActivationListener) {
        this.activationListener = activationListener
        this.vouchers.clear()
        this.vouchers.addAll(items)
        // The whole list is replaced at once, so all rows are redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        return VoucherViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        // Rows bind only once a listener exists; setItems stores it along with the items, so any
        // non-empty list has one.
        activationListener?.let { listener -> holder.bind(getItem(position), listener) }
    }

    override fun getItemCount() = vouchers.size

    // items are shown in reverse order
    private fun getItem(position: Int): GoogleProduct {
        // With three vouchers, position 0 reads index 2 and position 2 reads index 0.
        return vouchers[vouchers.size - (position + 1)]
    }

    interface VoucherActivationListener {
        fun activateVoucher(product: GoogleProduct)
    }
}
