/*
 * Wraps the ViewTooltip library: show builds a custom title-and-message view, maps this class's
 * own Position and Align enums to the library's, converts fixed dp sizes to pixels and keeps the
 * shown tooltip so dismiss can remove it at once. Only the latest tooltip is held, so dismiss
 * reaches that one alone.
 */
package com.solrolor.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.florent37.viewtooltip.ViewTooltip
import com.solrolor.utils.DimenUtils
import com.solrolor.view.R

class ToolTip {

    private var currentTooltip: ViewTooltip.TooltipView? = null

    fun show(
        activity: Activity,
        view: View,
        message: String,
            // show title
        title: String = "",
            // background color
        color: Int,
            // Position and alignment
        position: Position,
        align: Align,
            // space between arrow and edges of the view
        default: Int = 0,
        // if default is 0, use this value
        fallback: Int = 0,
            // distance between tooltip and view
        distance: Int = 0,
            // remove after
        duration: Long = DURATION_DEFAULT
    ) {
        // The application context serves dimension conversion and inflating the tooltip view,
        // while the activity itself anchors the tooltip.
        val context = activity.applicationContext

        val horizontalPadding = DimenUtils.dpToPx(context, HORIZONTAL_PADDING).toInt()
        val verticalPadding = DimenUtils.dpToPx(context, VERTICAL_PADDING).toInt()
        val corner = DimenUtils.dpToPx(context, CORNER).toInt()
        val arrowHeight = DimenUtils.dpToPx(context, 8f).toInt()
        val arrowWidth = DimenUtils.dpToPx(context, 12f).toInt()

        // Bottom padding is double the vertical padding, 8dp top and 16dp bottom; both arrow
        // margins take default unless it is 0, so default 0 with fallback 6 gives 6 on both sides.
        currentTooltip =
            (ViewTooltip
                .on(activity, view)
                .position(mapPosition(position))
                .customView(getToolTipView(context = context, message = message, title = title))
                .color(color)
                .clickToHide(true)
                .align(mapAlign(align))
                .padding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding * 2
                )
                .corner(corner)
                .duration(duration)
                .distanceWithView(distance)
                .arrowSourceMargin(if (default == 0) fallback else default)
                .arrowTargetMargin(if (default == 0) fallback else default)
                .arrowHeight(arrowHeight)
                .arrowWidth(arrowWidth)
                    // disable original shadow
                .withShadow(false))
                .show()
    }

    fun dismiss(): Unit? {
        // Returns null when nothing has been shown yet.
        return currentTooltip?.removeNow()
    }

    private fun getToolTipView(context: Context, message: String, title: String): View {
        val view = View.inflate(context, R.layout.view_tooltip, null)
        val titleTextView: TextView = view.findViewById<TextView>(R.id.tooltip_title_text_view)
        // With an empty title the title view keeps its layout's default visibility; it is only
        // made visible here.
        if (title.isNotEmpty()) {
            titleTextView.text = title
            titleTextView.visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tooltip_message_text_view).text = message
        return view
    }

    private fun mapPosition(position: Position) = when (position) {
        Position.TOP -> ViewTooltip.Position.TOP
        Position.RIGHT -> ViewTooltip.Position.RIGHT
        Position.BOTTOM -> ViewTooltip.Position.BOTTOM
        // LEFT is shown on top
        else -> ViewTooltip.Position.TOP
    }

    private fun mapAlign(align: Align) = when (align) {
        Align.START -> ViewTooltip.ALIGN.START
        Align.CENTER -> ViewTooltip.ALIGN.CENTER
        Align.END -> ViewTooltip.ALIGN.END
    }

    companion object {

        /**
         * Default lifetime in milliseconds, passed to the library's duration.
         */
        private const val DURATION_DEFAULT = 4000L

        /**
         * Padding and corner sizes are in dp and converted to pixels in show.
         */
        private const val HORIZONTAL_PADDING = 12f
        private const val VERTICAL_PADDING = 8f
        private const val CORNER = 10f
    }

    enum class Position { TOP, RIGHT, BOTTOM, LEFT }
    enum class Align { START, CENTER, END }
}
