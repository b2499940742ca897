/*
 * Builds a map from country key to coordinate array out of two comma-separated config strings. The
 * countries and locations are paired by position and zipped together.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.data.managers.ConfigManager

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetMockedLocationUseCase(
    private val configManager: ConfigManager,
    private val mainThread: Scheduler,
    private val ioThread: Scheduler
) {

    companion object {
        private const val COORDINATES_DELIMITER = ";"
    }

    data class Result(val map: Map<String, Array<Double>>)

    /**
     * Single.just reads the config value right away, on the thread that calls execute, not on
     * ioThread.
     */
    private fun mockedLocations(): Single<List<String>> {
        return Single.just(configManager.mockLocations)
            .map { it.split(",") }
    }

    private fun mockedCountries(): Single<List<String>> {
        return Single.just(configManager.mockCountries)
            .map { it.split(",") }
    }

    private fun map(): Single<Result> {
        val single = Single.zip(mockedCountries(), mockedLocations(),
            BiFunction<List<String>, List<String>, Result> { countries: List<String>, locations: List<String> ->
                val strings1 = countries.zip(locations).map {
                    val first = it.first
                    // Each location is split on the semicolon and parsed as doubles. For example,
                    // countries "A,B" with locations "1.5;2,3;4" give A to [1.5, 2.0] and B to
                    // [3.0, 4.0].
                    val second = it.second.split(COORDINATES_DELIMITER).map { it.toDouble() }.toTypedArray()
                    first to second
                }.toMap(HashMap())
                Result(map = strings1)
            })
        return single
    }

    /**
     * The zip runs on ioThread and the Result is delivered on mainThread.
     */
    fun execute(): Single<Result> {
        val single = map()
            .observeOn(mainThread)
            .subscribeOn(ioThread)
        return single
    }
}
