/*
 * Shows the gift picker for a friend, but only once the list of available gifts is known. onCreate
 * either shows a progress view and asks GiftsManager to download the gifts, or goes straight to
 * displayUI when some are already cached. The download event later calls displayUI at most once.
 * displayUI chooses one of three fragment versions from config flags and region checks, passes the
 * intent extras to it and puts it in the fragment container. Back presses are offered to that
 * fragment first.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.AvailableGiftsDownloadedEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.fragments.GiftsBaseFragment;
import com.solrolor.fragments.GiftsFragment;
import com.solrolor.fragments.GiftsFragmentV2;
import com.solrolor.fragments.GiftsFragmentV3;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.Utils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class GiftsActivity extends BaseActivity {
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    GiftsManager giftsManager;
    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    SubscriptionManager subscriptionManager;

    private GiftsBaseFragment giftsFragment;
    /**
     * Both flags are set in displayUI from the giftsV2Enabled and giftsV3Enabled config values.
     */
    private boolean isNewGiftLayoutEnabled;
    private boolean isRealGiftsEnabled;
    private boolean isRegionSupported = false;
    /**
     * Guards onAvailableGiftsDownloadedEvent so that only the first download event builds the UI.
     */
    private boolean isGiftsAlreadyLoaded = false;

    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setTheme(mainConfigManager,this);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);

        setContentView(R.layout.activity_gifts_legacy);

        progress = findViewById(R.id.gifts_progress);
        // An empty cached list triggers a server load, and the UI is then built when
        // AvailableGiftsDownloadedEvent arrives.
        if (giftsManager.getAvailableGifts().size() == 0) {
            progress.setVisibility(View.VISIBLE);
            giftsManager.loadAllAvailableGiftsFromServer();
        }else {
            progress.setVisibility(View.GONE);
            displayUI();
        }
    }

    private void displayUI(){
        isNewGiftLayoutEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("giftsV2Enabled");
        isRealGiftsEnabled = mainConfigManager.getMainConfigModel().getBooleanValue("giftsV3Enabled");
        String regionToCompare = mainConfigManager.getMainConfigModel().getStringValue("tokensAvailableRegions");
        String countryCode = null;
        // Without an intent the country code stays null and isRegionSupported keeps its false
        // default.
        if (getIntent() != null) {
            countryCode = getIntent().getStringExtra("key_country_code");
            isRegionSupported = Utils.isRegionSupported(countryCode,regionToCompare);
        }
        // No fragment is created unless the intent carries a FriendId, which leaves giftsFragment
        // null; onBackPressed then just finishes.
        if(getIntent() != null && getIntent().hasExtra("FriendId")){
            boolean isAddingOnDirectMessage = getIntent().getBooleanExtra("isAddingOnDirectMessage", false);
            String senderCountryCode = profileManager.getSolrolorProfile().getCountryCode();

            // The recipient's region must be supported and also compatible with the sender's
            // country, which is taken from the user's profile.
            if (isRegionSupported) {
                isRegionSupported = Utils.areRegionCompatible(countryCode, senderCountryCode);
            }

            // For example, with giftsV3Enabled on and both regions matching, GiftsFragmentV3 is
            // used. If the regions do not match, GiftsFragmentV2 is used when giftsV2Enabled is
            // on, and the original GiftsFragment otherwise.
            if(isRealGiftsEnabled && isRegionSupported) {
                giftsFragment = new GiftsFragmentV3();
            } else if(isNewGiftLayoutEnabled) {
                giftsFragment = new GiftsFragmentV2();
            } else {
                giftsFragment = new GiftsFragment();
            }
            giftsFragment.setFriendId(getIntent().getStringExtra("FriendId"));
            giftsFragment.setFriendName(getIntent().getStringExtra("FriendName"));
            giftsFragment.setFriendAvatarUrl(getIntent().getStringExtra("FriendAvatarUrl"));
            giftsFragment.setReplyingToDirectMessage(getIntent().getBooleanExtra("isReplyingToDirectMessage", false));
            // Missing extras fall back to the defaults given here: false for the booleans and 0
            // for DirectRequestId.
            giftsFragment.setDirectRequestId(getIntent().getIntExtra("DirectRequestId", 0));
            giftsFragment.setAddingOnDirectMessage(isAddingOnDirectMessage);
            giftsFragment.setDirectMessage(getIntent().getStringExtra("DirectMessage"));
            giftsFragment.setFromScreenName(getIntent().getStringExtra("FromScreenName"));
            giftsFragment.setIsFromLikedList(getIntent().getBooleanExtra("is_from_liked_list", false));
            // replace swaps out any fragment already in the container, registering the new one
            // under the tag giftsFragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, giftsFragment, "giftsFragment").commit();
        }
    }

    @Subscribe
    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry contactListNewEntry) {
        // Re-declared with @Subscribe so this class receives new contact entries, then defers to
        // BaseActivity.
        super.onNewContact(contactListNewEntry);
    }

    @Override
    public void onBackPressed() {
        if (giftsFragment == null) {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        } else {
            // The activity closes only when the fragment returns true; on false nothing else
            // happens here and the activity stays open.
            if (giftsFragment.onBackPressed()) {
                if (!Application.isMainActivityLaunched()) {
                    // main screen is not running, open it before leaving
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            }
        }
    }

    @Subscribe
    public void onAvailableGiftsDownloadedEvent(AvailableGiftsDownloadedEvent event) {
        if (!isGiftsAlreadyLoaded) {
            isGiftsAlreadyLoaded = true;
            // Hides the progress view shown in onCreate before building the UI.
            progress.setVisibility(View.GONE);
            displayUI();
        }
    }
}
