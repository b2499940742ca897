/*
 * Shows DeleteAccountReason rows in a RecyclerView and picks one of two holders from each row's
 * isEditable flag. A click on either holder looks up the row at the clicked position and passes it
 * to the selected-reason listener. Text typed in the editable holder goes to the other-reason
 * listener instead. New lists arrive through setItems, which diffs the old list against the new
 * one before it swaps the backing list and dispatches the updates.
 */
package com.solrolor.deleteaccount.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.deleteaccount.list.viewholder.BaseDeleteAccountViewHolder
import com.solrolor.deleteaccount.list.viewholder.DeleteAccountReasonUserInputViewHolder
import com.solrolor.deleteaccount.list.viewholder.DeleteAccountReasonViewHolder

class DeleteAccountReasonAdapter : RecyclerView.Adapter<BaseDeleteAccountViewHolder>() {

    /**
     * Backing list owned by the adapter; only setItems changes it, and holder click positions
     * index into it.
     */
    private val items: MutableList<DeleteAccountReason> = mutableListOf()

    private var onDeleteAccountReasonSelectedListener: OnDeleteAccountReasonSelectedListener? = null
    private var onDeleteAccountOtherReasonInputListener: OnDeleteAccountOtherReasonInputListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeleteAccountViewHolder {
        return when (viewType) {
            // The listener fields are read when a click happens, not when the holder is created,
            // so listeners set after holders exist still receive events.
            VIEW_TYPE_NORMAL -> DeleteAccountReasonViewHolder.create(parent, object : DeleteAccountReasonViewHolder.OnClickListener {
                override fun onClick(position: Int) {
                    onDeleteAccountReasonSelectedListener?.onReasonSelected(items[position])
                }
            })
            VIEW_TYPE_EDITABLE -> DeleteAccountReasonUserInputViewHolder.create(
                parent,
                object : DeleteAccountReasonUserInputViewHolder.OnClickListener {
                    override fun onClick(position: Int) {
                        onDeleteAccountReasonSelectedListener?.onReasonSelected(items[position])
                    }
                },
                object : DeleteAccountReasonUserInputViewHolder.OnTextInputListener {
                    override fun onTextInput(text: String) {
                        onDeleteAccountOtherReasonInputListener?.onTextChanged(text)
                    }
                }
            )
            else -> throw IllegalArgumentException("$viewType is not implemented in ${DeleteAccountReasonAdapter::class.java.canonicalName}")
        }
    }

    override fun onBindViewHolder(holder: BaseDeleteAccountViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * A row with isEditable true gets the input holder and every other row gets the plain one, so
     * onCreateViewHolder's else branch is not reached through this method.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].isEditable) {
            true -> VIEW_TYPE_EDITABLE
            else -> VIEW_TYPE_NORMAL
        }
    }

    fun setOnDeleteAccountReasonSelectedListener(listener: OnDeleteAccountReasonSelectedListener) {
        onDeleteAccountReasonSelectedListener = listener
    }

    fun setOnDeleteAccountOtherReasonInputListener(listener: OnDeleteAccountOtherReasonInputListener) {
        onDeleteAccountOtherReasonInputListener = listener
    }

    fun setItems(list: List<DeleteAccountReason>) {
        // The diff is computed while items still holds the old contents; computing it after clear
        // would compare the new list with itself and dispatch no changes.
        val result = DiffUtil.calculateDiff(
            DeleteAccountDiffCallback(
                items,
                list
            )
        )
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    interface OnDeleteAccountReasonSelectedListener {
        fun onReasonSelected(reason: DeleteAccountReason)
    }

    interface OnDeleteAccountOtherReasonInputListener {
        fun onTextChanged(text: String)
    }

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_EDITABLE = 1
    }
}
