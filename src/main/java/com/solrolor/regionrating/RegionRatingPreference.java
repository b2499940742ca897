/*
 * Records, for each known rating badge, a boolean preference that the list was viewed while the
 * user held that badge. Each of the three badges maps to its own key, and any other badge,
 * including null, records nothing.
 */
package com.solrolor.regionrating;

import android.content.Context;

import androidx.annotation.Nullable;

import com.solrolor.sdk.v2.RegionRatingBadge;
import com.solrolor.utils.SharedPreferenceUtils;

public class RegionRatingPreference {
    public static void setViewedTheListAfterTheBadge(Context context, RegionRatingBadge badge) {
        @Nullable String viewedAfterPreferenceKey = getViewedAfterPreferenceKey(badge);

        if (viewedAfterPreferenceKey != null) {
            SharedPreferenceUtils.saveBooleanValue(context, viewedAfterPreferenceKey, true);
        }
    }

    @Nullable
    private static String getViewedAfterPreferenceKey(RegionRatingBadge badge) {
        if (badge == RegionRatingBadge.SOCIALITE) {
            return "viewed_after_socialite";
        } else if (badge == RegionRatingBadge.STARLETTE) {
            return "viewed_after_starlette";
        } else if (badge == RegionRatingBadge.SUPERSTAR) {
            return "viewed_after_superstar";
        } else {
            return null;
        }
    }
}
