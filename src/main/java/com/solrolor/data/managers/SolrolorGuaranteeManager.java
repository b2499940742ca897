/*
 * Keeps whether the guarantee is signed, read from the private profile at construction or on
 * loadGuaranteeStatus, and announces each update on the bus.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.squareup.otto.Subscribe;

public class SolrolorGuaranteeManager {

    private final BusProvider bus;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;

    /**
     * False until the first successful response carrying the matching request code arrives.
     */
    private boolean isSolrolorGuaranteeSigned;

    /**
     * Carries no data; receivers read the flag from the manager.
     */
    public static class SolrolorGuaranteeStatusResponse { }

    public SolrolorGuaranteeManager(BusProvider bus, ThriftConnector thriftConnector, ProfileManager profileManager) {
        this.bus = bus;
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
        bus.register(this);
        loadGuaranteeStatus();
    }

    public void loadGuaranteeStatus() {
        // Request code 456 tags this request, and the handler ignores profile responses without
        // it.
        thriftConnector.privateProfileInformation(profileManager.getToken(), 456);
    }

    @Subscribe
    public void onGotProfileInformation(ThriftConnector.ProfileInformationResponse res) {
        if(res.isSuccessful() && res.requestCode == 456) {
            isSolrolorGuaranteeSigned = res.profileInformation.guaranteeSigned;
            // Listeners get the event only after the flag is updated, so they can read
            // isSolrolorGuaranteeSigned() at once.
            bus.post(new SolrolorGuaranteeStatusResponse());
        }
    }

    public boolean isSolrolorGuaranteeSigned() {
        return isSolrolorGuaranteeSigned;
    }
}
