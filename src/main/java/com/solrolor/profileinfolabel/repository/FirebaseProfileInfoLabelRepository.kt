/*
 * Exposes the profile info label order and the allowed values for each label as Observables read
 * from remote config. Both public streams wait inside defer until configLoaded emits, then read
 * the current config string. order splits a comma-separated string. values parses a JSON object
 * that maps each label key to a string array, and yields an empty map when that string is empty or
 * cannot be parsed.
 */
package com.solrolor.profileinfolabel.repository

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.solrolor.data.managers.ConfigManager
import io.reactivex.Observable
import java.lang.reflect.Type

class FirebaseProfileInfoLabelRepository(private val configManager: ConfigManager) {

    companion object {
        private const val MOCK_ORDER = "horoscope,blood_type,body_type,job_industry,school,personality,smoking_habit,drinking_habit,pet"
        private const val MOCK_VALUES = "{\"horoscope\":[\"aquarius\",\"pisces\",\"aries\",\"taurus\",\"gemini\",\"cancer\",\"leo\",\"virgo\",\"libra\",\"scorpio\",\"sagittarius\",\"capricorn\"],\"blood_type\":[\"type_a\",\"type_b\",\"type_o\",\"type_ab\"],\"body_type\":[\"average\",\"skinny\",\"athletic\",\"curvy\"],\"job_industry\":[\"adm\",\"agr\",\"art\",\"auto\",\"avia\",\"bank\",\"beauty\",\"constr\",\"edu\",\"engine\",\"ent\",\"fash\",\"food\",\"gov\",\"health\",\"hosp\",\"it\",\"ins\",\"law\",\"legal\",\"mari\",\"market\",\"media\",\"ngo\",\"oil\",\"perf\",\"pharm\",\"proc\",\"estate\",\"hr\",\"sales\",\"science\",\"srv\",\"student\",\"telecom\",\"tourism\",\"transport\"],\"school\":[],\"personality\":[\"ambitious\",\"bubbly\",\"calm\",\"friendly\",\"gentle\",\"humorous\",\"intelligent\",\"meticulous\",\"open-minded\",\"optimistic\",\"outgoing\",\"passionate\",\"reliable\",\"sentimental\",\"shy\",\"thoughtful\"],\"smoking_habit\":[\"yes\",\"no\",\"occasionally\"],\"drinking_habit\":[\"yes\",\"no\",\"occasionally\"],\"pet\":[\"no_pet\",\"bird\",\"cat\",\"dog\",\"fish\",\"hamster\",\"rabbit\",\"turtle\"]}"
    }

    private val gson: Gson by lazy {
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    /**
     * The split does no trimming, so "a, b" gives ["a", " b"]. An empty config string gives a
     * single-element list holding "", not an empty list.
     */
    private fun remoteOrder(): Observable<List<String>> {
        return Observable.just(configManager.profileLocalizedInfoLabelOrder)
            .map { remoteOrder -> remoteOrder.split(',') }
    }

    // Falls back to an empty map when the config value is empty or cannot be parsed.
    private fun remoteValues(): Observable<Map<String, Array<String>>> {
        return Observable.just(configManager.profileLocalizedInfoLabelValues)
            .map { json ->
                if (json.isEmpty()) {
                    emptyMap<String, Array<String>>()
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the generic HashMap<String,
                        // Array<String>> type, which erasure would otherwise lose. Gson needs it
                        // to build typed arrays rather than untyped lists.
                        val type: Type = object : TypeToken<HashMap<String, Array<String>>>() {
                        }.type
                        gson.fromJson<Map<String, Array<String>>>(json, type)
                    } catch (e: Exception) {
                        emptyMap<String, Array<String>>()
                    }
                }
            }
    }

    fun order(): Observable<List<String>> {
        // defer postpones the configLoaded subscription until a caller subscribes. flatMap then
        // rereads the config value each time configLoaded emits, so every emission yields the
        // value current at that moment.
        return Observable.defer { configManager.configLoaded().flatMap { remoteOrder() } }
    }

    /**
     * This follows the same deferred pattern as order(), but emits the parsed map. Any parse
     * failure has already been turned into an empty map inside remoteValues.
     */
    fun values(): Observable<Map<String, Array<String>>> {
        return Observable.defer { configManager.configLoaded().flatMap { remoteValues() } }
    }
}
