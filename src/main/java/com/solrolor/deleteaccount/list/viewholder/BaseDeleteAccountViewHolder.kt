/*
 * Base class for delete-account reason rows: bind stores the reason in a private field, then
 * passes it to the subclass's bindReason to fill the row's views.
 */
package com.solrolor.deleteaccount.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.deleteaccount.list.DeleteAccountReason

abstract class BaseDeleteAccountViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var deleteAccountReason: DeleteAccountReason? = null

    fun bind(deleteAccountReason: DeleteAccountReason) {
        this.deleteAccountReason = deleteAccountReason
        bindReason(deleteAccountReason)
    }

    abstract fun bindReason(deleteAccountReason: DeleteAccountReason)
}
