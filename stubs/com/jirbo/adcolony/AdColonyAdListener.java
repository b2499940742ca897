// Stand-in for the AdColony 2.x SDK's com.jirbo.adcolony.AdColonyAdListener (not served).
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdAttemptFinished(AdColonyAd ad);

    void onAdColonyAdStarted(AdColonyAd ad);
}
