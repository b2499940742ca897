/*
 * Tab ids map to bar positions through TAB_ORDER and index TAB_NAMES directly. A selection in the
 * TabLayout, whether tapped or made by showTab, goes through switchTo, which commits the child
 * transaction at once and then posts the event. Before the view exists, showTab and showTabThen
 * only record pendingTab and pendingAction, and onViewCreated replays them. pendingTab also
 * carries the shown tab across view loss and saved state. Routing methods such as showRewards
 * reach a tab's fragment after showing its tab, and bus events update the badges on the LIKE_VIEW
 * and ME tabs.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.TabSelectedEvent;
import com.solrolor.bus.UnseenInterestItemsCountUpdatedEvent;
import com.solrolor.bus.UnseenMeActionsCountEvent;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.interest.phoenix.ui.InterestFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * The main screen's tab host. Each tab is a child fragment, created the first time its tab is
 * shown and afterwards hidden and shown, so the tab fragments follow their visibility through
 * onHiddenChanged. Every change of tab is posted as a TabSelectedEvent.
 */
public class SlidingTabsFragment extends BaseFragment {

    /**
     * Tab ids are also indexes into TAB_NAMES, so these values and that array's order must agree.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_LIKE_VIEW = 1;
    public static final int TAB_ME = 2;
    public static final int TAB_CONNECT = 3;

    /**
     * Tabs in the order the tab bar shows them.
     */
    private static final int[] TAB_ORDER = {TAB_HOME, TAB_CONNECT, TAB_LIKE_VIEW, TAB_ME};
    /**
     * Indexed by tab id, not bar position; each name goes into the child fragment's tag and the
     * TabSelectedEvent.
     */
    private static final String[] TAB_NAMES = {"HOME", "LIKE_VIEW", "ME", "CONNECT"};
    /**
     * Bundle key for the tab to reopen, written by onSaveInstanceState and read in onCreate.
     */
    private static final String STATE_CURRENT_TAB = "current_tab";

    /**
     * MeFragment's pages, counted as if its Rewards page is present.
     */
    private static final int ME_PAGE_PROFILE = 0;
    private static final int ME_PAGE_REWARDS = 1;
    private static final int ME_PAGE_FILTERS = 2;

    // Set by SlidingTabsFragment_MembersInjector.
    @Inject
    ConfigManager configManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    FlirtsManager flirtsManager;
    @Inject
    CommonOrmService commonOrmService;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;
    @Inject
    BoostManager boostManager;
    @Inject
    BoostLauncher boostLauncher;
    @Inject
    ChatService chatService;
    @Inject
    ContactsManager contactsManager;
    @Inject
    ChatRevivedManager chatRevivedManager;

