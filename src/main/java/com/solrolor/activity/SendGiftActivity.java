/*
 * Two-tab pager, matches then likes, for sending either a gift or a message; the "screen_type"
 * extra picks the mode. The mode is read before initView and before the adapter is built, because
 * the title, the fragments' arguments and the reported screen names depend on it. Page changes
 * report leaving the old tab screen and showing the new one, while resume and pause report the
 * overall SEND_GIFT screen. A gift result from request 200 is stored, may be shown as a toast, and
 * is re-posted on the bus as a GiftTransactionSuccessEvent on the next resume.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.solrolor.api.ThriftConnector;
import com.solrolor.common.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.fragments.BaseFragment;
import com.solrolor.fragments.SendGiftsToLikesFragment;
import com.solrolor.fragments.SendGiftsToMatchesFragment;
import com.solrolor.fragments.SlidingTabsFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.UiUtils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendGiftActivity extends BaseActivity {
    @Inject MetricsReporter metricsReporter;
    @Inject MainConfigManager mainConfigManager;

    /**
     * Holds the tab screen currently reported as shown, so onPageSelected can report leaving it
     * before switching.
     */
    private Event.EventScreen currentScreen;
    private SampleFragmentPagerAdapter mSendGitPagerAdapter;
    private List<SlidingTabsFragment.PagerItem> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout mSlidingTabLayout;
    private GiftTransaction giftTransaction;
    /**
     * Any value other than "send_gift" puts the screen in message mode.
     */
    private String mScreenType = "send_gift";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setTheme(mainConfigManager, this);
        setContentView(R.layout.activity_slidingtabs);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing or null "screen_type" falls back to "send_gift".
            mScreenType = getIntent().getExtras().getString("screen_type", "send_gift");
        }
        initView();
        // Tab order must match the adapter: position 0 gives the matches fragment and position 1
        // the likes fragment. Both tabs are added before setAdapter, since getCount reads mTabs.
        mTabs.add(new SlidingTabsFragment.PagerItem(UiUtils.increaseHorizontalTracking(getApplicationContext(), getString(R.string.matches), 1.5f), -1, 0, bus));
        mTabs.add(new SlidingTabsFragment.PagerItem(UiUtils.increaseHorizontalTracking(getApplicationContext(), getString(com.solrolor.common.R.string.likes), 1.5f), -1, 0, bus));
        mSendGitPagerAdapter = new SampleFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(mSendGitPagerAdapter);
        mSlidingTabLayout = findViewById(R.id.sliding_tabs);
        // The tab titles come from the adapter's getPageTitle, which returns each PagerItem's
        // title.
        mSlidingTabLayout.setupWithViewPager(mViewPager);
        // The pager opens on page 0, so the starting screen is the matches tab for the current
        // mode.
        if (mScreenType.equals("send_gift")) {
            currentScreen = Event.EventScreen.SEND_GIFT_TO_MATCHES;
        } else {
            currentScreen = Event.EventScreen.SEND_MESSAGE_TO_MATCHES;
        }


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing
            }

            @Override public void onPageSelected(int position) {
                metricsReporter.reportLeaveScreen(currentScreen);
                // Any page other than 0 is treated as the likes tab.
                if (position == 0) {
                    if (mScreenType.equalsIgnoreCase("send_gift")) {
                        currentScreen = Event.EventScreen.SEND_GIFT_TO_MATCHES;
                    } else {
                        currentScreen = Event.EventScreen.SEND_MESSAGE_TO_MATCHES;
                    }
                } else {
                    if (mScreenType.equalsIgnoreCase("send_gift")) {
                        currentScreen = Event.EventScreen.SEND_GIFT_TO_LIKES;
                    } else {
                        currentScreen = Event.EventScreen.SEND_MESSAGE_TO_LIKES;
                    }
                }
                metricsReporter.reportShowScreen(currentScreen);
            }

            @Override public void onPageScrollStateChanged(int state) {
                //nothing
            }
        });
    }

    private void initView() {
        MyTextView titleView = findViewById(R.id.titleTextView);
        if (mScreenType.equalsIgnoreCase("send_gift")) {
            titleView.setText(getString(R.string.send_gift));
        } else {
            titleView.setText(getString(R.string.send_message_to));
        }

        findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (giftTransaction != null) {
            // Android calls onActivityResult before onResume, so a transaction stored there is
            // posted here, 300 ms later on the main thread. Clearing it after posting means each
            // result is delivered once.
            mViewPager.postDelayed(new Runnable() {
                @Override public void run() {
                    bus.post(new GiftTransactionSuccessEvent(giftTransaction));
                    giftTransaction = null;
                }
            }, 300);
        }
        metricsReporter.reportShowScreen(Event.EventScreen.SEND_GIFT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.SEND_GIFT);
    }

    private int getBackStackSize() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void onBackPressed() {
        if (getBackStackSize() > mTabs.size()) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 200 are handled; other results leave giftTransaction
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if (data != null && data.hasExtra("GiftTransaction")) {
                giftTransaction = (GiftTransaction) data.getSerializableExtra("GiftTransaction");
                // The toast depends on the ShowGiftSentToast flag, but the transaction is kept
                // either way and posted on the next resume.
                if (giftTransaction != null && data.getBooleanExtra("ShowGiftSentToast", false)) {
                    ToastView toastView = ToastView.create(this, giftTransaction.getFriendImageUrl(), giftTransaction.getFriendName(),
                            getString(com.solrolor.view.newswipe.R.string.sent_gift_pending_message, giftTransaction.getFriendName(),
                                    giftTransaction.getGift().getName()), false);
                    toastView.setGravity(ToastView.ToastViewGravity.TOP);
                    toastView.setDuration(ToastView.Duration.LONG);
                    toastView.show();
                }
            }
        }
    }

    @Override
    @Subscribe public void onNewContact(ContactsManager.ContactListNewEntry event) {
        // Delegates to BaseActivity; the override carries the @Subscribe annotation on this class.
        super.onNewContact(event);
    }



    /**
     * Reads mScreenType and mTabs from the enclosing activity, so both must be set before the
     * pager asks for pages.
     */
    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            if (position == 0) {
                // The fragment comes from BaseFragment.getFragment with this manager. Its
                // arguments carry the tab ("matches" or "likes") and the activity's mode.
                fragment = BaseFragment.getFragment(fm, SendGiftsToMatchesFragment.class);
                bundle.putString("tab_type", "matches");
            } else {
                fragment = BaseFragment.getFragment(fm, SendGiftsToLikesFragment.class);
                bundle.putString("tab_type", "likes");
            }
            bundle.putString("screen_type", mScreenType);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows mTabs, which holds two entries here, so only positions 0 and
            // 1 are requested.
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SlidingTabsFragment.PagerItem item = mTabs.get(position);
            return item.getTitle();
        }
    }

    /**
     * Carries the stored GiftTransaction when it is posted on the bus from onResume.
     */
    public static class GiftTransactionSuccessEvent extends ThriftConnector.ThriftResponse {
        public GiftTransaction giftTransaction;

        public GiftTransactionSuccessEvent(GiftTransaction giftTransaction) {
            this.giftTransaction = giftTransaction;
        }
    }
}
