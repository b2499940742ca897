// Stand-in for com.android.billingclient:billing 5.x (AcknowledgePurchaseResponseListener), which no registry serves.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
