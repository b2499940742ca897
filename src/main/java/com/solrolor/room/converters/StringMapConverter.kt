/*
 * Room type converter that turns a String-to-String map into JSON object text and back, using Gson
 * both ways.
 */
package com.solrolor.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringMapConverter {

    @JvmStatic
    @TypeConverter
    fun toMap(value: String?): Map<String, String> {
        if (value == null) return emptyMap()
        val type = object : TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson(value, type)
    }

    @JvmStatic
    @TypeConverter
    fun fromMap(map: Map<String, String>?): String {
        // A null map is written as "{}", so toMap later reads it back as an empty map.
        return Gson().toJson(map ?: emptyMap<String, String>())
    }
}
