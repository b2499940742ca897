/*
 * Shows a swipeable countdown popup telling the user how long until the next flirt may be sent,
 * with a random gift image and a button that closes it. The remaining time is five minutes minus
 * the time elapsed since the stored flirt-sent time. setupView starts a java.util.Timer that
 * lowers that value once a second, and each redraw is posted to the description TextView so UI
 * work runs on the main thread. onPause cancels the timer and onResume starts a new one computed
 * again from the stored time.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.EnableFlirtEvent;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.LoadingImageView;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PopupWaitToFlirt extends SwipableDialog {

    /**
     * 5 * 60 * 1000 = 300000 ms, the wait measured from the stored sent time.
     */
    private static final long TIME_MINUTES_BETWEEN_MESSAGES_LIMIT_MILLI = 5 * 60 * 1000;

    @Inject
    BusProvider bus;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    GiftsManager giftsManager;

    private TextView descTextView;
    private LoadingImageView winkGiftImage;
    /**
     * Shared between the timer thread, which decrements it, and the main-thread runnable in
     * updateRemainingTime, which formats it.
     */
    private long timeToEnableFlirt;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.NO_MORE_WINK);
        // The checks skip the first resume, where setupView already started a timer, and restart
        // only after onPause cancelled one; a flirt sent 120000 ms ago gives 300000 - 120000 =
        // 180000 ms.
        if (timer == null && descTextView != null) {
            setRemainingTime(TIME_MINUTES_BETWEEN_MESSAGES_LIMIT_MILLI - (System.currentTimeMillis() - SharedPreferenceUtils.getFlirtSentTime(getActivity())));
        }
    }

    /**
     *
     * @param remainingTime is in millis seconds
     */
    public void setRemainingTime(long remainingTime) {
        timeToEnableFlirt = remainingTime;
        updateRemainingTime();
        // The task runs immediately and then every 1000 ms on the Timer's own background thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick redraws only while the value is still positive, then subtracts one
                // second regardless.
                if (timeToEnableFlirt > 0) {
                    updateRemainingTime();
                }
                timeToEnableFlirt = timeToEnableFlirt - 1000; // - 1 sec
            }
        }, 0, 1000);
    }

    private void updateRemainingTime() {
        // post moves the work onto the main thread, since the timer task calls this from its
        // background thread.
        descTextView.post(() -> {
            String desc = getResources()
                    .getString(R.string.wink_pending_time_next, Utils.getTimeString(timeToEnableFlirt, true));
            descTextView.setText(Html.fromHtml(desc));
            descTextView.setText(Html.fromHtml(descTextView.getText().toString()),
                    TextView.BufferType.SPANNABLE);

            // When this runs with no time left it closes the popup, clears the stored sent time
            // and posts EnableFlirtEvent.
            if (timeToEnableFlirt <= 0) {
                dismiss();
                SharedPreferenceUtils.resetFlirtSentTime(getActivity());
                if (bus != null) {
                    bus.post(new EnableFlirtEvent());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.NO_MORE_WINK);
        // Cancelling stops the background thread; nulling the field lets onResume start a fresh
        // timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setupView(View view) {
        view.findViewById(R.id.button_send_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        winkGiftImage = view.findViewById(R.id.winkGiftImageView);
        Gift gift = giftsManager.getRandomGift();
        if (gift != null) {
            winkGiftImage.setUrl(gift.imageUrl);
        } else {
            winkGiftImage.setUrl("https://cdn-prod.example/gifts/wink-gift.png");
        }

        descTextView = view.findViewById(R.id.textViewDescription);
        // A stored sent time five or more minutes old gives zero or less here, so the first
        // updateRemainingTime call closes the popup.
        timeToEnableFlirt = TIME_MINUTES_BETWEEN_MESSAGES_LIMIT_MILLI - (System.currentTimeMillis() - SharedPreferenceUtils.getFlirtSentTime(getActivity()));
        setRemainingTime(timeToEnableFlirt);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_wait_to_flirt;
    }
}
