// Stand-in for the Zendesk SDK's zendesk.support.Support (not served): keeps the Help Center
// locale override.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private Locale helpCenterLocale;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocale = locale;
    }
}
