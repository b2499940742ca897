// Stand-in for com.google.firebase:firebase-config 19.x (FirebaseRemoteConfigSettings), which no
// registry serves. Developer mode is off, the default of the real settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public boolean isDeveloperModeEnabled() {
        return false;
    }
}
