/*
 * Immutable value holding three permission flags, with equality, hashing and text form computed
 * over all three.
 */
package com.solrolor.location.model;

public final class LocationState {

    private final boolean isLocationPermissionEnabled;
    private final boolean shouldShowRationale;
    private final boolean isFirstTimeRequesting;

    public LocationState(boolean isLocationPermissionEnabled, boolean shouldShowRationale, boolean isFirstTimeRequesting) {
        this.isLocationPermissionEnabled = isLocationPermissionEnabled;
        this.shouldShowRationale = shouldShowRationale;
        this.isFirstTimeRequesting = isFirstTimeRequesting;
    }

    /**
     * True only when no rationale should be shown and this is not the first request; for example
     * shouldShowRationale=false and isFirstTimeRequesting=false gives true, while either flag true
     * gives false. The permission flag does not affect the result.
     */
    public final boolean doNotAskAgainClicked() {
        return !shouldShowRationale && !isFirstTimeRequesting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof LocationState)) return false;
        LocationState locationState = (LocationState) other;
        if (this.isLocationPermissionEnabled != locationState.isLocationPermissionEnabled) return false;
        if (this.shouldShowRationale != locationState.shouldShowRationale) return false;
        if (this.isFirstTimeRequesting != locationState.isFirstTimeRequesting) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 after multiplying by 31, so values range from 0 to 993; for
        // example true, false, true gives (1*31+0)*31+1 = 962.
        int hash = 0;
        hash = hash * 31 + (isLocationPermissionEnabled ? 1 : 0);
        hash = hash * 31 + (shouldShowRationale ? 1 : 0);
        hash = hash * 31 + (isFirstTimeRequesting ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "LocationState(" +
                "isLocationPermissionEnabled=" + isLocationPermissionEnabled +
                ", shouldShowRationale=" + shouldShowRationale +
                ", isFirstTimeRequesting=" + isFirstTimeRequesting +
                ')';
    }
}
