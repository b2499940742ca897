/*
 * Shows a direct-message screen for the user named in the launching intent, optionally split into
 * a message pane and a gifts pane in combo mode. onCreate reads config flags and intent extras,
 * adds a MessageFragment and, in combo mode, one of three gift fragments chosen by config and
 * region, then wires overlay taps that post DmGiftComboEvent on the bus. Bus subscribers write
 * shared fields: mode events drive setMode, while gift and direct-request responses set flags that
 * onBackPressed reads to choose the activity result. A successful profile response may add a
 * ChatFragment. onCreate reads mainConfigManager at once, so the injected fields must already be
 * set when it runs.
 */
package com.solrolor.activity;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.DmGiftComboEvent;
import com.solrolor.chat.ConnectionStatus;
import com.solrolor.chat.events.ConnectionStatusEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.fragments.ChatFragment;
import com.solrolor.fragments.GiftsBaseFragment;
import com.solrolor.fragments.GiftsFragment;
import com.solrolor.fragments.GiftsFragmentV2;
import com.solrolor.fragments.GiftsFragmentV3;
import com.solrolor.fragments.MessageFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends BaseActivity {

    /**
     * Package-visible so MessageActivity$$InjectAdapter can assign all six directly before it
     * injects BaseActivity's members.
     */
    @Inject ContactsManager contactsManager;
    @Inject MetricsReporter metricsReporter;
    @Inject CommonOrmService commonOrmService;
    @Inject MainConfigManager mainConfigManager;
    @Inject SubscriptionManager subscriptionManager;
    @Inject FirebaseDBConfigManager firebaseDBConfigManager;

    private TextView orTextView;
    private Drawable orBackground;

    private ViewGroup contentLayout;
    private ViewGroup dmOverlayLayout;
    private ViewGroup giftOverlayLayout;
    private ViewGroup mainOverlayLayout;
    private ViewGroup dmLayout;
    private ViewGroup giftLayout;

    private MessageFragment messageFragment;
    private ChatFragment chatFragment;
    private GiftsBaseFragment giftsFragment;
    private long userId;
    /**
     * Starts false so it stays false without an intent; in combo mode it is narrowed again by the
     * country compatibility check.
     */
    private boolean isRegionSupported = false;
    private boolean enableComboMode;
    private String drText;

    /**
     * These three are written by bus events and onActivityResult and read only by onBackPressed to
     * pick the back behaviour and the result returned to the caller.
     */
    private boolean returnFromGiftSending;
    private boolean sentDirectRequest;
    private GiftTransaction giftTransaction;
    private boolean isNewGiftLayoutEnabled;
    private boolean isRealGiftsEnabled;
    private boolean dismissOnTouchOutside;

    /**
     * Starts at 0, which matches none of the modes 1 to 3, so the first setMode call always
     * applies its visibility changes.
     */
    private int currentMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView and before obtainStyledAttributes, so both
        // the inflated layout and the orTextBackground lookup resolve against it.
        DisplayUtil.setTheme(mainConfigManager, this);
        setContentView(R.layout.activity_message);

        int[] attrs = new int[] { R.attr.orTextBackground };
        TypedArray arr = getTheme().obtainStyledAttributes(attrs);
        orBackground = arr.getDrawable(0);
        // A TypedArray must be recycled once read, so this follows directly after the single
        // getDrawable call.
        arr.recycle();

        String openedProfileCountryCode = null;
        if (getIntent() != null) {
            String tokenAvailableRegions = mainConfigManager.getMainConfigModel().getStringValue("tokensAvailableRegions");
            // The opened profile's country code is kept in a local because the combo-mode branch
            // checks it again against the user's own country.
            openedProfileCountryCode = getIntent().getStringExtra("key_country_code");
            isRegionSupported = Utils.isRegionSupported(openedProfileCountryCode, tokenAvailableRegions);
        }

        isNewGiftLayoutEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("giftsV2Enabled");
        dismissOnTouchOutside = mainConfigManager.getMainConfigModel().getBooleanValue("dismissTutorialOnOutsideTouch");
        isRealGiftsEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("giftsV3Enabled");

        orTextView = findViewById(R.id.message_or);
        orTextView.setBackground(orBackground);
        contentLayout = findViewById(R.id.shared_layout);
        giftOverlayLayout = findViewById(R.id.gifts_overlay);
        dmOverlayLayout = findViewById(R.id.message_overlay);
        mainOverlayLayout = findViewById(R.id.main_overlay);
        giftLayout = findViewById(R.id.gifts_layout);
        dmLayout = findViewById(R.id.message_layout);

        // Without a user_id extra no fragment is added, enableComboMode stays false and the views
        // keep their inflated visibility. Long.parseLong throws NumberFormatException if the extra
        // is missing or not a decimal number.
        if (getIntent() != null && getIntent().hasExtra("user_id")) {
            userId = Long.parseLong(getIntent().getStringExtra("user_id"));
            enableComboMode = getIntent().getBooleanExtra("enable_combo_mode", false);
            messageFragment = MessageFragment.newInstanceNoData(userId);
            boolean isFromLikedList = getIntent().getBooleanExtra("is_from_liked_list", false);
            Bundle bundle = new Bundle();
            drText = getIntent().getStringExtra("dr_text");
            bundle.putString("dr_text", drText);
            bundle.putLong("dr_timestamp", getIntent().getLongExtra("dr_timestamp", 0));
            bundle.putInt("dr_status", getIntent().getIntExtra("dr_status", 0));
            bundle.putString("from_screen_name", getIntent().getStringExtra("from_screen_name"));
            bundle.putString("avatar_url", getIntent().getStringExtra("avatar_url"));
            bundle.putString("friend_name", getIntent().getStringExtra("friend_name"));
            bundle.putBoolean("enable_combo_mode", enableComboMode);
            bundle.putBoolean("is_from_liked_list", isFromLikedList);

            // In combo mode the message pane gets MUTE_REPORT, like the gifts pane below, while
            // the activity reports the combined screen itself.
            if (enableComboMode) {
                bundle.putBoolean("MUTE_REPORT", true);
            }

            messageFragment.setArguments(bundle);

            // Adding only on first creation avoids duplicates; after recreation the fragment
            // manager restores the earlier fragment, so the instance built above is dropped for
            // the one found by tag.
            if (savedInstanceState == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.layout_container, messageFragment, MessageFragment.class.getName());
                fragmentTransaction.commit();
            } else {
                messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName());
            }

            if (enableComboMode) {
                // profileManager is inherited from BaseActivity and supplies the user's own
                // country code for the compatibility check.
                String myCountryCode = profileManager.getSolrolorProfile().getCountryCode();

                if (isRegionSupported) {
                    isRegionSupported = Utils.areRegionCompatible(openedProfileCountryCode, myCountryCode);
                }

                // Example: with giftsV3Enabled true and a country both in tokensAvailableRegions
                // and compatible with the user's own, GiftsFragmentV3 is used. If the regions are
                // incompatible, it falls back to GiftsFragmentV2 when giftsV2Enabled is set,
                // otherwise to GiftsFragment.
                if (isRealGiftsEnabled && isRegionSupported) {
                    giftsFragment = new GiftsFragmentV3();
                } else {
                    if (isNewGiftLayoutEnabled) {
                        giftsFragment = new GiftsFragmentV2();
                    } else {
                        giftsFragment = new GiftsFragment();
                    }
                }
                Bundle args = new Bundle();
                // The id is passed as a string, so userId 42 becomes "42".
                args.putString("FriendId", "" + userId);
                args.putString("FriendName", getIntent().getStringExtra("friend_name"));
                args.putString("FriendAvatarUrl", getIntent().getStringExtra("avatar_url"));
                args.putBoolean("MUTE_REPORT", true);
                args.putBoolean("is_from_liked_list", isFromLikedList);

                giftsFragment.setArguments(args);
                giftsFragment.setFromScreenName(getIntent().getStringExtra("from_screen_name"));

                if (savedInstanceState == null) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // All three variants share GiftsFragment's class name as tag, so the restore
                    // lookup below finds whichever one was added.
                    fragmentTransaction.add(R.id.gifts_layout, giftsFragment, GiftsFragment.class.getName());
                    fragmentTransaction.commit();
                } else {
                    giftsFragment = (GiftsBaseFragment) getSupportFragmentManager().findFragmentByTag(GiftsFragment.class.getName());
                    if (giftsFragment != null) {
                        // The setter call above went to the discarded new instance, so the
                        // from-screen name is applied again to the restored one.
                        giftsFragment.setFromScreenName(getIntent().getStringExtra("from_screen_name"));
                    }
                }
            } else {
                // Outside combo mode the split UI is hidden and setMode is never called, so
                // currentMode stays 0.
                mainOverlayLayout.setVisibility(View.GONE);
                giftLayout.setVisibility(View.GONE);
                orTextView.setVisibility(View.GONE);
            }
        }

        // Taps post mode events instead of calling setMode, so the change comes back through
        // onDmGiftComboModeChanged. The or label and the message overlay give message-only (2),
        // and the gift overlay gives gift-only (3).
        orTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new DmGiftComboEvent(2));
                metricsReporter.reportButtonPress("dmsplit");
            }
        });

        giftOverlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new DmGiftComboEvent(3));
                metricsReporter.reportButtonPress("giftsplit");
            }
        });

        dmOverlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new DmGiftComboEvent(2));
                metricsReporter.reportButtonPress("dmsplit");
            }
        });

        LayoutTransition transition = contentLayout.getLayoutTransition();

        // Enables the CHANGING transition type, which is API 16 and later, so the shared container
        // animates layout changes when panes are shown or hidden.
        if (transition != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            transition.enableTransitionType(LayoutTransition.CHANGING);
        }

        // Starts in split mode and reports the screen shown; onStop sends the matching leave
        // report under the same condition.
        if (enableComboMode) {
            setMode(1);
            metricsReporter.reportShowScreen(Event.EventScreen.GIFT_N_MESSAGES);
        }

        // Show the connect tutorial only once
        if (TutorialStatusUtils.isShouldShowTutorial(this, "TUTORIAL_CONNECT")) {
            TutorialToastUtils.makeTutorialToast(this, R.string.solrolor_pro_plus_free_trial_desc_tutorial, ToastView.Duration.LONG, dismissOnTouchOutside)
                    .show();

            // Persisting false through firebaseDBConfigManager stops the check above from passing
            // on later launches.
            TutorialStatusUtils
                    .setShouldShowTutorialAndUpdateInFirebase(this, firebaseDBConfigManager, "TUTORIAL_CONNECT", false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (enableComboMode) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.GIFT_N_MESSAGES);
        }
    }

    @Subscribe
    public void onSentGift(GiftsManager.SendGiftImmediateResponse event) {
        // Each response overwrites the flag, so the latest result wins and a failed send resets it
        // to false.
        returnFromGiftSending = event.isSuccessful();
    }

    @Override
    public void onBackPressed() {
        // The gifts fragment handles back first, and the activity acts only if there is none or it
        // returns true. After a successful gift send, back proceeds normally. After a direct
        // request, RESULT_OK is set, carrying the recorded GiftTransaction if there is one.
        // Otherwise, in mode 2 or 3 back returns to split mode and is consumed; in split mode, or
        // mode 0 outside combo mode, the activity closes.
        if (giftsFragment == null || giftsFragment.onBackPressed()) {
            if (returnFromGiftSending) {
                super.onBackPressed();
            } else {
                if (sentDirectRequest) {
                    if (giftTransaction == null) {
                        setResult(RESULT_OK);
                    } else {
                        Intent data = new Intent();
                        data.putExtra("GiftTransaction", giftTransaction);
                        setResult(RESULT_OK, data);
                    }
                } else { // if only the message or the gift part is shown go back to split mode
                    if (currentMode == 2 || currentMode == 3) {
                        bus.post(new DmGiftComboEvent(1));
                        return;
                    }
                }

                super.onBackPressed();
            }
        }
    }

    @Subscribe
    public void onDmGiftComboModeChanged(DmGiftComboEvent event) {
        setMode(event.getType());
    }

    // 1: split, 2: message only, 3: gift only
    private void setMode(int type) {
        // Repeating the current mode does nothing. A type other than 1 to 3 is still stored in
        // currentMode but changes no views.
        if (currentMode != type) {
            currentMode = type;
            if (type == 1) {
                orTextView.setVisibility(View.VISIBLE);
                mainOverlayLayout.setVisibility(View.VISIBLE);
                giftLayout.setVisibility(View.VISIBLE);
                dmLayout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // dm
                orTextView.setVisibility(View.GONE);
                mainOverlayLayout.setVisibility(View.GONE);
                giftLayout.setVisibility(View.GONE);
                dmLayout.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                orTextView.setVisibility(View.GONE);
                mainOverlayLayout.setVisibility(View.GONE);
                giftLayout.setVisibility(View.VISIBLE);
                dmLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onSentDirectRequest(ThriftConnector.SendDirectRequestResponse event) {
        // The flag is set on any success, but the message fragment is removed only when a chat
        // fragment exists to replace it; nulling the field stops it from being removed twice.
        if (event.isSuccessful()) {
            sentDirectRequest = true;
            if (messageFragment != null && chatFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(messageFragment);
                fragmentTransaction.commit();
                messageFragment = null;
            }
        }
    }

    @Subscribe
    public void onFullUserProfile(ThriftConnector.FullUserProfileResponse event) {
        // A chat is set up only when no direct-request text came with the intent, meaning null or
        // empty. GuaranteedMatch contacts never get a chat fragment.
        if (event.isSuccessful() && (drText == null || drText.equals(""))) {
            SolrolorContact contact = contactsManager.getContactForUserId(userId);
            if (contact instanceof GuaranteedMatch) {
                return;
            }
            if (contact != null) {
                // When chat fragment not yet initialized
                if (chatFragment == null) {
                    chatFragment = ChatFragment.chatFragmentForUser(userId, null, contact, commonOrmService);
                    if (chatFragment != null) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.chat_layout, chatFragment, ChatFragment.class.getName());
                        fragmentTransaction.commit();
                    }
                }
            }
        }
    }

    @Override
    protected boolean isHideKeyBoardWhenTouchOutsideEditText() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed on to every attached fragment, skipping null entries, before this
        // activity keeps its own copy.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // Keep the gift transaction returned for request 200
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The stored transaction is what onBackPressed puts in the result once a direct
            // request has been sent.
            giftTransaction = (GiftTransaction) data.getSerializableExtra("GiftTransaction");
        }
    }

    @Override
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    @Subscribe
    public void onChatConnectionEvent(ConnectionStatusEvent event) {
        if (ConnectionStatus.AUTHENTICATED == event.status) {
        } else if (ConnectionStatus.CONNECTING == event.status) {
        } else if (ConnectionStatus.DISCONNECTED != event.status) {
        }
    }
}
