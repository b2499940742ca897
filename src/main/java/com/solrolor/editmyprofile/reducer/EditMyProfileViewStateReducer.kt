/*
 * Maps one EditMyProfileState into an EditMyProfileViewState as a single-value Observable that
 * then completes, with the mapping on the io scheduler and the result on main.
 */
package com.solrolor.editmyprofile.reducer

import com.solrolor.SchedulerProvider
import com.solrolor.editmyprofile.mapper.EditMyProfileViewStateMapper
import com.solrolor.editmyprofile.model.EditMyProfileState
import com.solrolor.editmyprofile.model.EditMyProfileViewState
import io.reactivex.Observable

class EditMyProfileViewStateReducer(
    private val editMyProfileViewStateMapper: EditMyProfileViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(editMyProfileState: EditMyProfileState): Observable<EditMyProfileViewState> {
        // Captures the state now; the mapper itself runs only when someone subscribes.
        return Observable.just(editMyProfileState)
            .map { state: EditMyProfileState ->
                editMyProfileViewStateMapper.map(state)
            }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }
}
