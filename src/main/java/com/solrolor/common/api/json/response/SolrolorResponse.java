package com.solrolor.common.api.json.response;

import android.os.Bundle;

/**
 * Base of the REST responses. errorCode 0 means success; userData is the caller's request data,
 * handed back with the response and never sent or parsed.
 */
public class SolrolorResponse {

    public int errorCode;

    public String errorMessage;

    private transient Bundle userData;

    public boolean isSuccessful() {
        return errorCode == 0;
    }

    public Bundle getUserData() {
        return userData;
    }

    public void setUserData(Bundle userData) {
        this.userData = userData;
    }
}
