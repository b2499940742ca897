/*
 * Builds an APP_EVENT entry. Each constructor strips a fixed set of keys from the map inherited
 * from Event, adds the AnalyticsManager values current at that moment, then adds the caller's
 * params, which replace common keys of the same name.
 */
package com.solrolor.events

import com.solrolor.report.model.Event

class SolrolorEvent : Event {

    var name: String
        private set
    private val params: Map<String, Any?>

    constructor(name: String, params: Map<String, Any?>) : super(EVENT_TYPE) {
        this.name = name
        this.params = params
        // Removal runs before insertion, so this constructor keeps a caller-supplied "screen" or
        // "category".
        removeParams()
        insertCommonParams()
        insertParams()
    }

    constructor(name: String, key: String, value: String?) : this(name, mapOf(key to (value ?: "unknown"))) {
        // This pass runs after insertion, so here those keys are dropped: SolrolorEvent("x",
        // "screen", "home") ends without "screen". A null value is stored as "unknown".
        removeParams()
    }

    constructor(name: String) : this(name, mapOf()) {
        removeParams()
    }

    private fun insertParams() {
        for ((key, value) in params) {
            map[key] = value
        }
    }

    private fun insertCommonParams() {
        map["userRole"] = AnalyticsManager.userRole
        map["userGender"] = AnalyticsManager.userGender
        map["userCountry"] = AnalyticsManager.userCountry
        map["installSource"] = AnalyticsManager.installSource
    }

    private fun removeParams() {
        map.remove("socialToken")
        map.remove("phoneToken")
        map.remove("hardwareId")
        map.remove("userEmail")
        map.remove("phoneNumber")
        map.remove("screen")
        map.remove("logVersion")
        map.remove("category")
    }

    override fun toString(): String {
        return "name = $name, params = $map"
    }

    companion object {
        private const val EVENT_TYPE = "APP_EVENT"
    }
}
