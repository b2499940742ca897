/*
 * Draws a divider under each visible recent-message row, except the adapter's final item, inset
 * from the left by a fixed dp margin. onDrawOver walks the attached child views, and
 * canDrawDivider decides for each child from its adapter position and view type. Each divider
 * starts at the child's bottom margin edge and is as tall as the drawable's intrinsic height.
 */
package com.solrolor.connect

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.connect.adapter.ConnectAdapter

class ConnectDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted once with the display density; at density 2.0, 84 dp becomes 168 px.
     */
    private val leftMargin = toPixel(context, LEFT_MARGIN)

    /**
     * If this is null, the safe calls below skip setBounds and draw, so no divider appears.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.connect_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // i is the index among attached child views, not the adapter position.
            if (canDrawDivider(parent, child, i)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Starting below the bottom margin keeps the divider clear of the row's own margin
                // area.
                val top = child.bottom + params.bottomMargin
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                val left = (parent.left + leftMargin).toInt()
                val right = parent.right
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

    private fun canDrawDivider(parent: RecyclerView, child: View, position: Int): Boolean {
        val numItems = parent.adapter?.itemCount ?: 0
        // Rows with a negative adapter position, such as NO_POSITION during removal, are excluded,
        // and so is the last item. For example, with 10 items, position 9 gets no divider.
        if (position in 0 until numItems) {
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition >= 0 && childAdapterPosition < numItems - 1) {
                // Only recent-message rows get a divider; headers, likes and the tip never do.
                return parent.adapter?.getItemViewType(childAdapterPosition) == ConnectAdapter.Type.RECENT_MESSAGES
            }
        }
        return false
    }

    private fun toPixel(context: Context, value: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)
    }

    private companion object {

        private const val LEFT_MARGIN = 84
    }
}
