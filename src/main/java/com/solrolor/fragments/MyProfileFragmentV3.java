/*
 * Builds the signed-in user's own profile screen once its deferred layout stub is inflated. It
 * hosts two child fragments, one for photos and one for profile details, and shows a
 * profile-completion prompt, subscription status, Facebook verification, region rank,
 * response-rate text, Instagram photos and a block of developer options that can mock location and
 * premium status. Data comes in through ProfileManager, ThriftConnector and IGManager calls made
 * in onCreate, handleOnActivityCreated and handleOnResume, and through Otto bus events such as
 * profile download, account info, subscription refresh and tab changes. The missingProfileInfo
 * list is shared state: updateProfileProgress rebuilds it, onProfileUpdated edits it, and
 * updateProfileActionButtons renders its first entry on the single action button. All Rx work goes
 * into one CompositeDisposable, which onStop clears.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.EditRemoteConfigActivity;
import com.solrolor.activity.FBVerificationActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.MyGiftsActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.DeveloperModeEnabledEvent;
import com.solrolor.bus.LocationReceivedEvent;
import com.solrolor.bus.MeScreenTabSelectedEvent;
import com.solrolor.bus.ProfileActionsCountEvent;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.bus.TabSelectedEvent;
import com.solrolor.common.BuildConfigHelperFactory;
import com.solrolor.common.api.json.response.GetProfileResponse;
import com.solrolor.controller.ConnectPhoneAccountToFbAccount;
import com.solrolor.controller.OnProfileUpdatedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FillType;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.ig.model.InstagramModel;
import com.solrolor.instagram.InstagramAuthenticatorActivity;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.objects.SolrolorUser;
import com.solrolor.photogallery.PhotoGalleryActivity;
import com.solrolor.provider.ResponsiveStringProvider;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.RegionRating;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;
import com.solrolor.utils.VersionUtils;
import com.solrolor.utils.ViewUtils;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.view.newswipe.recentgiftslayout.RecentGiftsLayout;
import com.solrolor.views.AnimatedRippleButton;
import com.solrolor.views.MyRankLayout;
import com.solrolor.views.PopupHtmlOverlayTutorial;
import com.solrolor.views.ProfileProgressInfo;
import com.solrolor.views.RecentGiftLayoutPaginationLoader;
import com.solrolor.views.RippleButton;
import com.solrolor.views.TitledTextView;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.thrift.TException;

import timber.log.Timber;

/**
 * Implementing OnProfileUpdatedListener lets both child fragments report completion changes back
 * into missingProfileInfo. The tutorial listener callbacks only clear popupHtmlOverlayTutorial.
 */
public class MyProfileFragmentV3 extends DelayedInflatingFragment implements OnProfileUpdatedListener, PopupHtmlOverlayTutorial.TutorialListener {
    /**
     * These package-visible collaborators are never assigned in this class, so they must be set
     * before onCreate runs, because onCreate already calls thriftConnector, configManager,
     * igSettings, igManager and responsiveHelper.
     */
    ProfileManager profileManager;
    MetricsReporter metricsReporter;
    ThriftConnector thriftConnector;
    QuestionsAndGuessesManager questionsAndGuessesManager;
    ConfigManager configManager;
    ProfileCompletionManager completionManager;
    SubscriptionManager subscriptionManager;
    TutorialHelper tutorialHelper;
    GiftsManager giftsManager;
    IGManager igManager;
    IGSettings igSettings;
    InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler;
    ResponsiveHelper responsiveHelper;
    CommonOrmService commonOrmService;

    private ConnectPhoneAccountToFbAccount connectPhoneAccountToFbAccount;

    /**
     * Read once from config in onCreate. A later config change has no effect until the fragment is
     * created again.
     */
    private boolean isInstagramEnabled;

    private NestedScrollView scrollView;

    private View instagramLayout;
    private RippleButton btnConnectToIg;
    private TextView tvNoIgLink;
    private View responsiveLayout;
    private View responsiveNotReadyView;
    private TextView responsiveTextView;
    private TextView notResponsiveTextView;
    private TextView responsiveSecondaryTextView;
    private PopupHtmlOverlayTutorial popupHtmlOverlayTutorial;

    private EditMyProfileFragmentV2 editMyProfileFragment;
    private EditMyPhotosFragment photosFragment;
    private TextView subscriptionStatusTextView;
    private TextView subscriptionStatusSubtitleTextView;

    private FullUserProfile myFullUserProfile;

