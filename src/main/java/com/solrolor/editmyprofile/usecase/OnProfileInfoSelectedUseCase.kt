/*
 * Turns the selected profile info models into a label and stores it through the label manager,
 * returning a Completable to subscribe to.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.editmyprofile.mapper.ProfileInfoLabelMapper
import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import io.reactivex.Completable
import io.reactivex.Observable

class OnProfileInfoSelectedUseCase(
    private val profileManager: ProfileManager,
    private val profileInfoLabelManager: ProfileInfoLabelManager,
    private val profileInfoLabelMapper: ProfileInfoLabelMapper,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The mapper runs as soon as execute is called, on the caller's thread, because
     * Observable.just takes a ready value; only the manager's Completable runs on io, with
     * completion or error observed on main.
     */
    fun execute(infos: Array<ProfileInfoModel>): Completable =
        Observable.just(profileInfoLabelMapper.map(infos))
            .flatMapCompletable { profileInfoLabelManager.setProfileInfoLabel(it) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
}
