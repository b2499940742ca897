/*
 * Shows a dialog about one profile photo, using the URL, index and mode taken from the arguments
 * in onCreate. setupView picks the title, the info text and whether the premium button shows,
 * based on the mode. It also wires three buttons, each of which posts a SettingsButtonClickEvent
 * code on the bus or starts the subscription flow, then dismisses. Show metrics are reported in
 * setupView and the matching leave metrics in onPause, both chosen by the same mode.
 */
package com.solrolor.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;

import javax.inject.Inject;

public class DialogPhotoRating extends SwipableDialog {

    @Inject
    BusProvider bus;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    ProfileManager profileManager;

    @Inject
    ConfigManager configManager;

    /**
     * Values outside 0 to 3 match no case in either switch, so no metric is reported and the title
     * and info keep their layout text.
     */
    private int mode;

    private String url;

    /**
     * Sent as event data by the set-as-profile and remove buttons.
     */
    private int photoIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);

        // Without "extra_mode" the dialog dismisses and the fields keep their defaults: null url,
        // index 0 and mode 0.
        if (getArguments() == null || !getArguments().containsKey("extra_mode")) {
            dismiss();
            return;
        }

        url = getArguments().getString("extra_photo_url");
        // A missing "extra_photo_index" yields 0, the Bundle default for getInt.
        photoIndex = getArguments().getInt("extra_photo_index");
        mode = getArguments().getInt("extra_mode");
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);

        // Mirrors the show event sent from setupView for the same mode.
        switch (mode) {
            case 0:
                metricsReporter.reportLeaveScreen(Event.EventScreen.NOT_ENOUGH_PHOTOS);
                break;
            case 1:
            case 2:
                metricsReporter.reportLeaveScreen(Event.EventScreen.PHOTO_NOT_RATED_OR_NEWLY_ADDEDY);
                break;
            case 3:
                metricsReporter.reportLeaveScreen(Event.EventScreen.UNLOCK_PHOTO_RATING);
                break;
        }
    }

    @Override
    public void setupView(View view) {
        RippleButton goPremiumButton = view.findViewById(R.id.action0);
        RippleButton actionButton = view.findViewById(R.id.action1);
        RippleButton removeButton = view.findViewById(R.id.action2);

        TextView title = view.findViewById(R.id.title);
        TextView info = view.findViewById(R.id.info);

        LoadingImageView imageView = view.findViewById(R.id.avatar);
        imageView.setUrl(url);

        // 0: not enough photos, 1 and 2: photo not rated yet, 3: rating locked behind premium
        switch (mode) {
            case 0:
                goPremiumButton.setVisibility(View.GONE);
                metricsReporter.reportShowScreen(Event.EventScreen.NOT_ENOUGH_PHOTOS);
                // Four photos are needed. For example, an avatar plus one extra photo counts 2, so
                // 2 are missing and the plural form for 2 is used.
                int missingPhotoCount = 4 - getPhotosCount();
                info.setText(getResources().getQuantityString(R.plurals.rating_photo_missing_string, missingPhotoCount, missingPhotoCount));
                title.setText(getString(R.string.upload_more_photos));
                break;
            case 1:
            case 2:
                goPremiumButton.setVisibility(View.GONE);
                metricsReporter.reportShowScreen(Event.EventScreen.PHOTO_NOT_RATED_OR_NEWLY_ADDEDY);
                info.setText(getString(R.string.rating_info_2));
                title.setText(getString(R.string.still_getting_rated));
                break;
            case 3:
                metricsReporter.reportShowScreen(Event.EventScreen.UNLOCK_PHOTO_RATING);
                goPremiumButton.setVisibility(View.VISIBLE);
                title.setText(getString(R.string.go_premium));
                info.setText(getString(R.string.rating_info_4));
                break;
        }

        // If this photo is the current avatar, the action is a preview, code 5. Otherwise it sets
        // this photo as the profile photo, code 8, carrying photoIndex.
        if (isAvatar()) {
            actionButton.setText(getString(R.string.preview));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new SettingsButtonClickEvent(5));
                    dismiss();
                }
            });
        } else {
            actionButton.setText(getString(R.string.set_as_profile_photo));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsButtonClickEvent settingsButtonClickEvent = new SettingsButtonClickEvent(8);
                    settingsButtonClickEvent.data = photoIndex;
                    bus.post(settingsButtonClickEvent);
                    dismiss();
                }
            });
        }

        removeButton.setText(getString(R.string.remove_photo));
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsButtonClickEvent event;
                // Code 7 is posted when more than one photo exists and code 9 otherwise; for
                // example, an avatar alone counts 1 and gives code 9.
                if (getPhotosCount() > 1) {
                    event = new SettingsButtonClickEvent(7);
                } else {
                    event = new SettingsButtonClickEvent(9);
                }

                event.data = photoIndex;
                bus.post(event);
                dismiss();
            }
        });

        goPremiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandleSubscription handler = new HandleSubscription();
                // Starts the subscription flow with code 4, tagged with the reveal-photo-rating
                // event value.
                handler.handleSubscription(getContext(), configManager, 4, Event.EventScreen.REVEAL_PHOTO_RATING_GO_PREMIUM.getValue());
                dismiss();
            }
        });
    }

    public boolean isAvatar() {
        // Compares by URL and is false when the profile has no avatar. getSolrolorProfile() must not
        // be null here.
        return profileManager.getSolrolorProfile().getAvatar() != null && profileManager.getSolrolorProfile().getAvatar().equals(url);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_profile_photo;
    }

    /**
     * Counts 1 for a non-empty avatar plus the length of the photos array, where a null array
     * counts 0. For example, an avatar and 3 photos give 4. The profile must be non-null.
     */
    private int getPhotosCount() {
        int photosCount = TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar()) ? 0 : 1;
        photosCount += profileManager.getSolrolorProfile().getPhotos() != null ? profileManager.getSolrolorProfile().getPhotos().length : 0;
        return photosCount;
    }
}
