/*
 * Shows the regional rating list and turns taps on its rows into screens. The activity observes
 * the ViewModel's ViewState LiveData and applies each state to its views in onChanged, while the
 * adapter reports taps through OnItemClickListener. Each tap opens the subscription popup, a
 * preview of the user's own profile, or another member's full profile. Injection in onCreate has
 * to come before init, because init and the tap handler read profileManager, and the resume and
 * pause callbacks use metricsReporter. The ViewModel is registered as a lifecycle observer, so its
 * ON_CREATE and ON_RESUME handlers load the list and refresh the lock state.
 */
package com.solrolor.regionrating;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.BaseActivity;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.databinding.ActivityRegionRatingListBinding;
import com.solrolor.fragments.ProfileDetailFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.ViewUtils;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.views.toastview.ToastView;

public class RegionRatingListActivity extends BaseActivity implements Observer<RegionRatingListViewModel.ViewState>  {

    RegionRatingListViewModel viewModel;
    RegionRatingListAdapter adapter;
    ConfigManager configManager;
    ProfileManager profileManager;
    MetricsReporter metricsReporter;

    ActivityRegionRatingListBinding binding;

    /**
     * Read by the layout manager on every scroll query. onChanged sets it to false while the list
     * is locked.
     */
    private boolean canScrollTheListVertically;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills profileManager, configManager and metricsReporter. init and the lifecycle
        // callbacks dereference them, so this must run first.
        Application.get(this).inject(this);

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_region_rating_list
        );

        viewModel = ViewModelProviders.of(this).get(RegionRatingListViewModel.class);
        getLifecycle().addObserver(viewModel);

        init();
    }

    private void init() {
        // Scrolling is decided by the flag on each call, so locking the list needs no new layout
        // manager.
        binding.regionRatingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return canScrollTheListVertically;
            }
        });

        adapter = new RegionRatingListAdapter(this);
        // The lock check comes first, and the own-row check comes second. The adapter always marks
        // the user's own row as viewable, so a user without a subscription can still preview
        // themselves.
        adapter.setOnItemClickListener((rankingRow, canViewProfile) -> {
            if (!canViewProfile) {
                showSubscriptionPopup();
            } else if (rankingRow.profile.userId == profileManager.getUserId()) {
                previewMyProfile(rankingRow.profile);
            } else {
                showFullProfile(rankingRow.profile);
            }
        });
        binding.regionRatingList.setAdapter(adapter);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnGoPremium.setOnClickListener(v -> showSubscriptionPopup());
        // Passing true shows the swipe spinner rather than the full progress bar during the
        // reload.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadRankingList(true));

        // Owned by the activity, so states arrive only while it is started and observation ends
        // when it is destroyed.
        viewModel.viewState.observe(this, this);

        // remember that the list was viewed with the current badge
        RegionRatingPreference.setViewedTheListAfterTheBadge(this, profileManager.getSolrolorProfile().getRegionRatingBadge());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared right after the toast is shown, so the tutorial appears on the first
        // resume only. The 5000 ms duration replaces the LONG preset.
        if (TutorialStatusUtils.isShouldShowTutorial(this, "TUTORIAL_REGION_RATING_LIST")) {
            ToastView toast = TutorialToastUtils.makeTutorialToast(this, R.drawable.ic_profile_status_all, R.string.tutorial_region_rating_list, ToastView.Duration.LONG, ToastView.ToastViewGravity.TOP, true);
            toast.setDuration(5000);
            toast.show();
            TutorialStatusUtils.setShouldShowTutorial(this, "TUTORIAL_REGION_RATING_LIST", false);
        }

        // Paired with reportLeaveScreen in onPause, so each visible period reports one show and
        // one leave.
        metricsReporter.reportShowScreen(Event.EventScreen.RATINGS);
    }

    @Override
    protected void onPause() {
        super.onPause();

        metricsReporter.reportLeaveScreen(Event.EventScreen.RATINGS);
    }

    @Override
    public void onChanged(RegionRatingListViewModel.ViewState viewState) {
        // The LiveData holds null until the ViewModel posts its first state.
        if (viewState == null) {
            return;
        }

        // A locked state stops scrolling, refresh and list input together, and shows the
        // go-premium layout.
        this.canScrollTheListVertically = !viewState.locked;

        ViewUtils.setVisible(viewState.isLoading, binding.progressBar);
        ViewUtils.setVisible(viewState.locked, binding.goPremiumLayout);
        // The sub-header appears only once a second successful load has replaced an earlier
        // result.
        ViewUtils.setVisible(viewState.reloaded, binding.tvSubHeader);

        binding.swipeRefreshLayout.setEnabled(!viewState.locked);
        binding.regionRatingList.setEnabled(!viewState.locked);
        binding.swipeRefreshLayout.setRefreshing(viewState.pullToRefreshing);

        // During the first load or after a failed one, regionRating is null or unchanged, so the
        // adapter keeps the rows it already has.
        if (viewState.regionRating != null) {
            adapter.setItems(viewState.regionRating.rows);
        }
    }

    private void showFullProfile(final FullUserProfile profile) {
        showFragment(new ProfileDetailFragment.Builder()
                .setMatch(new MatchItem(profile))
                .setFromInterestList(true)
                .build(), ProfileDetailFragment.TAG);
    }

    /**
     * The own-profile preview hides action buttons, the gift button and last-active time.
     */
    private void previewMyProfile(final FullUserProfile myProfile) {
        Fragment fragment = new ProfileDetailFragment.Builder()
                .setShowActionButtons(false)
                .setMatch(new MatchItem(myProfile))
                .setUserId(myProfile.userId)
                .setHideGiftButton(true)
                .setFromConnectList(true)
                .setHideLastActive(true)
                .build();
        showFragment(fragment, ProfileDetailFragment.TAG);
    }

    /**
     * The fragment is added over parentLayout rather than replacing it, and it goes on the back
     * stack under its tag, so Back pops it and returns to the list.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_from_bottom_short, R.anim.slide_out_to_bottom_short);
        ft.add(R.id.parentLayout, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    private void showSubscriptionPopup() {
        HandleSubscription subscriptionHandler = new HandleSubscription();
        subscriptionHandler.handleSubscription(
                this,
                configManager,
                3,
                Event.EventScreen.REVEAL_PROFILE_RANKING_GO_PREMIUM.getValue()
        );
    }
}
