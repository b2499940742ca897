// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColonyAd (not served).
package com.jirbo.adcolony;

public class AdColonyAd {
    private final String zoneId;

    AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
