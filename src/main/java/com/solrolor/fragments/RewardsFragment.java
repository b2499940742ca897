/*
 * Shows achievement medals in a carousel with an info panel and a button to collect rewards.
 * Nothing is built until the lazy-loading base calls lazyLoad, which inflates the stub and asks
 * AchievementManager for the list. The finished download arrives as a bus event that rebuilds the
 * carousel, or is cached until lazy loading has happened. Selecting a medal fills the panel, and a
 * successful collect response starts another fetch so carousel and panel show the new state, with
 * currentRewardsType keeping the chosen medal centred across rebuilds.
 */
package com.solrolor.fragments;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.AchievementType;
import com.solrolor.api.thrift.UserAchievement;
import com.solrolor.bus.UIDownloadAchievementListCompleted;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.R;
import com.solrolor.views.AchievementMedalCarouselView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.ProgressFillingButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardsFragment extends BaseLazyLoadingFragment implements AdapterView.OnItemClickListener {

    private ProgressBar progressBar;
    private AchievementMedalCarouselView achievementMedalCarouselView;
    private MyTextView tvRewardsHeadline;
    private MyTextView tvRewardsDescription1;
    private MyTextView tvRewardsDescription2;
    private MyTextView tvRewardsDescription3;
    private ImageView imgTick;
    private ProgressFillingButton btnProgress;
    private View infoPanel;

    /**
     * Set from the launching intent, from the first uncollected reward, or from the last selected
     * page; it decides which medal the carousel centres on.
     */
    private int currentRewardsType = -1; //-1 means no reward type selected

    /**
     * Package-private because the injection adapter assigns these fields directly.
     */
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    AchievementManager achievementManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;

    private void initializeViews(View layout) {
        ViewStub viewStub = (ViewStub) layout.findViewById(R.id.viewstub_interactive_layout);

        // A ViewStub takes itself out of the layout once inflated, so a second call finds no stub
        // and skips this block; building the views and fetching happen only once.
        if (viewStub != null) {
            View view = viewStub.inflate();
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            view.findViewById(R.id.iv_header_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });

            achievementMedalCarouselView = (AchievementMedalCarouselView) view.findViewById(R.id.achievement_medal_carousel);
            achievementMedalCarouselView.setListener(new AchievementMedalCarouselView.Listener() {
                @Override
                public void onPageSelected(AchievementMedalCarouselView.Model model) {
                    updateInfoPanel(model);
                }
            });

            progressBar = (ProgressBar) view.findViewById(com.solrolor.common.R.id.progress_bar);
            tvRewardsHeadline = (MyTextView) view.findViewById(R.id.tv_rewards_headline);
            tvRewardsDescription1 = (MyTextView) view.findViewById(R.id.tv_rewards_description1);
            tvRewardsDescription2 = (MyTextView) view.findViewById(R.id.tv_rewards_description2);
            tvRewardsDescription3 = (MyTextView) view.findViewById(R.id.tv_rewards_description3);
            btnProgress = (ProgressFillingButton) view.findViewById(R.id.btn_rewards_collect);
            infoPanel = view.findViewById(R.id.rewards_info_panel);
            imgTick = (ImageView) view.findViewById(R.id.img_tick);

            // An intent extra preselects a reward type, and updateCarousel then keeps it instead
            // of picking an uncollected reward.
            if (getActivity().getIntent().hasExtra("EXTRA_REWARD_TYPE")) {
                currentRewardsType = getActivity().getIntent().getIntExtra("EXTRA_REWARD_TYPE", -1);
            }

            fetchData();
        }
    }

    @Override
    protected void lazyLoad() {
        initializeViews(getView());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_access_keys_container;
    }

    /**
     * The spinner stays up until updateCarousel runs on the download event; the language setting
     * is passed so the manager can fetch localized texts.
     */
    private void fetchData() {
        progressBar.setVisibility(View.VISIBLE);

        String lang = SharedPreferenceUtils.getLanguage(getActivity());
        achievementManager.fetchData(lang);
    }

    private void updateCarousel() {
        progressBar.setVisibility(View.INVISIBLE);

        // An empty or missing list leaves the spinner hidden and the carousel as it was.
        if (achievementManager.getAchievementList() != null && achievementManager.getAchievementList().size() > 0) {
            // When several achievements qualify, the last one in the list wins, since each match
            // overwrites this value.
            int yetToCollectRewardsType = -1; //set to the type of an achievement that is accomplished but not collected
            List<AchievementMedalCarouselView.Model> achievementMedalModelList = new ArrayList<>(); //this is used for carousel rendering
            for (int i = 0; i < achievementManager.getAchievementList().size(); i++) {
                UserAchievement userAchievement = achievementManager.getAchievementList().get(i);
                // Entries without a type are skipped, so model positions can differ from list
                // positions.
                if (userAchievement.type != null) {

                    // Integer percentage of progress toward the target: progress 3 of required 10
                    // gives 30.
                    int percentage = userAchievement.progress.intValue() * 100 / userAchievement.requiredProgress.intValue();

                    // A reward that is waiting or already collected shows as full regardless of
                    // the progress counters.
                    if (userAchievement.award.equals(userAchievement.toCollect) || userAchievement.award.equals(userAchievement.alreadyCollected)) {
                        percentage = 100;
                    }

                    if (userAchievement.award.equals(userAchievement.toCollect) && !userAchievement.award.equals(userAchievement.alreadyCollected))
                        yetToCollectRewardsType = userAchievement.type.getValue();

                    // A daily-swipe achievement at 0 percent with a nonzero toCollect shows as
                    // full and is treated as waiting to be collected.
                    if (userAchievement.type == AchievementType.DAILY_SWIPES && percentage == 0 && userAchievement.toCollect.intValue() != 0) {
                        percentage = 100;
                        yetToCollectRewardsType = userAchievement.type.getValue();
                    }

                    // Colours cycle through colorList by list position: with four colours, i = 2
                    // gives index 2, i = 5 gives 5 % 4 = 1, and i = 8 gives 0.
                    int colorIndex = 0;
                    int lastColorIndex = colorList.length - 1;

                    if (i <= lastColorIndex) {
                        colorIndex = i;
                    } else if (i % (lastColorIndex + 1) != 0) {
                        colorIndex = i % (lastColorIndex + 1);
                    }

                    achievementMedalModelList.add(new AchievementMedalCarouselView.Model(userAchievement.type.getValue(), userAchievement.name, colorList[colorIndex], percentage));
                }
            }

            // Only replaces the type when none was chosen, so a preselected or previously viewed
            // medal stays centred after a refresh; it may remain -1 if nothing waits to be
            // collected.
            if (currentRewardsType == -1)
                currentRewardsType = yetToCollectRewardsType;

            // The centre type is set before the adapter so the new adapter opens on the chosen
            // medal; the adapter gets this fragment as its item click listener.
            achievementMedalCarouselView.setCenterItemType(currentRewardsType);
            achievementMedalCarouselView.setAdapter(new AchievementMedalCarouselView.Adapter(getActivity(), achievementMedalModelList, this));
        }
    }

    /**
     * Runs on each carousel page change and records the page's type so later rebuilds keep it
     * centred.
     */
    private void updateInfoPanel(final AchievementMedalCarouselView.Model model) {
        currentRewardsType = model.getType();

        int color = getResources().getColor(model.getColorResId());

        tvRewardsHeadline.setTextColor(color);
        tvRewardsHeadline.setText(model.getName().toUpperCase());

        final int progress = model.getProgress();

        tvRewardsDescription3.setTextColor(getResources().getColor(com.solrolor.common.R.color.achievement_medal_base_color));
        // Below 100 the text and tick use the neutral medal colour; at exactly 100 both take the
        // medal's colour.
        if (progress < 100) {
            tvRewardsDescription3.setText(getString(R.string.rewards_in_progress, progress));
            imgTick.setColorFilter(getResources().getColor(com.solrolor.common.R.color.achievement_medal_base_color), PorterDuff.Mode.SRC_IN);
        } else if (progress == 100) {
            imgTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tvRewardsDescription3.setText(R.string.rewards_you_did_it);
            tvRewardsDescription3.setTextColor(color);
        }

        infoPanel.setVisibility(View.VISIBLE);
        btnProgress.setColor(color);

        UserAchievement userAchievement = null;

        // The panel's texts and button come from the last achievement whose type matches the
        // model.
        for (UserAchievement achievement : achievementManager.getAchievementList()) {
            if (achievement.type != null && achievement.type.getValue() == model.getType())
                userAchievement = achievement;
        }

        if (userAchievement != null) {
            tvRewardsDescription2.setText(userAchievement.desc);
            tvRewardsDescription1.setText(getString(R.string.award_collect_please, userAchievement.toCollect));
            final AchievementType achievementType = userAchievement.type;

            // The button is reused across pages, so the no-op listener replaces any collect
            // listener set while an earlier medal was shown.
            if (userAchievement.alreadyCollected.equals(userAchievement.award)) {
                //already collected, so the collect button is inactive
                tvRewardsDescription3.setText(R.string.rewards_collected);
                btnProgress.setInactive();
                btnProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                btnProgress.setProgress(model.getProgress());
                btnProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress captured when the panel was filled decides the click: only
                        // a full medal sends a collect request, with the user's token and the
                        // achievement type.
                        if (progress == 100) {
                            thriftConnector.collectReward(profileManager.getToken(), achievementType);
                        }
                    }
                });
            }
        }
    }

    @Subscribe
    public void onDownloadAchievementListCompleted(UIDownloadAchievementListCompleted event) {
        // Before lazy loading the views do not exist yet, so the event is held and handed over
        // again once the base has loaded the fragment.
        if (!isLoaded()) {
            cacheEventForDeliveryAfterLazyLoad(event);
        } else {
            updateCarousel();
        }
    }

    @Subscribe
    public void onCollectRewardResponse(ThriftConnector.CollectRewardResponse response) {
        // A successful collect refetches the achievements, which leads to another download event
        // and carousel rebuild, and also requests updated account info; a failed response changes
        // nothing.
        if (response.isSuccessful()) {
            //refresh
            fetchData();

            //refresh account info
            thriftConnector.accountInfo(profileManager.getToken());
        }
    }


    /**
     * Tapping a medal moves the carousel to that position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        achievementMedalCarouselView.setCurrentItem(position);
    }

    /**
     * Four medal colours, applied in order by updateCarousel's colour cycling.
     */
    private static final int[]
            colorList = {
            R.color.achievement_color_green,
            R.color.achievement_color_purple,
            R.color.achievement_color_orange,
            R.color.achievement_color_red
    };
}
