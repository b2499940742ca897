/*
 * Frames a control supplied by a subclass with a title, a sub text and a go-premium button, and
 * shows the control only while SubscriptionManager reports a valid subscription. The constructor
 * injects dependencies, registers on the event bus, requests account info, inflates the frame,
 * asks the subclass for its content and applies the current state. A later active-subscription
 * event can switch it to the unlocked view. Clicks on the button, and on the sub text while
 * locked, go to the unlock listener. release() must be called to unregister from the bus.
 */
package com.solrolor.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.sdk.v2.PurchaseType;

public abstract class PurchasableLayout extends RelativeLayout {
    SubscriptionManager subscriptionManager;
    BusProvider busProvider;
    ThriftConnector thriftConnector;
    ProfileManager profileManager;
    /**
     * Set up as an indeterminate dialog that cannot be cancelled, with the processing-purchase
     * message.
     */
    ProgressDialog progressDialog;

    private ViewGroup contentHolder;
    private TextView txtTitle;
    private TextView txtSubText;
    private TextView txtGoPremium;
    /**
     * Set by the subclass in initContentView; the toggle methods null-check it because a subclass
     * may leave it unset.
     */
    View content;

    OnUnlockedClickedListener unlockListener;

    public PurchasableLayout(Context context) {
        super(context);
        Application.get(getContext()).inject(this);
        init();
    }

    public PurchasableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Application.get(getContext()).inject(this);
        init();
    }

    /**
     * Runs from the constructor, so the abstract getTitleText and initContentView run before any
     * subclass field initializers; subclasses must not rely on them.
     */
    private void init() {
        busProvider.register(this);
        thriftConnector.accountInfo(profileManager.getToken());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getResources().getString(R.string.processing_purchase));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflation must come before the findViewById calls that follow.
        inflater.inflate(com.solrolor.view.R.layout.layout_purchasable_view, this);

        txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(getTitleText());

        txtSubText = findViewById(com.solrolor.view.R.id.txt_sub_text);
        txtGoPremium = findViewById(com.solrolor.view.R.id.txt_go_premium);

        contentHolder = findViewById(com.solrolor.view.R.id.content_holder);
        // Called before loadStatus so that content is already set when the lock state is applied.
        initContentView(contentHolder);

        txtGoPremium.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockListener != null) {
                    unlockListener.onUnlockClicked();
                }
            }
        });

        loadStatus();
    }

    public TextView getSubTextView() {
        return txtSubText;
    }

    public TextView getTitleTextView() {
        return txtTitle;
    }

    abstract void initContentView(ViewGroup contentHolder);

    abstract PurchaseType getPurchaseType();

    abstract String getTitleText();

    /**
     * Undoes the register call made in init; without it the bus keeps a reference to this view.
     */
    public void release() {
        busProvider.unregister(this);
    }

    /**
     * Only switches to the unlocked view; it never switches back to locked.
     */
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        if (subscriptionManager.hasValidSubscription()) {
            toggleSubscribedView();
        }
    }

    public void setOnUnlockClickedListener(OnUnlockedClickedListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    void loadStatus() {
        if (subscriptionManager.hasValidSubscription()) {
            toggleSubscribedView();
        } else {
            toggleLockedView();
        }
    }

    /**
     * Unlocked view: sub text shown with no click action, button hidden, content shown.
     */
    void toggleSubscribedView() {
        txtSubText.setVisibility(VISIBLE);
        txtGoPremium.setVisibility(GONE);
        txtSubText.setOnClickListener(null);

        if (content != null) {
            content.setVisibility(VISIBLE);
        }

        contentHolder.setVisibility(VISIBLE);
    }

    /**
     * Locked view: button shown, content hidden, and the sub text also opens the unlock flow.
     */
    void toggleLockedView() {
        contentHolder.setVisibility(VISIBLE);
        txtGoPremium.setVisibility(VISIBLE);
        txtSubText.setVisibility(GONE);
        if (content != null) {
            content.setVisibility(GONE);
        }
        txtSubText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockListener != null) {
                    unlockListener.onUnlockClicked();
                }
            }
        });
    }

    public interface OnUnlockedClickedListener {
        void onUnlockClicked();
    }
}
