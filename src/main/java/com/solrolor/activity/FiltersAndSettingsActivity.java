/*
 * Hosts a two-tab screen in a ViewPager driven by a TabLayout, with filters at position 0 and app
 * settings at position 1, plus a points balance line that opens the store. The selected tab is
 * kept in currentPagePosition, so onStart, onStop and the page listener send matching show and
 * leave screen events to MetricsReporter. The balance text is first drawn from the points stored
 * in SharedPreferences. It is replaced later when an account info response arrives on the event
 * bus. The @Subscribe methods hand settings button clicks and achievement dialog events to shared
 * handlers, and a dynamic overlay popup may be shown once the UI is built.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.bus.UILaunchAchievementDialogEvent;
import com.solrolor.chat.ChatClient;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.R;
import com.solrolor.controller.HandlePhotoEditCallback;
import com.solrolor.controller.HandleSettingButtonClickedEvents;
import com.solrolor.dialog.PopupDynamicOverlay;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.DynamicOverlayManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.fragments.BaseFragment;
import com.solrolor.fragments.FiltersFragment;
import com.solrolor.fragments.SettingsFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class FiltersAndSettingsActivity extends BaseActivity {

    @Inject
    ChatClient chatClient;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ProfileManager profileManager;
    @Inject
    CommonOrmService commonOrmService;
    @Inject
    BuildConfigHelper buildConfigHelper;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    ConfigManager configManager;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    DynamicOverlayManager dynamicOverlayManager;

    // selected tab, used to pick which screen to report in onStart/onStop
    int currentPagePosition;

    private TabLayout mPageIndicator;
    private ViewPager mViewPager;
    private MyTextView tvBalance;
    /**
     * Read once in onCreate from the "enableAlaCarteMode" config flag; initUI uses it to decide
     * whether the balance view is made visible.
     */
    private boolean enableAlacrte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so anything the theme helper sets is in place when the
        // layout inflates.
        DisplayUtil.setTheme(mainConfigManager,this);

        // Must be read before initUI, which checks enableAlacrte when it sets up the balance view.
        enableAlacrte = mainConfigManager.getMainConfigModel().getBooleanValue("enableAlaCarteMode");

        setContentView(R.layout.activity_filters_and_settings);
        // initUI assigns tvBalance, so it has to run before the listener and the text below touch
        // that view.
        initUI();
        tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FiltersAndSettingsActivity.this, StoreActivity.class);
                // Users with a valid subscription get ViewMode 1 in the store intent; everyone
                // else opens the store with no extra.
                if (subscriptionManager.hasValidSubscription()){
                    intent.putExtra("ViewMode", 1);
                }
                startActivity(intent);
            }
        });
        // The initial balance comes from the locally stored points; onReceivedAccountInfo
        // overwrites it with the server's figure when a response arrives.
        tvBalance.setText(getString(R.string.points_balance_format, NumberUtils.formatPoints(SharedPreferenceUtils.getPoints(this))));

        // The same subscription check decides the flag passed to applyAvailablePointsFormatting:
        // true for a valid subscription, false otherwise.
        if (subscriptionManager.hasValidSubscription()) {
            UiUtils.applyAvailablePointsFormatting(true, tvBalance);
        }else {
            UiUtils.applyAvailablePointsFormatting(false, tvBalance);
        }

        // The simple class name, FiltersAndSettingsActivity, serves as the screen name for the
        // overlay lookup.
        checkForDynamicOverlay(getClass().getSimpleName());
    }

    /**
     * Shows the overlay that the remote "overlay" node holds for this screen, if one applies to
     * the user.
     */
    private void checkForDynamicOverlay(String screenName) {
        // A null result means there is no overlay for this screen and user. Otherwise the popup is
        // shown, with the screen name passed both as its argument and as its fragment tag.
        if (dynamicOverlayManager.getOverLaysForScreen(this, screenName, profileManager.getSolrolorProfile()) != null) {
            PopupDynamicOverlay popup = new PopupDynamicOverlay();
            Bundle args = new Bundle();
            args.putString(PopupDynamicOverlay.EXTRA_SCREEN_NAME, screenName);
            popup.setArguments(args);
            popup.show(getSupportFragmentManager(), screenName);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void initUI() {
        findViewById(R.id.filters_and_settings_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mPageIndicator = findViewById(R.id.page_indicator);
        mViewPager = findViewById(R.id.viewpager);
        // With the adapter set first, setupWithViewPager builds one tab per page, titled from
        // getPageTitle.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mPageIndicator.setupWithViewPager(mViewPager);

        tvBalance = findViewById(R.id.tv_balance);
        // When the flag is false, the view keeps whatever visibility the layout gives it.
        if (enableAlacrte) {
            tvBalance.setVisibility(View.VISIBLE);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that onStart and onStop report the tab that is showing when the
                // activity becomes visible or hidden.
                currentPagePosition = position;
                // Switching tabs closes the other tab's screen event and opens this one's. For
                // example, selecting position 1 reports leaving SETTINGS_FILTER and then showing
                // SETTINGS_APP. Only two pages exist, so any nonzero position means the settings
                // tab.
                if(position == 0){
                    metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_APP);
                    metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_FILTER);
                }else{
                    metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_FILTER);
                    metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_APP);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // just to make sure that we have finished reporting the SETTING_FILTER screen
        metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_FILTER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SETTINGS is reported for the whole screen, followed by the event for the current tab;
        // currentPagePosition starts at 0, matching the filters tab the pager opens on.
        metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS);

        // depends on the currently selected tab
        if(currentPagePosition == 0){
            metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_FILTER);
        }else{
            metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_APP);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart, closing the screen-wide event and then the current tab's event.
        metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS);

        if(currentPagePosition == 0){
            metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_FILTER);
        }else{
            metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_APP);
        }
    }

    @Subscribe
    public void onSettingButtonClicked(SettingsButtonClickEvent settingsButtonClickEvent){
        // A fresh handler is built for each event and receives this activity plus the injected
        // services it needs to act on the click.
        new HandleSettingButtonClickedEvents().onSettingButtonClicked(
                settingsButtonClickEvent,
                this,
                chatClient,
                profileManager,
                commonOrmService,
                buildConfigHelper,
                thriftConnector,
                configManager
        );
    }

    @Override
    @Subscribe
    public void onUILaunchAchievementDialogEvent(UILaunchAchievementDialogEvent uiLaunchAchievementDialogEvent) {
        super.onUILaunchAchievementDialogEvent(uiLaunchAchievementDialogEvent);
    }

    @Override
    public void onBackPressed() {
        // isRevealedViaCircularAnimation is inherited; when it is false the activity just
        // finishes, otherwise BaseActivity's back handling runs.
        if(!isRevealedViaCircularAnimation){
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is passed with its codes and data
        // intent to HandlePhotoEditCallback along with this activity.
        new HandlePhotoEditCallback().processCallback(requestCode, resultCode, data,FiltersAndSettingsActivity.this);
    }

    /**
     * Serves the two tab pages, fetching their fragments through BaseFragment.getFragment with the
     * activity's support FragmentManager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept so that getItem can pass the same manager to BaseFragment.getFragment.
         */
        private final FragmentManager fragmentManager;

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 1 gives SettingsFragment; 0 and any other value fall through to
            // FiltersFragment.
            switch (position) {
                case 1:
                    fragment = BaseFragment.getFragment(fragmentManager, SettingsFragment.class);
                    break;
                case 0:
                default:
                    fragment = BaseFragment.getFragment(fragmentManager, FiltersFragment.class);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which is why the page listener and onStart treat any position
            // other than 0 as the settings tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 1:
                    // Titles are the string resources in upper case: position 1 is settings, and
                    // every other position is filters.
                    title = getResources().getString(R.string.title_settings).toUpperCase();
                    break;
                case 0:
                default:
                    title = getResources().getString(R.string.title_filters).toUpperCase();
                    break;
            }

            return title;
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse res){
        // The balance is updated only when the call succeeded, the info map is present and it
        // holds a CURRENT account with a non-null balance. In every other case the text keeps its
        // previous value.
        if (res.isSuccessful() && res.info != null){
            final Account accountCurrent = res.info.get(AccountType.CURRENT);
            if (accountCurrent != null && accountCurrent.balance != null) {
                // The balance is converted with intValue before formatting into the same
                // points_balance_format string used in onCreate.
                tvBalance.setText(getString(R.string.points_balance_format, NumberUtils.formatPoints(accountCurrent.balance.intValue())));
            }
        }
    }
}
