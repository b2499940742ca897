/*
 * Marks the "TUTORIAL_NPS" tutorial as not to be shown, updating it locally and through the given
 * Firebase config manager.
 */
package com.solrolor.nps

import android.content.Context
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.utils.TutorialStatusUtils

class NPSTutorialHandler(private val context: Context,
                         private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    fun turnOffTutorial() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(context, firebaseDBConfigManager, "TUTORIAL_NPS", false);
    }

}
