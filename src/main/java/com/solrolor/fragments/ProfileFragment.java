/*
 * Shows the user's profile screen: a one-page ViewPager holding a nested profile fragment,
 * Edit/Done toggle buttons, and a credit points label. onResume asks thriftConnector for account
 * info. onReceivedAccountInfo, an Otto subscriber for AccountInfoResponse events on the bus,
 * caches the balance of the CURRENT account and writes it to the label. onHiddenChanged re-shows
 * that cached value. Edit and Done clicks swap which button is visible and post EditProfileEvent
 * with 1 or 2. Activity results are forwarded to every child fragment, and the three service
 * fields are filled by ProfileFragment_MembersInjector before use.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.EditProfileEvent;
import com.solrolor.bus.ReloadImageEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment {

    private View btnSet;
    private View btnDone;
    private View btnEdit;
    private View pointsLayout;
    private TextView tvPoints;

    private ViewPager pager;
    private PagerTabStrip tabStrip;

    View view;

    /**
     * Last balance received, kept as an int so it can be re-rendered when the fragment is shown
     * again; it stays 0 until a usable response arrives.
     */
    private int creditBalance;

    private MyAdapter myAdapter;
    /**
     * Set by initView; guards tvPoints use in onHiddenChanged, since the views do not exist before
     * onCreateView.
     */
    private boolean isUIReady;

    ThriftConnector thriftConnector;
    ProfileManager profileManager;
    MetricsReporter metricsReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A failing request is only logged, so creditBalance and the label keep their previous
        // values.
        try {
            thriftConnector.accountInfo(profileManager.getToken());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the profile screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        view = inflater.inflate(R.layout.profile_fragment_layout, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible, the cached balance is redrawn only if the views exist; the image
        // reload event is posted either way.
        if (!hidden) {
            if (isUIReady) {
                tvPoints.setText(NumberUtils.formatPoints(creditBalance));
            }
            bus.post(new ReloadImageEvent(true, "MY_PROFILE"));
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        // Each level (success flag, map, CURRENT entry, balance) is checked, and any miss leaves
        // creditBalance unchanged; the balance is narrowed to int by intValue().
        if (response.isSuccessful()) {
            Map<AccountType, Account> map = response.info;
            if (map != null) {
                Account acc = map.get(AccountType.CURRENT);
                if (acc != null) {
                    Long balance = acc.balance;
                    if (balance != null) {
                        creditBalance = balance.intValue();
                        // A response can arrive before onCreateView has found the label, so it is
                        // only cached in that case.
                        if (tvPoints != null) {
                            tvPoints.setText(NumberUtils.formatPoints(creditBalance));
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the views found by initView, so it must run after them; Edit and Done act as a toggle
     * and both report the same "editProfile" metric.
     */
    private void setListener() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metricsReporter.reportButtonPress("editProfile");
                btnEdit.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);
                Utils.hideKeyboard(getActivity(), btnEdit);
                // Done, unlike Edit, also hides the keyboard before ending edit mode with event
                // code 2.
                bus.post(new EditProfileEvent(2));
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metricsReporter.reportButtonPress("editProfile");
                btnEdit.setVisibility(View.GONE);
                btnDone.setVisibility(View.VISIBLE);
                bus.post(new EditProfileEvent(1));
            }
        });

        pointsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointsScreen();
            }
        });
    }

    private void initView(View view) {
        // Set before the lookups so onHiddenChanged can rely on tvPoints being assigned once this
        // has run.
        isUIReady = true;
        btnSet = view.findViewById(R.id.btn_set);
        btnDone = view.findViewById(R.id.btnDone);
        btnEdit = view.findViewById(R.id.btnEdit);
        pointsLayout = view.findViewById(R.id.points_layout);
        tvPoints = view.findViewById(R.id.btnPoints);

        // INVISIBLE keeps Done's layout space until its first click; afterwards the click handlers
        // switch it between GONE and VISIBLE.
        btnDone.setVisibility(View.INVISIBLE);

        pager = view.findViewById(R.id.pager);
        tabStrip = view.findViewById(R.id.tab_strip);
        tabStrip.setDrawFullUnderline(false);
        tabStrip.setTabIndicatorColorResource(R.color.new_theme_color);

        // The child fragment manager nests the page fragments in this fragment; onActivityResult
        // later walks the same manager's fragments.
        myAdapter = new MyAdapter(getChildFragmentManager(), getActivity(), getActivity().getAssets());
        pager.setAdapter(myAdapter);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());

        setListener();

        // Jumps to the only page without animation; with a single page the tab strip is then
        // hidden.
        pager.setCurrentItem(0, false);

        tabStrip.setVisibility(View.GONE);
    }

    /**
     * Only page 0 shows btnSet. The page's fragment is then told it is visible so it can refresh;
     * the null check covers positions for which getItem returns null.
     */
    private void onPageSelectedLogic(int pos) {
        if (pos == 0) {
            btnSet.setVisibility(View.VISIBLE);
        } else {
            btnSet.setVisibility(View.GONE);
        }

        Fragment fragment = myAdapter.getItem(pos);
        if (fragment != null) {
            fragment.onHiddenChanged(false);
        }
    }

    /**
     * Only page selection matters here; scroll callbacks are ignored.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            onPageSelectedLogic(position);
        }
    }

    /**
     * Applies a concrete Typeface object to both measuring and drawing, so tab titles use the font
     * loaded from assets rather than a named family.
     */
    private static class Span extends TypefaceSpan {
        private final Typeface typeface;

        public Span(Typeface typeface) {
            super("");
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }

    private class MyAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;
        private final Context context;
        private final Typeface typeface;

        public MyAdapter(FragmentManager fm, Context context, AssetManager assetManager) {
            super(fm);
            this.fm = fm;
            this.context = context;
            // Loaded once per adapter and shared by every title span built in getPageTitle.
            this.typeface = Typeface.createFromAsset(assetManager, "font/sf_pro/SFPRODISPLAYMEDIUM.OTF");
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 has a fragment; any other position yields null.
            switch (position) {
                case 0:
                    return BaseFragment.createFragment(fm, MyProfileFragmentV3.class);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 leave the title empty, so no spans or spacing are added.
            String title = "";
            switch (position) {
                case 0:
                    title = context.getResources().getString(R.string.me).toUpperCase();
                    break;

            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
            // The font and 16dp size spans are set before spacing is inserted; INCLUSIVE_INCLUSIVE
            // lets them grow over the inserted spaces.
            stringBuilder.setSpan(new Span(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Put a non-breaking space after each character to spread the letters out.
            for (int i = title.length(); i > 0; i--) {
                stringBuilder.insert(i, "\u00A0");
                // A scale of 1 leaves each space at normal width.
                stringBuilder.setSpan(new ScaleXSpan(1), i, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return stringBuilder;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from activities started by the nested profile page reach this parent first, so
        // each child fragment receives them here; the null check covers a list that may be absent.
        List<Fragment> fList = getChildFragmentManager().getFragments();
        if (fList != null) {
            for (Fragment fragment : fList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean processBackPressed() {
        return false;
    }
}
