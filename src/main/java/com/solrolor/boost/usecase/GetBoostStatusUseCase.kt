/*
 * Picks the boost state to show by combining the latest schedule and summary results. It chooses
 * active, then queued, then summary, then introduction. combineLatest yields nothing until both
 * streams have emitted once, and each later emission from either stream recomputes the status. The
 * schedule checks compare start and end times against the device clock at the moment each pair is
 * combined. A chosen summary is passed on with chat requests removed when they come from users
 * already in the matches list.
 */
package com.solrolor.boost.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.boost.Status
import com.solrolor.sdk.v2.BoostProfile
import com.solrolor.sdk.v2.BoostSchedule
import com.solrolor.sdk.v2.BoostSummary
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetBoostStatusUseCase(
    private val getBoostSummaryUseCase: GetBoostSummaryUseCase,
    private val getBoostScheduleUseCase: GetBoostScheduleUseCase
) {

    /**
     * Only the fields for the chosen status are set: schedule for ACTIVE and QUEUE, summary for
     * SUMMARY, and neither for INTRODUCTION.
     */
    data class Result(
        val status: Status,
        val schedule: BoostSchedule? = null,
        val summary: BoostSummary? = null
    )

    fun execute(): Observable<Result> {
        /**
         * Each call to execute asks both use cases for new streams rather than reusing earlier
         * ones.
         */
        return Observable
            .combineLatest(
                schedule(),
                summary(),
                BiFunction(
                    fun(
                        trcResultSchedule: GetBoostScheduleUseCase.Result,
                        trcResultSummary: GetBoostSummaryUseCase.Result
                    ): Result {
                        // active, then queued, then summary, otherwise introduction
                        return if (isActive(trcResultSchedule)) {
                            resultActive(trcResultSchedule)
                        } else if (isQueued(trcResultSchedule)) {
                            resultQueue(trcResultSchedule)
                        } else if (isSummary(trcResultSummary)) {
                            resultSummary(trcResultSummary)
                        } else {
                            resultIntroduction()
                        }
                    })
            )
    }

    fun schedule(): Observable<GetBoostScheduleUseCase.Result> {
        return getBoostScheduleUseCase.execute()
    }

    fun summary(): Observable<GetBoostSummaryUseCase.Result> {
        return getBoostSummaryUseCase.execute()
    }

    /**
     * A failed response or a missing schedule counts as not active.
     */
    private fun isActive(trcResultSchedule: GetBoostScheduleUseCase.Result): Boolean {
        val scheduleResponse = trcResultSchedule.response
        if (scheduleResponse.success) {
            val schedule = scheduleResponse.schedule
            if (schedule != null) {
                if (isScheduleActive(schedule)) {
                    // boost is active
                    return true
                }
            }
        }
        return false
    }

    private fun isScheduleActive(schedule: BoostSchedule): Boolean {
        val now = System.currentTimeMillis()
        if (schedule.boostType != null) {
            // Both actual times must be above zero. The window includes its start and excludes its
            // end: with start 1000 and end 2000, the boost is active at now 1000 and 1999 but not
            // at 2000.
            if (schedule.actualStartTime > 0 && schedule.actualEndTime > 0) {
                if (schedule.actualStartTime <= now && schedule.actualEndTime > now) {
                    // boost is active
                    return true
                }
            }
        }
        return false
    }

    private fun isQueued(trcResultSchedule: GetBoostScheduleUseCase.Result): Boolean {
        val scheduleResponse = trcResultSchedule.response
        if (scheduleResponse.success) {
            val schedule = scheduleResponse.schedule
            if (schedule != null) {
                if (isScheduleQueued(schedule)) {
                    // boost is queued
                    return true
                }
            }
        }
        return false
    }

    private fun isScheduleQueued(schedule: BoostSchedule): Boolean {
        val now = System.currentTimeMillis()
        if (schedule.boostType != null) {
            // Queued needs an actual start of exactly 0 and an expected start still in the future.
            // A schedule whose expected start has passed with no actual start is neither queued
            // nor active.
            if (schedule.actualStartTime == 0L && schedule.expectedStartTime > now) {
                // boost is queued
                return true
            }
        }
        return false
    }

    private fun isSummary(trcResultSummary: GetBoostSummaryUseCase.Result): Boolean {
        val summaryResponse = trcResultSummary.response
        if (summaryResponse.success) {
            val summary = summaryResponse.summary
            if (summary != null) {
                // All four lists must be non-null and at least one must be non-empty. A single
                // null list makes the whole summary count as empty, even if the other lists have
                // entries.
                if (summary.viewers != null && summary.matches != null && summary.giftSenders != null && summary.chatRequests != null) {
                    if (summary.viewers.isNotEmpty() || summary.matches.isNotEmpty() || summary.giftSenders.isNotEmpty() || summary.chatRequests.isNotEmpty()) {
                        // boost summary is not empty
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun resultActive(trcResultSchedule: GetBoostScheduleUseCase.Result): Result {
        return Result(Status.ACTIVE, trcResultSchedule.response.schedule)
    }

    private fun resultQueue(trcResultSchedule: GetBoostScheduleUseCase.Result): Result {
        return Result(Status.QUEUE, trcResultSchedule.response.schedule)
    }

    private fun resultSummary(trcResultSummary: GetBoostSummaryUseCase.Result): Result {
        val originalSummary = trcResultSummary.response.summary
        val filteredSummary = filterSummary(originalSummary)
        return Result(Status.SUMMARY, summary = filteredSummary)
    }

    /**
     * Called only after isSummary has found a summary whose four lists are all non-null.
     */
    private fun filterSummary(originalSummary: BoostSummary): BoostSummary {
        // drop chat requests from users that are also in the matches list
        if (originalSummary.chatRequests.size > 0 && originalSummary.matches.size > 0) {
            val filteredChatRequest = ArrayList<BoostProfile>()
            for (chatRequest in originalSummary.chatRequests) {
                val chatRequestUserId = chatRequest.userId
                var found = false
                for (match in originalSummary.matches) {
                    // User ids are compared after toInt. For example, chat requests from users 7
                    // and 9 with a match for user 9 leave only user 7. The inner loop keeps
                    // scanning after a hit.
                    if (chatRequestUserId.toInt() == match.userId.toInt()) {
                        found = true
                    }
                }

                if (!found) {
                    filteredChatRequest.add(chatRequest)
                }
            }

            // A new summary is built instead of changing the response's lists in place. Viewers,
            // gift senders and matches are shared with the original.
            val filteredSummary = BoostSummary()
            filteredSummary.viewers = originalSummary.viewers
            filteredSummary.giftSenders = originalSummary.giftSenders
            filteredSummary.matches = originalSummary.matches
            filteredSummary.chatRequests = filteredChatRequest

            return filteredSummary
        }
        // With no chat requests or no matches, nothing can be dropped, so the original object is
        // returned.
        return originalSummary
    }

    private fun resultIntroduction(): Result {
        return Result(Status.INTRODUCTION)
    }
}
