/*
 * Deletes the user's account and wipes what the app keeps about them, as one Completable chain
 * built by execute. The voice tagline is removed and the server delete runs first. Local database
 * rows, profile, preferences and third-party SDK state are then cleared in a fixed order. Each
 * private step wraps blocking calls in a Completable, so nothing runs until the result is
 * subscribed. A step that throws ends the chain with an error, and every later step is skipped.
 */
package com.solrolor.deleteaccount.usecase

import android.content.Context

import com.facebook.AccessToken
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.FirebaseAnalyticsManager
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.WorkAndEducationManager
import com.solrolor.report.AppflyerReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.voicetagline.VoiceTaglineManager

import io.branch.referral.Branch
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteAccountUseCase(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val preferencesManager: PreferencesManager,
    private val voiceTaglineManager: VoiceTaglineManager,
    private val commonOrmService: CommonOrmService,
    private val workAndEducationManager: WorkAndEducationManager
) {

    /**
     * Steps up to clearAppflyer are subscribed on the io scheduler. Because of observeOn, each
     * later step starts when the one before it completes on the main thread, so clearBranch
     * through clearLocalData run on the main thread. The token passed to deleteAccount is read
     * when execute is called, not when the chain runs.
     */
    fun execute(): Completable {
        return deleteVoiceTagline()
            .andThen(thriftConnector.deleteAccount(profileManager.token))
            .andThen(deleteDBInfo())
            .andThen(deleteProfileInfo())
            .andThen(deletePreferences())
            .andThen(clearAppflyer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .andThen(clearBranch())
            .andThen(clearQuestionAndGuesses())
            .andThen(deleteWorkAndEducationInfo())
            .andThen(clearLocalData())
    }

    private fun deleteDBInfo(): Completable {
        return Completable.create {
            commonOrmService.deleteAllMessages()
            commonOrmService.deleteAllContacts()
            commonOrmService.deleteAllDirectRequests()
            it.onComplete()
        }
    }

    private fun deleteVoiceTagline(): Completable {
        return Completable.create {
            // The server call is skipped when the profile has no voice tagline, and the step still
            // completes.
            if (profileManager.hasVoiceTagline()) {
                voiceTaglineManager.delete(profileManager.userId.toString())
            }
            it.onComplete()
        }
    }

    private fun deleteProfileInfo(): Completable {
        return Completable.create {
            profileManager.clearSocialProfile(context)
            profileManager.clearAllPhoneTokens()
            profileManager.logout(context)
            it.onComplete()
        }
    }

    private fun deletePreferences(): Completable {
        return Completable.fromAction {
            preferencesManager.logout(context)
        }
    }

    private fun clearAppflyer(): Completable {
        return Completable.fromAction {
            AppflyerReporter.clearPrefs(context)
        }
    }

    private fun clearBranch(): Completable {
        return Completable.create {
            // This runs on the main thread because of the observeOn in execute.
            Branch.getInstance(context.applicationContext).logout()
            it.onComplete()
        }
    }

    private fun clearQuestionAndGuesses(): Completable {
        return Completable.fromAction {
            QuestionsAndGuessesManager.clear(context)
        }
    }

    private fun deleteWorkAndEducationInfo(): Completable {
        // This is read while execute builds the chain, so the id is taken before deleteProfileInfo
        // logs the profile out, and that id is what gets passed here.
        val myUserId = profileManager.userId
         return Completable.create {
            workAndEducationManager.deleteWorkAndSchool(myUserId)
            it.onComplete()
        }
    }

    private fun clearLocalData(): Completable {
        return Completable.create {
            //logout from facebook
            if (AccessToken.getCurrentAccessToken() != null) {
                AccessToken.setCurrentAccessToken(null)
            }

            //clear firebase anayltics data
            FirebaseAnalyticsManager.reset()

            //clear local data prefs
            SharedPreferenceUtils.clearPrefeMatching(context)
            SharedPreferenceUtils.clearAllDefaultPreferences(context)
            // The version value is read after the preference stores are cleared and then written
            // back through setVersionPref.
            val lastUpdateVersion = SharedPreferenceUtils.getVersionPref(context)

            SharedPreferenceUtils.setVersionPref(context, lastUpdateVersion, "")
            it.onComplete()
        }
    }
}
