/*
 * Host contract that receives a possibly null deeplink forwarded by PointsUsageFragment.
 */
package com.solrolor.pointsusage

interface PointsUsageCallback {

    fun handleDeeplink(deeplink: String?)

}
