/*
 * Tracks rewarded-video state from AdColony and turns a successful video reward into a VIDEO_AD
 * claim through thriftConnector. The AdColony callbacks write the shared fields adColonyAvailable
 * and adColonyV4VCReward. Callers create an ad with createAdColonyAd and play it with
 * showAdColonyAd. When the attempt ends, the ad's own listener reports metrics, posts
 * AdColonyVideoCompletedEvent and claims the reward. initialize must run before any callbacks
 * arrive, and a new ad must be created after each finished attempt.
 */
package com.solrolor.utils;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.RewardType;
import com.solrolor.api.thrift.UserReward;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.MetricsReporter;

public class AdColonyManager implements AdColonyAdAvailabilityListener, AdColonyV4VCListener {

    private final BusProvider bus;
    private final ProfileManager profileManager;
    private final ThriftConnector thriftConnector;
    private final MetricsReporter metricsReporter;
    private final ContactsManager contactsManager;
    private final NotificationGroupManager notificationGroupManager;
    private final CommonOrmService commonOrmService;
    private final ClaimManager claimManager;

    /**
     * Set by initialize and never cleared.
     */
    private boolean isInitialized;

    // Ad colony ad
    private boolean enableRewardVideos;
    /**
     * Holds the availability from the latest callback for whichever zone reported last, because
     * zoneId is ignored.
     */
    private boolean adColonyAvailable;
    private AdColonyV4VCAd adColonyAd;
    /**
     * Consumed, that is set back to null, only when it succeeded and an attempt finishes.
     */
    private AdColonyV4VCReward adColonyV4VCReward;

    public AdColonyManager(BusProvider bus,
                           ProfileManager profileManager,
                           ThriftConnector thriftConnector,
                           MainConfigManager mainConfigManager,
                           MetricsReporter metricsReporter,
                           ContactsManager contactsManager,
                           NotificationGroupManager notificationGroupManager,
                           CommonOrmService commonOrmService,
                           ClaimManager claimManager) {
        this.bus = bus;
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.metricsReporter = metricsReporter;
        this.contactsManager = contactsManager;
        this.notificationGroupManager = notificationGroupManager;
        this.commonOrmService = commonOrmService;
        this.claimManager = claimManager;

        // Read once here, so later config changes never reach isEnabledAndAdColonyAvailable.
        enableRewardVideos = mainConfigManager.getMainConfigModel().getBooleanValue("enableRewardVideos");

        bus.register(this);
    }

    public void initialize() {
        isInitialized = true;
        AdColony.addAdAvailabilityListener(this);
        AdColony.addV4VCListener(this);
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
        this.adColonyAvailable = available;
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward adColonyV4VCReward) {
        this.adColonyV4VCReward = adColonyV4VCReward;
    }

    public boolean isEnabledAndAdColonyAvailable() {
        // Requires all three conditions: the config flag, a VIDEO_AD reward held by claimManager,
        // and reported availability. showAdColonyAd checks only availability.
        return enableRewardVideos && claimManager.contains(RewardType.VIDEO_AD) && adColonyAvailable;
    }

    public boolean isAdColonyAvailable() {
        return adColonyAvailable;
    }

    public void createAdColonyAd() {
        adColonyAd = new AdColonyV4VCAd().withListener(new AdColonyAdListener() {
            @Override
            public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
                // The parameter shadows the field, so AdColonyManager.this is needed to clear the
                // field. Once cleared, showAdColonyAd does nothing until createAdColonyAd runs
                // again.
                AdColonyManager.this.adColonyAd = null;
                AdColonyManager.this.metricsReporter.reportRewardVideoFinished(1, adColonyAd.getZoneID());

                // Posted on every finished attempt, whether or not a reward was earned.
                bus.post(new AdColonyVideoCompletedEvent());

                // Claims only if a successful reward was stored before the attempt finished. An
                // unsuccessful reward stays stored until the next reward callback replaces it.
                if (AdColonyManager.this.adColonyV4VCReward != null && AdColonyManager.this.adColonyV4VCReward.success()) {
                    // Cleared before claiming so a later attempt cannot claim the same reward.
                    AdColonyManager.this.adColonyV4VCReward = null;

                    AdColonyManager.this.thriftConnector.claimReward(AdColonyManager.this.profileManager.getToken(), RewardType.VIDEO_AD);
                }
            }

            @Override
            public void onAdColonyAdStarted(AdColonyAd ad) {
                metricsReporter.reportRewardVideoStarted(ad.getZoneID());
            }
        });
    }

    public boolean isAdColonyAdAlreadyCreated() {
        return adColonyAd != null;
    }

    public void showAdColonyAd() {
        if (isAdColonyAdAlreadyCreated() && isAdColonyAvailable()) {
            adColonyAd.withConfirmationDialog(false).withResultsDialog(false).show();
        }
    }

    public int getAwardPoints() {
        UserReward reward = claimManager.getReward(RewardType.VIDEO_AD);
        // Returns 0 when claimManager holds no VIDEO_AD reward.
        return reward != null ? reward.award.intValue() : 0;
    }

    public static class WatchAdColonyVideoEvent {
        public boolean watch;

        public WatchAdColonyVideoEvent(boolean watch) {
            this.watch = watch;
        }
    }

    /**
     * Posted by the ad listener when each attempt finishes.
     */
    public static class AdColonyVideoCompletedEvent {}

}
