/*
 * Keeps the latest list of the user's achievements and answers queries about it: finding one by
 * type, counting those with something to collect, and picking a medal colour. Fetches start from a
 * bus reload event or a successful reward collection, and go through the Thrift connector with the
 * stored token and a language. The response event is handed to the retriable base class, and the
 * processResult overloads store the list, post a UI event and persist an availability flag.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.UIDownloadAchievementListCompleted;
import com.solrolor.common.Application;
import com.solrolor.sdk.v2.AchievementType;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.R;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * The list is raw-typed, so each read casts its elements to UserAchievement.
 */
public class AchievementManager extends RetriableManager {

    private ProfileManager profileManager;

    private List achievementList;

    private ThriftConnector thriftConnector;

    /**
     * Indexed cyclically by getMedalColorRes, so type values 1 to 4 map to these entries in order
     * and then repeat.
     */
    private static final int[] colorList = new int[]{R.color.achievement_color_green,
            R.color.achievement_color_purple,
            R.color.achievement_color_orange,
            R.color.achievement_color_red};

    /**
     * Asks for the list to be fetched again in the given language; a null language is ignored.
     */
    public static class ReloadAchievementListEvent {
        private String lang;

        public ReloadAchievementListEvent(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }
    }

    public AchievementManager(BusProvider busProvider, ThriftConnector thriftConnector, ProfileManager profileManager) {
        super(busProvider);
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
        // Registration lets the bus deliver the @Subscribe events below to this instance.
        busProvider.register(this);
    }

    /**
     * Linear scan that returns the first achievement whose type value matches; entries with a null
     * type are skipped, and a missing or empty list or no match gives null.
     */
    public UserAchievement getAchievementByType(int typeValue) {
        if (getAchievementList() != null && getAchievementList().size() > 0) {
            for (int i = 0; i < getAchievementList().size(); i++) {
                UserAchievement achievement = (UserAchievement)getAchievementList().get(i);
                if (achievement.type != null && achievement.type.getValue() == typeValue) {
                    return achievement;
                }
            }
        }

        return null;
    }

    public List getAchievementList() {
        return achievementList;
    }

    /**
     * Counts achievements with a type whose toCollect is positive or equals award; it reads the
     * current list and returns 0 before any fetch.
     */
    public int getReadyToCollectAchievementCount() {
        int achievementCount = 0;
        if (getAchievementList() != null && getAchievementList().size() > 0) {
            for(int i=0; i<getAchievementList().size(); i++) {
                UserAchievement cursor = (UserAchievement)getAchievementList().get(i);
                if (cursor.type != null &&
                        (cursor.award.equals(cursor.toCollect) || cursor.toCollect.intValue() > 0)) {
                    achievementCount++;
                }
            }
        }

        return achievementCount;
    }

    @Subscribe
    public void onGetAchievementsResponse(ThriftConnector.GetAchievementsResponse event) {
        super.onResultEvent(event);
    }

    @Subscribe
    public void onReloadAchievementListEvent(ReloadAchievementListEvent event) {
        if (event.getLang() != null) {
            fetchData(event.getLang());
        }
    }

    /**
     * A successful collection changes what can be collected, so the list is fetched again in the
     * language stored in preferences.
     */
    @Subscribe
    public void onCollectRewardResponse(ThriftConnector.CollectRewardResponse response) {
        if (response.isSuccessful()) {
            if (response.achievementType != null) {
                fetchData(SharedPreferenceUtils.getLanguage(Application.getContext()));
            }
        }
    }

    @Override
    public void fetchData(Object... params) {
        if (params != null && params.length > 0) {
            if (params[0] instanceof String) {
                thriftConnector.getAchievements(profileManager.getToken(),
                        LangUtils.stringToLang((String)params[0]));
            }
        }
    }

    protected void processResult(ThriftConnector.GetAchievementsResponse result) {
        achievementList = result.achievementList;
        // Listeners are notified before the flag is written, so a listener reading the flag during
        // this post may see the previous value.
        busProvider.post(new UIDownloadAchievementListCompleted());
        // True only for a non-null, non-empty list; a null result list also sets the stored flag
        // to false.
        boolean isAnyAchievementAvailable = (achievementList != null && !achievementList.isEmpty());
        SharedPreferenceUtils.saveBooleanValue(Application.getContext(),
                "achievements_available",
                isAnyAchievementAvailable);
    }

    public int getMedalColorRes(AchievementType achievementType) {
        return getMedalColorRes(achievementType.getValue());
    }

    /**
     * Example: value 5 gives (5 - 1) % 4 = 0, the green entry, and value 3 gives orange; 0 or any
     * negative value returns 0.
     */
    public int getMedalColorRes(int achievementTypeValue) {
        if (achievementTypeValue > 0) {
            return colorList[(achievementTypeValue - 1) % 4];
        } else {
            return 0; //means not available
        }
    }

    /**
     * True only for the three profile-rating badge types; a value that matches none of them gives
     * false.
     */
    public static boolean isProfileRatingReward(int value) {
        AchievementType achievementType = AchievementType.findByValue(value);
        return (achievementType == AchievementType.SOCIALITE_BADGE ||
                achievementType == AchievementType.STARLETTE_BADGE ||
                achievementType == AchievementType.SUPERSTAR_BADGE);
    }

    @Override
    protected void processResult(Result result) {
        processResult((ThriftConnector.GetAchievementsResponse) result);
    }
}
