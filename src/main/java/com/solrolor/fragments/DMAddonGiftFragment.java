/*
 * Shows a screen that offers adding a priced direct message to a gift that is already sent, and
 * returns the outcome to the host activity as a result intent. The GiftTransaction argument read
 * in onCreate drives the header text, the image, the input hint and the suggestion setup inherited
 * from DmSuggestionFragment. The send button calls DirectRequestManager, and the reply arrives
 * later on the bus in onSentDirectRequest. That handler either closes the screen at once or, when
 * the local balance drops below the configured threshold, first opens the add-on purchase screen.
 * onNewContact removes the fragment once the gift receiver appears as a contact.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.GiftsActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.common.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.DmSuggestionView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class DMAddonGiftFragment extends DmSuggestionFragment {

    private TextView giftSentMessageTextView;
    private MyTextView dmHintTextView;
    private LoadingImageView giftImageView;
    private EditText dmEditText;
    private DmSuggestionView dmSuggestionView;
    private GiftTransaction giftTransaction;

    @Inject
    DirectRequestManager directRequestManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    MainConfigManager mainConfigManager;

    private boolean isPurchaseAddonEnabled;
    /**
     * Read from shared preferences on every onResume and lowered locally by dmPrice after each
     * successful send, so the threshold check uses the value after the send without rereading
     * preferences.
     */
    private int creditBalance;
    private int minPointsThreshold;
    /**
     * Fixed in onCreate and used both for the price shown in the hint and for the local balance
     * deduction.
     */
    private int dmPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            giftTransaction = (GiftTransaction) getArguments().getSerializable("GiftTransaction");
        }

        // Reported once per creation, while the matching leave event in onStop fires on every
        // stop.
        metricsReporter.reportShowScreen(Event.EventScreen.ADD_DM_TO_GIFT);

        // Read once per creation, so a config change only takes effect when the fragment is
        // created again.
        isPurchaseAddonEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enablePurchaseAddonForMembers");
        minPointsThreshold = mainConfigManager.getMainConfigModel().getIntegerValue("minPointsThreshold");
        dmPrice = 199;
    }

    @Override
    public void onStop() {
        super.onStop();
        metricsReporter.reportLeaveScreen(Event.EventScreen.ADD_DM_TO_GIFT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dm_addon_gift, container, false);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-null here because onCreateView returned the inflated layout.
        View v = getView();

        giftSentMessageTextView = v.findViewById(R.id.textViewGiftSentMessage);
        dmHintTextView = v.findViewById(R.id.textViewDirectMessageHint);
        giftImageView = v.findViewById(R.id.imageViewGift);
        dmEditText = v.findViewById(R.id.editTextDM);
        dmSuggestionView = v.findViewById(R.id.viewDmSuggestion);

        if (giftTransaction != null) {
            giftSentMessageTextView.setText(getResources().getString(com.solrolor.view.newswipe.R.string.sent_gift_pending_message,
                            giftTransaction.getFriendName(), giftTransaction.getGift().getName())
            );

            giftImageView.setUrl(giftTransaction.getGift().getImageUrl());
        }

        // The price is turned into a string by concatenation before it is formatted into the hint.
        dmHintTextView.setText(getResources().getString(R.string.dm_addon_hint_price, "" + dmPrice));

        v.findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Still reports RESULT_OK, but unlike goBack it adds no DirectMessage extra.
                data.putExtra("GiftTransaction", giftTransaction);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().onBackPressed();
            }
        });

        v.findViewById(R.id.buttonSendDm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored, but the untrimmed text is what gets
                // sent. Nothing is deducted here; the deduction happens only when the response
                // event arrives.
                if (!dmEditText.getText().toString().trim().equals("") && giftTransaction != null) {

                    directRequestManager.sendDirectRequest(
                            giftTransaction.getReceiverId(),
                            dmEditText.getText().toString(),
                            giftTransaction.getFriendName());
                }
            }
        });

        v.findViewById(R.id.relativeLayoutEditContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard
                Utils.hideKeyboard(getActivity(), dmEditText);
            }
        });


        dmEditText.setHint(getString(R.string.dm_hint_write_to, giftTransaction.getFriendName()));
        // The edit container passed here is the same view whose tap hides the keyboard, and the
        // parent class watches its height to show or hide suggestions.
        setDmSuggestionUiComponents(dmEditText, dmSuggestionView, v.findViewById(R.id.relativeLayoutEditContainer), giftTransaction.getFriendName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume, so points changed elsewhere, for example after returning from
        // AlaCarteAddonActivity, replace the earlier local deduction.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
    }

    // Events

    @Subscribe
    public void onSentDirectRequest(final ThriftConnector.SendDirectRequestResponse event) {
        // Failed responses are dropped without a toast or a balance change, and the screen stays
        // open.
        if (event.isSuccessful()) {
            directRequestManager.loadRequestsFromServer();

            // subtract gift dm price from balance, to know if user can send a direct request next time
            creditBalance -= dmPrice;

            Utils.showToast(getActivity(), getString(R.string.dm_sent));


            if (isPurchaseAddonEnabled && creditBalance < minPointsThreshold) {

                // redirect to ala carte addons
                dmEditText.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Any exception from the delayed launch or from goBack is caught and
                        // dropped here.
                        try {

                            Intent intent = new Intent(getActivity(), AlaCarteAddonActivity.class);
                            intent.putExtra("ViewMode", 0);
                            startActivity(intent);

                            goBack(event);
                        } catch (Exception ex) {
                            //ignore
                        }
                    }
                }, 2000);

            } else {
                goBack(event);
            }

            // Runs right away, before the delayed redirect fires, and only when the host is
            // GiftsActivity.
            if (getActivity() instanceof GiftsActivity) {
                metricsReporter.reportDmSent("" + event.userId,
                        event.text, Event.EventScreen.ADD_DM_TO_GIFT.getValue());
            }
        }
    }

    /**
     * Returns the transaction together with the text echoed in the response event, then closes
     * through the activity's back handling.
     */
    private void goBack(final ThriftConnector.SendDirectRequestResponse event) {
        Intent data = new Intent();
        data.putExtra("GiftTransaction", giftTransaction);
        data.putExtra("DirectMessage", event.text);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
    }

    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        // Compares the new contact's id with the gift receiver's id; on a match the fragment
        // removes itself in its own transaction.
        if (event.contact != null && event.contact.getUserId() == giftTransaction.getReceiverId()) {
            // the gift receiver became a contact, so remove this fragment
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }
}
