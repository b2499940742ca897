/*
 * Runs the Me screen: a ViewPager of profile, optional rewards, filters and settings pages with
 * custom tab views, plus a boost button whose icon and click behaviour depend on a boost-version
 * config flag. The real content is in a ViewStub that handleOnActivityCreated inflates. It then
 * builds the pager adapter in setupViewPager and, 200 ms later, attaches badge-bearing tab views
 * in populateCustomTabs. Resume and Otto bus events refresh the credit balance and boost state,
 * using an RxJava use case on the v2 path, and insert the rewards page once achievements exist.
 * Badge counts are kept in fields and their sum is reposted, and page and hide/show changes report
 * screen metrics.
 */
package com.solrolor.fragments;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostActivity;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.boost.Status;
import com.solrolor.boost.usecase.GetBoostScheduleUseCase;
import com.solrolor.boost.usecase.GetBoostStatusUseCase;
import com.solrolor.boost.usecase.GetBoostSummaryUseCase;
import com.solrolor.bus.InternalProductsDownloadedEvent;
import com.solrolor.bus.MeScreenTabSelectedEvent;
import com.solrolor.bus.ProfileActionsCountEvent;
import com.solrolor.bus.RewardsReadyToCollectCountEvent;
import com.solrolor.bus.TabSelectedEvent;
import com.solrolor.bus.UIDownloadAchievementListCompleted;
import com.solrolor.bus.UnseenMeActionsCountEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.myprofile.ui.MyProfileFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.adapters.MutableFragmentViewPagerAdapter;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The manager and reporter fields below are never assigned in this class, and onCreate reads
 * storeManager and configManager at once, so they must be set before onCreate runs.
 */
public class MeFragment extends DelayedInflatingFragment implements MyProfileFragment.Callback {
    BoostManager boostManager;
    BoostLauncher boostLauncher;
    StoreManager storeManager;
    ConfigManager configManager;
    ProfileManager profileManager;
    SubscriptionManager subscriptionManager;
    AchievementManager achievementManager;
    MetricsReporter metricsReporter;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Index of the page last selected. onPageSelected still reads the old value to un-highlight
     * that tab and report leaving it, then overwrites it.
     */
    private int currentPage;
    private MutableFragmentViewPagerAdapter adapter;

    private View boost;
    private ImageView iconBoostActive;
    private LottieAnimationView iconBoostActiveV2;
    private ImageView iconBoostInactive;
    /**
     * Both boost drawables are resolved from the theme in onCreate, before any view exists, and
     * applied later once the stub is inflated.
     */
    private Drawable activeBoostDrawable;
    private Drawable inactiveBoostDrawable;
    private int normalTabTextColor;
    private int selectedTabTextColor;

    /**
     * Credit points, refreshed from shared preferences on resume and show, and from account info
     * events. The v1 click path compares this value with the boost price.
     */
    private int creditBalance;
    private InternalProduct productBoost;
    /**
     * Stays false until the first onHiddenChanged(false). Until then onPageScrolled does not
     * forward visibility changes to the child pages.
     */
    private boolean fragmentIsVisibleAtLeastOnce;
    /**
     * Holds the boost status subscription started in loadBoost. onPause clears it, so a result
     * that arrives after pause is not delivered to the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MutableFragmentViewPagerAdapter.Item myProfileItem;
    private MutableFragmentViewPagerAdapter.Item rewardsItem;
    private MutableFragmentViewPagerAdapter.Item filtersItem;
    private MutableFragmentViewPagerAdapter.Item settingsItem;
    private TextView pendingProfileCompletion;
    private TextView rewardsToCollect;
    /**
     * Last counts received from the bus. They are reapplied when populateCustomTabs builds fresh
     * badge views, and their sum is reposted as the unseen total.
     */
    private int readyToCollectRewardCount;
    private int profileActionsCount;

    /**
     * Read once in onCreate. True selects the use-case status, Lottie icon and launcher path;
     * false selects the profile boost time and BoostActivity path.
     */
    private boolean enableBoostV2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null. checkBoostOption reloads it on resume and on product events, and hides the
        // button on the v1 path while it is null.
        productBoost = storeManager.internalProduct(PurchaseType.BOOST_V1);

