// Stand-in for com.google.firebase:firebase-config 19.x (FirebaseRemoteConfigInfo), which no
// registry serves.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigInfo {

    private final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings();

    @NonNull
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
