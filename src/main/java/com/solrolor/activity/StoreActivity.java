/*
 * Sends the user on to one of two other store screens and then still builds its own tabbed store
 * pager. onCreate chooses the subscription store or the diamond store depending on whether a valid
 * premium subscription exists. It starts that screen and finishes itself, and the rest of onCreate
 * keeps running after finish(). The pager shows either a premium-purchase page or an à-la-carte
 * page, with purchase history always last, and each page's tag drives the show and leave screen
 * metrics as tabs change. The toolbar points balance comes from shared preferences on resume and
 * is replaced when an account-info response arrives on the event bus. A
 * RetrieveActiveSubscriptionEvent goes through the parent's subscription check to
 * onJustNowSubscribed, which can swap the premium tab for the à-la-carte tab.
 */
package com.solrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.appbarpremiumlauncher.AppbarPremiumBannerLauncherInitializer;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.GoToScreenEvent;
import com.solrolor.bus.NewMatchPnEvent;
import com.solrolor.bus.RegisterReceiptSuccessEvent;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.bus.ShowSnackbarMessageEvent;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.fragments.AlaCarteFragment;
import com.solrolor.fragments.GoPremiumFragment;
import com.solrolor.pointsusage.PointsUsageHelper;
import com.solrolor.pointsusage.PointsUsageSettings;
import com.solrolor.purchases.PurchaseHistoryFragment;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.StoreFragmentCreator;
import com.solrolor.store.StorePagerFragment;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.NoScrollViewPager;
import com.solrolor.views.adapters.FragmentViewPagerAdapter;
import com.solrolor.vouchers.VouchersFragment;
import com.squareup.otto.Subscribe;

import java.util.Map;

import javax.inject.Inject;

public class StoreActivity extends SubscriptionActivity implements StorePagerFragment.Callback {

    @Inject
    ThriftConnector thriftConnector;
    @Inject
    AchievementManager achievementManager;
    @Inject
    ConfigManager configManager;

    private ImageView pointsImageView;
    private TextView pointsTextView;
    private TabLayout tabLayout;
    private FragmentViewPagerAdapter adapter;
    private NoScrollViewPager viewPager;
    private Toolbar toolbar;
    /**
     * Stays -1 when the intent has no ViewMode extra. At the end of onCreate, 1 selects the second
     * tab, and 2 selects the third tab only when a valid subscription exists. getIntent with
     * isRenewSub sets 2.
     */
    private int viewMode = -1;
    private View bannerView;
    private View titleView;
    /**
     * Position last selected in the pager, starting at 0 to match the initial report in
     * setupViewPager, so onPageSelected can report leaving the previous tab before showing the new
     * one.
     */
    private int currentPage;
    /**
     * Balance currently shown: the local value is written in onResume and the current account's
     * balance in onReceivedAccountInfo.
     */
    private int creditBalance;
    private PointsUsageHelper pointsUsageHelper;

    /**
     * Only the presence of the PromoCode extra is checked in this class, in setupViewPager, where
     * it makes the pager open its last page.
     */
    public static Intent getIntentPromoCode(Context context, String promoCode, String source) {
        Intent i = new Intent(context, StoreActivity.class);
        i.putExtra("userTrack_source", source);
        i.putExtra("PromoCode", promoCode);
        return i;
    }

    /**
     * Without isRenewSub no ViewMode extra is added, so onCreate reads the default -1 and leaves
     * the pager on its first page.
     */
    public static Intent getIntent(Context context, boolean isRenewSub, String source) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("userTrack_source", source);
        if (isRenewSub) {
            intent.putExtra("ViewMode", 2);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts as an empty string so the forwarded store screen always receives a non-null
        // source, even when the intent lacks the extra.
        String userTrackSource = "";
        if (getIntent() != null && getIntent().getStringExtra("userTrack_source") != null) {
            userTrackSource = getIntent().getStringExtra("userTrack_source");
        }
        // With no valid premium subscription the subscription store opens, otherwise the diamond
        // store opens. Either way this activity finishes right away.
        if (!subscriptionManager.hasValidPremiumSubscription()) {
            startActivity(SubscriptionStoreActivity2023.Companion.getIntent(this, userTrackSource));
        } else {
            startActivity(DiamondStoreActivity.getIntent(this, userTrackSource));
        }
        finish();
        // Runs after finish(), whose override has already set the right-slide pair, so this call
        // sets the left-slide pair for the forward jump.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        if (getIntent() != null) {
            viewMode = getIntent().getIntExtra("ViewMode", -1);
        }

        setContentView(R.layout.activity_improved_store);
        pointsUsageHelper = new PointsUsageHelper(new PointsUsageSettings(this), configManager);

        toolbar = findViewById(R.id.store_toolbar);

