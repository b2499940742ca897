// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColony (not served): an ad service
// that is not rebuilt. It keeps the listeners and never reports an ad as available.
package com.jirbo.adcolony;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
    static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<>();
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListeners.add(listener);
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }
}
