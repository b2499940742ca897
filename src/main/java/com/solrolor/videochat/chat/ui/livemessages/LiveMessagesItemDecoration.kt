package com.solrolor.videochat.chat.ui.livemessages

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap between live messages. The list is laid out bottom-up, so the gap goes above each
 * message.
 */
class LiveMessagesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, SPACING.toFloat(), context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = spacing
    }

    private companion object {
        private const val SPACING = 8
    }
}
