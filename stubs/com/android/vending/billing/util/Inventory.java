// Stand-in for Inventory of Google's In-app Billing v3 sample utility
// (com.android.vending.billing.util, never a published artifact). It holds product details by sku;
// the stand-in IabHelper never puts a purchase in it.
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    public final Map<String, SkuDetails> mSkuMap = new HashMap<>();

    Inventory() {
    }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }
}
