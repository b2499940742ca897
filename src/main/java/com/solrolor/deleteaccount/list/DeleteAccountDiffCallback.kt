package com.solrolor.deleteaccount.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they stand for the same reason; any other change of the row (text,
 * selection, user input) is a content change.
 */
class DeleteAccountDiffCallback(private val oldItems: List<DeleteAccountReason>,
                                private val newItems: List<DeleteAccountReason>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].reason == newItems[newItemPosition].reason
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
