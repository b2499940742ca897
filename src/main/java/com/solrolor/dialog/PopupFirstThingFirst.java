/*
 * Asks the user to turn on location, notifications or both, based on two flags passed in the
 * arguments. The flags decide which explanation lines become visible, which metrics screen is
 * reported, and which system settings screens the single enable button opens. The screen is
 * reported as shown at the end of setupView and as left when the button is tapped, after which the
 * dialog closes with state loss allowed.
 */
package com.solrolor.dialog;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class PopupFirstThingFirst extends SwipableDialog {

    public boolean enabledLocation = false, enabledNotification = false;

    public static String EXTRA_ENABLE_LOCATION = "extra_location";
    public static String EXTRA_ENABLE_NOTIFICATION = "extra_notification";

    @Inject
    MetricsReporter metricsReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);

        // Without arguments the dialog closes at once and both flags stay false.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        enabledLocation = getArguments().getBoolean(EXTRA_ENABLE_LOCATION, false);
        enabledNotification = getArguments().getBoolean(EXTRA_ENABLE_NOTIFICATION, false);
    }

    /**
     * Maps the two flags to a metrics screen: both off gives the combined screen, only one off
     * gives that one's screen, and both on gives null.
     */
    private Event.EventScreen getScreenName() {

        if (!enabledLocation && !enabledNotification) {
            return Event.EventScreen.ENABLE_LOCATION_NOTIFICATION;
        } else if (!enabledLocation) {
            return Event.EventScreen.ENABLE_LOCATION;
        } else if (!enabledNotification) {
            return Event.EventScreen.ENABLE_NOTIFICATION;
        }

        return null;
    }

    @Override
    public void setupView(View layout) {
        View locationInfo = layout.findViewById(R.id.tv_location_info);
        View notificationInfo = layout.findViewById(R.id.tv_notification_info);

        if (!enabledLocation) {
            locationInfo.setVisibility(View.VISIBLE);
        }

        if (!enabledNotification) {
            notificationInfo.setVisibility(View.VISIBLE);
        } else {
            enabledNotification = true;
        }

        // Does nothing if the activity is finishing. When both flags are true no branch below
        // runs, so only the leave event is reported and the dialog stays open.
        layout.findViewById(R.id.enable).setOnClickListener(v -> {
            if (ActivityUtils.isFinishing(getActivity())) {
                return;
            }
            metricsReporter.reportLeaveScreen(getScreenName());
            if (!enabledNotification && !enabledLocation) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);

                openNotificationSettings();

                dismissAllowingStateLoss();
            } else if (!enabledLocation){
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);

                dismissAllowingStateLoss();
            } else if (!enabledNotification) {
                openNotificationSettings();

                dismissAllowingStateLoss();
            }

        });
        metricsReporter.reportShowScreen(getScreenName());
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_first_thing_first;
    }

    /**
     * Targets the system app-notification settings screen by explicit class name, passing this
     * app's package and uid as extras. queryIntentActivities checks whether that screen exists on
     * the device; if nothing resolves, the general settings screen opens instead, started for
     * result with request code 0.
     */
    private void openNotificationSettings() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity");
        intent.putExtra("app_package", getActivity().getPackageName());
        intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);

        List<ResolveInfo> settingsActivitiesList = getActivity().getPackageManager().queryIntentActivities(intent, 0);

        if (settingsActivitiesList != null && settingsActivitiesList.size() > 0)
            getActivity().startActivity(intent);
        else
            getActivity().startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
