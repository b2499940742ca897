/*
 * Works out which home-card items the current user may see and publishes the result as a stream.
 * Construction first pushes a default HomeCardInfoVisibility. It then waits for the config to
 * load, parses its home-card JSON string, and pushes the mapped result. Each pushed value is
 * stored for synchronous reads and emitted to subscribers.
 */
package com.solrolor.homecardinfovisibility

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HomeCardInfoVisibilityManager(private val configManager: ConfigManager, private val profileManager: ProfileManager) {

    /**
     * Evaluated once, on first use inside loadRemote's map step, so a later change to isUserMale
     * is not reflected.
     */
    private val gender: String by lazy {
        if (profileManager.isUserMale) GENDER.MALE else GENDER.FEMALE
    }

    /**
     * Null only until the init push; after that it holds the latest pushed value.
     */
    private var currentState: HomeCardInfoVisibility? = null
    /**
     * Replays its latest value, so late subscribers immediately get the default or the parsed
     * state.
     */
    private val currentStateProcessor = BehaviorProcessor.create<HomeCardInfoVisibility>()

    init {
        pushState(HomeCardInfoVisibility())

        // Loading and mapping run on the io scheduler and pushState on the main thread. An error
        // is only logged, which ends this subscription and keeps the last pushed state.
        loadRemote()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ configState -> pushState(configState) }, { error -> Timber.e(error) })
    }

    internal fun pushState(currentState: HomeCardInfoVisibility) {
        this.currentState = currentState
        this.currentStateProcessor.onNext(currentState)
    }

    private fun loadRemote(): Observable<HomeCardInfoVisibility> {
        // Each emission of configLoaded re-reads the stored JSON string, so every config load
        // pushes a freshly mapped state.
        return configManager.configLoaded()
            .flatMap { Observable.just(configManager.homeCardInfoVisibility) }
            .map { homeCardInfoVisibility ->
                val remoteState = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson(homeCardInfoVisibility, RemoteState::class.java)
                map(remoteState, gender)
            }
    }

    fun homeCardInfoVisibility(): Observable<HomeCardInfoVisibility> = currentStateProcessor.toObservable()

    fun currentHomeCardInfoVisibility(): HomeCardInfoVisibility? = currentState

    /**
     * Values are passed by position, so this order must match HomeCardInfoVisibility's constructor
     * parameters.
     */
    private fun map(remoteState: RemoteState, gender: String): HomeCardInfoVisibility {
        return HomeCardInfoVisibility(
            containsGender(remoteState.ratingBadges, gender),
            containsGender(remoteState.dailyPick, gender),
            containsGender(remoteState.freeTag, gender),
            containsGender(remoteState.share, gender),
            containsGender(remoteState.ratingFeature, gender),
            containsGender(remoteState.lastActive, gender),
            containsGender(remoteState.name, gender),
            containsGender(remoteState.age, gender),
            containsGender(remoteState.height, gender),
            containsGender(remoteState.distance, gender),
            containsGender(remoteState.tagline, gender),
            containsGender(remoteState.similarities, gender),
            containsGender(remoteState.guess, gender),
            containsGender(remoteState.askAQuestion, gender),
            containsGender(remoteState.giftsReceived, gender),
            containsGender(remoteState.work, gender),
            containsGender(remoteState.education, gender),
            containsGender(remoteState.facebookVerified, gender),
            containsGender(remoteState.commonInterests, gender),
            containsGender(remoteState.instagram, gender),
            containsGender(remoteState.report, gender),
            containsGender(remoteState.deleteConversation, gender),
            containsGender(remoteState.sacrifice, gender),
            containsGender(remoteState.slideshow, gender),
            containsGender(remoteState.responseRate, gender),
            containsGender(remoteState.labels, gender)
        )
    }

    // Each remote value is a comma-separated list of genders the item is shown to.
    private fun containsGender(fields: String, gender: String): Boolean {
        // Only the remote side is lowercased, and entries are not trimmed. For example,
        // "Male,FEMALE" matches both genders, but "male, female" matches only male.
        return fields.toLowerCase().split(",").contains(gender)
    }

    private data class RemoteState(
        val ratingBadges: String = "",
        val dailyPick: String = "",
        val freeTag: String = "",
        val share: String = "",
        val ratingFeature: String = "",
        val lastActive: String = "",
        val name: String = "",
        val age: String = "",
        val height: String = "",
        val distance: String = "",
        val tagline: String = "",
        val similarities: String = "",
        val guess: String = "",
        val askAQuestion: String = "",
        val giftsReceived: String = "",
        val work: String = "",
        val education: String = "",
        val facebookVerified: String = "",
        val commonInterests: String = "",
        val instagram: String = "",
        val report: String = "",
        val deleteConversation: String = "",
        val sacrifice: String = "",
        val slideshow: String = "",
        val responseRate: String = "",
        val labels: String = ""
    )

    /**
     * Both values are lowercase to match the lowercased remote lists.
     */
    private object GENDER {
        val MALE = "male"
        val FEMALE = "female"
    }
}
