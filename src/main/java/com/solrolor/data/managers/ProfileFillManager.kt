/*
 * Decides whether a swipe count should prompt the user to fill one missing profile section, and
 * which one. shouldShowFill matches the count against a config list, then nextFill returns the
 * first missing section, in the order height, tagline, photos, that has not been marked as shown.
 * fillShowed writes that mark to private SharedPreferences under the enum name, so the type is
 * skipped on later matching counts.
 */
package com.solrolor.data.managers

import android.content.Context
import android.content.SharedPreferences

class ProfileFillManager(
    private val configManager: ConfigManager,
    private val profileManager: ProfileManager,
    private val context: Context
) {
    private val PreferencesFile = "profile_fill"
    private val preferences: SharedPreferences by lazy {  context.getSharedPreferences(PreferencesFile, Context.MODE_PRIVATE) }

    /**
     * Returns a prompt only when num equals one of the comma-separated config values. With the
     * default "42,112,182", num 112 prompts and 113 does not. Entries are trimmed, and a
     * non-numeric or empty entry is skipped.
     */
    fun shouldShowFill(num: Int): FillType? {
        // An empty config value falls back to the defaults, so the check below always passes.
        val index = if (configManager.profileFillSwipeCount.isNotEmpty()) configManager.profileFillSwipeCount else "42,112,182"
        if (index.isNotEmpty()) {
            // Unparseable entries become null, and null can never equal num.
            val intList: List<Int?> = index.split(",").map { it.trim().toIntOrNull() }
            if (intList.contains(num)) {
                return nextFill()
            }
        }
        return null
    }

    private fun nextFill(): FillType? {
        val profile = profileManager.solrolorProfile
        // With no profile loaded, no prompt is returned.
        if (profile != null) {

            // A missing type that was already shown falls through, so the tagline check runs next.
            if (profile.height <= 0) {
                val fillType = FillType.Height
                if (shouldShow(fillType)) return fillType
            }

            if (profile.tagline == null || profile.tagline.isEmpty()) {
                val fillType = FillType.Tagline
                if (shouldShow(fillType)) return fillType
            }


            // Photos use a threshold of four here, counted through getPhotosCount(false).
            if (profile.getPhotosCount(false) < 4) {
                val fillType = FillType.Photos
                if (shouldShow(fillType)) return fillType
            }
        }
        return null
    }

    /**
     * Until the caller records a type here, nextFill keeps returning that same type at every
     * matching count.
     */
    fun fillShowed(type: FillType) {
        preferences.edit().putBoolean(type.name, true).apply()
    }

    private fun alreadyShown(type: FillType): Boolean {
        return preferences.getBoolean(type.name, false)
    }

    private fun shouldShow(type: FillType): Boolean {
        return !alreadyShown(type)
    }
}
