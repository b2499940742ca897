package com.solrolor.data.managers.model;

/**
 * Where the chat server is, and whether the chat connection stays open while the app is in the
 * background.
 */
public class SysConfig {

    public final String xmppUrl;
    public final int xmppPort = 5222;
    public boolean always_on;

    public SysConfig(String xmppUrl) {
        this.xmppUrl = xmppUrl;
    }
}
