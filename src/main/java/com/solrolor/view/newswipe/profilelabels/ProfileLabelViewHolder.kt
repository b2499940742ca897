/*
 * Shows one text label in a RecyclerView grid cell: create inflates the cell layout, and bind
 * writes a string into its TextView, which is looked up once on first bind.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrolor.view.newswipe.R

import timber.log.Timber

class ProfileLabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        // A click listener makes the ripple appear on touch; each tap only logs at error level.
        itemView.setOnClickListener { Timber.e("log, to make the ripple appear") }
    }

    private val textView: TextView by lazy { itemView.findViewById(R.id.text_view_grid_item) as TextView }

    fun bind(label: String) {
        textView.text = label
    }

    companion object {
        fun create(parent: ViewGroup): ProfileLabelViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_fb_like_text, parent, false)
            return ProfileLabelViewHolder(view)
        }
    }
}
