/*
 * Declares private constants for a deeplink scheme and for home, matches, profile and tutorial
 * path names.
 */
package com.solrolor.pointsusage

class PointsUsageDeeplinkHandler {

    companion object {
        private const val SCHEMA = "solrolor://"
        private const val HOME = "home"
        private const val MATCHES = "matches"
        /**
         * This is not a const because toLowerCase is a function call, which runs when the
         * companion initialises and gives the path name in lower case.
         */
        private val MY_PROFILE = "myProfile".toLowerCase()
        private const val TUTORIAL_HOME = "usingPoints"
        private const val TUTORIAL_MATCHES = "tutorialMatches"
        private const val TUTORIAL_PROFILE = "tutorialProfile"
    }
}
