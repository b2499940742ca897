/*
 * Supplies fixed release values to BuildConfigHelper callers: the API base URL, the XMPP host, the
 * version code, and a debug flag that is always false.
 */
package com.solrolor;

import com.solrolor.common.BuildConfigHelper;

public class SolrolorBuildConfigHelper extends BuildConfigHelper {
    @Override
    public String getApiUrl() {
        return "https://prod.datingapp.example/";
    }

    @Override
    public String getXmppHost() {
        return "xmpp.datingapp.example";
    }

    @Override
    public int getVersionCode() {
        return 718;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
