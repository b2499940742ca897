/*
 * Holds the buyPointsWithoutMembership config flag, read once at construction, and a fixed list of
 * four identifier strings in DEFAULT.
 */
package com.solrolor.utils;

import com.solrolor.data.managers.MainConfigManager;

public class PointsUtil {

    private boolean canBuyPointsWithoutMembership;

    public static final String[] DEFAULT = new String[] {
            "com.gopaktor.credit.v2.1000",
            "com.gopaktor.credit.v2.3000",
            "com.gopaktor.credit.v2.6000",
            "com.gopaktor.credit.v2.10000"
    };

    public PointsUtil(MainConfigManager configManager) {
        // Later config changes are not seen by this instance.
        canBuyPointsWithoutMembership = configManager.getMainConfigModel().getBooleanValue("buyPointsWithoutMembership");
    }

    public boolean canBuyPointsWithoutMembership() {
        return canBuyPointsWithoutMembership;
    }

}
