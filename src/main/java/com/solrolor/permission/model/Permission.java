/*
 * Maps each of the three permission constants to an Android manifest permission string through
 * permission().
 */
package com.solrolor.permission.model;

import android.Manifest;

import kotlin.NoWhenBranchMatchedException;

public enum Permission {
    GPS, RECORD_AUDIO, CAMERA;

    /**
     * Switches on this constant. GPS resolves to coarse location, not fine location. The default
     * branch throws, so a constant with no case never yields null.
     */
    public final String permission() {
        String androidPermission;
        switch (this) {
            case GPS:
                androidPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
                break;
            case RECORD_AUDIO:
                androidPermission = Manifest.permission.RECORD_AUDIO;
                break;
            case CAMERA:
                androidPermission = Manifest.permission.CAMERA;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return androidPermission;
    }
}
