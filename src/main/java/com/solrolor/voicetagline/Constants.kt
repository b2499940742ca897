package com.solrolor.voicetagline

object Constants {
    /**
     * The longest voice tagline that can be recorded.
     */
    val MAX_RECORDING_TIME_IN_MILLIS = 15_000L
}