        if (toolbar != null) {
            // The title is emptied and the up arrow disabled below, and the btnBack view handles
            // going back.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        this.viewPager = findViewById(R.id.store_viewpager);
        // Swiping starts disabled. Store pages later toggle it through isScrolling.
        viewPager.setPagingEnabled(false);
        this.tabLayout = findViewById(R.id.store_tabs_layout);
        if (tabLayout != null) {
            // Passing false turns off automatic tab refresh on adapter changes. The tabs are
            // linked before setupViewPager fills the adapter, which also receives the tab layout.
            tabLayout.setupWithViewPager(viewPager, false);
        }
        setupViewPager(viewPager, tabLayout);

        pointsTextView = findViewById(R.id.store_points_text_view);
        pointsImageView = findViewById(R.id.store_points_image_view);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleView = findViewById(R.id.store_toolbar_title);
        bannerView = findViewById(R.id.banner_view);

        AppbarPremiumBannerLauncherInitializer initializer
                = new AppbarPremiumBannerLauncherInitializer(configManager, profileManager);
        initializer.init(this, titleView, bannerView);

        // The reply comes back on the bus and is handled by onReceivedAccountInfo, which
        // overwrites the balance read in onResume.
        thriftConnector.accountInfo(profileManager.getToken());

        // Runs after setupViewPager, so the adapter already holds its pages when a tab is selected
        // here.
        if (viewMode == 1) {
            viewPager.setCurrentItem(1);
        }
        if (viewMode == 2 && subscriptionManager.hasValidSubscription()) {
            viewPager.setCurrentItem(2);
        }
        subscriptionManager.retrieveActiveSubscription();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds the premium page when no valid premium subscription exists, or the à-la-carte page when
     * one does, then purchase history last. Each page gets a tag (GoPremium, AlaCarte, History)
     * that the metrics methods look up by position.
     */
    private void setupViewPager(NoScrollViewPager viewPager, TabLayout tabs) {
        boolean showHtmlPaymentScreen = configManager.getShowHtmlPaymentScreen();
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), tabs);
        Fragment fragment;
        if (!subscriptionManager.hasValidPremiumSubscription()) {
            // The config flag picks the page from StoreFragmentCreator over GoPremiumFragment.
            // onJustNowSubscribed swaps out only a GoPremiumFragment.
            fragment = showHtmlPaymentScreen ? StoreFragmentCreator.subscriptionStore() : new GoPremiumFragment();
            adapter.addFragment(fragment, getString(R.string.go_premium), "GoPremium");
        }

        if (subscriptionManager.hasValidPremiumSubscription()) {
            adapter.addFragment(new AlaCarteFragment(), getString(R.string.a_la_carte),
                    "AlaCarte");
        }

        adapter.addFragment(new PurchaseHistoryFragment(), getString(R.string.your_purchases), "History");

