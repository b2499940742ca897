/*
 * Walks the user through accepting a gift in two steps that share one content area: a details
 * fragment that yields an Address, then a phone verification fragment that yields a phone number.
 * The action button drives each step: in the first it asks for validation through a bus event, and
 * in the verify step it files a ticket through ZendeskConnector. Bus events chain the rest. A
 * ticket response triggers the server acceptGift call, and its success shows a confirmation popup.
 * The popup button event then marks the transaction accepted locally and returns it as the
 * activity result.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.ZendeskConnector;
import com.solrolor.bus.UIConfirmationFragmentActionButtonEvent;
import com.solrolor.bus.UIVerifyAcceptRealGiftPhoneNumberResponse;
import com.solrolor.bus.UIVerifyFillInDataEvent;
import com.solrolor.bus.UIVerifyFillInDataResponse;
import com.solrolor.common.R;
import com.solrolor.common.ZendeskGiftTicket;
import com.solrolor.common.api.json.response.ZendeskErrorResponse;
import com.solrolor.common.api.json.response.ZendeskResponse;
import com.solrolor.common.model.Address;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.fragments.AcceptRealGiftFillInDetailsFragment;
import com.solrolor.fragments.AcceptRealGiftVerifyPhoneNumberFragment;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.popup.PopupFullScreenConfirmation;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class AcceptRealGiftActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    ProfileManager profileManager;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    CommonOrmService commonOrmService;

    @Inject
    MainConfigManager mainConfigManager;

    private View btnBack;
    private TextView btnAction, txtTitle;
    /**
     * Records which fragment is showing; the action button, the back button and the phone-response
     * handler all branch on it.
     */
    private STATE currentState;
    /**
     * Each fragment is created once and reused whenever the user moves back and forth between
     * steps.
     */
    private AcceptRealGiftFillInDetailsFragment firstFragment;
    private AcceptRealGiftVerifyPhoneNumberFragment secondFragment;

    /**
     * Set only from a successful details response; sendGiftOrderToZendesk does nothing while it is
     * null.
     */
    private Address address;
    private String phoneNumber;

    /**
     * Read from the launching intent; the ticket, acceptGift and result steps all use it, so the
     * activity expects to be started with this extra.
     */
    private GiftTransaction giftTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayUtil.setTheme(mainConfigManager, this);

        setContentView(R.layout.activity_accept_real_gift);

        if(getIntent() != null && getIntent().hasExtra("EXTRA_GIFT_TRANSACTION")) {
            giftTransaction = (GiftTransaction) getIntent().getSerializableExtra("EXTRA_GIFT_TRANSACTION");
        }

        final View root = findViewById(R.id.root);
        btnBack = findViewById(R.id.btn_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        btnAction = (TextView) findViewById(R.id.btn_action);

        // Must run after the views are looked up, because it sets text on btnAction and txtTitle.
        gotoFirstFragment();

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the first step the button only posts a request; moving on happens later in
                // onUIVerifyFillInDataResponse, and only if a successful response arrives.
                if(currentState == STATE.FILL_IN_DETAILS) {
                    bus.post(new UIVerifyFillInDataEvent());
                } else if(currentState == STATE.VERIFY) {
                    sendGiftOrderToZendesk();
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final int mKeyBoardHeight = getResources().getDimensionPixelSize(R.dimen.keyboard_height);

        // Hide the action button while the soft keyboard is shown
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The difference between the window's root view and this layout approximates the
                // keyboard height. For example, a 1920 px root and a 1100 px layout give 820,
                // which hides the button when keyboard_height is 600 px.
                int heightDiff = root.getRootView().getHeight() - root.getHeight();
                if (heightDiff >= mKeyBoardHeight) {
                    btnAction.setVisibility(View.GONE);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the ticket from the current profile (first and last name, user id as text, gender),
     * the gift's name as type and subject, and the collected address and phone number.
     */
    private void sendGiftOrderToZendesk() {
        if(address != null) {
            ZendeskConnector zendeskConnector = new ZendeskConnector(bus, this);
            SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
            long recipientId = solrolorProfile.getUserId();
            String giftType = giftTransaction.getGift().getName();

            ZendeskGiftTicket.Builder builder = new ZendeskGiftTicket.Builder(solrolorProfile.getFirstName(), ""+recipientId, giftType);
            builder.setLastName(solrolorProfile.getLastName()).setGender(solrolorProfile.getGender().toString());
            builder.setSubject("Real Gift: "+giftType).setAddress(address).setPhoneNumber(phoneNumber);
            try {
                zendeskConnector.createTicket(builder.buildTicket());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onUIVerifyFillInDataResponse(UIVerifyFillInDataResponse response) {
        if(response.isSuccess()) {
            address = response.getAddress();
            gotoSecondFragment();
        }
    }

    @Subscribe
    public void onUIVerifyAcceptRealGiftPhoneNumberResponse(UIVerifyAcceptRealGiftPhoneNumberResponse response) {
        // The button is toggled only in the verify step, so phone results cannot disable the first
        // step's Next button.
        if(response.isSuccess()) {
            phoneNumber = response.getPhoneNumber();
            if(currentState == STATE.VERIFY) {
                btnAction.setEnabled(true);
            }
        } else {
            if(currentState == STATE.VERIFY) {
                btnAction.setEnabled(false);
            }
        }
    }

    @Subscribe
    public void onZendeskResponse(ZendeskResponse response) {
        // Once the ticket is created, the gift is accepted on the server using the user's token
        // and the transaction's record id.
        thriftConnector.acceptGift(profileManager.getToken(), giftTransaction.getRecordId());
    }

    @Subscribe
    public void onZendeskError(ZendeskErrorResponse response) {
        Utils.showToast(this, getString(R.string.error_something_went_wrong));
    }

    @Subscribe
    public void onAcceptGiftResponse(ThriftConnector.AcceptGiftResponse acceptGiftResponse) {
        // An unsuccessful acceptance is ignored: no popup and no message.
        if (acceptGiftResponse.isSuccessful()) {
            showConfirmation();
        }
    }

    @Subscribe
    public void onUIConfirmationFragmentActionButtonEvent(UIConfirmationFragmentActionButtonEvent event) {
        Intent data = new Intent();
        // Status 1 is set before convertToDaoObject so the stored row carries the new status. The
        // same object is then returned to the caller under "GiftTransaction" along with a true
        // acceptance flag.
        giftTransaction.setStatus(1);
        commonOrmService.updateGiftTransaction(giftTransaction.convertToDaoObject());
        data.putExtra("GiftTransaction", giftTransaction);
        data.putExtra("EXTRA_ACCEPT_GIFT_STATUS", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pressing back in the verify step returns to the details step instead of leaving the
        // activity.
        if(currentState == STATE.VERIFY) {
            gotoFirstFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void gotoFirstFragment() {
        if(firstFragment == null) {
            firstFragment = new AcceptRealGiftFillInDetailsFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.solrolor.view.newswipe.R.id.layout_content, firstFragment);
        fragmentTransaction.commit();
        btnAction.setText(R.string.accept_gift_next);
        UiUtils.setHorizontalTracking(btnAction, 0.5f);
        currentState = STATE.FILL_IN_DETAILS;
        txtTitle.setText(R.string.accept_gift_title_fill_in_details);
        // The first step's button is always enabled; validation happens when it is pressed.
        btnAction.setEnabled(true);
    }

    private void gotoSecondFragment() {
        if(secondFragment == null) {
            secondFragment = new AcceptRealGiftVerifyPhoneNumberFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.solrolor.view.newswipe.R.id.layout_content, secondFragment);
        fragmentTransaction.commit();
        btnAction.setText(R.string.accept_gift_confirm);
        UiUtils.setHorizontalTracking(btnAction, 0.5f);
        currentState = STATE.VERIFY;
        txtTitle.setText(R.string.accept_gift_title_verify_phone);
        // Stays disabled until a successful phone verification response enables it again.
        btnAction.setEnabled(false);
    }

    private void showConfirmation() {
        PopupFullScreenConfirmation popup = new PopupFullScreenConfirmation();
        Bundle bundle = new Bundle();
        // The popup's arguments are string resource ids, not text.
        bundle.putInt(PopupFullScreenConfirmation.EXTRA_RESID_TITLE, R.string.accept_gift_confirmation_title);
        bundle.putInt(PopupFullScreenConfirmation.EXTRA_RESID__DESCRIPTION, R.string.accept_gift_confirmation_description);
        bundle.putInt(PopupFullScreenConfirmation.EXTRA_RESID_ACTION_BUTTON_TITLE, R.string.accept_gift_confirmation_button);
        popup.setArguments(bundle);
        popup.show(getSupportFragmentManager(), "popup_fullscreen_confirmation");
    }

    private enum STATE {
        FILL_IN_DETAILS,
        VERIFY
    }
}
