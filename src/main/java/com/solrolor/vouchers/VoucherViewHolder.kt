/*
 * Renders one voucher row: a title built from the last two characters of the product's sku, an
 * optional expiry date, and one of two buttons chosen by whether the sku is blank. Rows are made
 * through create(), which inflates the row layout, and bind() is called per product with the
 * listener that handles both buttons.
 */
package com.solrolor.vouchers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.VoucherItemBinding
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VoucherViewHolder private constructor(private val context: Context, private val binding: VoucherItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from a localized pattern resource and reused by getDateString on every
     * bind.
     */
    private val sdf = SimpleDateFormat(context.getString(R.string.date_format_purchase_history_expiry), Locale.getDefault())

    fun bind(product: GoogleProduct, listener: VouchersAdapter.VoucherActivationListener) {
        binding.voucherTitle.text = getVoucherName(product)

        // An activeTo of zero or less means there is no expiry, so the expiry line is hidden and
        // its text is left untouched.
        val visible = product.price.priceView.activeTo.toLong() > 0L
        ViewUtils.setVisible(visible, binding.voucherExpiry)

        if (visible) {
            binding.voucherExpiry.text = "Expires on ${getDateString(product.price.priceView.activeTo.toLong())}"
        }
        // Exactly one of the two buttons shows: a blank or whitespace-only sku shows the alert
        // button instead of the activate button, and INVISIBLE keeps the hidden button's space in
        // the row.
        binding.activateButton.visibility =
            if (product.price.sku.trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.showAlertButton.visibility =
            if (product.price.sku.trim().isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.activateButton.setOnClickListener {
            listener.activateVoucher(product)
        }
        // Both buttons call the same listener method; the listener checks the sku itself and shows
        // an alert for blank ones.
        binding.showAlertButton.setOnClickListener {
            listener.activateVoucher(product)
        }
    }

    private fun getVoucherName(product: GoogleProduct): String {
        // For example a sku ending in 3m gives 3 Months Premium Membership, while an unknown
        // suffix leaves only the membership text with a leading space.
        return when (product.price.sku.takeLast(2)) {
            "1w" -> "1 Week"
            "2w" -> "2 Weeks"
            "1m" -> "1 Month"
            "3m" -> "3 Months"
            "6m" -> "6 Months"
            "1y" -> "1y"
            else -> ""
        } + " Premium Membership"
    }

    private fun getDateString(timeInMilli: Long): String {
        val currentDate = Date(timeInMilli)
        return sdf.format(currentDate)
    }

    companion object {
        fun create(parent: ViewGroup): VoucherViewHolder {
            val binding: VoucherItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.voucher_item,
                parent,
                false)
            return VoucherViewHolder(parent.context, binding)
        }
    }
}
