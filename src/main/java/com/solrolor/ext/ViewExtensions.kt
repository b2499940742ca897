package com.solrolor.ext

import android.view.View
import android.view.ViewGroup

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show(show: Boolean) = if (show) show() else hide()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Shows this group with the given child alone: every other child is hidden.
 */
fun ViewGroup.hideAllChildrenExcept(child: View) {
    show()
    for (i in 0 until childCount) {
        val current = getChildAt(i)
        if (current == child) current.show() else current.hide()
    }
}
