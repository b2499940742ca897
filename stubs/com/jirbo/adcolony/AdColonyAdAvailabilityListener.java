// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColonyAdAvailabilityListener (not served).
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
