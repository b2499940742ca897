/*
 * Assembles the introduction screen state for one matchmaker by merging three streams: the
 * signed-in profile, the matchmaker's entry in the contacts list, and the matchmaker-video label
 * read from the remote profile. combineLatest emits a new state whenever any stream emits, but
 * only after all three have emitted at least once. reduce runs the subscription on the io
 * scheduler and delivers states on the main scheduler.
 */
package com.solrolor.matchmaker.introduction.reducer

import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionState
import com.solrolor.profileinfolabel.ProfileLabels
import io.reactivex.Observable

class MatchMakerIntroductionStateReducer(
    private val profileManager: ProfileManager,
    private val contactsManager: ContactsManager,
    private val thriftConnector: ThriftConnector,
    private val schedulerProvider: SchedulerProvider
) {

    private fun profile() = profileManager.solrolorProfileRx()

    /**
     * The filter drops contact lists that lack the id, so first never throws, and repeated equal
     * contacts are suppressed; if the id never appears, no state is ever emitted.
     */
    private fun matchMakerProfile(userId: String): Observable<SolrolorContact> {
        return contactsManager.getContactsRx()
            .filter { contacts ->
                contacts.any {
                    it.userId.toString() == userId
                }
            }
            .map { contacts ->
                contacts.first {
                    it.userId.toString() == userId
                }
            }
            .distinctUntilChanged()
    }

    private fun matchMakerVideo(userId: String): Observable<String> {
        // userId must parse as a Long, otherwise toLong throws while the stream is being built; a
        // profile without the label yields an empty string.
        return thriftConnector.profileRx(profileManager.token, userId.toLong(), null)
            .map { it.fullUserProfile.labels}
            .map { labels ->
                if(labels.containsKey(ProfileLabels.Key.MATCHMAKER_VIDEO.key())){
                    labels.getValue(ProfileLabels.Key.MATCHMAKER_VIDEO.key())
                }else{
                    ""
                }
            }
            .toObservable()
    }

    private fun state(userId: String): Observable<MatchMakerIntroductionState> {
        return Observable.combineLatest(
            profile(),
            matchMakerProfile(userId),
            matchMakerVideo(userId))
        {
            profile, matchmakerProfile, video ->
            MatchMakerIntroductionState(
                profile = profile,
                matchMakerProfile = matchmakerProfile,
                matchMakerVideo = video
            )
        }
    }

    fun reduce(matchMakerId: String): Observable<MatchMakerIntroductionState> {
        return state(matchMakerId)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }
}
