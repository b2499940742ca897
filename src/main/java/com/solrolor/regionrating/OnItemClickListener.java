/*
 * Callback through which a tapped rating row reports itself and whether its profile may be opened.
 */
package com.solrolor.regionrating;

import com.solrolor.sdk.v2.RegionRatingRow;

interface OnItemClickListener {
    void onItemClick(RegionRatingRow row, boolean canViewProfile);
}
