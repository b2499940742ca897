/*
 * Loads each screen type's background table from a config JSON string, stores it in one shared
 * mutable map and republishes that map through a behavior processor. load() starts one completable
 * per screen type, and each one parses its string into a table keyed by user id before storing it.
 * backgroundForUserIdRx waits until the requested screen type has a table, then resolves the
 * user's url with a fallback to the shared key.
 */
package com.solrolor.remotebackground

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.solrolor.data.managers.ConfigManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class RemoteBackgroundManager(private val configManager: ConfigManager) {

    private val backgrounds = Backgrounds()
    /**
     * Replays the latest Backgrounds to each new subscriber.
     */
    private val backgroundsProcessor: BehaviorProcessor<Backgrounds> = BehaviorProcessor.create()

    init {
        pushBackgrounds(backgrounds)
    }

    private fun pushBackgrounds(backgrounds: Backgrounds) {
        backgroundsProcessor.onNext(backgrounds)
    }

    private fun addScreenBackground(type: ScreenType, backgrounds: ScreenBackgrounds) {
        // Mutates the shared instance and pushes that same object again, so the processor always
        // holds this one reference.
        this.backgrounds.map[type] = backgrounds
        pushBackgrounds(this.backgrounds)
    }

    /**
     * Single.just reads the config value when this method is called, not when the Single is
     * subscribed.
     */
    private fun loadScreenRemote(type: ScreenType) = Single.just(
            when(type) {
                ScreenType.MATCHED -> configManager.matchedBackgrounds
                ScreenType.CHAT -> configManager.chatBackgrounds
            })
            .map { processRemoteData(it) }
            .doOnSuccess { addScreenBackground(type, it) }
            .toCompletable()

    /**
     * Completes once every screen type is stored. An error from any parse fails the merged
     * Completable.
     */
    fun load() = Completable.mergeArray(*(
            ScreenType.values().map { loadScreenRemote(it)}.toTypedArray()
            ))

    private fun processRemoteData(json: String): ScreenBackgrounds {
        val map = hashMapOf<String, String>()
        // The elvis turns a null parse result into an empty map.
        val remoteMap: Map<*, *> = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson(json, Map::class.java) ?: emptyMap<Any, Any>()
        // Drops null keys and values and stringifies the rest. A JSON number such as 5 comes from
        // Gson as a Double and is stored as "5.0".
        remoteMap
                .filter { (key) -> key != null }
                .filter { (_, value) -> value != null }
                .forEach { (key, value) -> map[key.toString()] = value.toString() }
        return ScreenBackgrounds(map)
    }

    /**
     * With table {"u1":"a","all":"b"}, user u1 gets "a" and u2 gets "b". Without "all", u2 gets
     * null.
     */
    private fun getBackgroundForUserId(userId: String, type: ScreenType, backgrounds: Backgrounds): RemoteBackground {
        val screenBackgrounds = backgrounds.map[type]
        return RemoteBackground(type,
                if (screenBackgrounds == null || screenBackgrounds.backgrounds.isEmpty()) {
                    null
                } else if (screenBackgrounds.backgrounds.containsKey(userId)) {
                    screenBackgrounds.backgrounds[userId]
                } else if(screenBackgrounds.backgrounds.containsKey(KEY_BACKGROUND_ALL)) {
                    screenBackgrounds.backgrounds[KEY_BACKGROUND_ALL]
                } else {
                    null
                }
        )
    }

    /**
     * The filter skips the initial empty push. After this type is stored, every later push emits
     * again, even when another screen type was updated.
     */
    fun backgroundForUserIdRx(screenType: ScreenType, userId: String) = backgroundsProcessor
            .toObservable()
            .filter { it.map.containsKey(screenType) }
            .map { getBackgroundForUserId(userId, screenType, it) }

    data class Backgrounds(
            val map: MutableMap<ScreenType, ScreenBackgrounds> = mutableMapOf()
    )

    data class ScreenBackgrounds(
            val backgrounds: Map<String, String>
    )

    companion object {
        // the background under this key is used for every user without a background of their own
        private const val KEY_BACKGROUND_ALL = "all"
    }
}
