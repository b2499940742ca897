/*
 * Inflates a menu resource into a Menu without showing it; the unanchored PopupMenu only supplies
 * the Menu and inflater.
 */
package com.solrolor.utils

import android.content.Context
import android.view.Menu
import android.widget.PopupMenu

object MenuUtils {
    fun createMenu(context: Context, menuRes: Int): Menu {
        val popup = PopupMenu(context, null)
        val inflater = popup.menuInflater
        inflater.inflate(menuRes, popup.menu)
        return popup.menu
    }
}
