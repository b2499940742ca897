/*
 * Handles a gender-preference selection. On subscription it reports the chosen gender. It then
 * writes the gender filter only if the input allows changing it, and otherwise completes at once.
 * Errors from the write are logged and still passed on to the caller.
 */
package com.solrolor.videochat.main.interactor

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.common.VideoChatReporter
import com.solrolor.videochat.setttings.VideoChatPreferenceManager

import io.reactivex.Completable

import timber.log.Timber

class GenderPreferenceSelectedInteractor(
    private val videoChatReporter: VideoChatReporter,
    private val videoChatPreferenceManager: VideoChatPreferenceManager,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Interactor<Main.Interaction.GenderPreferenceSelected> {

    override fun execute(input: Main.Interaction.GenderPreferenceSelected): Completable {
        Timber.e("gei, videoChat prefereencee set Gender canChange: %s, gender: %s", input.canChangeGender, input.gender.name)

        // Any value other than `true` takes the `else` branch, which leaves the preference
        // unchanged.
        return when (input.canChangeGender) {
            // The write is subscribed on the io scheduler, and its completion is delivered on the
            // main scheduler.
            true -> videoChatPreferenceManager.setGenderFilter(input.gender)
                .doOnComplete { Timber.e("gei, videoChat prefereencee set Gender") }
                .observeOn(schedulerProvider.main()).subscribeOn(schedulerProvider.io())
            else -> Completable.complete()
                .doOnComplete { Timber.e("gei, videoChat prefereencee set Gender 1") }
        }.doOnSubscribe { videoChatReporter.reportVideoChatSelectGender(input.gender) }
            .doOnError { e -> Timber.e(e, "gei, videoChat prefereencee set Gender ERROR: %s", e) }
    }
}
