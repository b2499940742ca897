/*
 * Reads and raises the stored NPS swipe count and reports whether the "TUTORIAL_NPS" tutorial is
 * done, each call using one Context.
 */
package com.solrolor.nps

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.TutorialStatusUtils

class NPSSettings(private val context: Context) {

    fun homeNPSSwipesCount(): Int {
        return SharedPreferenceUtils.getNPSSwipesCount(context)
    }

    fun increaseNpsCount() {
        SharedPreferenceUtils.increaseNPSSwipesCount(context)
    }

    fun hasShownTutorial(): Boolean {
        // Inverts the should-show flag, so this is true once the tutorial no longer needs showing.
        return !TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_NPS")
    }

}
