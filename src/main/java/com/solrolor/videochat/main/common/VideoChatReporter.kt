/*
 * Sends video chat preference choices to the metrics reporter as strings.
 */
package com.solrolor.videochat.main.common

import com.solrolor.report.MetricsReporter
import com.solrolor.videochat.model.VideoChatPreference
import com.solrolor.videochat.setttings.mapper.ThriftMapper

class VideoChatReporter(
    private val metricsReporter: MetricsReporter,
    private val thriftMapper: ThriftMapper
) {

    fun reportVideoChatSelectGender(gender: VideoChatPreference.Gender) {
        // The gender is sent as its enum name in upper case, converted with the default locale.
        metricsReporter.reportVideoChatSelectGender(gender.name.toUpperCase())
    }

    fun reportVideoChatSelectLocation(region: VideoChatPreference.Region) {
        // The region becomes its country codes joined by the default ", " separator; an empty code
        // list reports an empty string.
        metricsReporter.reportVideoChatSelectLocation(thriftMapper.mapRegionToCountryCodes(region).joinToString())
    }

}
