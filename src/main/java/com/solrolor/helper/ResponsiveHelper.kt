/*
 * Buckets a response ratio into a responsiveness type using fixed thresholds.
 */
package com.solrolor.helper

class ResponsiveHelper {

    companion object {
        private const val NOT_READY = 0.0
        private const val MIN_VERY_RESPONSIVE = 0.6668
        private const val MIN_RESPONSIVE = 0.3334
        private const val MIN_NOT_RESPONSIVE = 0.0001
    }

    fun responsiveType(responseRatio: Double?): Type =
            when (responseRatio) {
                // Null or exactly 0.0 means not ready. Otherwise 0.7 gives VERY_RESPONSIVE, 0.5
                // gives RESPONSIVE, and 0.2 or any negative value gives NOT_RESPONSIVE.
                null, NOT_READY -> Type.NOT_READY
                else -> if (responseRatio >= MIN_VERY_RESPONSIVE) {
                    Type.VERY_RESPONSIVE
                } else if (responseRatio >= MIN_RESPONSIVE) {
                    Type.RESPONSIVE
                } else {
                    Type.NOT_RESPONSIVE
                }
            }

    enum class Type {
        VERY_RESPONSIVE,
        RESPONSIVE,
        NOT_RESPONSIVE,
        NOT_READY
    }
}
