/*
 * Holds one row of the common-labels list. create inflates the row without attaching it to the
 * parent, as RecyclerView expects, and bind writes one string into the text view.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.view.newswipe.databinding.ItemProfileCommonLabelBinding
import timber.log.Timber

class ProfileCommonLabelViewHolder(private val binding: ItemProfileCommonLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The click listener exists so the row shows a ripple on touch; its handler only logs.
        binding.root.setOnClickListener { Timber.e("log, to make the ripple appear") }
    }

    fun bind(common: String) {
        binding.tvCommon.text = common
    }

    companion object {
        fun create(parent: ViewGroup): ProfileCommonLabelViewHolder {
            val binding = ItemProfileCommonLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProfileCommonLabelViewHolder(binding)
        }
    }
}
