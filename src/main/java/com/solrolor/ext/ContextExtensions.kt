package com.solrolor.ext

import android.content.Context
import android.util.TypedValue

/**
 * Pixels for a size in dp, rounded down.
 */
fun Context.dp2px(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