    /**
     * Holds exactly one AnimatedRippleButton, so every caller reads index 0.
     */
    private List btnProfileActions;
    /**
     * Holds ProfileProgressInfo values still to be filled. onProfileUpdated adds a value only if
     * it is absent, and the list is sorted by ordinal before its first entry is shown.
     */
    private final ArrayList missingProfileInfo = new ArrayList();
    /**
     * Once a delete click sets this flag, updateProfileActionButtons returns early for the rest of
     * this instance's life. The button then stays hidden and no further ProfileActionsCountEvent
     * is posted.
     */
    private boolean actionButtonDismissed = false;
    private InstagramPhotosLayout instagramPhotosLayout;
    /**
     * onStop calls clear rather than dispose, so the composite disposes its current work and keeps
     * accepting new disposables after the fragment starts again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private View developerOptionsLayout;

    private ResponsiveStringProvider responsiveStringProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper gets the connector, the profile manager and the activity. Its result
        // callbacks are fed from onAddAuthenticationResponse and onActivityResult below.
        connectPhoneAccountToFbAccount = new ConnectPhoneAccountToFbAccount(thriftConnector, profileManager, getActivity());
        connectPhoneAccountToFbAccount.setListener(new ConnectPhoneAccountToFbAccount.ConnectPhoneAccountToFbAccountListener() {
            @Override
            public void onAlreadyAssigned() {
                // The toast passes the app name into the format string twice, once for each
                // placeholder, and stays on screen for 3000 ms.
                Utils.showToast(getContext(),
                        getContext().getString(R.string.login_wo_fb_already_linked,
                                getString(R.string.app_name),
                                getString(R.string.app_name)), 3000);
            }
        });

        isInstagramEnabled = configManager.getEnableInstagram();

        // The background refresh starts only if Instagram is already connected. The completion
        // callback is empty and errors are only logged. Because onStop clears the composite, this
        // refresh is not restarted after a stop and start, since onCreate does not run again.
        if (igSettings.isConnected()) {
            subscriptions.add(
                    igManager.fetchActualDataFromIgAndSubmitToFirebase()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {}, throwable -> {
                                Timber.e(throwable);
                            })
            );
        }

        responsiveStringProvider = new ResponsiveStringProvider(getContext(), responsiveHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a stub layout is inflated here. The real content comes later from the ViewStub in
        // handleOnActivityCreated, after DelayedInflatingFragment hands over the view.
        return inflater.inflate(R.layout.stub_fragment_my_profile_v3, container, false);
    }

    private ImageView mImgFacebookVerified;
    private TextView mTxtFacebookVerified;

    private TitledTextView mTitledTextUserId;
    private TitledTextView mTitledTextEmail;
    private TitledTextView mTitledTextCustomLocation;
    private TitledTextView mTitledTextAppVersion;
    private TitledTextView mTitledTextRemoteConfigs;
    private TitledTextView mTitledTextDeviceToken;
    /**
     * mockedCountries and mockedLocationMap are parallel data built from two comma-separated
     * config strings. The map links each country name to a two-element array of latitude and
     * longitude.
     */
    private String[] mockedCountries;
    private HashMap mockedLocationMap;
    private SwipeRefreshLayout swipRefreshLayout;

    private View detailsContainer;

    private MyRankLayout myRankLayout;
    private RecentGiftsLayout recentGiftsLayout;
    private RecentGiftLayoutPaginationLoader recentGiftLayoutPaginationLoader;

    @Override
    public void handleOnActivityCreated(Bundle savedInstanceState, View view) {
        // ViewStub.inflate replaces the stub in the hierarchy, so a second call finds null. The
        // method then returns before any views are wired again.
        final ViewStub stubView = view.findViewById(R.id.profile_view_stub);
        if (stubView == null) {
            return;
        }

        final View profileView = stubView.inflate();

        detailsContainer = profileView.findViewById(R.id.details_container);


        mTitledTextUserId = profileView.findViewById(R.id.titled_text_user_id);
        mTitledTextEmail = profileView.findViewById(R.id.titled_text_email);
        mTitledTextCustomLocation = profileView.findViewById(R.id.titled_text_custom_location);
        mTitledTextAppVersion = profileView.findViewById(R.id.titled_text_app_version);
        mTitledTextRemoteConfigs = profileView.findViewById(R.id.titled_text_remote_configs);
        mTitledTextDeviceToken = profileView.findViewById(R.id.titled_text_device_token);

        // The list has a single element, so the prompt logic only ever drives one button.
        btnProfileActions = Arrays.asList(
                (AnimatedRippleButton) profileView.findViewById(R.id.btnProfileAction1)
        );

        view.findViewById(R.id.btnProfileAction1).setOnClickListener(v -> onProfileAction1Clicked());

        instagramLayout = profileView.findViewById(R.id.instagram_layout);
        btnConnectToIg = profileView.findViewById(R.id.btnConnectToIg);
        btnConnectToIg.setOnClickListener(v -> onConnectToInstagramClicked());
        tvNoIgLink = profileView.findViewById(R.id.tv_no_ig_link);
        instagramPhotosLayout = profileView.findViewById(R.id.instagram_photos_layout);

        responsiveLayout = profileView.findViewById(R.id.responsive_layout);
        responsiveNotReadyView = profileView.findViewById(R.id.chat_responsive_not_ready_text_view);
        responsiveTextView = profileView.findViewById(R.id.chat_responsive_text_view);
        notResponsiveTextView = profileView.findViewById(R.id.chat_not_responsive_text_view);
        responsiveSecondaryTextView = profileView.findViewById(R.id.chat_responsive_secondary_text_view);

        recentGiftsLayout = profileView.findViewById(R.id.recent_gifts_layout);

        // The content stays invisible until the 50 ms delayed post near the end of this method
        // makes it visible.
        profileView.setVisibility(View.INVISIBLE);

        // Each child fragment is added in its own transaction. commit runs asynchronously, but
        // setting listeners on the instances below does not depend on their views existing yet.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        photosFragment = new EditMyPhotosFragment();
        transaction.add(R.id.photosLayout, photosFragment, EditMyPhotosFragment.TAG);
        transaction.commit();

        // This runs before any full profile has been downloaded, so photo counts for the prompt
        // text come from the cached SolrolorProfile.
        updateProfileProgress();

        creditBalance = SharedPreferenceUtils.getPoints(getActivity());

        subscriptionStatusTextView = profileView.findViewById(R.id.tvSubscriptionStatus);
        subscriptionStatusSubtitleTextView = profileView.findViewById(R.id.tvSubscriptionStatusSubtitle);


        FragmentTransaction editMyProfileTransaction = fragmentManager.beginTransaction();
        editMyProfileFragment = new EditMyProfileFragmentV2();
        editMyProfileTransaction.add(R.id.detailsLayout, editMyProfileFragment, "EditMyProfileFragmentV2");
        editMyProfileTransaction.commit();
        editMyProfileFragment.setOnProfileUpdatedListener(this);

        photosFragment.setOnProfileUpdatedListener(this);

        // Facebook Verification
        View facebook_layout = profileView.findViewById(R.id.facebook_layout);
        facebook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileManager.isFBVerified()) {
                    return;
                }

