/*
 * Lets the user write and send a paid direct request to one other user, then shows the sent text
 * with its time and status in place of the input. Which user and what is shown come from the
 * arguments read in onCreate or from the profile given to setupForProfile; with loadSolrolorData
 * set, the profile is fetched and arrives in onFullUserProfile. Handlers marked with Subscribe
 * take bus events: the send result, the account balance, new contacts and mode changes.
 * creditBalance is shared state: it is read from preferences on resume, replaced by account info,
 * cut locally after a send, and compared with dmPrice before sending and with minPointsThreshold
 * afterwards. currentMode, set by setMode, drives the keyboard and hint and decides what opens
 * after a send.
 */
package com.solrolor.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.GiftsActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.DirectRequestProcessingErrorReason;
import com.solrolor.sdk.v2.DirectRequestProcessingException;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.bus.DmGiftComboEvent;
import com.solrolor.bus.RefreshHistoryListEvent;
import com.solrolor.bus.RemoveTopCardEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.SolrolorUser;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.R;
import com.solrolor.views.DmSuggestionView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.StageMessageView;
import com.solrolor.views.widget.TimeStampedTextView;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Screen to send a new direct message request to another user by typing your own message or choosing one from the suggestions
 */
public class MessageFragment extends DmSuggestionFragment {

    /**
     * DrText: direct message that is already sent
     * DrTimestamp: timestamp of that sent message
     * DrStatus: status of that sent request
     */
    private static final String DR_TEXT = "dr_text";
    private static final String DR_TIMESTAMP = "dr_timestamp";
    private static final String DR_STATUS = "dr_status";
    private static final String AVATAR_URL = "avatar_url";
    private static final String FRIEND_NAME = "friend_name";
    private static final String FROM_SCREEN_NAME = "from_screen_name";
    private static final String ENABLE_COMBO_MODE = "enable_combo_mode";
    /**
     * When the MUTE_REPORT argument is true, onResume and onPause skip the show-screen and
     * leave-screen metrics.
     */
    private static final String MUTE_REPORT = "MUTE_REPORT";
    private static final String IS_FROM_LIKED_LIST = "is_from_liked_list";
    private static final String SHOW_ACTION_BUTTONS = "ShowActionButtons";
    private static final String FULL_PROFILE = "FullProfile";
    private static final String USER_ID = "UserId";
    /**
     * Request code for GiftsActivity; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * Extra keys for the GiftsActivity intent built after a successful send.
     */
    private static final String KEY_FRIEND_ID = "FriendId";
    private static final String KEY_FRIEND_NAME = "FriendName";
    private static final String KEY_FRIEND_AVATAR_URL = "FriendAvatarUrl";
    private static final String KEY_IS_ADDING_ON_DIRECT_MESSAGE = "isAddingOnDirectMessage";
    private static final String KEY_DIRECT_MESSAGE = "DirectMessage";
    private static final String KEY_FROM_SCREEN_NAME = "FromScreenName";
    /**
     * Reported as the source screen when any DMAddonGiftFragment is among the activity's fragments
     * at send time.
     */
    private static final String GIFTS_DM_ADDON_VIEW = "GiftsDMAddOnView";

    @Inject
    GAManager gaManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    DirectRequestManager directRequestManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    CommonOrmService commonOrmService;
    @Inject
    MainConfigManager mainConfigManager;
    /**
     * Used only when the send click finds too few points.
     */
    @Inject
    ConfigManager configManager;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    ContactsManager contactsManager;
    @Inject
    ProfileManager profileManager;

    private LoadingImageView infoIcon;
    private LoadingImageView profileImageView;
    private View spaceView;
    private View chatLayout;
    private View contentView;
    private View buttonBack;
    private View mainLayout;
    private View layoutSendZone;

    private EditText chatEditText;
    private TextView sendDmButton;
    private TimeStampedTextView chatItemTextView;
    private TextView chatTimeTextView;
    private TextView dmStatusTextView;
    private StageMessageView stageMessageView;

    private MyTextView wittyTextView;

    private DmSuggestionView dmSuggestionView;

    private String mDrText;
    private long mDrTimeStamp;
    /**
     * Compared with DirectRequestStatus values; the default 0 shows no status text and does not
     * block showing the sent view.
     */
    private int mDrStatus;
    private String mAvatarUrl;
    private String mFriendName;
    private String fromScreenName;

