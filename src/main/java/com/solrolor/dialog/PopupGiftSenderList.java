/*
 * Lists who sent a particular received gift and opens a chosen sender's full profile. onCreate
 * reads the gift and an origin flag from the arguments, onCreateDialog inflates the layout and
 * fills it through setupView, and tapping a sender requests that profile over the network. The
 * reply comes back through the event bus, which the dialog listens on only between onResume and
 * onPause; a matching reply closes the dialog and reposts the profile as a show-profile event.
 */
package com.solrolor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.adapter.GiftSenderListAdapter;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ShowFullProfileEvent;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Shows the users who sent a received gift.
 */

public class PopupGiftSenderList extends DialogFragment {


    public static String EXTRA_RECEIVED_GIFT = "EXTRA_RECEIVED_GIFT";
    public static String EXTRA_IS_FROM_MY_GIFTS = "EXTRA_IS_FROM_MY_GIFTS";

    @Inject
    ThriftConnector thriftConnector;
    @Inject BusProvider busProvider;
    @Inject ProfileManager profileManager;
    @Inject GiftsManager giftsManager;


    @Inject
    MetricsReporter metricsReporter;

    private ReceivedGiftItem receivedGiftItem;
    private View progressBar;
    /**
     * Id of the sender tapped last; replies for any other user are ignored, so an earlier tap's
     * late reply cannot open the wrong profile.
     */
    private int currentSenderId;
    private boolean isFromMyGifts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        // Without arguments the dialog dismisses itself and leaves the gift unset.
        if(getArguments()== null){
            dismiss();
            return;
        }

        if(getArguments().containsKey(EXTRA_RECEIVED_GIFT)){
            receivedGiftItem = getArguments().getParcelable(EXTRA_RECEIVED_GIFT);
        }

        if(getArguments().containsKey(EXTRA_IS_FROM_MY_GIFTS)){
            isFromMyGifts = getArguments().getBoolean(EXTRA_IS_FROM_MY_GIFTS);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means a profile reply arriving while
        // paused is not delivered to this dialog.
        busProvider.register(this);

        metricsReporter.reportShowScreen(Event.EventScreen.RECEIVED_GIFT_LIST);
    }

    @Override
    public void onPause() {
        super.onPause();
        busProvider.unregister(this);

        metricsReporter.reportLeaveScreen(Event.EventScreen.RECEIVED_GIFT_LIST);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_NoActionBar);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_gift_sender_list, null);
        setupView(layout);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }


    public void setupView(View layout) {

        TextView title = layout.findViewById(R.id.title);

        String receivedGiftName = receivedGiftItem.name;
        // Capitalises only the first letter, so a name "rose" becomes "Rose"; the name must have
        // at least one character for substring(0, 1).
        String giftNameCaptilized = receivedGiftName.substring(0, 1).toUpperCase() + receivedGiftName.substring(1);
        title.setText(getString(R.string.num_name_gifts_received, receivedGiftItem.senderList.size(), giftNameCaptilized));

        LoadingImageView loadingImageView = layout.findViewById(R.id.img_gift);
        loadingImageView.setUrl(receivedGiftItem.imageUrl);

        GridView gridView = layout.findViewById(R.id.grid_view_sender_list);
        GiftSenderListAdapter giftSenderAdapter = new GiftSenderListAdapter(getActivity(), receivedGiftItem.senderList);
        gridView.setAdapter(giftSenderAdapter);

        View closeButton = layout.findViewById(R.id.back_to_my_gifts);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // progressBar is looked up a few lines below, which is enough because this listener only
        // reads it on a tap after setupView has finished.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
                ReceivedGiftItem.Sender sender = (ReceivedGiftItem.Sender) parent.getItemAtPosition(position);

                currentSenderId = sender.id;
                thriftConnector.profile(profileManager.getToken(), sender.id);
                progressBar.setVisibility(View.VISIBLE);
            });

        progressBar = layout.findViewById(R.id.progress_bar);

        // The close button reads back-to-my-gifts when opened from the user's own gift list and
        // plain back otherwise.
        int closeText = isFromMyGifts ? R.string.back_to_my_gifts : R.string.back;

        RippleButton btnClose = (RippleButton)closeButton;
        btnClose.setText(closeText);
    }


    @Subscribe
    public void onFullUserProfileResponse(ThriftConnector.FullUserProfileResponse resp) {

        // Failed replies and replies without a profile are ignored, leaving the progress bar
        // visible.
        if (resp.isSuccessful() && resp.fullUserProfile != null) {
            if (resp.fullUserProfile.userId != currentSenderId) { //make sure we do not check old call
                return;
            }

            progressBar.setVisibility(View.INVISIBLE);
            dismiss();
            busProvider.post(new ShowFullProfileEvent(resp.fullUserProfile));
        }
    }
}
