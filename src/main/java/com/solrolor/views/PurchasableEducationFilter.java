/*
 * Specialises PurchasableLayout for the education search filter: it supplies the purchase type,
 * the title and a request key, and registers itself as its own purchase-click listener. When
 * canPurchase holds, a click opens a confirmation dialog quoting product.price.price, and its
 * positive button calls purchaseProduct with "key_purchase_edu". isResponseForMe matches responses
 * tagged with that same key. The three @Subscribe overrides forward to the superclass, so the bus
 * sees annotated handlers declared on this class.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.PurchaseType;
import com.solrolor.bus.InAppPurchasesRetrievedEvent;
import com.solrolor.common.R;
import com.squareup.otto.Subscribe;

public class PurchasableEducationFilter extends PurchasableLayout implements PurchasableLayout.OnPurchaseClickedListener {

    /**
     * Read by toggleSubscribedView. Until a listener is set, null is applied to the sub text view.
     */
    private View.OnClickListener subTextViewOnClickListener;

    public PurchasableEducationFilter(Context context) {
        super(context);
    }

    public PurchasableEducationFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchasableEducationFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initContentView(ViewGroup vg) {
        // Registering here makes every purchase click reach onPurchaseClicked in this class.
        setOnOnPurchaseClickedListener(this);
    }

    @Override
    PurchaseType getPurchaseType() {
        return PurchaseType.SEARCH_FILTER_EDU;
    }

    @Override
    String getTitleText() {
        return getResources().getString(R.string.education);
    }

    @Override
    public void onPurchaseClicked() {
        // When canPurchase is false, a click does nothing.
        if(canPurchase()) {
            AlertDialogUtils.showAlertWithoutTitle(
                    getContext(),
                    getResources().getString(R.string.filter_purchase_common_message, product.price.price),
                    getResources().getString(R.string.filter_purchase_common_positive_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This key must match the string checked in isResponseForMe, or the
                            // response to this purchase is not handled here.
                            purchaseProduct("key_purchase_edu");
                        }
                    },
                    getResources().getString(R.string.dialog_cancel),
                    null,
                    false
            );
        }
    }

    @Override
    boolean isResponseForMe(Object userData) {
        // Only a String equal to the purchase key matches; null and other types return false.
        return userData != null && userData instanceof String && userData.equals("key_purchase_edu");
    }

    @Override
    void toggleSubscribedView() {
        super.toggleSubscribedView();

        // Reapplied after the parent updates the subscribed view.
        getSubTextView().setOnClickListener(subTextViewOnClickListener);
    }

    @Subscribe
    @Override
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        super.onReceivedAccountInfo(response);
    }

    @Subscribe
    @Override
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse response) {
        super.onPurchaseInternalProductResponse(response);
    }

    @Subscribe
    @Override
    public void onInAppPurchasesRetrievedEvent(InAppPurchasesRetrievedEvent event) {
        // Reloads the status instead of passing the event to the superclass handler.
        super.loadStatus();
    }

    public void setSubTextViewOnClickListener(View.OnClickListener subTextViewOnClickListener) {
        this.subTextViewOnClickListener = subTextViewOnClickListener;
        // Stores the listener that toggleSubscribedView applies, then reloads the status.
        loadStatus();
    }
}
