/*
 * Sends user properties and events to Firebase Analytics through static methods backed by a lazily
 * built singleton. `getInstance` creates both the singleton and the shared `FirebaseAnalytics`
 * client on first use, so any static entry point may come first. Profile and subscription data
 * become string user properties. Each reported `Event` has its blocked keys stripped, its typed
 * values copied into a Bundle, and is logged under its class's simple name or a custom name.
 */
package com.solrolor.data.managers;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrolor.common.Application;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.model.Event;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseAnalyticsManager {

    /**
     * Volatile so the double-checked locking in `getInstance` publishes a fully built instance.
     */
    private static volatile FirebaseAnalyticsManager mManager;
    /**
     * Assigned inside the same lock, before the volatile write to `mManager`, so any caller that
     * sees a non-null instance also sees this client.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * These keys are removed from the event's own map before logging, so the caller's `Event` is
     * changed as well.
     */
    public static final String[] defaultBlockedParams = {
            "socialToken", "phoneToken", "hardwareId", "userEmail", "phoneNumber"
    };

    private static FirebaseAnalyticsManager getInstance() {
        if (mManager == null) {
            synchronized (FirebaseAnalyticsManager.class) {
                if (mManager == null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(Application.getContext());
                    mManager = new FirebaseAnalyticsManager();
                }
            }
        }

        return mManager;
    }

    public static void initProfileInfo(ProfileManager profileManager) {
        getInstance().initializeProfileInfoInternal(profileManager);
    }

    public static void reset() {
        getInstance().resetData();
    }

    private void initializeProfileInfoInternal(ProfileManager profileManager) {
        // With no profile, none of the properties are set.
        if (profileManager == null || profileManager.getSolrolorProfile() == null) {
            return;
        }

        setGenderProperty(profileManager);
        setUserJoinedDateProperty(profileManager.getSolrolorProfile().getJoined());
        setUserIdLastDigitProperty(profileManager.getSolrolorProfile().getUserId());
        setUserAge(profileManager.getSolrolorProfile().getAge());
        setUserAccountVerified(profileManager);
    }

    public static void initialize3rdPartyInfo(String sourceName, SubscriptionManager subscriptionManager) {
        getInstance().initialize3rdPartyInfoInternal(sourceName, subscriptionManager);
    }

    private void initialize3rdPartyInfoInternal(String sourceName, SubscriptionManager subscriptionManager) {
        setInstallSource(sourceName);
        setUserRole(subscriptionManager);
    }

    private void setInstallSource(String source) {
        firebaseAnalytics.setUserProperty("install_source", source);
    }

    private void setUserAccountVerified(ProfileManager profileManager) {
        firebaseAnalytics.setUserProperty("account_verified", profileManager.isFBVerified() ? "true" : "false");
    }

    private void setUserJoinedDateProperty(long joinedTimestamp) {
        // A zero or negative join timestamp sets no property.
        if (joinedTimestamp <= 0) {
            return;
        }

        // Whole days, truncated. For example, joining 36 hours ago gives 129,600,000 / 86,400,000
        // = 1.
        int days = (int) ((System.currentTimeMillis() - joinedTimestamp) / DateUtils.DAY_IN_MILLIS);
        Log.d("setting joined days = %s", String.valueOf(days));
        firebaseAnalytics.setUserProperty("joined_days", String.valueOf(days));
    }

    private void setGenderProperty(ProfileManager profileManager) {
        // Any gender other than MALE is reported as "2"; MALE is "1".
        String gender = "2";
        if (profileManager.getSolrolorProfile().getGender() == SolrolorProfile.Gender.MALE) {
            gender = "1";
        }
        Log.d("setting gender = %s", gender);
        firebaseAnalytics.setUserProperty("user_gender", gender);
    }

    private void setUserIdLastDigitProperty(long userId) {
        String userIdString = String.valueOf(userId);
        Log.d("full user id = %s", userIdString);
        // For example, user id 12345 gives "5". Since `String.valueOf` of a negative id ends in a
        // digit, -7 gives "7".
        Log.d("setting user id last digit = %s", String.valueOf(userIdString.charAt(userIdString.length() - 1)));
        // The full id is also set as the Firebase user id.
        firebaseAnalytics.setUserId(String.valueOf(userId));    // set user id
        firebaseAnalytics.setUserProperty("last_digit_userid", String.valueOf(userIdString.charAt(userIdString.length() - 1)));
    }

    private void setUserAge(int age) {
        String ageString = String.valueOf(age);
        Log.d("setting age = %s", ageString);
        firebaseAnalytics.setUserProperty("age", ageString);
    }

    private void setUserRole(SubscriptionManager subscriptionManager) {
        // "premium" when `hasValidPremiumSubscription` is true, otherwise "free".
        String userRole = subscriptionManager.hasValidPremiumSubscription() ? "premium" : "free";
        firebaseAnalytics.setUserProperty("user_role", userRole);
    }

    private void resetData() {
        firebaseAnalytics.resetAnalyticsData();
    }

    public static void reportEventToFirebase(Event event, List eventsThatDoNotSendParamsFlag) {
        getInstance().reportEventToFirebaseInternal(event, eventsThatDoNotSendParamsFlag, null);
    }

    public static void reportEventToFirebase(Event event, List eventsThatDoNotSendParamsFlag, String customEventName) {
        getInstance().reportEventToFirebaseInternal(event, eventsThatDoNotSendParamsFlag, customEventName);
    }

    /**
     * Resolves the event name, skips listed names, strips blocked keys and logs the remaining
     * typed values.
     */
    private void reportEventToFirebaseInternal(Event event, List eventsThatDoNotSendParamsFlag, String customEventName) {
        // sanity check.
        if (event == null || event.map == null) {
            return;
        }

        // take the real simple class name as event name unless custom name is used.
        String eventName = customEventName;
        if (eventName == null) {
            // `getSimpleName` uses the runtime class, so a subclass of `Event` is logged under the
            // subclass name.
            eventName = event.getClass().getSimpleName();
        }

        // skip events whose name is in the excluded list
        if (eventsThatDoNotSendParamsFlag != null && eventsThatDoNotSendParamsFlag.contains(eventName)) {
            return;
        }

        // remove blocked params
        for (String blocked : defaultBlockedParams) {
            event.map.remove(blocked);
        }

        // construct the bundle.
        Bundle param = new Bundle();

        Iterator i = event.map.entrySet().iterator();
        while (i.hasNext()) {

            Object map_entry = i.next();
            if (map_entry == null || !(map_entry instanceof Map.Entry)) continue;

            Map.Entry entry = (Map.Entry) map_entry;
            Object key = entry.getKey();
            // Entries whose key is not a String are skipped.
            if (!(key instanceof String)) continue;

            String paramName = (String) key;
            Object objectValue = entry.getValue();

            // Only String, Integer, Long, Float, Double and Boolean values are copied. Null and
            // any other type, such as a Short, are dropped without notice.
            if (objectValue instanceof String) {
                param.putString(paramName, (String) objectValue);
            } else if (objectValue instanceof Integer) {
                param.putInt(paramName, ((Integer) objectValue).intValue());
            } else if (objectValue instanceof Long) {
                param.putLong(paramName, ((Long) objectValue).longValue());
            } else if (objectValue instanceof Float) {
                param.putFloat(paramName, ((Float) objectValue).floatValue());
            } else if (objectValue instanceof Double) {
                param.putDouble(paramName, ((Double) objectValue).doubleValue());
            } else if (objectValue instanceof Boolean) {
                param.putBoolean(paramName, ((Boolean) objectValue).booleanValue());
            }
        }

        // Logged even when the Bundle ends up empty.
        firebaseAnalytics.logEvent(eventName, param);
    }
}
