/*
 * Reads Firebase Remote Config values. Every lookup except getStringValueWithKey prepends
 * "android_" to the given name, while getStringValueWithKey takes the full key unchanged. The
 * integer and boolean getters fall back to 0 and false when the stored value cannot be converted.
 */
package com.solrolor.model;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Set;

public class MainConfigModel {
    private final FirebaseRemoteConfig firebaseRemoteConfig;

    public MainConfigModel(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public Set<String> getKeysByPrefix(String prefix) {
        // The prefix applies to the search as well, so passing "x" lists the keys that start with
        // "android_x".
        return firebaseRemoteConfig.getKeysByPrefix("android_" + prefix);
    }

    public String getStringValue(String variableName) {
        FirebaseRemoteConfigValue value = firebaseRemoteConfig.getValue("android_" + variableName);
        return value.asString();
    }

    public String getStringValueWithKey(String key) {
        FirebaseRemoteConfigValue value = firebaseRemoteConfig.getValue(key);
        return value.asString();
    }

    public int getIntegerValue(String variableName) {
        FirebaseRemoteConfigValue value = firebaseRemoteConfig.getValue("android_" + variableName);

        int result = 0;
        try {
            // asLong yields a long that is narrowed to int, so values outside int range wrap
            // around; text that is not a number throws IllegalArgumentException and becomes 0.
            result = (int) value.asLong();
        } catch (IllegalArgumentException e) {
            result = 0;
        }

        return result;
    }

    public boolean getBooleanValue(String variableName) {
        FirebaseRemoteConfigValue value = firebaseRemoteConfig.getValue("android_" + variableName);

        boolean result = false;
        try {
            // Text that cannot be read as a boolean becomes false, the same as the default.
            result = value.asBoolean();
        } catch (IllegalArgumentException e) {
            result = false;
        }

        return result;
    }
}
