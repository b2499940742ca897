/*
 * Keeps an Android Context given at construction, and defines no methods.
 */
package com.solrolor.pointsusage

import android.content.Context

class PointsUsageSettings(private val context: Context) {
}
