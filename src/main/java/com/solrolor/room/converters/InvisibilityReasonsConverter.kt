/*
 * Room type converter that stores a set of InvisibilityReason as a JSON array of each reason's
 * integer value, and rebuilds the set from that array.
 */
package com.solrolor.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrolor.sdk.v2.InvisibilityReason

object InvisibilityReasonsConverter {

    @JvmStatic
    @TypeConverter
    fun toInvisibilityReasons(value: String?): Set<InvisibilityReason> {
        // Null or empty column text reads back as an empty set.
        if (value.isNullOrEmpty()) {
            return emptySet()
        }
        val type = object : TypeToken<Set<Int>>() {}.type
        val asIntSet = Gson().fromJson(value, type) as Set<Int>
        // Each stored integer maps to the enum constant with the same value. A number with no
        // matching constant makes first throw NoSuchElementException.
        return asIntSet.map { invisibleValue ->
            InvisibilityReason.values().first {
                it.value == invisibleValue
            }
        }.toHashSet()
    }

    @JvmStatic
    @TypeConverter
    fun fromInvisibilityReasons(reasons: Set<InvisibilityReason>?): String {
        val asIntSet: Set<Int> = when (reasons != null) {
            true -> HashSet(reasons.map { reason -> reason.value })
            else -> emptySet()
        }

        return Gson().toJson(asIntSet)
    }
}
