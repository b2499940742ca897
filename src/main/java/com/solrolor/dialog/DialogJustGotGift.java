/*
 * Shows a received gift: the sender's name and picture, the gift's name and image, and a button
 * that opens a chat with the sender. onCreate reads the GiftTransaction from the Serializable
 * argument stored under "GiftTransaction". setupView fills every view from that transaction. The
 * bus is registered, and show and leave metrics are reported, only while the dialog is resumed.
 */
package com.solrolor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.Utils;
import com.solrolor.views.LoadingImageView;

import java.io.Serializable;

import javax.inject.Inject;

public class DialogJustGotGift extends SwipableDialog {
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    BusProvider bus;

    private GiftTransaction giftTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("GiftTransaction");
            // A missing or wrong-typed argument dismisses the dialog and leaves giftTransaction
            // null. With no arguments bundle at all, it stays null and no dismiss happens.
            if (serializable instanceof GiftTransaction) {
                giftTransaction = (GiftTransaction) serializable;
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is changed only when the dialog already has a window.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BlurDialogTheme_Animation;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.RECEIVE_GIFT);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.RECEIVE_GIFT);
    }

    @Override
    public void setupView(final View rootView) {
        rootView.findViewById(R.id.sendGiftBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // The chat opens only while the host context is still active; otherwise the tap
                // does nothing and the dialog stays open.
                if (ActivityUtils.isNotFinishing(context)) {
                    ChatLauncher chatLauncher = new ChatLauncher(context);
                    // The numeric sender id becomes a String through + "", and the dialog closes
                    // once the chat launch has been requested.
                    chatLauncher.launchChat(getActivity(), giftTransaction.getSenderId() + "", null, null, false, null);
                    dismiss();
                }
            }
        });

        // With no gift in the transaction the name falls back to empty, so the text view is
        // cleared rather than keeping its layout text.
        String giftName = "";
        if (giftTransaction.getGift() != null) {
            giftName = giftTransaction.getGift().getName();
        }
        ((TextView) rootView.findViewById(R.id.title)).setText(getString(R.string.just_got_gift_title, giftTransaction.getFriendName()));
        ((TextView) rootView.findViewById(R.id.tvGiftName)).setText(giftName);

        LoadingImageView avatarGift = rootView.findViewById(R.id.avatarGift);
        // The gift image is loaded only for a gift with a non-blank URL. The friend image below is
        // loaded with no check.
        if (giftTransaction.getGift() != null && !Utils.isBlank(giftTransaction.getGift().getImageUrl())) {
            avatarGift.setUrl(giftTransaction.getGift().getImageUrl());
        }

        LoadingImageView avatarFriend = rootView.findViewById(R.id.avatarFriend);
        avatarFriend.setUrl(giftTransaction.getFriendImageUrl());

        // Clears any new-gift notification once the gift is on screen.
        PushUtil.cancelNotification(getActivity(), TypeNotification.NEW_GIFT);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_just_got_gift;
    }

    @Override
    protected int getThemeResource() {
        return R.style.BlurDialogTheme_Animation;
    }
}
