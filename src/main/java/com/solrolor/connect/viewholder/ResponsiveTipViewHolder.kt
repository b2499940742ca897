/*
 * Shows a dismissible tip row: bind sets the tip text, and the cancel button, wired once in init,
 * calls OnCancelTipListener. The callback takes no arguments, so the receiver is not told which
 * tip or position was cancelled. create inflates the layout unattached and hands the listener to
 * the holder.
 */
package com.solrolor.connect.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.databinding.ItemResponsiveTipBinding

class ResponsiveTipViewHolder(
    private val binding: ItemResponsiveTipBinding,
    private val onCancelTipListener: OnCancelTipListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tip: String) {
        binding.tipTextView.text = tip
    }

    init {
        binding.cancelButton.setOnClickListener { onCancelTipListener.onCancelTipClick() }
    }

    /**
     * Implemented by the screen that owns the list, which decides what cancelling a tip does.
     */
    interface OnCancelTipListener {
        fun onCancelTipClick()
    }

    companion object {
        fun create(parent: ViewGroup, onCancelTipListener: OnCancelTipListener): ResponsiveTipViewHolder {
            val binding: ItemResponsiveTipBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_responsive_tip,
                parent,
                false
            )
            return ResponsiveTipViewHolder(binding, onCancelTipListener)
        }
    }
}
