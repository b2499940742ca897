/*
 * Displays one label string in a list row.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ProfilePersonalityLabelViewHolder protected constructor() : RecyclerView.ViewHolder(null as View) {
    /**
     * The cast is deferred to the first bind, so an item view that is not a TextView fails there.
     */
    private val textView: TextView by lazy { itemView as TextView }
    fun bind(label: String) {
        textView.text = label
    }

    companion object
}
