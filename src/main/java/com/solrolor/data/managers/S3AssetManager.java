/*
 * Fetches the education and job name lists through the connector once, at construction, and keeps
 * each list as it arrives on the bus. On demand it turns a list into an id-to-name map in the
 * app's language. That language comes from shared preferences and is seeded from the device
 * language when none is saved. A map is rebuilt only when its language has changed or it does not
 * exist yet, and callers get a copy, or null while the list is missing.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.text.TextUtils;

import com.solrolor.api.s3.EducationListEvent;
import com.solrolor.api.s3.JobListEvent;
import com.solrolor.api.s3.NameItem;
import com.solrolor.api.s3.S3Connector;
import com.solrolor.bus.BusProvider;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class S3AssetManager {

    private final Context mContext;
    private final BusProvider busProvider;
    /**
     * Both lists stay null until their first event arrives, and until then the matching getter
     * returns null.
     */
    private ArrayList<NameItem> educationList;
    private ArrayList<NameItem> jobList;

    private S3Connector connector;

    private HashMap<String, String> educationMap;
    private HashMap<String, String> jobMap;
    /**
     * The language each cached map was last built for, which every getter call compares to decide
     * whether to rebuild.
     */
    private String currentJobLocale;
    private String currentEduLocale;

    public S3AssetManager(Context context, S3Connector s3Connector, BusProvider busProvider) {
        mContext = context;
        connector = s3Connector;
        this.busProvider = busProvider;
        initialize();
    }

    private void initialize() {
        // Registration comes before the requests so that a response posted straight away still
        // reaches the handlers below.
        busProvider.register(this);
        connector.requestEducationList();
        connector.requestJobList();
    }

    @Subscribe
    public void onReceivedEducationList(EducationListEvent event) {
        if (event != null) {
            // Only the list is stored here; the map picks up the new list the next time it has to
            // be rebuilt for a language change.
            educationList = event.getList();
        } else {
            connector.requestEducationList();
        }
    }

    @Subscribe
    public void onReceivedJobList(JobListEvent event) {
        if (event != null) {
            jobList  = event.getList();
        } else {
            connector.requestJobList();
        }
    }

    /**
     * Synchronized on the manager so the two getters cannot rebuild at the same time, which keeps
     * the locale fields in step with the maps they describe.
     */
    private synchronized HashMap<String, String> checkLocaleAndRefreshMap(HashMap<String, String> map, ArrayList<NameItem> list, boolean isJobMap) {
        if (list == null) { // Let's not do anything if we lack valid list
            return null;
        }

        String defaultLocale = SharedPreferenceUtils.getLanguage(mContext);
        if (TextUtils.isEmpty(defaultLocale)) {
            defaultLocale = Locale.getDefault().getLanguage();
            // Saving the device language means later calls read this same value even if the device
            // setting changes afterwards.
            SharedPreferenceUtils.saveLanguege(mContext, defaultLocale);
        }

        String currentLocale = isJobMap ? currentJobLocale : currentEduLocale;
        if (currentLocale != null && currentLocale.equals(defaultLocale) && map != null) {
            // Do nothing, as all labels should be already properly localized
        } else {

            if (isJobMap) {
                currentJobLocale = defaultLocale;
            } else {
                currentEduLocale = defaultLocale;
            }

            // A new LinkedHashMap keeps the ids in list order, while clearing reuses the instance
            // the field already holds.
            if (map == null) {
                map = new LinkedHashMap<>(); // Create a new map
            } else {
                map.clear(); // Just clear existing map
            }

            //  Map with localized names, or English name as fallback
            for (NameItem item : list) {
                String finalName = getLocalizedName(defaultLocale, item);
                map.put(item.getId(), finalName);
            }
        }
        return map;
    }

    /**
     * Example: for pt-BR with no entry, the code splits it into pt and BR, retries with pt, and if
     * pt is also absent falls back to the en entry; the result is null when English is missing
     * too.
     */
    private String getLocalizedName(String locale, NameItem item) {
        String localizedName = item.getNameMap().get(locale);
        if (localizedName == null) { // The item has no localization for this locale, defaulting to English
            if (locale.contains("-")) { // if we had something like pt-BR
                String[] localeCode = locale.split("-");
                if (localeCode.length == 2 && localeCode[0] != null && localeCode[0].length() == 2) {
                    locale = localeCode[0]; //  Searching localized name again
                    return getLocalizedName(locale, item);
                }
            }
            localizedName = item.getNameMap().get(Locale.ENGLISH.getLanguage());
        }
        return localizedName;
    }

    public Map<String, String> getJobMap() {
        jobMap =  checkLocaleAndRefreshMap(jobMap, jobList, true);
        // A copy is handed out so callers cannot change the cached map.
        return jobMap == null ? null : new LinkedHashMap<>(jobMap);
    }

    public Map<String, String> getEducationMap() {
        educationMap =  checkLocaleAndRefreshMap(educationMap, educationList, false);
        return educationMap  == null ? null : new LinkedHashMap<>(educationMap);
    }
}
