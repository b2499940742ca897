/*
 * Builds a stream of edit-profile state by combining the latest profile, the latest profile info
 * labels and the tagline character limit. The profile and label sources each merge a manager
 * stream with a local behavior stream, and the public setters push values into that local stream.
 * Injected values therefore interleave with manager values, and whichever arrives last wins.
 * Callers get the combined stream from reduce, which does the work on the io scheduler and
 * delivers on main.
 */
package com.solrolor.editmyprofile.reducer

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.editmyprofile.model.EditMyProfileState
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.profileinfolabel.ProfileInfo
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject

class EditMyProfileStateReducer(
    private val profileManager: ProfileManager,
    private val profileInfoLabelManager: ProfileInfoLabelManager,
    private val configManager: ConfigManager,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Starts holding an empty list and replays its latest value to each new subscriber.
     */
    private val externalProfileInfoLabels: BehaviorSubject<List<ProfileInfo>> = BehaviorSubject.createDefault<List<ProfileInfo>>(emptyList())
    /**
     * Has no initial value, so it adds nothing to profile() until setExternalProfile is first
     * called; after that it replays the latest profile to new subscribers.
     */
    private var externalProfile: BehaviorProcessor<SolrolorProfile> = BehaviorProcessor.create()

    fun setExternalProfileInfoLabels(external: List<ProfileInfo>) {
        externalProfileInfoLabels.onNext(external)
    }

    fun setExternalProfile(external: SolrolorProfile) {
        externalProfile.onNext(external)
    }

    private fun profileInfoLabels(): Observable<List<ProfileInfo>> {
        return Observable.merge(profileInfoLabelManager.profileInfoLabels(), externalProfileInfoLabels)
            .startWith(emptyList<ProfileInfo>())
    }

    private fun profile(): Observable<SolrolorProfile> {
        return Observable.merge(profileManager.solrolorProfileRx(), externalProfile.toObservable())
    }

    /**
     * Ignores each configLoaded value and reads the manager's current limit. Repeats are dropped,
     * so limits 140, 140, 150 emit 140 then 150.
     */
    private fun taglineCharLimit(): Observable<Int> {
        return configManager.configLoaded()
            .flatMap {
                Observable.just(configManager.taglineCharLimit)
            }
            .distinctUntilChanged()
    }

    /**
     * Emits nothing until profile and tagline limit have each emitted at least once, because
     * labels are already seeded with an empty list. After that, a new value from any source is
     * paired with the latest of the other two.
     */
    private fun state(): Observable<EditMyProfileState> {
        return Observable.combineLatest(profile(),
            profileInfoLabels(),
            taglineCharLimit(),
            Function3 { profile: SolrolorProfile, profileInfoLabels: List<ProfileInfo>, taglineCharLimit: Int ->
                EditMyProfileState(profile, profileInfoLabels, taglineCharLimit)
            })
    }

    fun reduce(): Observable<EditMyProfileState> {
        return state()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }
}