                FBVerificationActivity.startActivity(getActivity());
            }
        });

        mImgFacebookVerified = profileView.findViewById(R.id.facebook_verified_icon);
        mTxtFacebookVerified = profileView.findViewById(R.id.facebook_verified_text);

        setFacebookVerified(profileManager.isFBVerified());

        myRankLayout = profileView.findViewById(R.id.myRankLayout);
        myRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDailyRankingList();
            }
        });

        // This must come after subscriptionStatusSubtitleTextView is assigned above. Otherwise
        // updatePrivilegeInfo returns at its null check and the label stays unset.
        updatePrivilegeInfo();
        // updateMyRankLayout also passes the rank to photosFragment, which already exists at this
        // point.
        updateMyRankLayout();

        SolrolorProfile mySolrolorProfile = profileManager.getSolrolorProfile();

        // The layout starts with an empty list. Clicking any item, whatever its id, opens the full
        // gifts screen.
        recentGiftsLayout.setData(
                false,
                new ArrayList<ReceivedGiftItem>(),
                1,
                RecentGiftsLayout.HORIZONTAL,
                true,
                true,
                itemId -> {
                    launchMyGiftsScreen();
                }
        );

        recentGiftsLayout.setVisibility(View.GONE);

        // The loader shares the fragment's CompositeDisposable, so its requests are cleared in
        // onStop as well. The user id is narrowed to int here.
        recentGiftLayoutPaginationLoader = new RecentGiftLayoutPaginationLoader(thriftConnector,
                giftsManager, recentGiftsLayout, subscriptions, profileManager.getToken(), (int) mySolrolorProfile.getUserId());

        profileView.findViewById(R.id.btnPreview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metricsReporter.reportButtonPress("previewAction");
                previewMyProfile();
            }
        });

        profileView.findViewById(R.id.subscriptionLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                // The "ViewMode" extra is set to 2 only when a valid subscription exists.
                // Otherwise the store opens with no extra.
                if (subscriptionManager.hasValidSubscription()) {
                    intent.putExtra("ViewMode", 2);
                }

                startActivity(intent);
            }
        });

        // The response rate is mapped to a type, and exactly one of the three views is shown for
        // NOT_READY, NOT_RESPONSIVE, or either RESPONSIVE or VERY_RESPONSIVE. Both status views
        // get the same text, and visibility alone decides which one the user sees.
        ResponsiveHelper.Type type = responsiveHelper.responsiveType(mySolrolorProfile.getResponseRate());
        ResponsiveStringProvider.Result result = responsiveStringProvider.selfResponseStrings(mySolrolorProfile.getResponseRate());
        responsiveTextView.setText(result.getStatus());
        notResponsiveTextView.setText(result.getStatus());
        responsiveSecondaryTextView.setText(result.getSecondary());
        ViewUtils.setVisible(type == ResponsiveHelper.Type.NOT_READY, responsiveNotReadyView);
        ViewUtils.setVisible(type == ResponsiveHelper.Type.RESPONSIVE || type == ResponsiveHelper.Type.VERY_RESPONSIVE, responsiveTextView);
        ViewUtils.setVisible(type == ResponsiveHelper.Type.NOT_RESPONSIVE, notResponsiveTextView);

        // The whole Instagram block is shown only when the feature flag is on.
        // updateInstagramLayout then picks between the connect button and the photo strip.
        ViewUtils.setVisible(isInstagramEnabled, instagramLayout);
        updateInstagramLayout();

        developerOptionsLayout = profileView.findViewById(R.id.userIdLayout);

        BuildConfigHelperFactory.getBuildConfigHelper(Application.getContext());
        // Each entry of the location list must be "lat;lng", matched by index to the country list.
        // For example, countries "A,B" with locations "1.5;2.5,3.0;4.0" map A to [1.5, 2.5] and B
        // to [3.0, 4.0]. A shorter location list or a non-numeric part throws during view setup.
        mockedCountries = configManager.getMockCountries().split(",");
        String[] mocked_locations = configManager.getMockLocations().split(",");

        mockedLocationMap = new HashMap();
        for (int i = 0; i < mockedCountries.length; i++) {
            String mock_loc = mocked_locations[i];
            String[] pair_lat_lng = mock_loc.split(";");
            double[] location = new double[2];
            location[0] = Double.parseDouble(pair_lat_lng[0]);
            location[1] = Double.parseDouble(pair_lat_lng[1]);
            mockedLocationMap.put(mockedCountries[i], location);
        }

        Switch btnBecomePremium = profileView.findViewById(R.id.btnBecomePremium);
        // The switch shows the stored mocked-premium flag, and its listener is attached only
        // afterwards, so this setChecked does not trigger it.
        btnBecomePremium.setChecked(SharedPreferenceUtils.getBooleanValue(getActivity(), "key_subscription_mocked"));

        mTitledTextAppVersion.setText(VersionUtils.getVersionCodeApplication(getActivity()));
        mTitledTextUserId.setText(String.valueOf(profileManager.getSolrolorProfile().getUserId()));
        mTitledTextEmail.setText(String.valueOf(profileManager.getSolrolorProfile().getEmail()));
        // A long press copies the device token label's text to the clipboard. Returning false
        // leaves the long click unconsumed.
        mTitledTextDeviceToken.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("device_token", mTitledTextDeviceToken.getText());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "Copied!", Toast.LENGTH_SHORT).show();

                return false;
            }
        });
        // The flag is saved before retrieveActiveSubscription is called. When the switch is turned
        // off, the status label is set directly to the not-a-member text instead of waiting for a
        // refreshed subscription.
        btnBecomePremium.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    updatePrivilegeText(R.string.literal_not_a_member);
                }

                SharedPreferenceUtils.saveBooleanValue(getActivity(), "key_subscription_mocked", isChecked);
                subscriptionManager.retrieveActiveSubscription();

                if (!isChecked) {
                    MyProfileFragmentV3.this.updatePrivilegeText(R.string.literal_not_a_member);
                }

                ToastMaker.makeToast(getActivity(), getString(R.string.mock_success), true, ToastMaker.DURATION.MEDIUM);
            }
        });

        mTitledTextCustomLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen index selects both the label and the coordinates. Posting
                // LocationReceivedEvent hands the mocked latitude and longitude to any bus
                // subscriber for that event.
                ShowPopupManager.showCountryChooserDialog(getActivity(), mockedCountries, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        double[] location = (double[]) mockedLocationMap.get(mockedCountries[which]);
                        mTitledTextCustomLocation.setText(mockedCountries[which]);

                        LocationReceivedEvent event = new LocationReceivedEvent();
                        event.latitude = location[0];
                        event.longitude = location[1];
                        bus.post(event);
                        ToastMaker.makeToast(getActivity(), getString(R.string.mock_success), true, ToastMaker.DURATION.MEDIUM);
                    }
                });
            }
        });

        mTitledTextRemoteConfigs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditRemoteConfigActivity.class);
                startActivity(intent);
            }
        });

        // Developer options are shown or hidden by config here. handleOnResume and
        // onDeveloperModeEnabledEvent can only show them again, never hide them.
        if (configManager.getShowDeveloperOptions()) {
            developerOptionsLayout.setVisibility(View.VISIBLE);
        } else {
            developerOptionsLayout.setVisibility(View.GONE);
        }

        scrollView = profileView.findViewById(R.id.scrollView);
        // The scroll is posted so it runs after layout, leaving the screen at the top when first
        // shown.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
        // The listener removes itself the first time animateIfVisibleForTheFirstTime returns true.
        // Until then every scroll change re-checks whether the rank layout is visible.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (myRankLayout.animateIfVisibleForTheFirstTime(scrollView)) {
                    scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
                }
            }
        });
        profileView.postDelayed(new Runnable() {
            @Override
            public void run() {
                profileView.setVisibility(View.VISIBLE);
            }
        }, 50);

        swipRefreshLayout = view.findViewById(R.id.swipeLayout);
        swipRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.pull_to_refresh_spinner_colors));
        // Pulling to refresh only stops the spinner straight away. No data is reloaded.
        swipRefreshLayout.setOnRefreshListener(() -> {
            swipRefreshLayout.setRefreshing(false);
        });
    }

    private void showDailyRankingList() {
        startActivity(new Intent(getActivity(), RegionRatingListActivity.class));
    }

    public void launchMyGiftsScreen() {
        Intent intent = new Intent(getActivity(), MyGiftsActivity.class);
        // The gift transactions the pagination loader has fetched so far are passed along, so the
        // gifts screen opens with them.
        intent.putParcelableArrayListExtra("EXTRA_RECEIVED_ITEM_LIST", recentGiftLayoutPaginationLoader.getGiftTransactions());

        startActivity(intent);
    }

    private void previewMyProfile() {
        // myFullUserProfile is set only in onProfileDownloaded, so a preview requested before the
        // first successful download does nothing.
        if (myFullUserProfile == null) {
            return;
        }

        boolean isUserMale = profileManager.isUserMale();
        SolrolorUser fullSolrolorUser = new SolrolorUser(myFullUserProfile, isUserMale);

        // Edits not yet saved in the details fragment are copied onto the full profile, so the
        // preview shows what the user typed. Education and job are turned into strings for
        // SolrolorUser by concatenation.
        if (editMyProfileFragment != null) {
            AdditionalProfileInfo additionalProfileInfo = editMyProfileFragment.getAdditionalProfileInfo();

            fullSolrolorUser.setTagline(additionalProfileInfo.tagline);
            fullSolrolorUser.setHeight(additionalProfileInfo.height);
            fullSolrolorUser.setEducation(additionalProfileInfo.education + "");
            fullSolrolorUser.setJob(additionalProfileInfo.job + "");
            myFullUserProfile.tagline = additionalProfileInfo.tagline;
            myFullUserProfile.height = additionalProfileInfo.height;
            myFullUserProfile.education = additionalProfileInfo.education;
            myFullUserProfile.job = additionalProfileInfo.job;
        }

        // The preview is shown only when this fragment sits inside a MeFragment, which receives
        // the edited myFullUserProfile.
        if (getParentFragment() != null && getParentFragment() instanceof MeFragment) {
            ((MeFragment) getParentFragment()).showFullUserProfile(myFullUserProfile);
        }
    }

    /**
     * Rebuilds the prompt list from the completion manager. Only the Height, Photos and Tagline
     * fill types map to a prompt, and any other type is skipped.
     */
    private void updateProfileProgress() {
        missingProfileInfo.clear();

        for (FillType type : completionManager.getCompletion()) {
            switch (type) {
                case Height:
                    missingProfileInfo.add(ProfileProgressInfo.HEIGHT);
                    break;
                case Photos:
                    missingProfileInfo.add(ProfileProgressInfo.MIN_4_PHOTO);
                    break;
                case Tagline:
                    missingProfileInfo.add(ProfileProgressInfo.ABOUT);
                    break;
            }
        }

        updateProfileActionButtons();
    }

    private void updateProfileActionButtons() {
        // Exits if the host activity is gone or finishing, because the code below reads resources
        // and posts to the bus.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (actionButtonDismissed) {
            return;
        }

        // Sorting by ordinal makes the constant declared first in ProfileProgressInfo the one
        // shown on the button.
        Collections.sort(missingProfileInfo, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compare((ProfileProgressInfo) o1, (ProfileProgressInfo) o2);
            }

            public int compare(ProfileProgressInfo profileProgressInfo1, ProfileProgressInfo profileProgressInfo2) {
                return profileProgressInfo1.ordinal() - profileProgressInfo2.ordinal();
            }
        });

        if (missingProfileInfo.size() > 0) {
            final AnimatedRippleButton button = (AnimatedRippleButton) btnProfileActions.get(0);
            final ProfileProgressInfo info = (ProfileProgressInfo) missingProfileInfo.get(0);
            // The text is reset on every call, even with the same tag, because the photo prompt's
            // wording depends on the current photo count.
            button.setText(getProfileProgressInfoText(info));

            // The slide-in animation runs only when the prompt changes. Its second argument is
            // true when the button is not currently visible.
            if (button.getTag() != info) {
                ProfileProgressInfo oldTag = (ProfileProgressInfo) button.getTag();
                button.setTag(info);
                button.slideIn(500, button.getVisibility() != View.VISIBLE);
            }

            // The listener is replaced on every call, so a delete click always acts on the prompt
            // now shown.
            button.setListener(new AnimatedRippleButton.Listener() {
                @Override
                public void onDeleteClick() {
                    // Deleting maps the prompt back to its FillType, so the completion manager
                    // stops reporting it on the next rebuild.
                    switch (info) {
                        case ABOUT:
                            completionManager.deleteCompletion(FillType.Tagline);
                            break;
                        case HEIGHT:
                            completionManager.deleteCompletion(FillType.Height);
                            break;
                        case MIN_4_PHOTO:
                            completionManager.deleteCompletion(FillType.Photos);
                            break;
                    }

                    actionButtonDismissed = true;

                    ((AnimatedRippleButton) btnProfileActions.get(0))
                            .slideOut(40, true, true, new AnimatedRippleButton.OnAnimationFinished() {
                                @Override
                                public void onFinished() {
                                    // The list is rebuilt only once the slide-out has finished,
                                    // and only if the activity is still alive. The dismissed flag
                                    // then makes updateProfileActionButtons return early.
                                    if (ActivityUtils.isNotFinishing(getActivity())) {
                                        updateProfileProgress();
                                    }
                                }
                            });
                }

            });
        } else {
            final AnimatedRippleButton button = (AnimatedRippleButton) btnProfileActions.get(0);

            // With nothing left to prompt, the label is restored from the previous tag so the
            // outgoing button still shows sensible text while it slides out.
            if (button.getTag() != null && button.getTag() instanceof ProfileProgressInfo) {
                button.setText(getProfileProgressInfoText((ProfileProgressInfo) button.getTag()));
            }

            // The button animates out only if it had a tag, then loses the tag, so the next
            // non-empty list slides it back in.
            button.slideOut(500, button.getTag() != null, false);
            button.setTag(null);
        }

        // The event carries 1 or 0, meaning whether a prompt exists, not how many prompts are
        // missing.
        bus.post(new ProfileActionsCountEvent(missingProfileInfo.size() > 0 ? 1 : 0));
    }

    private String getProfileProgressInfoText(final ProfileProgressInfo info) {
        String text = null;

        switch (info) {
            case MIN_4_PHOTO: {
                // The remaining count is 4 minus the photos on hand. At exactly 4 photos it
                // switches to 5 minus the count. For example, 1 photo gives 3 to go and 4 photos
                // give 1.
                int photoCount = getAvailablePhotosCountOfCurrentUser();
                int howManyPhotoToGo = 4 - photoCount;

                if (howManyPhotoToGo == 0) {
                    howManyPhotoToGo = 5 - photoCount;
                }

                text = getResources().getQuantityString(R.plurals.profile_action_missing_photo, howManyPhotoToGo, howManyPhotoToGo);
                break;
            }
            case HEIGHT: {
                text = getString(R.string.profile_action_missing_height);
                break;
            }
            case ABOUT: {
                text = getString(R.string.profile_action_missing_tagline);
                break;
            }
        }

        return text;
    }

    /**
     * Prefers the downloaded full profile, where a non-null avatar counts as one and the photo
     * list adds its size. Otherwise the cached profile is used, counting only non-null image
     * entries.
     */
    private int getAvailablePhotosCountOfCurrentUser() {
        int photoCount = 0;

        if (myFullUserProfile != null) {
            photoCount += (myFullUserProfile.getAvatar() != null ? 1 : 0);
            photoCount += (myFullUserProfile.getPhotos() != null ? myFullUserProfile.getPhotos().size() : 0);
        } else {
            SolrolorProfile mySolrolorProfile = profileManager.getSolrolorProfile();
            photoCount += (mySolrolorProfile.getAvatar() != null ? 1 : 0);

            if (mySolrolorProfile.getPhotos() != null) {
                for (GetProfileResponse.Profile.Image imageItem : mySolrolorProfile.getPhotos()) {
                    if (imageItem != null) {
                        photoCount++;
                    }
                }
            }
        }

        return photoCount;
    }

    public void onProfileAction1Clicked() {
        handleProfileActionClick((AnimatedRippleButton) btnProfileActions.get(0));
    }

    /**
     * The tutorial comes first. Once it is continued, the same action is fired again after 400 ms,
     * and that call goes through this check again before acting.
     */
    private void handleProfileActionClick(AnimatedRippleButton button) {
        if (tutorialHelper.shouldShowProfileCompletionTutorial()) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                tutorialHelper.displayProfileCompletionTutorial(
                        activity, ((AnimatedRippleButton) btnProfileActions.get(0)).getText(),
                        (View) btnProfileActions.get(0),
                        // callback invoked when the tutorial is continued
                        () -> new Handler().postDelayed(
                                // automatically triggers first profile action
                                () -> onProfileAction1Clicked(), 400));

                return;
            }
        }

        // A button without a ProfileProgressInfo tag has no prompt to act on.
        if (button.getTag() == null || !(button.getTag() instanceof ProfileProgressInfo)) {
            return;
        }

        ProfileProgressInfo info = (ProfileProgressInfo) button.getTag();
        reportProfileActionClicked(info);

        // Each prompt opens the matching editor. ABOUT scrolls the details section into view,
        // photos opens the upload dialog, and HEIGHT opens the height picker.
        switch (info) {
            case ABOUT: {
                if (editMyProfileFragment != null) {
                    scrollView.requestChildFocus(detailsContainer, detailsContainer);
                }
                break;
            }

            case MIN_4_PHOTO: {
                if (photosFragment != null) {
                    photosFragment.showUploadPhotoDialog(false);
                }
                break;
            }

            case HEIGHT: {
                if (editMyProfileFragment != null) {
                    editMyProfileFragment.showPopupHeightSelection();
                }
                break;
            }
        }
    }

    /**
     * Turns the prompt into its metrics button constant and reports the press.
     */
    private void reportProfileActionClicked(final ProfileProgressInfo info) {
        Event.EventButton button = null;

        switch (info) {
            case ABOUT: {
                button = Event.EventButton.PROFILE_ACTION_ABOUT;
                break;
            }
            case MIN_4_PHOTO: {
                button = Event.EventButton.PROFILE_ACTION_MIN_4_PHOTO;
                break;
            }
            case HEIGHT: {
                button = Event.EventButton.PROFILE_ACTION_HEIGHT;
                break;
            }
        }

        metricsReporter.reportButtonPress(button);
    }

    private void updatePrivilegeInfo() {
        // The view may not be inflated yet when a bus event or resume calls this, so it returns
        // early.
        if (subscriptionStatusSubtitleTextView == null) {
            return;
        }

        // A valid premium subscription of any type other than SUBSCRIPTION_PREMIUM_V1 leaves the
        // label and subtitle as they were.
        if (subscriptionManager.hasValidPremiumSubscription()) {
            if (subscriptionManager.getCurrentPremiumSubscription().type == PurchaseType.SUBSCRIPTION_PREMIUM_V1) {
                subscriptionStatusSubtitleTextView.setVisibility(View.GONE);
                updatePrivilegeText(R.string.premium_member);
            }
        } else {
            subscriptionStatusSubtitleTextView.setVisibility(View.VISIBLE);
            updatePrivilegeText(R.string.literal_not_a_member);
        }
    }

    private void updatePrivilegeText(int resId) {
        // Guards against updates that arrive before the view exists or while the activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing() || subscriptionStatusTextView == null) {
            return;
        }

        subscriptionStatusTextView.setText(getString(resId));
    }

    private void setFacebookVerified(boolean isVerified) {
        if (isVerified) {
            mImgFacebookVerified.setImageResource(R.drawable.facebook);
            mTxtFacebookVerified.setText(R.string.facebook_verified);
        } else {
            mImgFacebookVerified.setImageResource(R.drawable.facebook_gray);
            mTxtFacebookVerified.setText(R.string.facebook_unverified);
        }
    }

    private void updateMyRankLayout() {
        // The rank block is hidden whenever profile rating is turned off in config.
        if (!configManager.getEnableProfileRating()) {
            myRankLayout.setVisibility(View.GONE);
            return;
        }

        SolrolorProfile mySolrolorProfile = profileManager.getSolrolorProfile();

        if (myRankLayout != null) {
            myRankLayout.setVisibility(View.VISIBLE);
            myRankLayout.setRatingBadge(mySolrolorProfile.getRegionRatingBadge());
            myRankLayout.setRank(mySolrolorProfile.getRegionRatingPlace());
            myRankLayout.setRegion(mySolrolorProfile.getRegionRatingLocation());
            myRankLayout.setName(mySolrolorProfile.getFirstName());

            // The rank place also goes to the photos fragment, which uses it for its own rating
            // display.
            if (photosFragment != null) {
                photosFragment.setProfileRating(mySolrolorProfile.getRegionRatingPlace());
            }
        }
    }

    public void onConnectToInstagramClicked() {
        reportConnectToInstagramFromMeScreenClicked();

        startInstagramAuthenticator();
    }

    private void updateInstagramLayout() {
        // btnConnectToIg is null until the stub is inflated. This method is also reached from
        // onHiddenChanged and handleOnResume, which can run before that.
        if (!isInstagramEnabled || btnConnectToIg == null) {
            return;
        }

        // The connect button and its hint are shown only while Instagram is not connected.
        ViewUtils.setVisible(!igSettings.isConnected(), btnConnectToIg, tvNoIgLink);
        updateInstagramPhotosLayout();
    }

    private void updateInstagramPhotosLayout() {
        boolean shouldShowIgPhotos = isInstagramEnabled && igSettings.isConnected();
        ViewUtils.setVisible(shouldShowIgPhotos, instagramPhotosLayout);

        // A cached model is shown at once. Otherwise the photos are fetched and the same update
        // method runs as the callback.
        if (shouldShowIgPhotos) {
            instagramPhotosLayout.setStartPadding(getResources().getDimension(R.dimen.my_profile_content_margin_left));
            instagramPhotosLayout.setConnected(true);
            InstagramModel instagramModel = igManager.getCurrentModel();
            if (instagramModel != null) {
                updateInstagramPhotoLayout(instagramModel);
            } else {
                igManager.retrieveInstagramPhoto(profileManager.getSolrolorProfile().getUserId(), this::updateInstagramPhotoLayout);
            }
        }
    }

    private void updateInstagramPhotoLayout(InstagramModel model) {
        instagramPhotosLayout.setData(model);
        // Clicking a photo opens the gallery with every photo in the model and the clicked URL
        // selected.
        instagramPhotosLayout.setOnPhotoListener((clickedPhoto) -> openInstagramPhotoGallery(model, clickedPhoto));
    }

    private void openInstagramPhotoGallery(InstagramModel instagramModel, String selectedPhotoUrl) {
        subscriptions.add(
                getPhotoListForInstagramModel(instagramModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                (photoList) -> openGallery(photoList, selectedPhotoUrl),
                                (throwable) -> Timber.e(throwable)
                        )
        );
    }

    /**
     * Maps each Instagram photo to its URL string and collects the URLs in their original order.
     */
    private Single<List<String>> getPhotoListForInstagramModel(InstagramModel instagramModel) {
        return Observable.fromIterable(instagramModel.getPhotos())
                .map(photo -> photo.getPhoto())
                .toList();
    }

    private void openGallery(List<String> photoList, String selectedPhotoUrl) {
        Context context = getContext();
        // The list arrives asynchronously, so the fragment may be detached by then. Without a
        // context, no gallery is opened.
        if (context == null) {
            return;
        }

        startActivity(PhotoGalleryActivity.Companion.startIntent(context, photoList, selectedPhotoUrl));
    }

    private void startInstagramAuthenticator() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The request code comes from the authenticator's companion object, and onActivityResult
        // matches on that same code.
        Intent authenticatorIntent = InstagramAuthenticatorActivity.Companion.startIntent(context);
        int rc = InstagramAuthenticatorActivity.Companion.getREQUEST_CODE();
        startActivityForResult(authenticatorIntent, rc);
    }

    private void reportConnectToInstagramFromMeScreenClicked() {
        metricsReporter.reportButtonPress(Event.EventButton.CONNECT_TO_INSTAGRAM_FROM_ME_SCREEN);
    }

    @Subscribe
    public void onAddAuthenticationResponse(ThriftConnector.AddAuthenticationResponse addAuthenticationResponse) {
        // The connect helper sees every response first. Only a successful one marks Facebook as
        // verified and reloads the user data.
        connectPhoneAccountToFbAccount.onAddAuthenticationResponse(addAuthenticationResponse);
        if (addAuthenticationResponse.isSuccessful()) {
            setFacebookVerified(true);

            profileManager.downloadUserData();
        }
    }

    @Subscribe
    public void onSettingsButtonClicked(SettingsButtonClickEvent settingsButtonClickEvent) {
        // Only settings events of type 5 trigger a preview here. Every other type is ignored.
        if (settingsButtonClickEvent.getType() == 5) {
            metricsReporter.reportButtonPress("preview");
            previewMyProfile();
        }
    }

    /**
     * Set from shared preferences during setup, on resume and when tab 2 is selected, and from the
     * CURRENT account balance in onReceivedAccountInfo.
     */
    private int creditBalance;

    @Override
    public void handleOnResume() {
        // On each resume this reports the first-login photo count, refreshes the balance and
        // account info, downloads the profile if none is held yet, and then redraws the privilege,
        // rank, Instagram and prompt views.
        reportPhotoCountOnRegistrationToFirehose();

        creditBalance = SharedPreferenceUtils.getPoints(getActivity());

        thriftConnector.accountInfo(profileManager.getToken());

        // The download result comes back through onProfileDownloaded, which fills
        // myFullUserProfile, so later resumes skip this call.
        if (myFullUserProfile == null) {
            profileManager.downloadUserData();
        }

        updatePrivilegeInfo();
        updateMyRankLayout();
        updateInstagramLayout();

        getDailyRankingList();

        if (configManager.getShowDeveloperOptions()) {
            developerOptionsLayout.setVisibility(View.VISIBLE);
        }

        updateProfileActionButtons();
    }

    private void reportPhotoCountOnRegistrationToFirehose() {
        long registrationTime = profileManager.getJoinedTime();
        // Reports only within 10 minutes of joining, only if it has not been reported before, and
        // only if the cached profile has an avatar.
        boolean firstTimeLogin = System.currentTimeMillis() - registrationTime < DateUtils.MINUTE_IN_MILLIS * 10
                && !SharedPreferenceUtils.getBooleanValue(getActivity(), "PHOTO_COUNT_ON_REGISTRATION_REPORTED")
                && profileManager.getSolrolorProfile() != null && profileManager.getSolrolorProfile().getAvatar() != null;

        if (firstTimeLogin) {
            String loginType = profileManager.isLoginViaPhone() ? "phone" : "fb";
            int photocount = 0;
            if (!TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar())) {
                photocount++;
            }

            if (profileManager.getSolrolorProfile().getPhotos() != null) {
                // The avatar plus every photo entry is counted and capped at 5. For example, an
                // avatar with 6 photos gives 7, which is reported as 5.
                photocount += profileManager.getSolrolorProfile().getPhotos().length;

                if (photocount > 5) {
                    photocount = 5;
                }
            }

            metricsReporter.reportPhotoCountOnRegistration(loginType, photocount);
            // Storing the flag keeps this report to once per stored preferences.
            SharedPreferenceUtils.saveBooleanValue(getActivity(), "PHOTO_COUNT_ON_REGISTRATION_REPORTED", true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unsaved profile edits are sent before the disposables are cleared.
        updateAdditionalProfileInfo();
        subscriptions.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-runs the Instagram check each time visibility changes, since the connection may have
        // changed while the fragment was hidden.
        updateInstagramLayout();
    }

    private void updateAdditionalProfileInfo() {
        // Compares the details fragment's values with the stored profile and sends an update only
        // when something differs.
        if (editMyProfileFragment != null && profileManager.hasUser()) {
            AdditionalProfileInfo additionalProfileInfo = editMyProfileFragment.getAdditionalProfileInfo();
            SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();

            String currentTagline = solrolorProfile.getTagline() != null ? solrolorProfile.getTagline() : "";
            // Null job or education counts as 0 and is compared as text. For example, a null job
            // against a stored job of "0" counts as unchanged. additionalProfileInfo.tagline must
            // be non-null for the equals call below.
            int currentJob = additionalProfileInfo.job != null ? additionalProfileInfo.job : 0;
            int currentEducation = additionalProfileInfo.education != null ? additionalProfileInfo.education : 0;

            if (!additionalProfileInfo.tagline.equals(currentTagline) ||
                    solrolorProfile.getHeight() != additionalProfileInfo.height ||
                    !String.valueOf(currentJob).equals(solrolorProfile.getJob()) ||
                    !String.valueOf(currentEducation).equals(solrolorProfile.getEducation())) {
                profileManager.updateAdditionalInfo(additionalProfileInfo);
            }
        }
    }

    private void getDailyRankingList() {
        // The rating is fetched synchronously on an io thread and delivered on the main thread.
        // Its disposable is added in onSubscribe, so onStop cancels it.
        Observable.fromCallable(new Callable<RegionRating>() {
            @Override
            public RegionRating call() throws AuthorizationException, TException {
                return thriftConnector.assignedRatingSync(profileManager.getToken());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionRating>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(RegionRating dailyRating) {
                        if (myRankLayout != null && profileManager.getSolrolorProfile() != null) {
                            // A list is shown only once a cached profile exists. Each row set is
                            // passed with the current user id.
                            myRankLayout.setDailyRatingList(dailyRating.rows, profileManager.getUserId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (myRankLayout != null) {
                            // On failure the list is reset with a null list and user id 0.
                            myRankLayout.setDailyRatingList(null, 0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook connect helper checks the result first, then every non-null child fragment
        // gets the same result.
        connectPhoneAccountToFbAccount.onFbConnectActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // Instagram results are handled only for the authenticator's request code and only when
        // the result is RESULT_OK.
        if (requestCode == InstagramAuthenticatorActivity.Companion.getREQUEST_CODE()) {
            if (resultCode == Activity.RESULT_OK) {
                handleInstagramAuthenticatorResult(data);
            }
        }
    }

    private void handleInstagramAuthenticatorResult(Intent data) {
        // A null intent ends handling, so the layout stays as it was.
        if (data == null) {
            return;
        }

        subscriptions.add(
                instagramAuthenticatorResultHandler
                        .handleInstagramAuthenticatorResult(data, this::startInstagramAuthenticator)
                        .subscribe(
                                (authenticationResult) -> {
                                    if (authenticationResult.getSuccess() && authenticationResult.getInstagramDataLoaded()) {
                                        updateInstagramLayout();
                                    }
                                },
                                (throwable) -> Timber.e(throwable)
                        )
        );
    }

    @Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {
        if (response.isSuccessful() && response.fullUserProfile != null && !ActivityUtils.isFinishing(getActivity())) {
            myFullUserProfile = response.fullUserProfile;
            // The photo prompt counts as complete with an avatar and at least 3 more photos, that
            // is 4 in total. For example, an avatar with 2 photos keeps the prompt open.
            onProfileUpdated(ProfileProgressInfo.MIN_4_PHOTO, myFullUserProfile.getPhotos() != null &&
                    myFullUserProfile.getPhotos().size() >= 3 && myFullUserProfile.getAvatar() != null);

            // The rating dialog appears only when its preference flag is set and the profile has a
            // positive region rating place.
            if (SharedPreferenceUtils.getBooleanValue(getActivity(), "show_profile_rating_dialog")) {
                if (response.fullUserProfile.regionRatingPlace != null &&
                        response.fullUserProfile.regionRatingPlace > 0) {
                    ShowPopupManager.showProfileRatingDialog(getActivity());
                }
            }
        }
    }

    @Override
    public void onProfileUpdated(final ProfileProgressInfo info, final boolean complete) {
        // Adds the prompt only if it is absent, removes it once complete, then redraws the button.
        if (!complete) {
            if (!missingProfileInfo.contains(info)) {
                missingProfileInfo.add(info);
            }
        } else {
            missingProfileInfo.remove(info);
        }

        updateProfileActionButtons();
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent retrieveActiveSubscriptionEvent) {
        // After the subscription is refreshed, the status label is updated and account info is
        // requested again.
        updatePrivilegeInfo();

        // refresh account info
        thriftConnector.accountInfo(profileManager.getToken());
    }

    @Subscribe
    public void onReceivedAccountInfo(final ThriftConnector.AccountInfoResponse accountInfoResponse) {
        if (accountInfoResponse.isSuccessful() && accountInfoResponse.info != null) {
            // Only the CURRENT account's balance is kept. A missing account or a null balance
            // leaves creditBalance unchanged.
            Account credit = accountInfoResponse.info.get(AccountType.CURRENT);
            if (credit != null && credit.balance != null) {
                creditBalance = credit.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        // Leaving tab 2 saves pending edits and sets the soft input mode to adjust nothing.
        // Selecting tab 2 redraws photos, refreshes the balance, switches to pan mode and updates
        // the privilege label.
        if (event.previousTab == 2) {
            updateAdditionalProfileInfo();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        if (event.selectedTab == 2) {
            if (photosFragment != null) {
                photosFragment.redrawViews();
            }

            creditBalance = SharedPreferenceUtils.getPoints(getActivity());
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            updatePrivilegeInfo();
        }
    }

    @Subscribe
    public void onDeveloperModeEnabledEvent(DeveloperModeEnabledEvent event) {
        // The developer block becomes visible as soon as the event arrives. Nothing here hides it
        // again.
        developerOptionsLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onMeScreenTabSelectedEvent(MeScreenTabSelectedEvent event) {
        // The profile rating animation runs only when the Me screen's tab 0 is selected.
        if (event.currentTab == 0) {
            if (photosFragment!=null) {
                photosFragment.animateProfileRating();
            }
        }
    }

    @Override
    public void onHtmlOverlayTutorialStarted(final PopupHtmlOverlayTutorial.Overlay aOverlay) {

    }

    @Override
    public void onHtmlOverlayTutorialClosed(final PopupHtmlOverlayTutorial.Overlay aOverlay) {
        // Clears the tutorial reference once the overlay is closed.
        popupHtmlOverlayTutorial = null;
    }
}