        enableBoostV2 = configManager.getEnableBoostV2();
        final int activeBoostDrawableAttr = enableBoostV2 ? R.attr.solrolor_active_boost_icon_v2: R.attr.solrolor_active_boost_icon;
        // The order of this array fixes the indexes read below: 0 is the inactive icon, 1 is the
        // active icon (v1 or v2 attribute), 2 is the tab text color.
        final int[] attrs = new int[] {
                R.attr.solrolor_inactive_boost_icon,
                activeBoostDrawableAttr,
                com.solrolor.view.R.attr.solrolor_tab_default_color
        };
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs);
        activeBoostDrawable = typedArray.getDrawable(1);
        inactiveBoostDrawable = typedArray.getDrawable(0);

        selectedTabTextColor = getResources().getColor(com.solrolor.view.R.color.white);
        // If the theme does not define the tab color attribute, neutral_6 is used instead.
        normalTabTextColor = typedArray.getColor(2, getResources().getColor(com.solrolor.view.R.color.neutral_6));
        // Recycle only after all three values are read, because a recycled TypedArray must not be
        // used again.
        typedArray.recycle();

        // The new-design flag overrides both tab colors that were just read, so the theme value is
        // ignored in that case.
        if (configManager.getEnableNewDesign2023()) {
            selectedTabTextColor = getResources().getColor(com.solrolor.view.R.color.primary2);
            normalTabTextColor = getResources().getColor(com.solrolor.view.R.color.my_fragment_normal_tab_text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only the stub layout is inflated here. The heavy content is inflated from its ViewStub
        // in handleOnActivityCreated.
        return inflater.inflate(configManager.getEnableNewDesign2023() ?
                        R.layout.stub_fragment_me_2023 :
                        R.layout.stub_fragment_me
                , container, false);
    }

    @Override
    public void handleOnActivityCreated(Bundle savedInstanceState, View view) {
        final ViewStub stub = view.findViewById(R.id.me_fragment_stub);
        // After a ViewStub inflates, it is replaced in the hierarchy and can no longer be found by
        // its id, so a repeat call returns here instead of inflating twice.
        if (stub == null) {
            return;
        }
        final View inflatedView = stub.inflate();
        boost = inflatedView.findViewById(R.id.boost);
        iconBoostActiveV2 = inflatedView.findViewById(R.id.boost_icon_active_v2);
        iconBoostActive = inflatedView.findViewById(R.id.boost_icon_active);
        iconBoostInactive = inflatedView.findViewById(R.id.boost_icon_inactive);

        if (configManager.getEnableNewDesign2023()) {
            inflatedView.findViewById(R.id.tvTextHeader).setVisibility(View.GONE);
            inflatedView.findViewById(R.id.ivImageHeader).setVisibility(View.VISIBLE);
            inflatedView.findViewById(R.id.my_profile_header).setBackgroundResource(com.solrolor.R.color.theme_background_2023);
        } else {
            inflatedView.findViewById(R.id.tvTextHeader).setVisibility(View.VISIBLE);
            inflatedView.findViewById(R.id.ivImageHeader).setVisibility(View.GONE);
        }

        // Only the v1 active icon gets the themed drawable. The visibility of both active icons is
        // set later by updateBoostButtons.
        iconBoostActive.setImageDrawable(activeBoostDrawable);
        boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enableBoostV2) {
                    final MainActivity activity = (MainActivity) getActivity();

                    // The activity cast above is made before this check, but it is only used after
                    // a still-running activity is confirmed.
                    if (ActivityUtils.isFinishing(getActivity())) {
                        return;
                    }

                    boostLauncher.launch(activity, "me_boost");
                } else {
                    // On v1, a purchase is needed only when no boost is running (boostTillTime is
                    // in the past) and there is no free or active boost. That purchase requires a
                    // valid subscription first, then enough credits. Any other case opens
                    // BoostActivity directly.
                    if ((profileManager.getSolrolorProfile().getBoostTillTime() <= System.currentTimeMillis()) &&
                            storeManager.getFreeBoostV1() == null && storeManager.getActiveBoost() == null) {
                        if (!subscriptionManager.hasValidSubscription()) {
                            new HandleSubscription().handleSubscription(getContext(), configManager, 5, "me_boost_old");
                            return;
                        }

                        // For example, with a price of 100 and creditBalance 80, this hands off to
                        // the insufficient-points flow and BoostActivity is not opened.
                        if (creditBalance < productBoost.price.price.intValue()) {
                            new HandleInsufficientPoints().handleInsufficientPointsForBuyingBoost(
                                    subscriptionManager, configManager, getActivity(), "me_boost");

                            return;
                        }

                        final Intent intent = new Intent(getActivity(), BoostActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing BoostActivity in the task and
                        // closes the activities above it, instead of stacking a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    } else {
                        final Intent intent = new Intent(getActivity(), BoostActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        viewPager = inflatedView.findViewById(R.id.me_viewpager);
        tabLayout = inflatedView.findViewById(R.id.me_tabs_layout);
        if (tabLayout != null) {
            // With autoRefresh true, the tabs are rebuilt whenever the adapter reports a change.
            // This drops custom views, which is why populateCustomTabs runs again after the
            // rewards page is added.
            tabLayout.setupWithViewPager(viewPager, true);
        }

        currentPage = 0;
        setupViewPager(viewPager, tabLayout);
        // Custom tab views are attached 200 ms after the pager is set up. The runnable checks
        // whether the activity is finishing, because it can run after the screen has gone.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                populateCustomTabs();
            }
        }, 200);

        // Sets the initial balance so the boost click check has a value before the first resume.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
    }

    @Override
    public void handleOnResume() {
        // The order matters: credits first, then v1 boost visibility and icon, then the rewards
        // page or badge, and last the asynchronous v2 boost status.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
        checkBoostOption();
        updateRewardFragmentIfApplicable();
        loadBoost();
    }

    @Override
    public void onPause() {
        // clear() disposes pending work but leaves the container usable, so loadBoost can add a
        // new subscription on the next resume.
        disposables.clear();
        super.onPause();
    }

    private void populateCustomTabs() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        // All four tabs are inflated from the same item layout. Only the profile and rewards badge
        // TextViews are kept in fields for the count events.
        final View tabWithBadge = LayoutInflater.from(getActivity()).inflate(R.layout.me_tab_item, null);
        pendingProfileCompletion = tabWithBadge.findViewById(R.id.tab_title_badge);
        ((MyTextView) tabWithBadge.findViewById(R.id.title)).setText(R.string.profile);

        final View rewardTab = LayoutInflater.from(getActivity()).inflate(R.layout.me_tab_item, null);
        ((MyTextView) rewardTab.findViewById(R.id.title)).setText(R.string.rewards);
        rewardsToCollect = rewardTab.findViewById(R.id.tab_title_badge);

        final View filterTab = LayoutInflater.from(getActivity()).inflate(R.layout.me_tab_item, null);
        ((MyTextView) filterTab.findViewById(R.id.title)).setText(R.string.new_filter_tab_title);

        final View settingsTab = LayoutInflater.from(getActivity()).inflate(R.layout.me_tab_item, null);
        ((MyTextView) settingsTab.findViewById(R.id.title)).setText(R.string.label_app);

        // Tabs 0 to 2 always exist, because profile, filters and settings are always pages. A
        // fourth tab exists only when rewards was added.
        tabLayout.getTabAt(0).setCustomView(null);
        tabLayout.getTabAt(1).setCustomView(null);
        tabLayout.getTabAt(2).setCustomView(null);
        if (tabLayout.getTabCount() > 3) {
            tabLayout.getTabAt(3).setCustomView(null);
        }

        tabLayout.getTabAt(0).setCustomView(tabWithBadge);
        // With rewards the order is profile, rewards, filters, settings; without it, profile,
        // filters, settings. For example, when rewards is absent, tab 1 gets the filters view.
        if (isRewardTabVisible()) {
            tabLayout.getTabAt(1).setCustomView(rewardTab);
            tabLayout.getTabAt(2).setCustomView(filterTab);
            if (tabLayout.getTabCount() > 3) {
                tabLayout.getTabAt(3).setCustomView(settingsTab);
            }
        } else {
            tabLayout.getTabAt(1).setCustomView(filterTab);
            tabLayout.getTabAt(2).setCustomView(settingsTab);
        }

        // number of tabs may have changed when the rewards tab was added,
        // need to customize tab width once more
        if (tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE) {
            allotEachTabWithEqualWidth();
        }

        // The new badge views start with no count, so stored counts above zero are reapplied here.
        if (pendingProfileCompletion != null && profileActionsCount > 0) {
            pendingProfileCompletion.setText(String.valueOf(profileActionsCount));
            pendingProfileCompletion.setVisibility(View.VISIBLE);
        }

        if (rewardsToCollect != null && readyToCollectRewardCount > 0) {
            rewardsToCollect.setText(String.valueOf(readyToCollectRewardCount));
            rewardsToCollect.setVisibility(View.VISIBLE);
        }

        // Every tab except the first gets the normal color, and the first gets the selected color.
        for (int i = 1; i < tabLayout.getTabCount(); i++) {
            normalizeTab(i);
        }
        highLightTab(0);
    }

    private boolean isRewardTabVisible() {
        // Depends on the literal "Rewards" tag matching the one given to rewardsItem in
        // initViewPagerItems.
        return adapter.getTags().contains("Rewards");
    }

    private void allotEachTabWithEqualWidth() {
        // Treats the TabLayout's first child as the strip holding one view per tab, and assumes
        // each uses LinearLayout params. Giving each a weight of 1 splits the width equally.
        final ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final View tabView = tabStrip.getChildAt(i);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.weight = 1;
            tabView.setLayoutParams(layoutParams);
        }
    }

    private void highLightTab(int position) {
        // getCustomView is null until populateCustomTabs has run, and then the color is not
        // changed.
        final View tabItem = tabLayout.getTabAt(position).getCustomView();
        if (tabItem != null) {
            ((TextView) tabItem.findViewById(R.id.title)).setTextColor(selectedTabTextColor);
        }
    }

    private void normalizeTab(int position) {
        final View tabItem = tabLayout.getTabAt(position).getCustomView();
        if (tabItem != null) {
            ((TextView) tabItem.findViewById(R.id.title)).setTextColor(normalTabTextColor);
        }
    }

    private void initViewPagerItems() {
        // The first argument is a tag. It keys the fragment factory, the metrics mapping and
        // isRewardTabVisible, while the second is the visible title.
        myProfileItem = new MutableFragmentViewPagerAdapter.Item("MyProfile", getString(R.string.profile));
        rewardsItem = new MutableFragmentViewPagerAdapter.Item("Rewards", getString(R.string.rewards));
        filtersItem = new MutableFragmentViewPagerAdapter.Item("Filters", getString(R.string.new_filter_tab_title));
        settingsItem = new MutableFragmentViewPagerAdapter.Item("Settings", getString(R.string.label_app));
    }

    private void setupViewPager(ViewPager viewPager, TabLayout tabLayout) {
        initViewPagerItems();

        final List<MutableFragmentViewPagerAdapter.Item> pagerItems = new ArrayList<>();
        pagerItems.add(myProfileItem);
        // Rewards is included only if achievements are already loaded; otherwise
        // updateRewardFragmentIfApplicable inserts it later. Scrollable tab mode is switched on
        // together with it.
        if (achievementManager.getAchievementList() != null &&
                achievementManager.getAchievementList().size() > 0) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            pagerItems.add(rewardsItem);
        }
        pagerItems.add(filtersItem);
        pagerItems.add(settingsItem);

        final MutableFragmentViewPagerAdapter.FragmentFactory factory = new MutableFragmentViewPagerAdapter.FragmentFactory() {

            @Override
            public Fragment instantiate(final String tag) {
                // Each tag built in initViewPagerItems has a case here. Any other tag throws, so a
                // new page needs a case added here as well.
                switch (tag) {
                    case "Rewards":
                        return new RewardsFragmentV2();
                    case "MyProfile":
                        return new MyProfileFragment();
                    case "Filters":
                        return new FiltersFragment();
                    case "Settings":
                        return new SettingsFragment();

                    default:
                        throw new IllegalStateException(
                                "MutableFragmentViewPagerAdapter.FragmentFactory doesn't handle " + tag);
                }
            }
        };

        adapter = new MutableFragmentViewPagerAdapter(factory, getChildFragmentManager());
        adapter.setItems(pagerItems);

        viewPager.setAdapter(adapter);
        // A limit of 4 keeps every page attached. For example, from page 0 the at most three other
        // pages are all within the limit and are not destroyed.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Nothing is forwarded before the Me screen has been shown once. After that, a
                // settled scroll (offset 0) reports the page as visible.
                if (fragmentIsVisibleAtLeastOnce) {
                    // positionOffset is between 0 and 1 on page scrolled
                    if (positionOffset == 0) {
                        onChildFragmentVisibilityChanged(position, false);
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {
                highLightTab(position);

                // Selecting the page that is already current only re-highlights it. A real change
                // un-highlights the old tab, reports leave then show, posts the new index and
                // notifies the old page, before currentPage is updated.
                if (currentPage != position) {
                    normalizeTab(currentPage);
                    reportLeaveScreenForPage(currentPage);
                    reportShowScreenForPage(position);
                    bus.post(new MeScreenTabSelectedEvent(position));
                    onChildFragmentVisibilityChanged(currentPage, true);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    private void onChildFragmentVisibilityChanged(final int position, final boolean isHidden) {
        // Positions at or past the adapter count are ignored. The fragment is notified only when
        // it exists and already has a view.
        if (adapter != null && position < adapter.getCount()) {
            final Fragment pageFragment = getCurrentViewpagerFragment();
            if (pageFragment != null && pageFragment.getView() != null) {
                pageFragment.onHiddenChanged(isHidden);
            }
        }
    }

    private void reportShowScreenForPage(int position) {
        // Without an adapter, MY_PROFILE is reported as the default screen.
        if (adapter == null) {
            metricsReporter.reportShowScreen(Event.EventScreen.MY_PROFILE);
            return;
        }

        // Out-of-range positions and tags with no matching branch report nothing.
        if (position >= adapter.getTagsCount()) {
            return;
        }

        final String pageTag = adapter.getPageTag(position);
        if (pageTag.equals("MyProfile")) {
            metricsReporter.reportShowScreen(Event.EventScreen.MY_PROFILE);
        } else if (pageTag.equals("Filters")) {
            metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_FILTER);
        } else if (pageTag.equals("Settings")) {
            metricsReporter.reportShowScreen(Event.EventScreen.SETTINGS_APP);
        } else if (pageTag.equals("Rewards")) {
            metricsReporter.reportShowScreen(Event.EventScreen.REWARDS);
        }
    }

    private void reportLeaveScreenForPage(int position) {
        // Mirrors reportShowScreenForPage, except that without an adapter nothing is reported.
        if (adapter == null || position >= adapter.getTagsCount()) {
            return;
        }

        final String pageTag = adapter.getPageTag(position);
        if (pageTag.equals("MyProfile")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.MY_PROFILE);
        } else if (pageTag.equals("Filters")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_FILTER);
        } else if (pageTag.equals("Settings")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.SETTINGS_APP);
        } else if (pageTag.equals("Rewards")) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.REWARDS);
        }
    }

    private void loadBoost() {
        // The status use case combines the summary and schedule use cases. subscribeOn applies
        // upstream wherever it sits in the chain, so the work runs on io, results arrive on the
        // main thread, and errors are only logged.
        disposables.add(new GetBoostStatusUseCase(new GetBoostSummaryUseCase(boostManager), new GetBoostScheduleUseCase(boostManager))
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> updateBoostButtons(result)
                        , throwable -> Timber.e(throwable)));
    }

    private void checkBoostOption() {
        if (boost == null) {
            return;
        }

        productBoost = storeManager.internalProduct(PurchaseType.BOOST_V1);

        // Hide the Boost button when boost is not available
        if ((enableBoostV2 && profileManager.isUserFemale()) || (!enableBoostV2 && productBoost != null)) {
            boost.setVisibility(View.VISIBLE);
        } else {
            boost.setVisibility(View.GONE);
            Timber.d("boost not enabled");
        }

        // Called with a null result, so on v2 this returns at once and only loadBoost's result
        // updates the icon.
        updateBoostButtons();
    }

    private void updateBoostButtons() {
       updateBoostButtons(null);
    }

    private void updateBoostButtons(GetBoostStatusUseCase.Result result) {
        // On v2, there is nothing to show until the asynchronous status result arrives.
        if (enableBoostV2 && result == null) {
            return;
        }

        long boostTillTime = profileManager.getSolrolorProfile().getBoostTillTime();

        // The boost counts as active when v2 reports ACTIVE, or when on v1 boostTillTime is
        // positive and in the future. For example, a boostTillTime of 0 always takes the inactive
        // branch.
        if ((enableBoostV2 && result != null && result.getStatus() == Status.ACTIVE)
                || (!enableBoostV2 && boostTillTime > 0 && boostTillTime > System.currentTimeMillis())) {
            iconBoostInactive.setImageDrawable(inactiveBoostDrawable);

            if (enableBoostV2) {
                iconBoostActiveV2.setVisibility(View.VISIBLE);
            } else {
                iconBoostActive.setVisibility(View.VISIBLE);
                // The v1 active icon blinks; see getBlinkAnimation. onTabSelectedEvent stops the
                // blink when another main tab is selected.
                iconBoostActive.startAnimation(getBlinkAnimation());
            }
        } else {
            // Reload in-app purchases from backend
            storeManager.loadAllActiveInAppPurchases();
            // Both active icons are hidden whichever version is enabled, so both views must be
            // present in the inflated layout.
            iconBoostActive.setVisibility(View.GONE);
            iconBoostActiveV2.setVisibility(View.GONE);
            iconBoostInactive.setImageDrawable(inactiveBoostDrawable);
        }
    }

    @Subscribe
    public void onInternalProductsDownloadedEvent(InternalProductsDownloadedEvent dummy) {
        checkBoostOption();
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Any selected tab other than index 2 stops the v1 blink and posts -1, the same value
        // onHiddenChanged posts when hidden. Tab 2 refreshes the boost and rewards state.
        if (event.selectedTab != 2 && iconBoostActive != null) {
            if (iconBoostActive.getAnimation() != null) {
                iconBoostActive.getAnimation().cancel();
                iconBoostActive.clearAnimation();
            }
            bus.post(new MeScreenTabSelectedEvent(-1));
            return;
        }
        checkBoostOption();
        updateRewardFragmentIfApplicable();
    }

    private Animation getBlinkAnimation() {
        // Fades from opaque to transparent over 500 ms, then reverses forever, so one full fade
        // out and back takes 1 second.
        final AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(500);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setRepeatMode(Animation.REVERSE);

        return alphaAnim;
    }

    public void showFullUserProfile(FullUserProfile userProfile) {
        // Adds the detail fragment on top of the activity's content_frame with the tag
        // MyProfilePreview. commitAllowingStateLoss lets this run even after the activity's state
        // was saved, at the cost of losing the transaction if state is restored.
        final FragmentManager fm = getActivity().getSupportFragmentManager();
        final Fragment fragment = new ProfileDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("ShowActionButtons", false);
        bundle.putSerializable("EXTRA_MATCH_ITEM", new MatchItem(userProfile));
        // The user id comes from the current user's own profile, not from the userProfile passed
        // in.
        bundle.putLong("UserId", profileManager.getSolrolorProfile().getUserId());
        bundle.putBoolean("extra_from_connect_list", true);
        bundle.putBoolean("HideLastActive", true);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(
                com.solrolor.view.R.anim.slide_in_from_bottom_short, com.solrolor.view.R.anim.slide_out_to_bottom_short
        );
        transaction.add(R.id.content_frame, fragment, "MyProfilePreview");
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        // Only a successful response with a CURRENT account and a non-null balance changes
        // creditBalance; otherwise the previous value stays.
        if (response.isSuccessful()) {
            if (response.info != null) {
                final Account account = response.info.get(AccountType.CURRENT);
                if (account != null && account.balance != null) {
                    creditBalance = account.balance.intValue();
                }
            }
        }
    }

    @Subscribe
    public void onDownloadAchievementListCompleted(UIDownloadAchievementListCompleted dummy) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        updateRewardFragmentIfApplicable();
    }

    private void updateRewardFragmentIfApplicable() {
        // If the rewards page already exists, only its badge is refreshed. Otherwise, once
        // achievements are loaded, the page is inserted and the tabs rebuilt.
        if (isRewardTabVisible()) {
            // updating fragment's data
            updateReadyToCollectRewardsBadge();
        } else if (achievementManager.getAchievementList() != null &&
                achievementManager.getAchievementList().size() > 0) {
            // Enable and show rewards fragment when first achievement event received
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Index 1 puts rewards between profile and filters, matching the order that
            // setupViewPager uses.
            adapter.add(rewardsItem, 1);
            // customize added tab as well
            populateCustomTabs();
            updateReadyToCollectRewardsBadge();
        }
    }

    public void showScreen(int position) {
        // Callers number pages as if rewards were present: 0 profile, 1 rewards, 2 filters, 3
        // settings. Without rewards, showScreen(2) becomes 1 (filters), and showScreen(1) becomes
        // 0 (profile).
        if (!isRewardTabVisible() && position >= 1) {
            // If Reward tab is not shown, we need to move screen position 1 place back for Filters screen.
            --position;
        }

        // viewPager is null until the stub has been inflated, and then the request is dropped.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing reports the ME screen before the current page. Hiding reports leaving the page
        // before leaving ME, so the page event always sits inside the ME event.
        if (!hidden) {
            fragmentIsVisibleAtLeastOnce = true;
            creditBalance = SharedPreferenceUtils.getPoints(getActivity());
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            metricsReporter.reportShowScreen(Event.EventScreen.ME);
            reportShowScreenForPage(currentPage);
            bus.post(new MeScreenTabSelectedEvent(currentPage));
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            reportLeaveScreenForPage(currentPage);
            metricsReporter.reportLeaveScreen(Event.EventScreen.ME);
            bus.post(new MeScreenTabSelectedEvent(-1));
        }

        // Passes the same hidden flag to the current child page, so it follows the Me screen's
        // visibility.
        onChildFragmentVisibilityChanged(currentPage, hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward startActivityForResult(...) results to child fragments
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Every child fragment receives every result, whatever the request code, and each one must
        // ignore codes it did not start.
        if (fragments != null) {
            for (final Fragment f : fragments) {
                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Subscribe
    public void onRewardsReadyToCollectCountEvent(RewardsReadyToCollectCountEvent event) {
        // Until populateCustomTabs has created the badge, the event is dropped completely,
        // including its count.
        if (rewardsToCollect == null) {
            return;
        }

        // Post the combined count of unseen profile actions and rewards
        readyToCollectRewardCount = event.totalAvailable;
        if (readyToCollectRewardCount > 0) {
            rewardsToCollect.setVisibility(View.VISIBLE);
            rewardsToCollect.setText(String.valueOf(event.totalAvailable));
        } else {
            rewardsToCollect.setVisibility(View.GONE);
        }

        // For example, 2 pending profile actions and 3 collectable rewards post a total of 5.
        bus.post(new UnseenMeActionsCountEvent(profileActionsCount + readyToCollectRewardCount));
    }

    @Subscribe
    public void onProfileActionsCountEvent(ProfileActionsCountEvent event) {
        // Same as the rewards handler: the count is dropped until the profile badge view exists.
        if (pendingProfileCompletion == null) {
            return;
        }

        // Post the combined count of unseen profile actions and rewards
        profileActionsCount = event.totalAvailable;
        if (profileActionsCount > 0) {
            pendingProfileCompletion.setVisibility(View.VISIBLE);
            pendingProfileCompletion.setText(String.valueOf(event.totalAvailable));
        } else {
            pendingProfileCompletion.setVisibility(View.GONE);
        }

        bus.post(new UnseenMeActionsCountEvent(profileActionsCount + readyToCollectRewardCount));
    }

    public void updateReadyToCollectRewardsBadge() {
        // Posts the count on the bus. This class's onRewardsReadyToCollectCountEvent handles that
        // event type and updates the badge.
        int readyToCollect = achievementManager.getReadyToCollectAchievementCount();

        RewardsReadyToCollectCountEvent readyToCollectRewardsEvent = new RewardsReadyToCollectCountEvent(readyToCollect);
        bus.post(readyToCollectRewardsEvent);
    }

    /**
     * @return: The Fragment instance in ViewPager by the notorious hack of concatenating
     * ":" + R.id.me_viewpager + ":" + pagerPosition
     **/
    private Fragment getCurrentViewpagerFragment() {
        // Returns null when no child fragment has this tag, for example before the pager has
        // created the page.
        return getChildFragmentManager().findFragmentByTag("android:switcher:" +
                R.id.me_viewpager + ":" + viewPager.getCurrentItem());
    }

    public void showProfileCompletionToolTip() {
        // Acts only when the current page's fragment is a MyProfileFragment; on any other page
        // this does nothing.
        if (getCurrentViewpagerFragment() != null && getCurrentViewpagerFragment() instanceof MyProfileFragment) {
            ((MyProfileFragment) getCurrentViewpagerFragment()).showProfileCompletionToolTip();
        }
    }

    /**
     * None does nothing, and OpenPhotos opens the photo picker only if the profile page is the
     * current one.
     */
    public void runAction(Action action) {
        switch (action) {
            case None: break;
            case OpenPhotos:
                if (getCurrentViewpagerFragment() != null && getCurrentViewpagerFragment() instanceof MyProfileFragment) {
                    ((MyProfileFragment) getCurrentViewpagerFragment()).openPhotoPicks();
                }
                break;
        }
    }

    @Override
    public void showFullProfile(FullUserProfile userProfile) {
        showFullUserProfile(userProfile);
    }

    /**
     * Requests that runAction can carry out on the current page.
     */
    public enum Action {
        None,
        OpenPhotos
    }
}
