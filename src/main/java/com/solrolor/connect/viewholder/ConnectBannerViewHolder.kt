/*
 * Builds a RecyclerView banner row that shows one line of text and forwards taps on that text to a
 * click listener. The listener is attached once, when the holder is constructed, so each later
 * bind only replaces the text. create inflates the layout unattached, because RecyclerView adds
 * the item view itself.
 */
package com.solrolor.connect.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.ItemConnectBannerBinding

class ConnectBannerViewHolder(
    private val binding: ItemConnectBannerBinding,
    onClickListener: View.OnClickListener,
    shouldShowCta: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        binding.textView.setText(text)
    }

    /**
     * Runs once per holder, not per bind, so the same listener handles taps for whatever text a
     * recycled holder shows later.
     */
    init {
        binding.textView.setOnClickListener(onClickListener)
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: View.OnClickListener, shouldShowCta: Boolean): ConnectBannerViewHolder {
            val binding: ItemConnectBannerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_connect_banner,
                parent,
                false
            )
            return ConnectBannerViewHolder(binding, onClickListener, shouldShowCta)
        }
    }
}
