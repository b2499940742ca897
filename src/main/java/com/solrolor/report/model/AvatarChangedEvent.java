/*
 * A UI_EVENT holding two avatar URLs under fromUrl and toUrl; either key is left out when its URL
 * is null.
 */
package com.solrolor.report.model;

public class AvatarChangedEvent extends Event {
    /**
     * Arguments come as (toUrl, fromUrl), the reverse of the setter calls, so callers must pass
     * toUrl first.
     */
    public AvatarChangedEvent(String toUrl, String fromUrl) {
        super("UI_EVENT");
        setFromUrl(fromUrl);
        setToUrl(toUrl);
    }

    public void setFromUrl(String fromUrl) {
        if (fromUrl == null) {
            map.remove("fromUrl");
        } else {
            map.put("fromUrl", fromUrl);
        }
    }

    public void setToUrl(String toUrl) {
        if (toUrl == null) {
            map.remove("toUrl");
        } else {
            map.put("toUrl", toUrl);
        }
    }
}
