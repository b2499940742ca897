// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColonyV4VCListener (not served).
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
