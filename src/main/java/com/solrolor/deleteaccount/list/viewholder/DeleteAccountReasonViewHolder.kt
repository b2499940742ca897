/*
 * Row for a fixed delete-account reason, shown as one radio button labelled with the reason text.
 * Checking the button reports the adapter position through OnClickListener. Unchecking reports
 * nothing, so the listener only hears of new selections. bindReason copies the text and the
 * selected flag from the model.
 */
package com.solrolor.deleteaccount.list.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.databinding.ItemDeleteAccountReasonBinding
import com.solrolor.deleteaccount.list.DeleteAccountReason

class DeleteAccountReasonViewHolder(
    private val binding: ItemDeleteAccountReasonBinding,
    onClickListener: OnClickListener
) : BaseDeleteAccountViewHolder(binding.root) {

    init {
        // Position is read when the event fires, not when the holder is created, so it follows the
        // row after rebinding.
        binding.toggleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onClickListener.onClick(adapterPosition)
            }
        }
    }

    override fun bindReason(deleteAccountReason: DeleteAccountReason) {
        binding.toggleRadioButton.apply {
            text = deleteAccountReason.text
            if (isChecked != deleteAccountReason.selected) {
                // Assigned only when the state differs; when this flips a row to selected, the
                // check listener still runs and reports its position.
                isChecked = deleteAccountReason.selected
            }
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: OnClickListener
        ): DeleteAccountReasonViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemDeleteAccountReasonBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_delete_account_reason,
                    parent,
                    false
                )
            return DeleteAccountReasonViewHolder(binding, onClickListener)
        }
    }
}
