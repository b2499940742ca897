// Stand-in for the Zendesk SDK's zendesk.core.Zendesk (not served): keeps the account settings and
// the identity; no Zendesk server is reached.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String url;
    private Identity identity;

    public void init(Context context, String url, String appId, String oauthClientId) {
        this.url = url;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
