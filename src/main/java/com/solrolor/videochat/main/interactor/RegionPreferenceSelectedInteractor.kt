/*
 * Handles a region-preference selection. It reports the chosen region when subscribed and writes
 * the region filter only if the input allows changing it. Otherwise it completes without writing.
 */
package com.solrolor.videochat.main.interactor

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.common.VideoChatReporter
import com.solrolor.videochat.setttings.VideoChatPreferenceManager

import io.reactivex.Completable

class RegionPreferenceSelectedInteractor(
    private val videoChatReporter: VideoChatReporter,
    private val videoChatPreferenceManager: VideoChatPreferenceManager,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Interactor<Main.Interaction.RegionPreferenceSelected> {

    /**
     * Because `doOnSubscribe` wraps the whole `when`, the report is sent in both cases. When the
     * change is allowed, the write runs on io and completes on the main scheduler.
     */
    override fun execute(input: Main.Interaction.RegionPreferenceSelected): Completable =
        when (input.canChangeRegion) {
            true -> videoChatPreferenceManager.setRegionFilter(input.region)
                .observeOn(schedulerProvider.main()).subscribeOn(schedulerProvider.io())
            else -> Completable.complete()
        }.doOnSubscribe { videoChatReporter.reportVideoChatSelectLocation(input.region) }
}
