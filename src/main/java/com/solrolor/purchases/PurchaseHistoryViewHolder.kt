/*
 * Fills one purchase history row. create inflates the row layout, and bind writes plan and date
 * text according to the entry's purchase type. Subscriptions show their period and an ended-on or
 * ends-on date, chosen by comparing against the current time. Points packs show the point count
 * and, when known, the purchase date. Dates are formatted by one SimpleDateFormat per holder,
 * using a pattern from resources and the default locale.
 */
package com.solrolor.purchases

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrolor.R
import com.solrolor.databinding.HistoryItemBinding
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.PurchaseHistory

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PurchaseHistoryViewHolder private constructor(private val context: Context, private val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val sdf: SimpleDateFormat = SimpleDateFormat(context.getString(R.string.date_format_purchase_history_expiry), Locale.getDefault())

    fun bind(entry: PurchaseHistory) {
        // A null id, an unlisted type or a missing descriptor writes nothing, so a recycled row
        // keeps the text from its previous entry.
        entry.id?.let {
            when (entry.type) {
                PurchaseType.SUBSCRIPTION_PREMIUM_V1 -> {
                    entry.descriptors.subscription?.let { subscription ->
                        val periodUnit = subscription.periodUnit
                        val value = subscription.periodValue
                        val periodString = PurchaseHistoryUtil.getPeriodString(context, periodUnit, value)
                        binding.tvPlan.text = periodString
                        // Compares expiresAt with the current time in milliseconds; an entry
                        // expiring exactly now still reads as ending.
                        if (entry.expiresAt < System.currentTimeMillis()) {
                            binding.tvExpiry.text = context.getString(R.string.membership_ended_on, getDateString(entry.expiresAt))
                        } else {
                            binding.tvExpiry.text = context.getString(R.string.membership_ends_on, getDateString(entry.expiresAt))
                        }
                    }

                }
                PurchaseType.POINTS_PACK -> entry.descriptors.points?.let { points ->
                    val numberPoints = points.points
                    // Sets visibility both ways because rows are recycled; a purchasedAt of 0 or
                    // less hides the date.
                    binding.tvExpiry.visibility = if (entry.purchasedAt > 0) View.VISIBLE else View.GONE
                    if (entry.purchasedAt > 0) {
                        binding.tvExpiry.text = context.getString(R.string.purchased_on, getDateString((entry.purchasedAt)))
                    }
                    binding.tvPlan.text = context.getString(R.string.num_points, "" + numberPoints)
                }
                else -> {
                }
            }
        }
    }

    private fun getDateString(date: Long): String {
        return sdf.format(Date(date))
    }

    companion object {

        fun create(parent: ViewGroup): PurchaseHistoryViewHolder {
            val binding: HistoryItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.history_item,
                    parent,
                    false)
            val context: android.content.Context = parent.context
            return PurchaseHistoryViewHolder(context, binding)
        }
    }
}
