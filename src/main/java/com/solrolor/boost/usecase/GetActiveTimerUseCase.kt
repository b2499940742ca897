/*
 * Emits a countdown of the minutes and seconds left until an end time, once per second. It ticks
 * on the given scheduler, or on RxJava's default computation scheduler when none is passed. Each
 * tick index is mapped to the time still remaining.
 */
package com.solrolor.boost.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class GetActiveTimerUseCase {

    fun execute(
        currentTime: Long,
        endTime: Long,
        scheduler: Scheduler? = null
    ): Observable<Result> {
        val remainingMillis = endTime - currentTime
        // An end time at or before the current time emits a single 0:00 and completes.
        if (remainingMillis <= 0L) {
            return Observable.just(Result(0, 0))
        }

        val timerObservable: Observable<Long> = scheduler?.run {
            // The tick count is the whole remaining seconds plus one, with the first tick
            // immediate. For example, 90500 ms gives 91 ticks, numbered 0 to 90.
            Observable.intervalRange(
                0,
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis).inc(),
                0,
                1,
                TimeUnit.SECONDS,
                this
            )
        } ?: run {
            Observable.intervalRange(
                0,
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis).inc(),
                0,
                1,
                TimeUnit.SECONDS
            )
        }

        return timerObservable.map { timePassed ->
            mapToResult(remainingMillis, timePassed)
        }
    }

    private fun mapToResult(remainingMillis: Long, timePassed: Long): Result {
        // The sub-second remainder is kept. For example, 90500 ms after 30 ticks leaves 60500 ms,
        // shown as 1 minute 0 seconds, and the last tick leaves 500 ms, shown as 0:00.
        val timerValue = remainingMillis - TimeUnit.SECONDS.toMillis(timePassed)
        return Result(
            minutes = TimeUnit.MILLISECONDS.toMinutes(timerValue).toInt(),
            seconds = (TimeUnit.MILLISECONDS.toSeconds(timerValue) %
                TimeUnit.MINUTES.toSeconds(1)).toInt()
        )
    }

    data class Result(
        val minutes: Int,
        val seconds: Int
    )
}
