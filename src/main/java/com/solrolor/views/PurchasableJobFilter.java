/*
 * Offers the job search filter as a purchasable item on top of PurchasableLayout. It names the
 * purchase type and the title, and it sets itself as the purchase-click listener when the base
 * class builds the content. A click, if canPurchase allows it, shows a price confirmation whose
 * positive button calls purchaseProduct with the tag "key_purchase_job". isResponseForMe
 * recognises that same tag, so the base class can tell which purchase responses belong to this
 * view. Bus events go on to the base class, and the sub text click listener is kept here and
 * reattached each time the subscribed view is toggled.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.PurchaseType;
import com.solrolor.bus.InAppPurchasesRetrievedEvent;
import com.solrolor.common.R;
import com.squareup.otto.Subscribe;

public class PurchasableJobFilter extends PurchasableLayout implements PurchasableLayout.OnPurchaseClickedListener {
    /**
     * Kept so it can be put back on the sub text view after each toggle of the subscribed view; it
     * may be null.
     */
    private OnClickListener subTextViewOnClickListener;

    public PurchasableJobFilter(Context context) {
        super(context);
    }

    public PurchasableJobFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchasableJobFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initContentView(ViewGroup contentHolder) {
        setOnOnPurchaseClickedListener(this);
    }

    @Override
    PurchaseType getPurchaseType() {
        return PurchaseType.SEARCH_FILTER_JOB;
    }

    @Override
    String getTitleText() {
       return getResources().getString( R.string.job);
    }

    @Override
    public void onPurchaseClicked()
    {
        // When canPurchase is false the click does nothing and no dialog appears.
        if( canPurchase()){
            // The price comes from the base class's product.price.price and is put into the
            // formatted unlock message; the cancel button has no listener and only closes the
            // dialog.
            AlertDialogUtils.showAlertWithoutTitle(
                    getContext(),
                     getResources().getString( R.string.job_filter_unlock_price, product.price.price),
                     getResources().getString( R.string.job_filter_unlock),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This tag must match the one tested in isResponseForMe, or this view
                            // does not claim the purchase response.
                            purchaseProduct("key_purchase_job");
                        }
                    },
                     getResources().getString( R.string.cancel),
                    null,
                    false);
        }
    }

    @Override
    boolean isResponseForMe(Object userData)
    {
        // Only the exact string tag matches; null or any other type returns false.
        return userData != null && userData instanceof String
                && userData.equals( "key_purchase_job" );
    }

    @Override
    void toggleSubscribedView()
    {
        super.toggleSubscribedView();
        // Runs after the base update so that the stored listener is the one left on the sub text
        // view.
        getSubTextView().setOnClickListener(subTextViewOnClickListener);
    }

    @Subscribe
    @Override
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        super.onReceivedAccountInfo(event);
    }

    @Subscribe
    @Override
    public void onPurchaseInternalProductResponse(
            ThriftConnector.PurchaseInternalProductResponse response) {
        super.onPurchaseInternalProductResponse(response);
    }

    @Subscribe
    @Override
    public void onInAppPurchasesRetrievedEvent(
            InAppPurchasesRetrievedEvent event) {
        // A retrieved list of in-app purchases triggers a status reload through the base class.
        super.loadStatus();
    }

    public void setSubTextViewOnClickListener(OnClickListener subTextViewOnClickListener) {
        this.subTextViewOnClickListener = subTextViewOnClickListener;
        loadStatus();
    }

}
