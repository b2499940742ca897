/*
 * Wraps a synchronous like of the special's profile, tagged with the TODAYS_SPECIALS screen, in a
 * Completable so the caller chooses its thread.
 */
package com.solrolor.todaysspecials.usecase

import com.solrolor.data.managers.model.MatchItem
import com.solrolor.helper.LikeHelper
import com.solrolor.report.model.Event
import com.solrolor.todaysspecials.model.TodaysSpecialModel
import io.reactivex.Completable

class LikeTodaysSpecialUseCase(
    private val likeHelper: LikeHelper
) {

    fun execute(todaysSpecialModel: TodaysSpecialModel): Completable =
        Completable.create {
            likeHelper.like(MatchItem(todaysSpecialModel.profile), Event.EventScreen.TODAYS_SPECIALS)
            // Completion fires only after like returns.
            it.onComplete()
        }
}
