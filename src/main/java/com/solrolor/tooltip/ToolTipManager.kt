/*
 * Shows the app's tutorial and hint tooltips through one ToolTip per manager instance, so dismiss
 * only hides tooltips shown by that same instance. Each show method loads its message and, where
 * given, its title from string resources. It takes the accent colour from the activity theme via
 * backgroundColor and passes a fixed position and alignment to ToolTip.show, plus an optional
 * distance or duration. Distances are converted from dp with DimenUtils, and the chat variant
 * waits until the anchor view has been laid out before calling show.
 */
package com.solrolor.tooltip

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.solrolor.R
import com.solrolor.utils.DimenUtils
import com.solrolor.views.ToolTip

class ToolTipManager {

    private val toolTip = ToolTip()

    fun dismiss() = toolTip.dismiss()

    fun showConnectTutorialToolTip(activity: Activity, view: View) {
        toolTip.show(
            activity,
            view,
            activity.getString(R.string.tutorial_connect_message),
            activity.getString(R.string.tutorial_connect_title),
            backgroundColor(activity),
            ToolTip.Position.BOTTOM,
            ToolTip.Align.START
        )
    }

    fun showChatTutorialToolTip(activity: Activity, view: View) {

        // Wait for layout so the view width is known before positioning the tooltip
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removed first so the listener runs only once; without this, every later layout
                // pass would show the tooltip again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Shifts by minus 40% of the view width: a 300 px wide view gives 300 * 0.8 / 2 =
                // 120, so the offset is -120. It is read inside the callback because a view's
                // width is 0 before layout.
                val offset = -1 * (view.width * 0.8 / 2).toInt()
                toolTip.show(
                    activity,
                    view,
                    activity.getString(R.string.tutorial_chat_message),
                    activity.getString(R.string.tutorial_chat_title),
                    backgroundColor(activity),
                    ToolTip.Position.TOP,
                    ToolTip.Align.START,
                    default = offset,
                    distance = DimenUtils.dpToPx(activity, 12f).toInt()
                )
            }
        })
    }

    fun showProfileCompletionToolTip(activity: Activity, view: View) {
        // The arguments are passed by name because the title is left out; showTodaysSpecialTooltip
        // does the same.
        toolTip.show(
            activity,
            view,
            activity.getString(R.string.tooltip_profile_completion),
            color = backgroundColor(activity),
            position = ToolTip.Position.BOTTOM,
            align = ToolTip.Align.CENTER,
            distance = DimenUtils.dpToPx(activity, 26.5f).toInt(),
            duration = 3000L
        )
    }

    fun showTodaysSpecialTooltip(activity: Activity, view: View) {
        toolTip.show(
            activity,
            view,
            activity.getString(R.string.todays_specials_tooltip),
            color = backgroundColor(activity),
            position = ToolTip.Position.BOTTOM,
            align = ToolTip.Align.START
        )
    }

    fun showVoiceTaglineToolTip(activity: Activity, view: View) {
        toolTip.show(
            activity,
            view,
            activity.getString(R.string.tooltip_voice_tagline_message),
            activity.getString(R.string.tooltip_voice_tagline_title),
            backgroundColor(activity),
            ToolTip.Position.TOP,
            ToolTip.Align.CENTER,
            duration = 3000L
        )
    }

    /**
     * Reads solrolor_accent from the activity theme. If the theme does not resolve the attribute,
     * the result is 0.
     */
    private fun backgroundColor(context: Context): Int {
        val typedArray = context.theme
            .obtainStyledAttributes(0, intArrayOf(R.attr.solrolor_accent))
        return typedArray.getColor(0, 0)
    }
}
