/*
 * Response event carrying a success flag and, when built with the two-argument constructor, an
 * Address.
 */
package com.solrolor.bus;

import com.solrolor.common.model.Address;

public class UIVerifyFillInDataResponse {
    private boolean success;
    private Address address;

    /**
     * The address stays null here, so subscribers must check it before use.
     */
    public UIVerifyFillInDataResponse(boolean success) {
        this.success = success;
    }

    public UIVerifyFillInDataResponse(Address address, boolean success) {
        this.address = address;
        this.success = success;
    }

    public Address getAddress() {
        return address;
    }

    public boolean isSuccess() {
        return success;
    }
}
