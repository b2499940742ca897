/*
 * Builds the settings screen and keeps it in step with stored preferences and several managers.
 * initializeViews loads current values into the switches before it attaches their listeners, so
 * loading writes nothing back. The notification and vibration switches write straight to
 * SharedPreferenceUtils, the flirt switch goes through flirtsManager, and the Instagram switch
 * either launches the authenticator activity or deletes remote data. Navigation-type taps are
 * posted on the bus as SettingsButtonClickEvent codes for another subscriber to act on. Rx work is
 * held in one CompositeDisposable that onStop clears, after which onStop pushes the language and,
 * below API 26, the notification flags to preferencesManager.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.solrolor.R;
import com.solrolor.bus.FlirtOptInStatusReceivedEvent;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorActivity;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.ApplicationSettings;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.utils.VersionUtils;
import com.solrolor.utils.ViewUtils;
import com.solrolor.views.TitledTextView;
import com.solrolor.zendesk.PrivacyOrTosLauncher;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * These fields are package-private rather than private so that
     * SettingsFragment_MembersInjector, in the same package, can assign them. initializeViews uses
     * several of them, so injection must have run before onCreateView.
     */
    @Inject
    PreferencesManager preferencesManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ProfileManager profileManager;
    @Inject
    ConfigManager configManager;
    @Inject
    FlirtsManager flirtsManager;
    @Inject
    IGManager igManager;
    @Inject
    IGSettings igSettings;
    @Inject
    InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler;

    /**
     * These are set in initializeViews and read later by onStop and the bus handler, so those
     * paths assume the view has been created.
     */
    private SwitchCompat toggleLikeYouNoti, toggleReceivedGiftNoti, toggleWinksNoti, toggleOptInToFlirt;
    private View layoutOptInToFlirt;
    TitledTextView appLanguage;
    TextView tvVersion;
    private SwitchCompat toggleInstagramConnection;

    /**
     * Holds the Instagram result subscription and the delete subscription. clear() in onStop
     * disposes them but leaves the container usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        initializeViews(view);

        return view;
    }

    private void initializeViews(View view) {
        appLanguage = view.findViewById(R.id.titled_text_app_language);
        tvVersion = view.findViewById(R.id.tv_version);
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> onPrivacyPolicyClicked());
        view.findViewById(R.id.tv_tos).setOnClickListener(v -> onTosClicked());
        view.findViewById(R.id.tv_logout).setOnClickListener(v -> onLogoutClicked());
        view.findViewById(R.id.tv_delete_account).setOnClickListener(v -> onDeleteAccountClicked());

        layoutOptInToFlirt = view.findViewById(R.id.layoutOptInToFlirt);
        toggleOptInToFlirt = view.findViewById(R.id.toggleOptInToFlirt);
        // The toggle is checked while the user is opted out of flirts
        toggleOptInToFlirt.setChecked(!flirtsManager.isFlirtOptIn());

        // The row is shown only when the user is not opted in and not female; otherwise it keeps
        // its layout's own visibility.
        if (!flirtsManager.isFlirtOptIn() && !profileManager.isUserFemale()) {
            layoutOptInToFlirt.setVisibility(View.VISIBLE);
        }

        // Only male users get a listener. Because the switch is inverted, unchecking it opts in:
        // it calls optInToFlirt(true) and shows a toast if the row is visible. Checking it calls
        // optInToFlirt(false) with no toast.
        if (profileManager.isUserMale()) {
            toggleOptInToFlirt.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                flirtsManager.optInToFlirt(!isChecked);
                if (!isChecked && layoutOptInToFlirt.getVisibility() == View.VISIBLE) {
                    Utils.showToast(getActivity(), getString(R.string.wink_opted_in, getString(R.string.app_name)), Toast.LENGTH_SHORT);
                }
            });
        }

        // Names the default locale's language in the language of the current resource locale. For
        // example, a German default under an English configuration is shown as "German".
        String currentLanguage = Locale.getDefault().getDisplayLanguage(getResources().getConfiguration().locale);
        appLanguage.setText(currentLanguage);

        // Posts code 4 on the bus instead of acting here; whichever subscriber handles
        // SettingsButtonClickEvent decides what follows.
        appLanguage.setOnClickListener(v -> bus.post(new SettingsButtonClickEvent(4)));

        View profileSettingsLayout = view.findViewById(R.id.layout_notification_settings);
        // The notification switches are shown only below API 26. updateApplicationSettings applies
        // the same check before sending their values, so the two checks must change together.
        ViewUtils.setVisible(Build.VERSION.SDK_INT < Build.VERSION_CODES.O, profileSettingsLayout);

        toggleLikeYouNoti = view.findViewById(R.id.toggleLikeYouNoti);
        toggleReceivedGiftNoti = view.findViewById(R.id.toggleReceivedGiftNoti);
        View layoutWinksNoti = view.findViewById(R.id.layoutWinksNoti);
        // Female users never see the winks row, but toggleWinksNoti is still bound and its value
        // is still sent.
        if (profileManager.isUserFemale()) {
            layoutWinksNoti.setVisibility(View.GONE);
        }
        toggleWinksNoti = view.findViewById(R.id.toggleWinksNoti);
        final SwitchCompat toggleVibrate = view.findViewById(R.id.togglevibrate);

        final View instagramSettingsLayout = view.findViewById(R.id.instagram_settings_layout);
        toggleInstagramConnection = view.findViewById(R.id.toggleConnectInstagram);
        // The Instagram row appears only when configManager enables it; the switch is wired either
        // way.
        ViewUtils.setVisible(configManager.getEnableInstagram(), instagramSettingsLayout);

        toggleLikeYouNoti.setChecked(SharedPreferenceUtils.getShowNotificationLikedYou(getActivity()));
        toggleReceivedGiftNoti.setChecked(SharedPreferenceUtils.getShowNotificationMatchedReceivedGift(getActivity()));
        toggleWinksNoti.setChecked(SharedPreferenceUtils.getShowNotificationWinks(getActivity()));
        toggleVibrate.setChecked(SharedPreferenceUtils.getEnableVibration(getActivity()));
        toggleInstagramConnection.setChecked(igSettings.isConnected());

        // One handler class serves all four switches and picks the preference to write by view id.
        toggleLikeYouNoti.setOnCheckedChangeListener(new SwitchesCheckedChangeListener());
        toggleReceivedGiftNoti.setOnCheckedChangeListener(new SwitchesCheckedChangeListener());
        toggleWinksNoti.setOnCheckedChangeListener(new SwitchesCheckedChangeListener());
        toggleVibrate.setOnCheckedChangeListener(new SwitchesCheckedChangeListener());

        // A click listener, unlike a checked-change listener, is not fired by the setChecked calls
        // in onResume and onHiddenChanged. By the time it runs the switch has already flipped, so
        // checked means the user has just turned the connection on.
        toggleInstagramConnection.setOnClickListener(v -> {
            if (toggleInstagramConnection.isChecked()) {
                startInstagramAuthenticator();
            } else {
                deleteInstagramData();
            }
        });

        // Formats R.string.version_format with two arguments: the app version code and a fixed
        // integer.
        tvVersion.setText(getString(
            R.string.version_format,
            VersionUtils.getVersionCodeApplication(getContext()),
            718
        ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the authenticator's request code is handled; cancelled or
        // unrelated results go to super and are otherwise ignored.
        if (requestCode == InstagramAuthenticatorActivity.Companion.getREQUEST_CODE() && resultCode == Activity.RESULT_OK) {
            handleInstagramAuthenticatorResult(data);
        }
    }

    /**
     * Null data is dropped. Otherwise the handler processes the intent and receives
     * startInstagramAuthenticator as a callback it may invoke. Emitted values are discarded,
     * errors are only logged, and the subscription is cleared in onStop.
     */
    private void handleInstagramAuthenticatorResult(Intent intent) {
        if (intent == null) {
            return;
        }

        disposables.add(instagramAuthenticatorResultHandler
            .handleInstagramAuthenticatorResult(
                intent,
                this::startInstagramAuthenticator
            )
            .subscribe(everything -> {}, error -> Timber.e(error))
        );
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing. The Privacy and
     * Terms handlers differ only in the Target they pass; both call viewPrivacyPolicy.
     */
    public void onPrivacyPolicyClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null && ActivityUtils.isNotFinishing(activity)) {
            new PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Privacy).viewPrivacyPolicy(activity);
        }
    }

    public void onTosClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null && ActivityUtils.isNotFinishing(activity)) {
            new PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Terms).viewPrivacyPolicy(activity);
        }
    }

    /**
     * Reports the press, then posts code 2 on the bus; this fragment performs no logout itself.
     */
    public void onLogoutClicked() {
        metricsReporter.reportButtonPress(Event.EventButton.LOGOUT);
        bus.post(new SettingsButtonClickEvent(2));
    }

    /**
     * Follows the same pattern as logout, with a string button name and code 3.
     */
    public void onDeleteAccountClicked() {
        metricsReporter.reportButtonPress("delete");
        bus.post(new SettingsButtonClickEvent(3));
    }

    /**
     * Ignored for female users. For everyone else, the row is shown only while they are opted out,
     * and the switch is checked while they are opted out. If the checked state changes, setChecked
     * also fires the male-only listener above, which passes the same status to optInToFlirt.
     */
    @Subscribe
    public void onFlirtOptInStatusReceived(FlirtOptInStatusReceivedEvent evt) {
        if (profileManager.isUserFemale()) {
            return;
        }

        if (evt.isOptedIn) {
            layoutOptInToFlirt.setVisibility(View.GONE);
        } else {
            layoutOptInToFlirt.setVisibility(View.VISIBLE);
        }

        toggleOptInToFlirt.setChecked(!evt.isOptedIn);
    }

    /**
     * Re-syncs the Instagram switch with igSettings. For example, after a cancelled authenticator,
     * the tap had already checked the switch, and this resets it.
     */
    @Override
    public void onResume() {
        super.onResume();
        toggleInstagramConnection.setChecked(igSettings.isConnected());
    }

    /**
     * Performs the same re-sync when the fragment is shown or hidden without being resumed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        toggleInstagramConnection.setChecked(igSettings.isConnected());
    }

    /**
     * Always returns true, whatever the state of the screen.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Pending Rx work is disposed before settings are pushed. updateApplicationSettings reads the
     * switch views, so it relies on onCreateView having run.
     */
    @Override public void onStop() {
        disposables.clear();
        super.onStop();
        updateApplicationSettings();
    }

    /**
     * Unknown ids fall through with no effect. Each switch has its own instance, but the instances
     * share no state.
     */
    private class SwitchesCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.toggleLikeYouNoti) {
                SharedPreferenceUtils.setShowNotificationLikedYou(getActivity(), isChecked);

            } else if (id == R.id.toggleReceivedGiftNoti) {
                SharedPreferenceUtils.setShowNotificationMatchReceivedGift(getActivity(), isChecked);

            } else if (id == R.id.toggleWinksNoti) {
                SharedPreferenceUtils.setShowNotificationWinks(getActivity(), isChecked);

            } else if (id == R.id.togglevibrate) {
                SharedPreferenceUtils.setEnableVibration(getActivity(), isChecked);
            }
        }
    }

    /**
     * The delete runs on the io scheduler. doFinally clears the local access token whether the
     * delete completes, fails or is disposed.
     */
    private void deleteInstagramData() {
        disposables.add(igManager.deleteUserData(profileManager.getUserId())
            .doFinally(() -> igSettings.clearAccessToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {}, error -> Timber.e(error)));
    }

    /**
     * The language comes from the stored preference string, not from the Locale shown in
     * appLanguage. On API 26 and above the three notification fields keep their
     * ApplicationSettings defaults, and vibration is never sent here.
     */
    private void updateApplicationSettings() {
        final String language = SharedPreferenceUtils.getLanguage(getActivity());
        final ApplicationSettings appSettings = new ApplicationSettings();
        appSettings.language = LangUtils.stringToLang(language);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            appSettings.giftMatchNotification = toggleReceivedGiftNoti.isChecked();
            appSettings.incomingWinkNotification = toggleWinksNoti.isChecked();
            appSettings.likedViewedNotification = toggleLikeYouNoti.isChecked();
        }

        preferencesManager.updateAppSettings(appSettings);
    }

    /**
     * Returns silently when the fragment is detached. The result comes back through
     * onActivityResult with the same request code.
     */
    private void startInstagramAuthenticator() {
        final Context context = getContext();

        if (context == null) {
            return;
        }

        final int requestCode = InstagramAuthenticatorActivity.Companion.getREQUEST_CODE();
        final Intent intent = InstagramAuthenticatorActivity.Companion.startIntent(context);
        startActivityForResult(intent, requestCode);
    }
}
