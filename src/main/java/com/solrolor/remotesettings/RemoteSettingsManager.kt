/*
 * Counts how many times the user has changed their name, age and gender, and keeps those counts in
 * a private SharedPreferences file. Each public setter reads the current count, adds one, writes
 * it locally and then sends the new value as a string to FirebaseDBConfigManager. The companion
 * helper writes only locally, so values already held remotely can be stored without sending them
 * back.
 */
package com.solrolor.remotesettings

import android.content.Context
import android.content.SharedPreferences
import com.solrolor.data.managers.FirebaseDBConfigManager

class RemoteSettingsManager(private val context: Context, private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    /**
     * Lazy, so the preferences file is opened only on the first read or write; every instance
     * reads the same named file.
     */
    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
    }

    object SETTING {
        const val CHANGED_NAME_COUNT = "changed_name_count"
        const val CHANGED_AGE_COUNT = "changed_age_count"
        const val CHANGED_GENDER_COUNT = "changed_gender_count"
    }

    /**
     * The branch is chosen by runtime type, so a value is stored with the same type that setting()
     * later reads it back with. Each edit is committed with apply(), and any other type, such as
     * Double, throws IllegalArgumentException.
     */
    private fun setValue(key: String, value: Any) {
        when (value) {
            is String -> sharedPreference.edit().putString(key, value).apply()
            is Int -> sharedPreference.edit().putInt(key, value).apply()
            is Long -> sharedPreference.edit().putLong(key, value).apply()
            is Float -> sharedPreference.edit().putFloat(key, value).apply()
            is Boolean -> sharedPreference.edit().putBoolean(key, value).apply()
            else -> throw IllegalArgumentException("${value::class.java.canonicalName} is not supported")
        }
    }

    /**
     * The local write comes first, then the remote copy as text; for example, a count of 3 is sent
     * as "3".
     */
    private fun save(key: String, value: Any) {
        setValue(key, value)

        firebaseDBConfigManager.setPreferenceValue(key, value.toString())
    }

    /**
     * The default's type picks the getter, and the default is returned when the key is absent.
     */
    private fun setting(key: String, default: Any) =
            when (default) {
                is String -> sharedPreference.getString(key, default)
                is Int -> sharedPreference.getInt(key, default)
                is Long -> sharedPreference.getLong(key, default)
                is Float -> sharedPreference.getFloat(key, default)
                is Boolean -> sharedPreference.getBoolean(key, default)
                else -> throw IllegalArgumentException("${default::class.java.canonicalName} is not supported")
            }

    /**
     * Reads 0 when the key was never saved; with a stored 2, setChangedAge() saves 3.
     */
    fun getChangedAgeCount() = setting(SETTING.CHANGED_AGE_COUNT, 0) as Int
    fun setChangedAge() {
        save(SETTING.CHANGED_AGE_COUNT, getChangedAgeCount() + 1)
    }

    fun getChangedNameCount() = setting(SETTING.CHANGED_NAME_COUNT, 0) as Int
    fun setChangedName() {
        save(SETTING.CHANGED_NAME_COUNT, getChangedNameCount() + 1)
    }

    fun getChangedGenderCount() = setting(SETTING.CHANGED_GENDER_COUNT, 0) as Int
    fun setChangedGender() {
        save(SETTING.CHANGED_GENDER_COUNT, getChangedGenderCount() + 1)
    }


    companion object {
        private const val PREFERENCE_FILE_NAME = "preference_remote_settings"

        /**
         * Store value immediately, without backup in the remote storage.
         */
        @JvmStatic
        fun initializeForRemoteData(context: Context, firebaseDBConfigManager: FirebaseDBConfigManager, key: String, value: Any) {
            // The value must be a String, Int, Long, Float or Boolean, or setValue throws.
            RemoteSettingsManager(context, firebaseDBConfigManager).setValue(key, value)
        }
    }

}
