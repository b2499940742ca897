// Stand-in for com.google.firebase:firebase-config 19.x (FirebaseRemoteConfig), which no registry
// serves. Defaults come from the XML resource handed to setDefaultsAsync
// (<defaultsMap><entry><key/><value/></entry>...). The Remote Config server's values come from the
// file, in the same format, that the system property "remoteconfig.values" names: fetch reads it,
// activate puts its values in force over the defaults. Without the property a fetch brings nothing.
// Activated values last as long as the running app (one instance per Application), as the real
// ones last as long as the app's files.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static final String SERVER_VALUES_PROPERTY = "remoteconfig.values";
    private static FirebaseRemoteConfig instance;
    private static Context instanceApp;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = currentApplication();
        if (instance == null || instanceApp != app) {
            instance = new FirebaseRemoteConfig();
            instanceApp = app;
        }
        return instance;
    }

    /** Reads the defaults now; the returned task is already complete. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed;
        try (XmlResourceParser parser = appContext().getResources().getXml(resourceId)) {
            parsed = entries(parser);
        } catch (Exception e) {
            Log.e(TAG, "Can't read the defaults resource " + resourceId, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        Log.d(TAG, "defaults: " + parsed.size() + " keys");
        return Tasks.forResult(null);
    }

    /** Reads the server's values now (the interval does not matter here); the task is already complete. */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String file = System.getProperty(SERVER_VALUES_PROPERTY);
        if (file == null) {
            Log.d(TAG, "fetch: no server values (" + SERVER_VALUES_PROPERTY + " is not set)");
            return Tasks.forResult(null);
        }
        Map<String, String> values;
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            values = entries(parser);
        } catch (Exception e) {
            Log.e(TAG, "Can't read the server values " + file, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            fetched = values;
        }
        Log.d(TAG, "fetched: " + values.size() + " keys");
        return Tasks.forResult(null);
    }

    /** True when fetched values were put in force. */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    @NonNull
    public String getString(@NonNull String key) {
        return getValue(key).asString();
    }

    @NonNull
    public synchronized FirebaseRemoteConfigValue getValue(@NonNull String key) {
        return new FirebaseRemoteConfigValue(active.containsKey(key) ? active.get(key) : defaults.get(key));
    }

    @NonNull
    public synchronized Set<String> getKeysByPrefix(@NonNull String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        for (String key : active.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    @NonNull
    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /** The entries of a defaults-format document: key to value ("" when it has none). */
    private static Map<String, String> entries(XmlPullParser parser) throws Exception {
        Map<String, String> parsed = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT) {
                if ("key".equals(tag)) key = parser.getText();
                if ("value".equals(tag)) value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    parsed.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return parsed;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The app's context: FirebaseApp's when one is set up, else the running application. */
    private static Context appContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noFirebaseApp) {
            return currentApplication();
        }
    }
}
