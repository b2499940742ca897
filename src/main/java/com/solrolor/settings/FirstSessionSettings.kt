/*
 * Tracks in shared preferences whether the app is in its first session. Each startNewSession call
 * moves the stored flag from unset to first session and then to not first session, where it stays.
 */
package com.solrolor.settings

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

class FirstSessionSettings(private val context: Context) {
    private object KEY {
        const val FIRST_SESSION = "first_session_settings_key_first_session"
    }

    private enum class VALUE(val value: Int) {
        /**
         * Stored integers are 0 for unset, 1 for first and -1 for later. from throws on any other
         * stored number.
         */
        UNSET(0), FIRST_SESSION(1), NOT_FIRST_SESSION(-1);

        companion object {
            fun from(value: Int): VALUE {
                return values().first { it.value == value }
            }
        }
    }

    fun startNewSession() {
        // Trace: a stored 0 becomes 1, so isFirstSession is true until the next call changes it to
        // -1.
        when (VALUE.from(currentSession)) {
            VALUE.NOT_FIRST_SESSION -> { /* remains not first session */
            }
            VALUE.UNSET -> setCurrentSession(VALUE.FIRST_SESSION.value)
            VALUE.FIRST_SESSION -> setCurrentSession(VALUE.NOT_FIRST_SESSION.value)
        }
    }

    fun isFirstSession(): Boolean {
        return currentSession == VALUE.FIRST_SESSION.value
    }

    private fun setCurrentSession(value: Int) {
        SharedPreferenceUtils.saveIntValue(context, KEY.FIRST_SESSION, value)
    }

    private val currentSession: Int
        get() = SharedPreferenceUtils.getIntValue(context, KEY.FIRST_SESSION)

    companion object {
        @JvmStatic
        fun startNewSession(context: Context) {
            FirstSessionSettings(context).startNewSession()
        }
    }
}