    /**
     * Set to 0 by removeProfileData; updateProfileData fetches only when it is above 0, and the
     * response and contact handlers match on it.
     */
    private long userId;
    private SolrolorUser profile;
    private FullUserProfile fullUserProfile;
    /**
     * Set only by newInstanceNoData, so a profile passed through setupForProfile is shown without
     * a server request.
     */
    private boolean loadSolrolorData;
    private boolean enableComboMode;
    private boolean isReportMuted;

    /**
     * Last value given to setMode, reapplied in onResume; value 3 skips the after-send launches
     * and the onNewContact handling.
     */
    private int currentMode;
    /**
     * Points one request costs, compared with creditBalance before sending and subtracted after a
     * successful send.
     */
    private int dmPrice;
    private int creditBalance;
    private boolean hideDmGiftPrices;
    private boolean isFromLikedList;
    private boolean isPurchaseAddonEnabled;
    /**
     * Balance under this after a send schedules the add-on purchase screen, but only when
     * isPurchaseAddonEnabled is true.
     */
    private int minPointsThreshold;

    public MessageFragment() {
    }

    /**
     * Used by newInstanceNoData to store the user before the fragment is attached.
     */
    private MessageFragment(SolrolorUser profile, long userId) {
        setupForProfile(profile, userId);
    }

    /**
     * Creates the screen with only a user id. loadSolrolorData makes updateProfileData fetch the
     * profile from the server instead of using a passed one. No arguments are set, so onCreate
     * leaves the texts, flags and config values at their defaults.
     */
    public static MessageFragment newInstanceNoData(long userId) {
        MessageFragment mMessageFragment = new MessageFragment(null, userId);
        mMessageFragment.loadSolrolorData = true;
        return mMessageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the texts stay null, the flags stay false and the two config values
        // are never read, so isPurchaseAddonEnabled stays false.
        if (getArguments() != null) {
            mDrText = getArguments().getString(DR_TEXT);
            mDrTimeStamp = getArguments().getLong(DR_TIMESTAMP, 0);
            mDrStatus = getArguments().getInt(DR_STATUS, 0);
            mAvatarUrl = getArguments().getString(AVATAR_URL);
            mFriendName = getArguments().getString(FRIEND_NAME);
            fromScreenName = getArguments().getString(FROM_SCREEN_NAME);
            enableComboMode = getArguments().getBoolean(ENABLE_COMBO_MODE, false);
            isReportMuted = getArguments().getBoolean(MUTE_REPORT, false);
            isFromLikedList = getArguments().getBoolean(IS_FROM_LIKED_LIST, false);
            // Reads the injected mainConfigManager, so injection must be done before onCreate
            // runs.
            isPurchaseAddonEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("enablePurchaseAddonForMembers");
            minPointsThreshold = mainConfigManager.getMainConfigModel().getIntegerValue("minPointsThreshold");
        }

        // Set whether or not there are arguments. For example, a balance of 150 is below 199, so a
        // send click goes to the insufficient-points flow.
        dmPrice = 199;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // The views must exist before updateProfileData, since showProfileInfo writes into
        // profileImageView and infoIcon.
        initializeView(view);

        updateProfileData();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Combo mode selects mode 1, which hides the back button and keyboard; otherwise mode 2
        // shows both along with the priced hint.
        if (enableComboMode) {
            setMode(1);
        } else {
            setMode(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached balance for now; a later account-info response replaces it.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
        resetScroll();
        if (!isReportMuted) {
            metricsReporter.reportShowScreen(Event.EventScreen.SEND_CHAT_REQUEST);
        }

        // Reapplying the stored mode refreshes the hint against the balance just read.
        hideDmGiftPrices = false;
        setMode(currentMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isReportMuted) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.SEND_CHAT_REQUEST);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the profile; hiding clears userId and profile, so later profile
        // responses and contact events for the old user no longer match.
        if (!hidden) {
            updateProfileData();
        } else {
            removeProfileData();
        }
    }

    @Override
    public boolean processBackPressed() {
        // Handles back only outside ChatActivity, by popping this fragment's back stack; inside
        // ChatActivity it returns false and the caller handles it.
        boolean consumed = false;
        // Outside ChatActivity, pop back stack
        if (!(getActivity() instanceof ChatActivity)) {
            getFragmentManager().popBackStackImmediate();
            consumed = true;
        }
        return consumed;
    }

    @Subscribe
    @Override
    public void onFullUserProfile(ThriftConnector.FullUserProfileResponse response) {
        // Failures are ignored, and responses for any user other than userId are dropped.
        if (response.isSuccessful()) {
            fullUserProfile = response.fullUserProfile;

            if (fullUserProfile.userId.intValue() == userId) {
                // Builds the profile from the fetched data together with
                // profileManager.isUserMale(), before showing the avatar.
                profile = new SolrolorUser(fullUserProfile, profileManager.isUserMale());

                showProfileInfo();
                // The superclass sees the response only when it matched this screen's user.
                super.onFullUserProfile(response);
            }
        }
    }

    /**
     * Does not touch loadSolrolorData, so whether updateProfileData fetches or shows directly
     * still depends on how the fragment was created.
     */
    public void setupForProfile(SolrolorUser profile, long userId) {
        this.profile = profile;
        this.userId = userId;
    }

    private void updateProfileData() {
        // With loadSolrolorData the profile is requested here and shown when onFullUserProfile
        // receives it. Otherwise a passed profile is shown directly.
        if (loadSolrolorData && userId > 0) {
            // Only sends the request; the avatar is updated when onFullUserProfile receives the
            // answer.
            thriftConnector.profile(profileManager.getToken(), userId);
        } else if (profile != null) {
            showProfileInfo();
        }
    }

    public void removeProfileData() {
        userId = 0;
        profile = null;
    }

    public void resetScroll() {
        // Needs the inflated contentView, which exists because onResume runs after onCreateView.
        contentView.scrollTo(0, 0);
    }

    private void initializeView(View view) {
        contentView = view.findViewById(R.id.contentLayout);
        buttonBack = view.findViewById(R.id.button_back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the fragment manager has nothing to pop, the back press goes to the activity
                // instead.
                if (!getFragmentManager().popBackStackImmediate()) {
                    getActivity().onBackPressed();
                }
            }
        });

