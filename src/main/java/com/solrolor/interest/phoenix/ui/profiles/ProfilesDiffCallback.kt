/*
 * Tells DiffUtil how two profile snapshots line up. Entries with the same url count as the same
 * item, and full Profile equality decides whether that row must be rebound.
 */
package com.solrolor.interest.phoenix.ui.profiles

import androidx.recyclerview.widget.DiffUtil

import com.solrolor.interest.phoenix.Interest.ViewState

class ProfilesDiffCallback(
    private val oldProfiles: List<ViewState.Profiles.Profile>,
    private val newProfiles: List<ViewState.Profiles.Profile>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldProfiles.size

    override fun getNewListSize(): Int = newProfiles.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldProfiles[oldItemPosition].url == newProfiles[newItemPosition].url
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A changed hidden flag or changed text for the same url gives false here, so the row is
        // rebound.
        return oldProfiles[oldItemPosition] == newProfiles[newItemPosition]
    }

}
