/*
 * Downloads per-screen overlay definitions from the Firebase "overlay" node, turns each entry into
 * an Overlay, and answers which overlay, if any, a screen should show for a given profile. The
 * constructor reads the enableDynamicOverlay flag. Only when it is set does it restore the
 * startup-screen overlays cached in default SharedPreferences and then attach a listener that
 * rebuilds overlaysMap on every data change. overlaysMap, keyed by lowercased screen name, is the
 * state shared by that listener, the cache loader and getOverLaysForScreen. Each screen's overlays
 * sit in a TreeSet ordered by Overlay.compareTo, and the lookup returns the first one whose
 * isApplicable check passes.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.BuildConfigHelperFactory;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.VersionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class DynamicOverlayManager {

    private static String TAG = DynamicOverlayManager.class.getSimpleName();

    private final BusProvider busProvider;
    /**
     * Without HTML escaping, characters such as & and = in imageUrl and webUrl stay literal in the
     * cached JSON, and the same instance reads them back in loadCachedStartupOverlays.
     */
    private Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();
    /**
     * Read once in the constructor; when false the listener is never attached, no cache is loaded
     * and getOverLaysForScreen always returns null.
     */
    private boolean isDynamicOverlayEnabled = false;
    /**
     * Null until the cache load or the first download fills it; each download replaces it with a
     * fresh map, so screens dropped on the server disappear from it.
     */
    private HashMap<String, Set<Overlay>> overlaysMap;
    /**
     * Kept lowercase because every key in overlaysMap is lowercased before insertion; only this
     * screen's overlays are persisted between launches.
     */
    private final String STARTUP_SCREEN = "splashactivity";
    private final DatabaseReference databaseReference;
    private BuildConfigHelper buildConfigHelper;

    public DynamicOverlayManager(BusProvider busProvider,
                                 MetricsReporter metricsReporter, MainConfigManager mainConfigManager) {
        databaseReference = FirebaseDatabase.getInstance().getReference("overlay");
        this.busProvider = busProvider;
        // Registration happens even when overlays are disabled.
        this.busProvider.register(this);
        isDynamicOverlayEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enableDynamicOverlay");
        buildConfigHelper = BuildConfigHelperFactory.getBuildConfigHelper(com.solrolor.common.Application.getContext());
        if (!isDynamicOverlayEnabled) {
            Log.d(TAG, "dynamic overlays are not enabled");
            return;
        }
        // The cache is loaded before the listener is attached so the startup screen can get last
        // session's overlay while the download is pending; the first onDataChange then replaces
        // overlaysMap.
        loadCachedStartupOverlays();
        init();
    }

    private void init() {
        Log.d(TAG, "downloading available overlays");
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!isDynamicOverlayEnabled) {
                    Log.d(TAG, "dynamic overlays are not enabled");
                    return;
                }
                // The stored startup overlays are wiped before the snapshot is checked, so a
                // missing or malformed snapshot leaves no cache for the next launch, while the
                // in-memory overlaysMap keeps its previous content.
                clearOverlaysForStartupScreen();
                if (dataSnapshot == null || !dataSnapshot.exists()) {
                    return;
                }

                Object data = dataSnapshot.getValue();
                if (!(data instanceof Map)) {
                    return;
                }
                Map<String, Object> map = (Map<String, Object>) data;
                overlaysMap = new HashMap<>(map.size());

                Set<String> screenNames = map.keySet();
                ArrayList<Object> overlaysForScreen;
                String screenName;
                Set<Overlay> overlaysSet;
                for (Object screenNameObj : screenNames) {
                    screenName = screenNameObj.toString();
                    // Each screen must map to a list, the form Firebase gives for arrays; a screen
                    // with any other shape is skipped.
                    if (!(map.get(screenName) instanceof ArrayList)) {
                        continue;
                    }

                    overlaysForScreen = (ArrayList<Object>) map.get(screenName);
                    // Lowercasing after the lookup means keys such as "SplashActivity" and
                    // "splashactivity" merge into one set below.
                    screenName = screenName.toLowerCase();
                    if (overlaysMap.get(screenName) != null) {
                        overlaysSet = overlaysMap.get(screenName);
                    } else {
                        overlaysSet = new TreeSet<>();
                    }

                    Map<String, Object> overlayItemMap;
                    Overlay overlay;
                    for (int i = 0; i < overlaysForScreen.size(); i++) {
                        // Entries that are not maps are skipped, yet i still advances, so the
                        // following overlays keep their list position as priority.
                        if (!(overlaysForScreen.get(i) instanceof Map)) {
                            continue;
                        }

                        overlayItemMap = (Map<String, Object>) overlaysForScreen.get(i);
                        // Any failure inside this block, such as a non-numeric repeatNumber, an
                        // unparsable date, a null condition value or a non-string condition key,
                        // drops only this overlay; the rest of the list is still read.
                        try {
                            Log.d(TAG, "adding overlay for screen = " + screenName);
                            overlay = new Overlay();
                            if (overlayItemMap.containsKey("name") && overlayItemMap.get("name") != null) {
                                overlay.name = overlayItemMap.get("name").toString();
                            }
                            if (overlayItemMap.containsKey("repeatNumber") && overlayItemMap.get("repeatNumber") != null) {
                                // Without repeatNumber the count stays 0, which isApplicable
                                // rejects outside debug mode.
                                overlay.repeatCount = Integer.parseInt(overlayItemMap.get("repeatNumber").toString());
                            }
                            if (overlayItemMap.containsKey("duration") && overlayItemMap.get("duration") != null) {
                                // The value is in milliseconds, matching the 8 * 1000 default kept
                                // when the key is absent.
                                overlay.duration = Long.parseLong(overlayItemMap.get("duration").toString());
                            }
                            if (overlayItemMap.get("imageUrl") != null) {
                                overlay.imageUrl = overlayItemMap.get("imageUrl").toString();
                            }
                            if (overlayItemMap.get("webUrl") != null) {
                                overlay.webUrl = overlayItemMap.get("webUrl").toString();
                            }
                            if (overlayItemMap.get("conditions") instanceof Map) {
                                Map<Object, Object> conditionsMap = (Map<Object, Object>) overlayItemMap.get("conditions");
                                Set<Object> keys = conditionsMap.keySet();
                                String conditionType;
                                Object conditionValue;
                                // "HH" is the 0-23 hour field, so "12:30:00" is read as half past
                                // noon. Times are taken in the device's time zone.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                sdf.setTimeZone(TimeZone.getDefault());
                                for (Object key : keys) {
                                    conditionValue = conditionsMap.get(key);
                                    // Condition keys match case-insensitively, so "startAt" and
                                    // "STARTAT" both reach the startat branch; unknown keys are
                                    // ignored.
                                    conditionType = ((String) key).toLowerCase();
                                    if (conditionType.equals("gender")) {
                                        overlay.gender = conditionValue.toString();
                                    } else if (conditionType.equals("countrycode")) {
                                        // The codes are kept as one lowercased string and matched
                                        // later by substring, so "US,IN" becomes "us,in".
                                        overlay.countryCodes = conditionValue.toString().toLowerCase();
                                    } else if (conditionType.equals("minappversionname")) {
                                        overlay.minAppVersion = conditionValue.toString();
                                    } else if (conditionType.equals("debug")) {
                                        overlay.debugMode = Boolean.parseBoolean(conditionValue.toString());
                                    } else if (conditionType.equals("production")) {
                                        overlay.productionMode = Boolean.parseBoolean(conditionValue.toString());
                                    } else if (conditionType.equals("startat")) {
                                        // Stored as epoch milliseconds; an overlay with neither
                                        // startat nor endat keeps 0 for both, and since now is
                                        // never at or below 0 it never passes the time window in
                                        // production.
                                        Date date = sdf.parse(conditionValue.toString());
                                        overlay.startTime = date.getTime();
                                    } else if (conditionType.equals("endat")) {
                                        Date date = sdf.parse(conditionValue.toString());
                                        overlay.endTime = date.getTime();
                                    }
                                }
                            }
                            overlay.screenName = screenName;
                            // position in the list is used as priority
                            overlay.priority = i;
                            Log.d(TAG, overlay.toString());
                            // TreeSet.add relies on compareTo, so an overlay whose priority equals
                            // one already in the set is not added; within one list each index is
                            // distinct.
                            overlaysSet.add(overlay);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                    // The startup set is persisted only after all its entries are parsed, so the
                    // cache holds what the lookup would see for that screen.
                    if (screenName.equals(STARTUP_SCREEN)) {
                        saveOverlaysForStartupScreen(overlaysSet);
                    }
                    overlaysMap.put(screenName, overlaysSet);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // no-op
            }
        });
    }

    /**
     * returns an Overlay, if available, for this screen
     * <p>
     *
     * @param screenName like, "splashactivity"
     * @return null if none available for this screen
     */
    public Overlay getOverLaysForScreen(Context context, String screenName, SolrolorProfile solrolorProfile) {
        Log.d(TAG, "checking overlay for screen = " + screenName);
        // Both the enable flag and a profile are required; a null profile yields null without
        // consulting the map.
        if (isDynamicOverlayEnabled && solrolorProfile != null) {
            // Lookup uses the lowercased name, matching how keys were stored, so "SplashActivity"
            // finds "splashactivity".
            if (overlaysMap != null && overlaysMap.containsKey(screenName.toLowerCase())) {
                Set<Overlay> overlays = overlaysMap.get(screenName.toLowerCase());
                if (overlays != null) {
                    Log.d(TAG, "found total available overlays for " + screenName + " = " + overlays.size());
                    // TreeSet iteration follows compareTo, which puts the highest priority value
                    // first; with list positions 0, 1 and 2 the checks run 2, 1, 0, so the
                    // last-listed overlay that passes wins.
                    for (Overlay overlay : overlays) {
                        // showDeveloperOptions() is passed as the debug-build flag, which lets
                        // debugMode overlays skip every other rule.
                        if (overlay != null && overlay.isApplicable(context, solrolorProfile, buildConfigHelper.showDeveloperOptions())) {
                            Log.d(TAG, "overlay found = " + overlay.toString());
                            return overlay;
                        }
                    }
                }
            }
            Log.d(TAG, "no overlay for screen = " + screenName);
        } else {
            Log.d(TAG, "dynamic overlays are disabled");
        }
        return null;
    }

    private void saveOverlaysForStartupScreen(Set<Overlay> overlaysSet) {
        // LinkedHashSet keeps the TreeSet order for the JSON strings, though SharedPreferences
        // does not promise to return that order; loadCachedStartupOverlays re-sorts by the
        // serialized priority.
        Set<String> overlaysSetStr = new LinkedHashSet<>(overlaysSet.size());
        for (Overlay overlay : overlaysSet) {
            // Gson writes every non-transient Overlay field, including priority, screenName and
            // the conditions, so restored overlays go through isApplicable just like downloaded
            // ones.
            overlaysSetStr.add(gson.toJson(overlay));
        }
        if (com.solrolor.common.Application.getContext() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.solrolor.common.Application.getContext());
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putStringSet("startup_overlays", overlaysSetStr).apply();
        }
    }

    private void clearOverlaysForStartupScreen() {
        if (com.solrolor.common.Application.getContext() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.solrolor.common.Application.getContext());
            // Putting a null set is the same as removing the key, so loadCachedStartupOverlays
            // then finds nothing.
            sharedPreferences.edit().putStringSet("startup_overlays", null).apply();
        }
    }

    private void loadCachedStartupOverlays() {
        if (com.solrolor.common.Application.getContext() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
            Set<String> overlaysSetStr = sharedPreferences.getStringSet("startup_overlays", null);
            // An absent or empty set leaves overlaysMap null until the first download arrives.
            if (overlaysSetStr != null && overlaysSetStr.size() > 0) {
                Set<Overlay> overlaysSet = new TreeSet<>();
                Overlay overlay;
                for (String aOverlaysSetStr : overlaysSetStr) {
                    overlay = gson.fromJson(aOverlaysSetStr, Overlay.class);
                    overlaysSet.add(overlay);
                }
                // This map holds only the startup screen; other screens get nothing until
                // onDataChange rebuilds the map.
                overlaysMap = new HashMap<>();
                overlaysMap.put(STARTUP_SCREEN, overlaysSet);
            }
        }
    }

    /**
     * Holds one overlay's content and display conditions; the package-private fields are filled by
     * the download parser or by Gson from the cache.
     */
    public static class Overlay implements Comparable<Overlay> {

        public String getWebUrl() {
            return webUrl;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getScreenName() {
            return screenName;
        }

        public long getDuration() {
            return duration;
        }

        // screen where this should be displayed
        String screenName;
        String name;

        // could contain a URL pointing to a gif
        String imageUrl;

        // contains url for web page to display
        String webUrl;

        // how long to display the gif/web page for
        long duration = 8 * 1000;

        /**
         * Position of the overlay in its screen's server list; drives compareTo and so the order
         * in which the lookup tries overlays.
         */
        int priority;
        /**
         * Upper bound compared with the stored display counter in isApplicable; 0 means the
         * overlay never shows outside debug mode.
         */
        int repeatCount;

        // restrict display by country code(s)
        String countryCodes;

        // restrict display by gender
        String gender;

        // min app version like "2.12.00"
        String minAppVersion;

        /**
         * Epoch milliseconds parsed from startat and endat; both bounds are inclusive in
         * isApplicable.
         */
        long startTime;
        long endTime;

        /**
         * When true and the caller reports a debug build, isApplicable returns true with no other
         * check.
         */
        boolean debugMode;

        /**
         * Must be true for any check beyond the debug shortcut; false makes isApplicable return
         * false.
         */
        boolean productionMode;

        /**
         * Rules run in a fixed order and the first failing one gives false: debug shortcut,
         * production flag, time window, repeat count, country, gender, minimum version, then the
         * stored display counter.
         */
        public boolean isApplicable(Context context, SolrolorProfile solrolorProfile, boolean isBuildDebug) {
            boolean isApplicable = false;

            Log.d(TAG, "is debug build  = " + isBuildDebug);
            Log.d(TAG, "is overlay debug mode on = " + debugMode);
            // applicable in DEBUG builds, if debugMode flag is set to true
            if (isBuildDebug && debugMode) {
                isApplicable = true;
            } else if (!productionMode) {
                Log.d(TAG, "not enabled in production");
            }
            // can be pushed to LIVE, check for country code, version etc
            else {
                // check time, for when this should be displayed
                long now = System.currentTimeMillis();
                Log.d(TAG, "current,start,end time = " + now + ";" + startTime + ";" + endTime);
                // For example, with startTime 1000 and endTime 5000, now 5000 passes and now 5001
                // fails.
                if (startTime <= now && now <= endTime) {
                    // checking number of repetitions
                    if (repeatCount == 0) {
                        Log.d(TAG, "Overlay " + name + " repeat count is invalid");
                        return false;
                    }

                    // check for country code
                    if (!TextUtils.isEmpty(countryCodes)) {
                        String countryCode = solrolorProfile.getCountryCode();
                        // Matching is a substring test on the lowercased list, so profile code
                        // "IN" passes for "us,in"; a profile without a country code passes any
                        // list.
                        if (!TextUtils.isEmpty(countryCode) && !countryCodes.contains(countryCode.toLowerCase())) {
                            Log.d(TAG, "Overlay " + name + " country code is invalid");
                            return false;
                        }
                    }

                    // check for gender
                    SolrolorProfile.Gender thisGender = solrolorProfile.getGender();
                    // A profile without a gender is rejected even when the overlay sets no gender
                    // condition.
                    if (thisGender == null) {
                        return false;
                    }
                    if (!TextUtils.isEmpty(gender)) {
                        switch (thisGender) {
                            // For "male,female", removing "female" leaves "male," so a male
                            // profile passes; for "female" alone it leaves an empty string and
                            // fails.
                            case MALE:
                                // "female" contains "male", so it must not count as a match here
                                if (!gender.replace("female", "").contains("male")) {
                                    Log.d(TAG, "Overlay " + name + " gender is invalid");
                                    return false;
                                }
                                break;
                            case FEMALE:
                                if (!gender.contains("female")) {
                                    Log.d(TAG, "Overlay " + name + " gender is invalid");
                                    return false;
                                }
                                break;
                            // Any gender other than MALE or FEMALE passes this rule whatever the
                            // overlay's gender value.
                            default:
                                break;
                        }
                    }

                    // min app version check
                    String thisVersion = VersionUtils.getVersionCodeApplication(context);
                    // The QA part is stripped before comparing; a negative versionCompare result
                    // means the installed version is below minAppVersion.
                    thisVersion = VersionUtils.removeQaPart(thisVersion);
                    Log.d(TAG, "current app version = " + thisVersion);
                    if (!TextUtils.isEmpty(minAppVersion) && VersionUtils.versionCompare(thisVersion, minAppVersion) < 0) {
                        Log.d(TAG, "Overlay " + name + " version is invalid, required min version = " + minAppVersion);
                        return false;
                    }

                    // we don't want to keep displaying the overlay again and again
                    String SP_KEY_REPEAT_COUNT = screenName + "_" + name + "_repeatCount";
                    int alreadyRepeatedCount = SharedPreferenceUtils.getIntValue(context, SP_KEY_REPEAT_COUNT);
                    Log.d(TAG, "already repeated count for key(" + SP_KEY_REPEAT_COUNT + ") = " + alreadyRepeatedCount);
                    // if we haven't seen enough number of time
                    if (alreadyRepeatedCount <= repeatCount) {
                        isApplicable = true;
                    }
                } else {
                    Log.d(TAG, "time criteria do not match");
                }
            }
            return isApplicable;
        }

        /**
         * Both this and isWebPage can be true at once; each only reports whether its URL is set.
         */
        public boolean isGif() {
            return !TextUtils.isEmpty(imageUrl);
        }

        public boolean isWebPage() {
            return !TextUtils.isEmpty(webUrl);
        }

        @Override
        public int compareTo(Overlay another) {
            // The order is reversed: a larger priority compares as smaller and so comes first in a
            // TreeSet, and equal priorities compare as 0.
            if (this.priority < another.priority) {
                return 1;
            } else if (this.priority > another.priority) {
                return -1;
            }
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Overlay overlay = (Overlay) o;

            // Equality depends only on name, while compareTo uses only priority.
            return name != null ? name.equals(overlay.name) : overlay.name == null;

        }

        @Override
        public String toString() {
            return "Overlay{" +
                    "screenName='" + screenName + '\'' +
                    ", priority=" + priority +
                    ", name='" + name + '\'' +
                    ", repeatCount=" + repeatCount +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", webUrl='" + webUrl + '\'' +
                    ", countryCodes='" + countryCodes + '\'' +
                    ", gender='" + gender + '\'' +
                    ", minAppVersion='" + minAppVersion + '\'' +
                    ", duration=" + duration +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", debugMode=" + debugMode +
                    ", productionMode=" + productionMode +
                    ", displayedAlready=" + displayedAlready +
                    '}';
        }

        public boolean displayedAlready = false;
    }
}