        layoutSendZone = view.findViewById(R.id.layout_send_message);
        chatLayout = view.findViewById(R.id.chatItem);
        mainLayout = view.findViewById(R.id.mainLayout);
        chatEditText = view.findViewById(R.id.chatEditText);
        sendDmButton = view.findViewById(R.id.chatSendButton);
        chatItemTextView = view.findViewById(R.id.textViewChatItem);
        chatTimeTextView = view.findViewById(R.id.timestampText);
        dmStatusTextView = view.findViewById(R.id.mTextViewDmStatus);

        spaceView = view.findViewById(R.id.space);

        wittyTextView = view.findViewById(R.id.wittyMessage);
        infoIcon = view.findViewById(R.id.info);
        stageMessageView = view.findViewById(R.id.stageView);
        stageMessageView.setVisibility(View.VISIBLE);
        // The stage indicator starts in the DELIVERED state and is not changed anywhere else in
        // this class.
        stageMessageView.changeStage(StageMessage.DELIVERED);

        wittyTextView.setTextArray(R.array.witty_dm_texts);
        profileImageView = view.findViewById(R.id.profileImage);
        // Shows the avatar from the arguments at once; showProfileInfo later replaces it with the
        // profile's avatar.
        if(mAvatarUrl != null) {
            profileImageView.setUrl(mAvatarUrl);
            infoIcon.setUrl(mAvatarUrl);
        }

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(getActivity(), chatEditText);
                showFullProfile();
            }
        });

        sendDmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the local balance: with a price of 199, a balance of 199 passes and 198
                // goes to the insufficient-points handler.
                if (creditBalance < dmPrice) {
                    HandleInsufficientPoints insufficientPoints = new HandleInsufficientPoints();
                    insufficientPoints.handleInsufficientPointsForSendingDM(subscriptionManager,
                            configManager, getActivity(), Event.EventScreen.SEND_DM_BUY_MORE_POINTS.getValue());
                } else {
                    if (fromScreenName != null) {
                        // Metric name is the prefix plus the source name, for example
                        // "SendMessageFrLikes" when fromScreenName is "Likes".
                        metricsReporter.reportButtonPress("SendMessageFr" + fromScreenName);
                    }

                    // Nothing is sent without a profile or with empty text, but the keyboard is
                    // still hidden; whitespace-only text counts as non-empty.
                    if (profile != null && !chatEditText.getText().toString().equals("")) {
                        directRequestManager.sendDirectRequest(profile.getUserId(),
                                chatEditText.getText().toString(), profile.getFirstName());
                    }

                    Utils.hideKeyboard(getActivity(), chatEditText);
                }
            }
        });

        layoutSendZone.setVisibility(View.VISIBLE);
        // Asks for a fresh balance, which arrives in onReceivedAccountInfo.
        thriftConnector.accountInfo(profileManager.getToken());

        // A request was already sent: show it instead of the input
        if (mDrText != null && !mDrText.equals("")
                && mDrStatus != DirectRequestStatus.PENDING.getValue()) {
            updateViewOnSentMessage();
        }

        // Only positive statuses set a text; a status matching none of the four cases leaves the
        // view's text as it is.
        if (mDrStatus > 0) {
            if (mDrStatus == DirectRequestStatus.ACCEPTED.getValue()) {
                dmStatusTextView.setText(R.string.dm_status_accepted);
            } else if (mDrStatus == DirectRequestStatus.REJECTED.getValue()) {
                dmStatusTextView.setText(R.string.dm_status_rejected);
            } else if (mDrStatus == DirectRequestStatus.SENT.getValue()) {
                dmStatusTextView.setText(R.string.dm_status_sent);
            } else if (mDrStatus == DirectRequestStatus.TIMEOUT.getValue()) {
                dmStatusTextView.setText("Request timed out");
            }
        }

        dmSuggestionView = view.findViewById(R.id.dmSuggestionView);
        // Hands the input and layout to DmSuggestionFragment so suggestions can fill chatEditText.
        setDmSuggestionUiComponents(chatEditText, dmSuggestionView, mainLayout, null);

        chatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text slides the button out; non-empty text slides it in only when no
                // slide-in is running and it is not fully visible, so each new character does not
                // restart it.
                if (TextUtils.isEmpty(chatEditText.getText().toString())) {
                    playRightOutAnimation(sendDmButton);
                } else if (!isPlaying && sendDmButton.getAlpha() != 1.0f) {
                    playRightInAnimation(sendDmButton);
                }
            }
        });
    }

    private void showProfileInfo() {
        // Needs a non-null profile; both callers guarantee it, by checking it or by setting it
        // just before.
        profileImageView.setUrl(profile.getAvatar());
        infoIcon.setUrl(profile.getAvatar());
    }

    private void showFullProfile() {
        FragmentManager fm = getFragmentManager();
        ProfileDetailFragment chatProfile = new ProfileDetailFragment();

        Bundle args = new Bundle();
        // The detail screen gets no action buttons, the profile object and the user id.
        args.putBoolean(SHOW_ACTION_BUTTONS, false);
        args.putSerializable(FULL_PROFILE, profile);
        args.putLong(USER_ID, userId);

        String chatProfileTag = "FullProfileFromDmScreen";
        chatProfile.setArguments(args);

        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_from_bottom_short, R.anim.slide_out_to_bottom_short);
        // Added on top in R.id.container under a tag, with a back stack entry so a back press pops
        // it.
        ft.add(R.id.container, chatProfile, chatProfileTag);
        ft.addToBackStack(chatProfileTag);
        ft.commit();
    }

    @Subscribe
    public void onDmGiftComboModeChanged(DmGiftComboEvent event) {
        // Lets another component switch the mode through the bus while this screen is shown.
        setMode(event.getType());
    }

    private void setMode(final int type) {
        // Stored so onResume, onSentDirectRequest and onNewContact can act on it.
        currentMode = type;
        // Mode 2 shows the back button, keyboard and witty text, and puts the price in the hint
        // (friend name and 199); any other mode hides them and shows the spacer and a hint without
        // a price.
        if (type == 2) {
            buttonBack.setVisibility(View.VISIBLE);
            chatEditText.requestLayout();
            Utils.showKeyboard(getActivity(), chatEditText);

            spaceView.setVisibility(View.GONE);
            wittyTextView.setVisibility(View.VISIBLE);

            chatEditText.setHint(UiUtils.getSpannedTextWithImageIfApplicable(getContext(),
                    getString(R.string.dm_hint_write_to_price, mFriendName, dmPrice)));
        } else {
            buttonBack.setVisibility(View.GONE);
            Utils.hideKeyboard(getActivity(), chatEditText);

            spaceView.setVisibility(View.VISIBLE);
            wittyTextView.setVisibility(View.GONE);

            chatEditText.setHint(getString(R.string.dm_hint_write_to, mFriendName));
        }

        // When hideDmGiftPrices is set and the balance is under the price, the plain hint
        // overrides the priced one.
        if (hideDmGiftPrices && creditBalance < dmPrice) {
            chatEditText.setHint(getString(R.string.dm_hint_write_to, mFriendName));
        }
    }

    @Subscribe
    public void onSentDirectRequest(ThriftConnector.SendDirectRequestResponse event) {
        if (!event.isSuccessful()) {
            // Of the processing errors, only ALREADY_SENT clears the input and shows a toast;
            // other reasons show nothing, and errors of any other type show a generic error.
            if (event.error instanceof DirectRequestProcessingException) {
                DirectRequestProcessingException drpe = (DirectRequestProcessingException) event.error;
                if (drpe.reason == DirectRequestProcessingErrorReason.ALREADY_SENT) {
                    chatEditText.setText("");
                    Utils.showToast(getActivity(), getResources().getString(R.string.dm_not_enough_points));
                }
            } else {
                Utils.showToast(getActivity(), getResources().getString(R.string.error_something_went_wrong));
            }
        } else {
            // The text is saved while the input still holds it; the timestamp comes from the local
            // clock.
            mDrText = chatEditText.getText().toString();
            mDrTimeStamp = System.currentTimeMillis();
            dmStatusTextView.setText(R.string.dm_status_sent);
            // Deducted locally, for example 500 - 199 = 301, until the accountInfo response
            // requested below replaces it.
            creditBalance -= dmPrice;
            updateViewOnSentMessage();

            // Tells other screens to drop the top card and refresh the history list.
            bus.post(new RemoveTopCardEvent());
            bus.post(new RefreshHistoryListEvent());
            thriftConnector.accountInfo(profileManager.getToken());
            directRequestManager.loadRequestsFromServer();

            gaManager.sendMetric(7);

            boolean isDmSentFromAddonScreen = false;
            // Matches fragments by simple class name; a match anywhere in the list marks the send
            // as coming from the add-on gift screen.
            if (getActivity().getSupportFragmentManager() != null) {
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null
                                && fragment.getClass().getSimpleName().equals(DMAddonGiftFragment.class.getSimpleName())) {
                            isDmSentFromAddonScreen = true;
                        }
                    }
                }
            }
            // The source label is GIFTS_DM_ADDON_VIEW when that fragment was found, otherwise
            // fromScreenName, which may be null.
            metricsReporter.reportDmSent(profile.getUserId() + "", event.text, isDmSentFromAddonScreen? GIFTS_DM_ADDON_VIEW : fromScreenName);

            boolean isLowPointsActivityLaunched = false;
            // For example, a balance of 301 against a threshold of 400 posts the add-on activity
            // to open after 2000 ms; any exception when it runs, such as the fragment no longer
            // being attached, is swallowed.
            if (isPurchaseAddonEnabled && creditBalance < minPointsThreshold) {
                mainLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent lowPointIntent = new Intent(getActivity(), AlaCarteAddonActivity.class);
                            lowPointIntent.putExtra("ViewMode", 0);
                            startActivity(lowPointIntent);
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                }, 2000);
                // Marks the low-points screen as scheduled so the gifts screen is not opened as
                // well.
                isLowPointsActivityLaunched = true;
            }

            //Launch gift list screen.
            if (currentMode != 3) {
                // Outside mode 3: sends from the liked list add the contact if the full profile
                // was loaded, and other sends open GiftsActivity unless the low-points screen was
                // scheduled.
                if (isFromLikedList) {
                    if (fullUserProfile != null) {
                        contactsManager.addContact(new SolrolorContact(fullUserProfile), true);
                    }
                } else {
                    if (!isLowPointsActivityLaunched) {
                        final Intent intent = new Intent(getActivity(), GiftsActivity.class);
                        intent.putExtra(KEY_FRIEND_ID, profile.getUserId() + "");
                        intent.putExtra(KEY_FRIEND_NAME, profile.getFirstName());
                        intent.putExtra(KEY_FRIEND_AVATAR_URL, profile.getAvatar());
                        intent.putExtra(KEY_IS_ADDING_ON_DIRECT_MESSAGE, true);
                        intent.putExtra(KEY_DIRECT_MESSAGE, mDrText);
                        intent.putExtra(KEY_FROM_SCREEN_NAME, "MessageView");
                        // Passes the sent text and friend details; the result comes back with
                        // REQUEST_CODE.
                        getActivity().startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        if (event.isSuccessful()) {
            // A successful response without info leaves the balance unchanged.
            if (event.info == null) {
                return;
            }

            // Only the CURRENT account's balance is used; if that account or its balance is
            // missing, the old value stays.
            Account currentAccount = event.info.get(AccountType.CURRENT);
            if (currentAccount != null && currentAccount.balance != null) {
                this.creditBalance = currentAccount.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        // Acts only for this screen's user and outside mode 3, treating the new contact as
        // acceptance of the request.
        if (event.contact.getUserId() == userId && currentMode != 3) {
            if (dmStatusTextView != null) {
                dmStatusTextView.setText(R.string.dm_status_accepted);
            }

            SolrolorMessage message = new SolrolorMessage();
            // The body is the sent text, read back from the view that updateViewOnSentMessage
            // filled.
            message.setBody(chatItemTextView.getMainTextView().getText().toString());
            message.setRead(true);
            message.setCreatedDate(new Date());
            // The id is the current time in milliseconds, as text.
            message.setId(System.currentTimeMillis() + "");
            message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
            message.setSenderId(profileManager.getSolrolorProfile().getUserId() + "");
            message.setReceiverId(userId + "");
            message.setStageMessage(StageMessage.DELIVERED);

            // Stores the message locally with the current user as sender, updates that contact's
            // last message, then reloads contacts from the server.
            commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());
            commonOrmService.updateLastMessageForContact(
                    chatItemTextView.getMainTextView().getText().toString(),
                    userId + "",
                    System.currentTimeMillis(), false, false);

            contactsManager.loadContactsFromServer();
        }
    }

    /**
     * Shows the sent DM request in place of the input
     */
    private void updateViewOnSentMessage() {
        // Hides the input area and shows the sent-message bubble in its place.
        mainLayout.setVisibility(View.GONE);
        layoutSendZone.setVisibility(View.GONE);
        chatLayout.setVisibility(View.VISIBLE);

        chatItemTextView.setText(mDrText);

        // 12-hour time with an AM/PM marker, for example 14:05 shows as "02:05 PM"; a timestamp of
        // 0 formats the epoch instant.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        chatItemTextView.setTimeStamp(sdf.format(new Date(mDrTimeStamp)));

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDrTimeStamp);

        // The long date style is formatted for the device's default locale.
        String date_string = SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(cal.getTime());

        chatTimeTextView.setText(date_string);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for the gifts request.
        if(requestCode == REQUEST_CODE  && resultCode == Activity.RESULT_OK) {
            GiftTransaction giftTransaction = (GiftTransaction)data.getSerializableExtra("GiftTransaction");
            // Needs a gift and a live view; otherwise the gift box stays hidden.
            if(giftTransaction != null && giftTransaction.getGift()!=null && getView() != null) {
                getView().findViewById(R.id.frameLayoutPostGiftBox).setVisibility(View.VISIBLE);
                final LoadingImageView imageViewGift = getView().findViewById(com.solrolor.common.R.id.imageViewGift);
                imageViewGift.setUrl(giftTransaction.getGift().getImageUrl());

                final String priceContentDescription;
                // A price of exactly 1 shows the free text; any other price is inserted as a
                // number string into the points text.
                if (giftTransaction.getGift().getPrice() == 1) {
                    priceContentDescription = getResources().getString(R.string.gift_price_free);
                } else {
                    priceContentDescription = getResources().getString(R.string.gift_price_points, giftTransaction.getGift().getPrice()+"");
                }

                final TextView textViewGiftDescription = getView().findViewById(R.id.textViewGiftDescription);
                // The description combines the friend's first name, the gift's name and the price
                // text.
                textViewGiftDescription.setText(getResources().getString(R.string.gift_description_format, profile.getFirstName(), giftTransaction.getGift().getName(), priceContentDescription));
            }
        }
    }

    /**
     * True only while the slide-in runs; afterTextChanged checks it so it does not start a second
     * slide-in.
     */
    boolean isPlaying = false;

    /**
     * Slides and fades the send button in from the right
     */
    private void playRightInAnimation(View view) {
        isPlaying = true;
        // Moves from one width right of the layout position back to it, for example from 700 to
        // 600 for left 600 and width 100, while fading in over 500 ms.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(view,
                "x", view.getLeft() + view.getWidth(), view.getLeft());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.playTogether(animationX, alpha);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag at the end allows the next slide-in.
                isPlaying = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /**
     * Slides and fades the send button out to the right
     */
    private void playRightOutAnimation(View view) {
        // Reverse of the slide-in, without the isPlaying guard; alpha ends at 0, which lets
        // afterTextChanged slide the button back in once text appears.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(view,
                "x", view.getLeft(), view.getLeft() + view.getWidth());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.playTogether(animationX, alpha);

        animatorSet.start();
    }
}
