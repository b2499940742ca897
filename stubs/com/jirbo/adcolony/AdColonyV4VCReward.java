// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColonyV4VCReward (not served): whether
// a rewarded view earned its reward.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
    private final boolean success;

    AdColonyV4VCReward(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
