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
 * Shows the given child and hides every other child of this group.
 */
fun ViewGroup.hideAllChildrenExcept(child: View) {
    for (i in 0 until childCount) {
        val current = getChildAt(i)
        if (current == child) current.show() else current.hide()
    }
}
