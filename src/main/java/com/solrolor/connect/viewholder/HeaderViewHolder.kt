/*
 * Header row whose title is fixed when the holder is created. The init block writes the title once
 * and the class has no bind method, so a recycled holder keeps the title it was built with. create
 * inflates the layout unattached and passes the title through.
 */
package com.solrolor.connect.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.ItemConnectHeaderBinding

class HeaderViewHolder(
    private val binding: ItemConnectHeaderBinding,
    private val title: String
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.titleTextView.setText(title)
    }

    companion object {
        fun create(parent: ViewGroup, title: String): HeaderViewHolder {
            val binding: ItemConnectHeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_connect_header,
                parent,
                false
            )
            return HeaderViewHolder(binding, title)
        }
    }
}
