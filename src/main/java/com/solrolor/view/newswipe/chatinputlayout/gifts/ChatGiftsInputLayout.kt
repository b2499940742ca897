/*
 * Shows gifts in a horizontally scrolling grid with three rows, so each column holds three cells
 * filled top to bottom, the group size that GiftsAdapter.setItems pads to. The gift list and click
 * callback pass straight through to its own GiftsAdapter.
 */
package com.solrolor.view.newswipe.chatinputlayout.gifts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.sdk.v2.Gift

class ChatGiftsInputLayout : RecyclerView {

    private val giftsAdapter: GiftsAdapter = GiftsAdapter()

    constructor(context: Context) : super(context) {
        layoutManager = GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false)
        adapter = giftsAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false)
        adapter = giftsAdapter
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setGifts(gifts: List<Gift>) {
        giftsAdapter.setItems(gifts)
    }

    /**
     * Each call replaces the adapter's previous callback.
     */
    fun giftClick(click: (gift: Gift) -> Unit) {
        giftsAdapter.setGiftClick {
            click(it)
        }
    }
}
