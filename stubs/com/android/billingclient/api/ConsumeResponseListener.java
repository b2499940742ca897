// Stand-in for com.android.billingclient:billing 5.x (ConsumeResponseListener), which no registry serves.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {

    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