    private TabLayout tabLayout;
    /**
     * -1 means no tab is shown in this view yet; any real tab differs from it, so the first switch
     * is not skipped as a repeat.
     */
    private int currentTab = -1;
    /**
     * Tab asked for before the view existed.
     */
    private int pendingTab = TAB_HOME;
    /**
     * The action of a showTabThen call made without a view; onViewCreated runs it once for
     * pendingTab, and any later showTab before that drops it.
     */
    private Runnable pendingAction;
    /**
     * True only during a showTab call, so a switch caused by tapping the bar has no fade.
     */
    private boolean animateNextSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the tab stored by onSaveInstanceState; without the key HOME stays.
            pendingTab = savedInstanceState.getInt(STATE_CURRENT_TAB, pendingTab);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While the view exists and a tab is shown this saves currentTab, otherwise the tab
        // waiting in pendingTab, e.g. the one onDestroyView copied there.
        outState.putInt(STATE_CURRENT_TAB, tabLayout != null && currentTab >= 0 ? currentTab : pendingTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sliding_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        // One custom tab view per id, in bar order, added unselected so that no tab is selected
        // until showTab picks pendingTab.
        for (int tab : TAB_ORDER) {
            View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.me_tab_item, tabLayout, false);
            ((TextView) tabItem.findViewById(R.id.title)).setText(titleOf(tab));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the bar position back to a tab id; this runs for taps and for select()
                // in showTab alike.
                switchTo(TAB_ORDER[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselection does nothing here; showTab handles an already selected tab itself.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Reset so switchTo does not skip pendingTab as the tab already shown; with -1 it also has
        // no previous fragment to hide.
        currentTab = -1;
        showTab(pendingTab);
        // Taken and cleared first so it runs once, then posted so the tab fragment's view exists
        // by the time showTabThen posts to it.
        final Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            final int tab = pendingTab;
            view.post(() -> showTabThen(tab, action));
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps the shown tab so the next view opens on it; if none was shown, HOME.
        pendingTab = currentTab >= 0 ? currentTab : TAB_HOME;
        // A null tabLayout is what showTab, setBadge, showSlidingTabs and onSaveInstanceState
        // check to know there is no view.
        tabLayout = null;
        super.onDestroyView();
    }

    public void showTab(int tab) {
        showTab(tab, false);
    }

    public void showTab(int tab, boolean animate) {
        // Without a view the tab is only remembered and any pending action is dropped; showTabThen
        // stores its own action after this returns.
        if (tabLayout == null) {
            pendingTab = tab;
            pendingAction = null;
            return;
        }
        animateNextSwitch = animate;
        TabLayout.Tab layoutTab = tabLayout.getTabAt(positionOf(tab));
        // select() on an already selected tab only triggers onTabReselected, which does nothing,
        // so the switch is made directly.
        if (layoutTab.isSelected()) {
            switchTo(tab);
        } else {
            layoutTab.select();
        }
        // Cleared at once, since the listener above runs switchTo synchronously inside select().
        animateNextSwitch = false;
    }

    private void switchTo(int tab) {
        // When this fragment is not added, currentTab stays unchanged and no event is posted.
        if (tab == currentTab || !isAdded()) {
            return;
        }
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animateNextSwitch) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Only the previous tab's fragment needs hiding; earlier switches already hid the others.
        final Fragment current = currentTab >= 0 ? fragmentManager.findFragmentByTag(tagOf(currentTab)) : null;
        if (current != null) {
            transaction.hide(current);
        }
        final Fragment next = fragmentManager.findFragmentByTag(tagOf(tab));
        if (next == null) {
            // Example: the first HOME to ME switch hides "tab_HOME" and adds a new MeFragment
            // tagged "tab_ME"; a later ME to HOME hides "tab_ME" and shows the existing
            // "tab_HOME".
            transaction.add(R.id.tab_content, createTabFragment(tab), tagOf(tab));
        } else {
            transaction.show(next);
        }
        // Run at once, so callers can reach the tab's fragment right after showTab.
        transaction.commitNowAllowingStateLoss();

        // previousTab is -1 on the first switch after each view is created.
        final int previousTab = currentTab;
        currentTab = tab;
        final TabSelectedEvent event = new TabSelectedEvent(previousTab, tab, TAB_NAMES[tab]);
        // Looked up again because a newly added fragment is only in the manager after the commit
        // above.
        final View tabView = fragmentManager.findFragmentByTag(tagOf(tab)).getView();
        if (next == null && tabView != null) {
            // A new tab fragment (DelayedInflatingFragment) builds its content in a task it posted
            // to its view; posted after it, the selection is announced once that content exists.
            tabView.post(() -> announce(event));
        } else {
            announce(event);
        }
    }

    /**
     * bus stays null if BaseFragment's injection did not run, and then the event is skipped.
     */
    private void announce(TabSelectedEvent event) {
        if (bus != null) {
            bus.post(event);
        }
    }

    /**
     * Ids outside the four tabs fall back to HomeFragment.
     */
    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_LIKE_VIEW:
                return new InterestFragment();
            case TAB_ME:
                return new MeFragment();
            case TAB_CONNECT:
                return new ConnectFragment();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    private Fragment tabFragment(int tab) {
        // Also null for a tab that was never shown, since its fragment is only created on the
        // first switch to it.
        return isAdded() ? getChildFragmentManager().findFragmentByTag(tagOf(tab)) : null;
    }

    /**
     * Shows the tab, then runs the action once the tab's fragment has laid out its view (fragments
     * that build their content after the first frame have it by then).
     */
    private void showTabThen(int tab, final Runnable action) {
        // Without a view, showTab stored the tab and cleared pendingAction, so the action is saved
        // after it for onViewCreated.
        showTab(tab);
        if (tabLayout == null) {
            pendingAction = action;
            return;
        }
        final Fragment fragment = tabFragment(tab);
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    // The tab fragment may have been removed before the posted task ran.
                    if (fragment.isAdded()) {
                        action.run();
                    }
                }
            });
        }
    }

    /**
     * The cast relies on createTabFragment putting a MeFragment under the ME tab's tag.
     */
    private void showMePage(final int page) {
        showTabThen(TAB_ME, new Runnable() {
            @Override
            public void run() {
                ((MeFragment) tabFragment(TAB_ME)).showScreen(page);
            }
        });
    }

    public void showMyProfile() {
        showMePage(ME_PAGE_PROFILE);
    }

    public void showRewards() {
        showMePage(ME_PAGE_REWARDS);
    }

    public void showFilters() {
        showMePage(ME_PAGE_FILTERS);
    }

    public void showProfileCompletionToolTip() {
        showTabThen(TAB_ME, new Runnable() {
            @Override
            public void run() {
                // Switches to the profile page first, so the tooltip appears over the page it
                // refers to.
                MeFragment meFragment = (MeFragment) tabFragment(TAB_ME);
                meFragment.showScreen(ME_PAGE_PROFILE);
                meFragment.showProfileCompletionToolTip();
            }
        });
    }

    public void showConnectView() {
        showTab(TAB_CONNECT);
    }

    /**
     * Matches and suggestions are both listed on the connect tab.
     */
    public void showMatchesTab(boolean matches) {
        // The flag is not read; both choices land on the connect tab.
        showTab(TAB_CONNECT);
    }

    public void showInterestAndWhoLikesYouTab() {
        showTabThen(TAB_LIKE_VIEW, new Runnable() {
            @Override
            public void run() {
                ((InterestFragment) tabFragment(TAB_LIKE_VIEW)).showWhoLikesYouTab();
            }
        });
    }

    public void showProfileCardFromUrl(String userId) {
        showTab(TAB_HOME);
        // showTab commits immediately, so the home fragment can be found right after it, unless
        // this fragment is not added.
        HomeFragment homeFragment = (HomeFragment) tabFragment(TAB_HOME);
        if (homeFragment != null) {
            homeFragment.showProfileCardFromUrl(userId);
        }
    }

    public void showDynamicLayoutCardFromUrl(String url) {
        showTab(TAB_HOME);
        HomeFragment homeFragment = (HomeFragment) tabFragment(TAB_HOME);
        if (homeFragment != null) {
            homeFragment.showDynamicLayoutCardFromUrl(url);
        }
    }

    public void showAGiftToolTip() {
        showTabThen(TAB_HOME, new Runnable() {
            @Override
            public void run() {
                ((HomeFragment) tabFragment(TAB_HOME)).showUsingPointsTooltip();
            }
        });
    }

    public void connectToInstagram() {
        // Does not switch tabs, and does nothing if the home tab was never shown.
        HomeFragment homeFragment = (HomeFragment) tabFragment(TAB_HOME);
        if (homeFragment != null) {
            homeFragment.requestConnectToInstagram();
        }
    }

    /**
     * @return the gift of the top card on the home tab, or null
     */
    public String getTopQuickGift() {
        // Null both when the home tab was never shown and when its fragment returns null.
        HomeFragment homeFragment = (HomeFragment) tabFragment(TAB_HOME);
        return homeFragment != null ? homeFragment.getTopQuickGift() : null;
    }

    /**
     * Hides the tab bar, e.g. while a card is dragged on the home tab.
     */
    public void showSlidingTabs(boolean show) {
        // Without a view there is no bar to change.
        if (tabLayout != null) {
            tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @return true when the current tab lets the app quit on this back press
     */
    public boolean onBackPressed() {
        // The current tab's fragment decides first.
        Fragment current = tabFragment(currentTab);
        if (current instanceof OnBackPressedListener) {
            return ((OnBackPressedListener) current).onBackPressed();
        }
        // A tab fragment that does not implement OnBackPressedListener, or a missing one, lets the
        // back press through.
        return true;
    }

    @Subscribe
    public void onUnseenInterestItemsCountUpdatedEvent(UnseenInterestItemsCountUpdatedEvent event) {
        // BaseFragment registers this fragment on the bus only while it is resumed, so counts
        // posted at other times do not reach the badge.
        setBadge(TAB_LIKE_VIEW, event.updatedCount);
    }

    @Subscribe
    public void onUnseenMeActionsCountEvent(UnseenMeActionsCountEvent event) {
        setBadge(TAB_ME, event.updatedCount);
    }

    /**
     * Example: a count of 3 shows "3"; 0 or less hides the badge but still sets its text.
     */
    private void setBadge(int tab, int count) {
        if (tabLayout == null) {
            return;
        }
        View tabItem = tabLayout.getTabAt(positionOf(tab)).getCustomView();
        TextView badge = tabItem.findViewById(R.id.tab_title_badge);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search over the bar order; e.g. TAB_ME (2) is at position 3 and TAB_CONNECT (3) is at
     * position 1.
     */
    private static int positionOf(int tab) {
        for (int i = 0; i < TAB_ORDER.length; i++) {
            if (TAB_ORDER[i] == tab) {
                return i;
            }
        }
        // Only ids listed in TAB_ORDER have a position.
        throw new IllegalArgumentException("Unknown tab " + tab);
    }

    private static String tagOf(int tab) {
        // Example: TAB_CONNECT gives "tab_CONNECT"; the tag ties each child fragment to its tab
        // across switches.
        return "tab_" + TAB_NAMES[tab];
    }

    private static int titleOf(int tab) {
        switch (tab) {
            case TAB_LIKE_VIEW:
                return R.string.likes;
            case TAB_ME:
                return R.string.me;
            case TAB_CONNECT:
                // The connect tab carries the matches title, matching showMatchesTab routing
                // there.
                return R.string.matches;
            case TAB_HOME:
            default:
                return R.string.home;
        }
    }

    /**
     * A titled page of a tab strip with its indicator and divider colours.
     */
    public static class PagerItem {
        private final CharSequence title;
        private final int indicatorColor;
        private final int dividerColor;
        private final BusProvider bus;

        /**
         * Stores the colours and bus as given; of all the fields, only the title has a getter.
         */
        public PagerItem(CharSequence title, int indicatorColor, int dividerColor, BusProvider bus) {
            this.title = title;
            this.indicatorColor = indicatorColor;
            this.dividerColor = dividerColor;
            this.bus = bus;
        }

        public CharSequence getTitle() {
            return title;
        }
    }
}
