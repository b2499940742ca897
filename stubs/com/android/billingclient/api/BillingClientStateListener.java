// Stand-in for com.android.billingclient:billing 5.x (BillingClientStateListener), which no registry serves.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
