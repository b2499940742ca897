/*
 * Compares two snapshots of the connect screen's row layout so DiffUtil can work out which rows to
 * move, change or rebind. Each row is a ConnectAdapter.Position: its type picks the comparison
 * rule, and for recent messages its relativePosition indexes into that snapshot's contact list.
 * Rows of different types never count as the same item. Banner strings decide only whether the
 * banner header changed, and change payloads come only from recent-message contacts.
 */
package com.solrolor.connect

import androidx.recyclerview.widget.DiffUtil
import com.solrolor.connect.adapter.ConnectAdapter
import com.solrolor.connect.model.item.Contact

/**
 * Each snapshot's positions must agree with its own recents list: a RECENT_MESSAGES row's
 * relativePosition has to be a valid index there, or the lookups throw IndexOutOfBoundsException.
 */
class ConnectDiffCallback(
        private val oldPositionList: List<ConnectAdapter.Position>,
        private val newPositionList: List<ConnectAdapter.Position>,
        private val oldLikes: List<*>,
        private val newLikes: List<*>,
        private val oldRecents: List<Contact>,
        private val newRecents: List<Contact>,
        private val oldBanner: String,
        private val newBanner: String) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldPositionList.size
    }

    override fun getNewListSize(): Int {
        return newPositionList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPosition = oldPositionList[oldItemPosition]
        val newPosition = newPositionList[newItemPosition]

        // Checking the type first means the branches below can assume both rows are the same kind.
        if (oldPosition.type != newPosition.type) {
            return false
        }

        when (newPosition.type) {

            // Header rows, the likes row and the tip match any row of the same type, so DiffUtil
            // keeps them in place rather than removing and reinserting them.
            ConnectAdapter.Type.HEADER_BANNER,
            ConnectAdapter.Type.HEADER_RECENT_MESSAGES,
            ConnectAdapter.Type.HEADER_NEW_LIKES_AND_MATCHES -> return true

            ConnectAdapter.Type.LIKES_AND_MATCHES -> return true

            ConnectAdapter.Type.RESPONSIVE_TIP -> return true

            ConnectAdapter.Type.RECENT_MESSAGES -> {
                val oldRecent = oldRecents[oldPosition.relativePosition]
                val newRecent = newRecents[newPosition.relativePosition]
                // Identity for message rows is delegated to Contact, comparing the contact at the
                // old relative index with the one at the new index.
                return oldRecent.areItemsTheSame(newRecent)
            }

            else -> return false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPosition = oldPositionList[oldItemPosition]
        val newPosition = newPositionList[newItemPosition]

        if (oldPosition.type != newPosition.type) {
            return false
        }

        when (newPosition.type) {

            ConnectAdapter.Type.HEADER_NEW_LIKES_AND_MATCHES,
            ConnectAdapter.Type.HEADER_RECENT_MESSAGES,
            ConnectAdapter.Type.RESPONSIVE_TIP -> return true

            // Always reporting a content change makes the likes row rebind on every diff, even
            // when both snapshots hold the same likes.
            ConnectAdapter.Type.LIKES_AND_MATCHES -> return false

            // The banner header rebinds only when its text differs between the two snapshots.
            ConnectAdapter.Type.HEADER_BANNER -> return oldBanner == newBanner

            ConnectAdapter.Type.RECENT_MESSAGES -> return oldRecents[oldPosition.relativePosition]
                    .areContentsTheSame(newRecents[newPosition.relativePosition])

            else -> return false
        }
    }

    /**
     * DiffUtil asks for a payload only for rows judged the same item with changed contents. A null
     * result means a full rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldPosition = oldPositionList[oldItemPosition]
        val newPosition = newPositionList[newItemPosition]

        if (oldPosition.type != newPosition.type) {
            return null
        }

        when (newPosition.type) {

            ConnectAdapter.Type.RECENT_MESSAGES -> {
                // The new contact builds the payload from the old one, so the adapter can update
                // part of the row.
                return newRecents[newPosition.relativePosition]
                        .getPayload(oldRecents[oldPosition.relativePosition])
            }

            else -> return null
        }
    }
}
