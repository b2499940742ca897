/*
 * Carries one deeplink string, fixed when the event is constructed.
 */
package com.solrolor.bus;

public class ShowPopupWebViewEvent {
    public final String deeplink;

    public ShowPopupWebViewEvent(String deeplink) {
        this.deeplink = deeplink;
    }
}