        viewPager.setAdapter(adapter);
        // Three is the most pages this pager is given, so every page stays alive while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Order matters: the old tab's leave is reported before the new tab's show, then
                // currentPage is updated. For example, moving from 0 to 1 in the GoPremium/History
                // layout reports leaving BUY_PREMIUM, then showing PURCHASE_HISTORY.
                reportLeaveScreenForPage(currentPage);
                reportShowScreenForPage(pos);
                currentPage = pos;
            }
        });

        // A promo-code launch selects the last page, which at this point is purchase history.
        if (getIntent() != null && getIntent().hasExtra("PromoCode")) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        }
        // ViewPager does not call onPageSelected for its starting page, so page 0 is reported here
        // by hand.
        reportShowScreenForPage(0);
    }

    /**
     * Positions at or past the tag count are ignored, as are tags other than the three known ones.
     */
    private void reportShowScreenForPage(int pos) {
        if (pos >= adapter.getTagsCount()) {
            return;
        }

        String tag = adapter.getPageTag(pos);
        if (tag.equals("GoPremium")) {
            metricsReporter.reportShowScreen(Event.EventScreen.BUY_PREMIUM);
        } else if (tag.equals("AlaCarte")) {
            metricsReporter.reportShowScreen(Event.EventScreen.BUY_ALACARTE);
        } else if (tag.equals("History")) {
            metricsReporter.reportShowScreen(Event.EventScreen.PURCHASE_HISTORY);
        }
    }

    /**
     * Same bounds check and tag mapping as reportShowScreenForPage, but for leave events.
     */
    private void reportLeaveScreenForPage(int pos) {
        if (pos >= adapter.getTagsCount()) {
            return;
        }

        String tag = adapter.getPageTag(pos);
        if (tag.equals("GoPremium")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.BUY_PREMIUM);
        } else if (tag.equals("AlaCarte")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.BUY_ALACARTE);
        } else if (tag.equals("History")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.PURCHASE_HISTORY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the locally stored points first. A later account-info response may replace the
        // value.
        creditBalance = SharedPreferenceUtils.getPoints(this);
        pointsTextView.setText(creditBalance + "");
        // Only subscribers get the theme's member color and icon. Others keep whatever the layout
        // defines.
        if (subscriptionManager.hasValidSubscription()) {
            pointsTextView.setTextColor(getPointsTextColorForMember());
            pointsImageView.setImageDrawable(getPointsIconForMember());
        }
        // Reported in addition to the show event that SubscriptionActivity.onResume sends under
        // the tracking source or PAYMENT.
        metricsReporter.reportShowScreen(Event.EventScreen.STORE);
    }

    /**
     * Reads the member text color from the theme. If the attribute is unset, the default -1 is
     * returned, which as an ARGB int (0xFFFFFFFF) is opaque white. Any exception also yields
     * Color.WHITE.
     */
    private int getPointsTextColorForMember() {
        try {
            int[] textColorAttr = {R.attr.solrolor_points_text_color_member};
            TypedArray arr = getTheme().obtainStyledAttributes(textColorAttr);
            int textColor = arr.getColor(0, -1);
            // recycle must come after the value is read, because the array may be reused once
            // released.
            arr.recycle();
            return textColor;
        } catch (Exception exception) {
            return Color.WHITE;
        }
    }

    /**
     * Reads the member points icon from the theme attribute. If that throws, it falls back to the
     * white point drawable.
     */
    private Drawable getPointsIconForMember() {
        try {
            int[] textColorAttr = {R.attr.solrolor_points_icon_member};
            TypedArray arr = getTheme().obtainStyledAttributes(textColorAttr);
            Drawable drawable = arr.getDrawable(0);
            arr.recycle();
            return drawable;
        } catch (Exception exception) {
            return getResources().getDrawable(R.drawable.icon_point_white);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.STORE);
    }

    /**
     * Uses only the CURRENT account's balance, converted with intValue. A failed response, a null
     * map, a missing account or a null balance leaves the shown value as it was.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful()) {
            Map<AccountType, Account> accounts = response.info;
            if (accounts != null) {
                Account currentAccount = accounts.get(AccountType.CURRENT);
                if (currentAccount != null && currentAccount.balance != null) {
                    creditBalance = currentAccount.balance.intValue();
                    pointsTextView.setText(creditBalance + "");
                }
            }
        }
    }

    /**
     * Screen id 2 scrolls, with animation, to the first tab. Every other id is ignored.
     */
    @Subscribe
    public void onGoToScreenEvent(GoToScreenEvent event) {
        int screenId = event.screenId;
        switch (screenId) {
            case 2:
                viewPager.setCurrentItem(0, true);
                break;

            default:
                break;
        }
    }

    /**
     * When the first page is a GoPremiumFragment, it is removed and an AlaCarteFragment is
     * inserted at index 0 unless one is already there. The adapter is then refreshed, the last
     * page selected and JustNowSubscribedEvent posted. A VouchersFragment at index 0 gets only the
     * refresh, select and post, and any other first page leaves everything unchanged.
     */
    @Override
    protected void onJustNowSubscribed() {
        super.onJustNowSubscribed();
        // when just now subscribed, replace "GoPremiumFragment" with "AlaCarteFragment"
        if (adapter.getItem(0) instanceof GoPremiumFragment) {
            adapter.removeFragment(0);
            if (!(adapter.getItem(0) instanceof AlaCarteFragment)) {
                adapter.addFragment(0, new AlaCarteFragment(), getString(R.string.a_la_carte),
                        "AlaCarte");
                adapter.instantiateItem(viewPager, 0);
            }
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(adapter.getCount() - 1);
            bus.post(new JustNowSubscribedEvent());
        } else if (adapter.getItem(0) instanceof VouchersFragment) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(adapter.getCount() - 1);
            bus.post(new JustNowSubscribedEvent());
        }

    }

    /**
     * Every finish sets the right-slide exit pair. onCreate sets a different pair right after its
     * own call.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    @Subscribe
    public void onBillingSetupResponse(BillingService.SetupResponse response) {
        super.onBillingSetupResponse(response);
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(BillingService.InventoryResponse response) {
        super.onBillingInventoryResponse(response);
    }

    @Override
    @Subscribe
    public void onBillingConsumeResponse(BillingService.ConsumeResponse response) {
        super.onBillingConsumeResponse(response);
    }

    @Override
    @Subscribe
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse response) {
        super.onPurchaseGoogleProductResponse(response);
    }

    @Override
    @Subscribe
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse response) {
        super.onAccountInfoResponse(response);
    }

    @Override
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    /**
     * Hands the pager to the parent's check, which runs onJustNowSubscribed only on the first
     * switch from unsubscribed to subscribed.
     */
    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        super.checkActiveSubscriptions(viewPager);
    }

    @Override
    @Subscribe
    public void onRegisterReceiptSuccessEvent(RegisterReceiptSuccessEvent event) {
        super.onRegisterReceiptSuccessEvent(event);
    }

    @Override
    @Subscribe
    public void onShowSnackbarMessageEvent(ShowSnackbarMessageEvent event) {
        super.onShowSnackbarMessageEvent(event);
    }

    @Override
    @Subscribe
    public void onNewMatchPnEvent(NewMatchPnEvent event) {
        super.onNewMatchPnEvent(event);
    }

    /**
     * Called by store pages through StorePagerFragment.Callback: tab swiping is turned off while a
     * page's own content scrolls and turned back on when it stops.
     */
    @Override
    public void isScrolling(boolean scrolling) {
        viewPager.setPagingEnabled(!scrolling);
    }

    /**
     * Empty marker posted after onJustNowSubscribed rearranges the tabs.
     */
    public static class JustNowSubscribedEvent {
    }
}
