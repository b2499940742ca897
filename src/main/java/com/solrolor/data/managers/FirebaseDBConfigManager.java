/*
 * Mirrors per-user flags and counters between local preferences and the Firebase Realtime Database
 * subtree "config_settings/<userId>". Three maps, filled once by the constructor, link each local
 * preference key to a relative database path and are grouped by value type. synchronizeWithDB
 * first pushes locally set tutorial flags up, then attaches a value listener that copies every
 * present remote value into local storage and reports the outcome to the optional listener and the
 * bus. setPreferenceValue writes one key remotely, also saves int and long keys locally, and can
 * mark a tutorial as complete.
 */
package com.solrolor.data.managers;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.FirebaseDBConfigLoadedEvent;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.TutorialStatusUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class FirebaseDBConfigManager {
    private final ProfileManager profileManager;
    private final DatabaseReference databaseReference;
    /**
     * Keys are local preference names and values are paths beginning with "/" that are appended
     * straight to the user id, so user 42 with "/common/tutorial_like" gives the child path
     * "42/common/tutorial_like".
     */
    private final Map mapForBooleanValues = new HashMap();
    private final Map mapForLongValues = new HashMap();
    private final Map mapForIntValue = new HashMap();
    private final Context context;
    private final BusProvider busProvider;
    /**
     * Optional; stays null until setListener is called, and every null check skips the callback in
     * that case.
     */
    private OnFirebaseDbListener listener;
    private AppflyerReporter appflyerReporter;

    public FirebaseDBConfigManager(Context context, BusProvider busProvider, ProfileManager profileManager,
                                   AppflyerReporter appflyerReporter) {
        this.context = context;
        this.busProvider = busProvider;
        this.profileManager = profileManager;
        // All reads and writes below are relative to this node, one child per user id.
        this.databaseReference = FirebaseDatabase.getInstance().getReference("config_settings");
        this.appflyerReporter = appflyerReporter;
        // Every lookup, sync and write depends on map contents, so the maps must be filled before
        // the instance is used.
        initMaps();
    }

    private void initMaps() {
        mapForIntValue.put("num_daily_liked_card", "/android/num_daily_liked_card");
        mapForLongValues.put("date_daily_liked_card", "/android/date_daily_liked_card");
        mapForBooleanValues.put("already_got_rated", "/android/app_rated");
        mapForBooleanValues.put("TUTORIAL_PREFERENCE", "/common/tutorial_preference");
        mapForBooleanValues.put("TUTORIAL_CONNECT", "/common/tutorial_connect");
        mapForBooleanValues.put("TUTORIAL_FLIRT", "/common/tutorial_flirt");
        mapForBooleanValues.put("TUTORIAL_SACRIFICE", "/common/tutorial_sacrifice");
        mapForBooleanValues.put("TUTORIAL_SACRIFICE_IN_CHAT", "/common/tutorial_sacrifice_in_chat");
        mapForBooleanValues.put("TUTORIAL_GUESSING", "/common/tutorial_guess");
        mapForBooleanValues.put("TUTORIAL_RATE_PHOTO_GRID", "/common/tutorial_rate_photo_grid");
        mapForBooleanValues.put("TUTORIAL_RATE_PHOTO_CARD", "/common/tutorial_rate_photo_card");
        mapForBooleanValues.put("TUTORIAL_BOOST_V2", "/common/tutorial_boost_v2");
        mapForBooleanValues.put("TUTORIAL_REWARD", "/common/tutorial_reward");
        mapForBooleanValues.put("TUTORIAL_NPS", "/common/tutorial_nps");
        mapForBooleanValues.put("TUTORIAL_LIKE", "/common/tutorial_like");
        mapForBooleanValues.put("TUTORIAL_DISLIKE", "/common/tutorial_dislike");
        mapForBooleanValues.put("TUTORIAL_TOOLTIP_CHAT", "/common/tutorial_tooltip_chat");
        mapForBooleanValues.put("TUTORIAL_TOOLTIP_CONNECT", "/common/tutorial_tooltip_connect");
        mapForBooleanValues.put("TUTORIAL_PROFILE_COMPLETION", "/common/tutorial_profile_completion");
        mapForBooleanValues.put("TUTORIAL_ONE_TOUCH_GIFT", "/common/tutorial_one_touch_gift");
        mapForBooleanValues.put("TUTORIAL_ONE_TOUCH_GIFT_UNLOCKED", "/common/tutorial_one_touch_gift_unlocked");
        mapForBooleanValues.put("TUTORIAL_OVERLAY_ONE_TOUCH_GIFT", "/common/tutorial_overlay_one_touch_gift");
        mapForBooleanValues.put("TUTORIAL_OVERLAY_REAL_GIFT", "/common/tutorial_overlay_real_gift");
        mapForBooleanValues.put("TUTORIAL_OVERLAY_PROFILE_RATING", "/common/tutorial_overlay_profile_rating");
        mapForBooleanValues.put("TUTORIAL_OVERLAY_DAILY_PICK", "/common/tutorial_overlay_daily_pick");
        mapForBooleanValues.put("TUTORIAL_OVERLAY_PROFILE_ACTIONS", "/common/tutorial_overlay_profile_actions");

        // Paths starting with "/common/setting" are handed to RemoteSettingsManager on load
        // instead of being saved directly (see the case-insensitive check in onDataChange).
        mapForIntValue.put(RemoteSettingsManager.SETTING.CHANGED_AGE_COUNT, "/common/setting_changed_age_count");
        mapForIntValue.put(RemoteSettingsManager.SETTING.CHANGED_NAME_COUNT, "/common/setting_changed_name_count");
        mapForIntValue.put(RemoteSettingsManager.SETTING.CHANGED_GENDER_COUNT, "/common/setting_changed_gender_count");
    }

    private void requestConfigData(String userId) {
        // A value listener stays attached, so onDataChange runs for the first snapshot and again
        // after every later change under this user's node.
        databaseReference.child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value;
                for (String key : (Set<String>) mapForBooleanValues.keySet()) {
                    // A missing child yields null and is skipped, so the local value keeps its
                    // current state; a present value must be a Boolean or the cast throws.
                    value = dataSnapshot.child((String) mapForBooleanValues.get(key)).getValue();
                    if (value != null) {
                        // Tutorial keys are stored through TutorialStatusUtils; the others, such
                        // as "already_got_rated", go into plain shared preferences.
                        if (key.startsWith("TUTORIAL_")) {
                            TutorialStatusUtils.setShouldShowTutorial(context, key, (Boolean) value);
                        } else {
                            SharedPreferenceUtils.saveBooleanValue(context, key, (Boolean) value);
                        }
                    }
                }
                for (String key : (Set<String>) mapForIntValue.keySet()) {
                    // Numbers come back as Long, so the value is converted through its string
                    // form, e.g. a stored 3L becomes the int 3.
                    value = dataSnapshot.child((String) mapForIntValue.get(key)).getValue();
                    if (value != null) {
                        if (mapForIntValue.get(key) != null && ((String) mapForIntValue.get(key)).toLowerCase().startsWith("/common/setting")) {
                            RemoteSettingsManager.initializeForRemoteData(context, FirebaseDBConfigManager.this, key,
                                    Integer.parseInt(value.toString()));
                        } else {
                            SharedPreferenceUtils.saveIntValue(context, key, Integer.valueOf(value.toString()));
                        }
                    }
                }
                for (String key : (Set<String>) mapForLongValues.keySet()) {
                    value = dataSnapshot.child((String) mapForLongValues.get(key)).getValue();
                    if (value != null) {
                        // The database returns whole numbers as Long, which lets this value be
                        // cast directly.
                        SharedPreferenceUtils.saveLongValue(context, key, (Long) value);
                    }
                }

                // Success is reported even when none of the mapped children exist.
                if (listener != null) {
                    listener.onFirebaseDbLoaded(true);
                }
                busProvider.post(new FirebaseDBConfigLoadedEvent(true));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the read is refused or fails; both the listener and the bus receive
                // false.
                if (listener != null) {
                    listener.onFirebaseDbLoaded(false);
                }
                busProvider.post(new FirebaseDBConfigLoadedEvent(false));
            }
        });
    }

    /**
     * The path is relative to config_settings; the write is asynchronous and its result is only
     * logged, never returned to the caller.
     */
    private void setValue(final String path, final Object value) {
        databaseReference.child(path).setValue(value)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        Timber.d("set value in DB %s %s", path, value);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Timber.d(e, "error set value in DB %s", path);
                    }
                });
    }

    /**
     * Does nothing without a logged-in user. For int and long keys the value's toString must parse
     * as a number, or a NumberFormatException is thrown after the remote write has been started.
     * Boolean keys are written only remotely here. For example, ("TUTORIAL_LIKE", false) writes
     * false to "<id>/common/tutorial_like" and then reports the tutorial complete.
     */
    public void setPreferenceValue(String preference, Object value) {
        if (!profileManager.hasUser()) {
            return;
        }
        if (mapForBooleanValues.containsKey(preference)) {
            setValue(profileManager.getSolrolorProfile().getUserId() + (String) mapForBooleanValues.get(preference), value);
        }
        if (mapForIntValue.containsKey(preference)) {
            setValue(profileManager.getSolrolorProfile().getUserId() + (String) mapForIntValue.get(preference), value);
            SharedPreferenceUtils.saveIntValue(context, preference, Integer.valueOf(value.toString()));
        }
        if (mapForLongValues.containsKey(preference)) {
            setValue(profileManager.getSolrolorProfile().getUserId() + (String) mapForLongValues.get(preference), value);
            SharedPreferenceUtils.saveLongValue(context, preference, Long.valueOf(value.toString()));
        }
        // This check runs for any preference whose lower-cased name starts with "tutorial",
        // whether or not it appears in the maps.
        if (value instanceof Boolean && preference != null) {
            if (preference.toLowerCase().startsWith("tutorial") && !((Boolean) value)) {
                appflyerReporter.markTutorialComplete(preference);
            }
        }
    }

    public void setListener(OnFirebaseDbListener listener) {
        this.listener = listener;
    }

    /**
     * Pushes before it pulls: the listener attached at the end overwrites local tutorial states
     * with remote ones, so local changes must reach the database first. Only tutorials with a
     * locally set preference are pushed, so unset ones leave remote values untouched.
     */
    public void synchronizeWithDB() {
        if (!profileManager.hasUser()) {
            return;
        }
        long userId = profileManager.getSolrolorProfile().getUserId();
        for (String key : (Set<String>) mapForBooleanValues.keySet()) {
            String value = (String) mapForBooleanValues.get(key);
            if (key.startsWith("TUTORIAL_")) {
                if (TutorialStatusUtils.isPreferenceSet(context, key)) {
                    boolean tutorialValue = TutorialStatusUtils.isShouldShowTutorial(context, key);
                    setValue(userId + value, tutorialValue);
                }
            }
        }
        for (String key : (Set<String>) mapForLongValues.keySet()) {
            String value = (String) mapForLongValues.get(key);
        }
        // The long id is turned into the string child name used by requestConfigData.
        requestConfigData(userId + "");
    }

    /**
     * Receives true after a snapshot has been copied locally and false when the read is cancelled.
     */
    public interface OnFirebaseDbListener {
        void onFirebaseDbLoaded(boolean isLoaded);
    }

}
