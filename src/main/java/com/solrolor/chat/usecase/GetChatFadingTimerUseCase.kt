/*
 * Counts down the hours, minutes and seconds left until a target time. execute emits one zero
 * result when the target has passed; otherwise it emits one result per second on ioScheduler and
 * delivers them on mainScheduler.
 */
package com.solrolor.chat.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

class GetChatFadingTimerUseCase(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun execute(currentTimeMillis: Long, targetTimeMillis: Long): Observable<Result> =
        (targetTimeMillis - currentTimeMillis).run {
            // If less than a second is left but more than zero, there are no ticks, so the stream
            // completes without emitting.
            if (this <= 0) {
                return Observable.just(Result(0, 0, 0))
            }

            // Ticks once per second, once for each whole second left
            return Observable.intervalRange(
                0L,
                TimeUnit.MILLISECONDS.toSeconds(this),
                0L,
                1L,
                TimeUnit.SECONDS
            )
                .map { time -> mapToResult(this, time) }
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
        }

    /**
     * With 3,725,400 ms left, tick 0 gives 1 h 2 min 5 s, and tick 5 gives 1 h 2 min 0 s. The last
     * tick, 3724, leaves 1,400 ms and gives 0 h 0 min 1 s, so this path never emits zero.
     */
    private fun mapToResult(initialTimerMillis: Long, time: Long): Result {
        val passedMillis = initialTimerMillis - TimeUnit.SECONDS.toMillis(time)
        return Result(
            TimeUnit.MILLISECONDS.toHours(passedMillis).toInt(),
            (TimeUnit.MILLISECONDS.toMinutes(passedMillis) % TimeUnit.HOURS.toMinutes(1L)).toInt(),
            (TimeUnit.MILLISECONDS.toSeconds(passedMillis) % TimeUnit.MINUTES.toSeconds(1L)).toInt()
        )
    }

    data class Result(val hours: Int, val minutes: Int, val seconds: Int)
}
