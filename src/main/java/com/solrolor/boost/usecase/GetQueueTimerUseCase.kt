/*
 * Counts down whole hours and minutes until a target time, emitting once per second, or emits a
 * single zero result when the target is not in the future.
 */
package com.solrolor.boost.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class GetQueueTimerUseCase {

    data class Result(
        val hours: Int,
        val minutes: Int
    )

    fun execute(
        currentTime: Long,
        targetTime: Long,
        computationScheduler: Scheduler? = null
    ) : Observable<Result> {
        val diff = targetTime - currentTime

        if (diff <= 0) {
            // show zero countdown
            return Observable.just(Result(0, 0))
        } else {
            // A given scheduler drives the ticks. Without one, intervalRange runs on RxJava's
            // computation scheduler.
            if (computationScheduler != null) {
                // The tick count is the difference in whole seconds, counted from tick 0 with no
                // initial delay. A positive difference under one second gives a count of 0, so the
                // stream completes without emitting.
                return Observable
                    .intervalRange(
                        0L,
                        TimeUnit.MILLISECONDS.toSeconds(diff),
                        0,
                        1,
                        TimeUnit.SECONDS,
                        computationScheduler
                    )
                    .map { mapToResult(diff, it) }
            } else {
                return Observable
                    .intervalRange(
                        0L,
                        TimeUnit.MILLISECONDS.toSeconds(diff),
                        0,
                        1,
                        TimeUnit.SECONDS
                    )
                    .map { mapToResult(diff, it) }
            }
        }
    }

    private fun mapToResult(diff: Long, t: Long): Result {
        // Remaining time is the difference minus t elapsed seconds. For example, 5,430,000 ms at t
        // = 30 leaves 5,400,000 ms, which is 1 hour and 90 % 60 = 30 minutes. Both units truncate.
        val c = diff - TimeUnit.SECONDS.toMillis(t)
        val hoursUntilBoostStarted = TimeUnit.MILLISECONDS.toHours(c)
        val minutesUntilBoostStarted = TimeUnit.MILLISECONDS.toMinutes(c) % TimeUnit.HOURS.toMinutes(1)
        return Result(hoursUntilBoostStarted.toInt(), minutesUntilBoostStarted.toInt())
    }
}
