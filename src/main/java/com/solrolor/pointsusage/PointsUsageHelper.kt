/*
 * Keeps a PointsUsageSettings and a ConfigManager given at construction, and defines no methods.
 */
package com.solrolor.pointsusage

import com.solrolor.data.managers.ConfigManager

class PointsUsageHelper(
    private val pointsUsageSettings: PointsUsageSettings,
    private val configManager: ConfigManager
) {
}
