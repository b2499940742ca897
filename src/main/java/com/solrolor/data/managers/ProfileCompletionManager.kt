/*
 * Lists the profile sections still worth suggesting, always in the order photos, tagline, height.
 * A section is listed only when the profile lacks it and it has not been dismissed.
 * deleteCompletion records a dismissal in private SharedPreferences keyed by the enum name, so a
 * dismissed section stays hidden even while it is still missing.
 */
package com.solrolor.data.managers

import android.content.Context
import android.content.SharedPreferences
import com.solrolor.data.managers.model.SolrolorProfile

class ProfileCompletionManager(private val profileManager: ProfileManager, val context: Context) {
    private val PreferencesFile = "profile_completion"
    private val preferences: SharedPreferences by lazy {  context.getSharedPreferences(PreferencesFile, Context.MODE_PRIVATE) }

    fun getCompletion(): List<FillType> {
        return getCompletion(profileManager.solrolorProfile)
    }

    fun getCompletion(profile: SolrolorProfile): List<FillType> {

        val list: MutableList<FillType> = arrayListOf()
        // Five photos with a null avatar still list Photos, as does two photos with an avatar.
        if ((profile.photos == null || profile.photos.size < 3 || profile.avatar == null) &&
                !preferences.getBoolean(FillType.Photos.name, false)) {
            list.add(FillType.Photos)
        }

        val tagline = profile.tagline
        // Trimming drops spaces and control characters, so a tagline made only of those counts as
        // empty.
        if ((tagline == null || tagline.trim { it <= ' ' }.isEmpty()) &&
                !preferences.getBoolean(FillType.Tagline.name, false)) {
            list.add(FillType.Tagline)
        }

        // Only exactly 0 counts as unset here; a negative height is not listed.
        if (profile.height == 0 &&
                !preferences.getBoolean(FillType.Height.name, false)) {
            list.add(FillType.Height)
        }

        return list
    }

    fun deleteCompletion(type: FillType) {
        preferences.edit().putBoolean(type.name, true).apply()
    }
}
