/*
 * Shows a swipeable popup with a random gift image and a start button; pressing the button records
 * a one-time setup, posts a SendFlirtEvent on the bus and closes the popup. Dependencies are
 * injected in onCreate, which runs before the base class's onCreateDialog calls setupView, so
 * giftsManager is ready when the image is chosen. Bus registration and the screen metrics are
 * paired across onResume and onPause.
 */
package com.solrolor.dialog;

import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.SendFlirtEvent;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public class PopupStartToFlirt extends SwipableDialog {

    private RippleButton mButtonStart;
    private LoadingImageView mWinkGiftImage;
    @Inject BusProvider bus;
    @Inject MetricsReporter metricsReporter;
    @Inject FlirtsManager flirtsManager;
    @Inject GiftsManager giftsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Inject fields before onCreateDialog calls setupView, which reads
        // giftsManager and flirtsManager.
        Application.get(getActivity()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keep the popup subscribed only while it is
        // in the foreground.
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.ENABLE_WINK);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.ENABLE_WINK);
    }

    @Override
    public void setupView(View view) {
        mWinkGiftImage = view.findViewById(R.id.winkGiftImageView);
        // When no gift is available the image falls back to a fixed URL.
        Gift gift = giftsManager.getRandomGift();
        if (gift != null) {
            mWinkGiftImage.setUrl(gift.imageUrl);
        } else {
            mWinkGiftImage.setUrl("https://cdn-prod.example/gifts/wink-gift.png");
        }
        mButtonStart = view.findViewById(R.id.buttonStart);
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // on the first start, store up to three default flirt messages
                if (!SharedPreferenceUtils.getBooleanValue(getActivity(),
                        SharedPreferenceUtils.EXTRA_SP_STARTED_TO_FLIRT)) {
                    // The preference flag stays unset only until the first press, so this metric
                    // and the saved defaults happen once until that preference is cleared.
                    metricsReporter.reportButtonPress("startToFlirt");
                    // A LinkedHashSet keeps message order and drops duplicate texts, so fewer than
                    // three may be saved: messages "a", "b", "a", "c" give {"a", "b"}, because
                    // only indices 0 to 2 are read.
                    Set<String> defaultFlirts = new LinkedHashSet<>();

                    // If getMessages returns null, an empty set is still saved and the flag is
                    // still set.
                    if (flirtsManager.getMessages() != null) {
                        for (int i = 0; i < flirtsManager.getMessages().size(); i++) {
                            if (i >= 3) {
                                break;
                            }
                            defaultFlirts.add(flirtsManager.getMessages().get(i).text);
                        }
                    }
                    SharedPreferenceUtils.saveFlirtMessages(getActivity(), defaultFlirts);
                    SharedPreferenceUtils.saveBooleanValue(getActivity(), SharedPreferenceUtils.EXTRA_SP_STARTED_TO_FLIRT, true);
                }
                // Posted on every press, first or not; the popup then dismisses itself.
                bus.post(new SendFlirtEvent());
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_start_to_flirt;
    }
}
