/*
 * Loads the rewards the user can claim and sends claims to the server, exposing both through
 * RxJava streams and the event bus. init fetches the available list and caches it in a
 * BehaviorProcessor, which later lookups by reward type read. claimReward sends a claim, and on
 * success looks up the matching reward in that cached list and emits it on a PublishProcessor.
 * Every raw server response is also posted to the bus.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.sdk.v2.UserReward;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.List;

import timber.log.Timber;

public class ClaimManager {

    private ProfileManager profileManager;

    private ThriftConnector thriftConnector;

    /**
     * Holds the most recent available-rewards list; getReward and its callers read its current
     * value, so they see nothing until init has succeeded.
     */
    private BehaviorProcessor<List<UserReward>> availableRewardsProcessor;

    /**
     * Emits each reward whose claim succeeded; as a publish processor it does not replay past
     * rewards to late subscribers.
     */
    private PublishProcessor<UserReward> rewardToCollect;

    private BusProvider bus;

    public ClaimManager(ProfileManager profileManager,
                        ThriftConnector thriftConnector,
                        BusProvider bus) {

        availableRewardsProcessor = BehaviorProcessor.create();
        rewardToCollect = PublishProcessor.create();

        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.bus = bus;
    }

    /**
     * Loads the available claims and publishes them to {@link #availableRewards()}.
     */
    public Completable init() {
        // The returned Completable does nothing until subscribed, and a failed request surfaces as
        // its error.
        return thriftConnector.getAvailableClaimsRx(profileManager.getToken())
                .flatMapCompletable(object -> {
                    processAvailableClaimsResponse(object);
                    return Completable.complete(); });
    }

    private void processAvailableClaimsResponse(Object response) {
        final ThriftConnector.AvailableClaimsResponse availableClaimsResponse = (ThriftConnector.AvailableClaimsResponse) response;
        // The response is posted to the bus before the success check, so bus listeners also
        // receive failed responses.
        postAvailableClaimResponse(availableClaimsResponse);
        Timber.d("onAvailableClaimsResponse");
        if (availableClaimsResponse != null && availableClaimsResponse.isSuccessful()) {
            // Only a successful response replaces the cached list; after a failure the previous
            // value stays in place.
            availableRewardsProcessor.onNext(availableClaimsResponse.list);
            if (availableRewardsProcessor.getValue() != null) {
                Timber.d("available claims = %s", availableRewardsProcessor.getValue().toString());
                return;
            }
        }
        Timber.d("available claims list is empty");
    }

    /**
     * New subscribers get the latest cached list at once, then each later update.
     */
    public Observable<List<UserReward>> availableRewards() {
        return availableRewardsProcessor.toObservable();
    }

    /**
     * Returns the first non-null reward of the given type from the cached list, or null when there
     * is no list or no match.
     */
    public UserReward getReward(RewardType rewardType) {
        List<UserReward> list = availableRewardsProcessor.getValue();
        if (list != null) {
            for (UserReward reward : list) {
                if (reward != null && reward.type == rewardType) {
                    return reward;
                }
            }
        }
        return null;
    }

    public int getRewardPointsForReferral() {
        final RewardType reward = RewardType.REFERRAL;
        // Falls back to 150 points when the cached list has no referral reward.
        return contains(reward) ? getReward(reward).award : 150;
    }

    public boolean contains(RewardType rewardType) {
        return getReward(rewardType) != null;
    }

    public Completable claimReward(RewardType rewardType, int point) {
        // The response is handled as a side effect, then reduced to completion, so callers learn
        // only success or failure; rewards reach them through rewardToCollect.
        return thriftConnector.claimRewardRx(profileManager.getToken(), rewardType, point)
                .doOnSuccess(object -> processClaimRewardResponse(object))
                .flatMapCompletable(object-> Completable.complete());
    }

    public Observable<UserReward> rewardToCollect() {
        return rewardToCollect.toObservable();
    }

    private void processClaimRewardResponse(Object response) {
        final ThriftConnector.ClaimRewardResponse claimRewardResponse = (ThriftConnector.ClaimRewardResponse) response;
        postClaimReward(claimRewardResponse);
        if (claimRewardResponse != null && claimRewardResponse.isSuccessful()) {
            // The claimed reward is taken from the cached available list by type, so nothing is
            // emitted if init has not loaded that type.
            final UserReward entity = getReward(claimRewardResponse.type);
            if (entity != null) {
                pushUserReward(entity);
            }
        }
    }

    private void pushUserReward(UserReward entity) {
        rewardToCollect.onNext(entity);
    }



    private void postAvailableClaimResponse(Object response) {
        bus.post(response);
    }

    private void postClaimReward(Object response) {
        bus.post(response);
    }
}
