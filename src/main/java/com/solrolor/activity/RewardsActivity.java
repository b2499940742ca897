/*
 * Shows the user's achievements as a carousel of medals, with an info panel and a collect button
 * for the medal in the centre. onCreate binds the views, reads an optional reward type from the
 * intent, then fetchData shows the spinner and asks AchievementManager to load the list. When the
 * bus delivers UIDownloadAchievementListCompleted, updateCarousel turns the list into medal
 * models; selecting a page calls updateInfoPanel. A tap on a full medal asks ThriftConnector to
 * collect it, and a successful CollectRewardResponse fetches the list again. currentRewardsType
 * carries the selected medal type across these reloads, so the carousel can centre on the same
 * medal again.
 */
package com.solrolor.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.AchievementType;
import com.solrolor.api.thrift.UserAchievement;
import com.solrolor.bus.UIDownloadAchievementListCompleted;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.R;
import com.solrolor.views.AchievementMedalCarouselView;
import com.solrolor.views.ProgressFillingButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Colours are chosen by index i % 4 in the achievement list. Skipped entries still use up an
     * index, so if entry 1 has no type, entries 0 and 2 get green and orange.
     */
    private static final int[] colorList = new int[] {R.color.achievement_color_green, R.color.achievement_color_purple,
            R.color.achievement_color_orange, R.color.achievement_color_red};

    @Inject MetricsReporter metricsReporter;
    @Inject AchievementManager achievementManager;
    @Inject ThriftConnector thriftConnector;
    @Inject ProfileManager profileManager;
    @Inject MainConfigManager mainConfigManager;

    private AchievementMedalCarouselView achievementMedalCarouselView;
    private ProgressBar progressBar;
    private ProgressFillingButton btnProgress;
    private View infoPanel;
    private TextView tvRewardsHeadline;
    private TextView tvRewardsDescription1;
    private TextView tvRewardsDescription2;
    private TextView tvRewardsDescription3;
    private ImageView imgTick;

    /**
     * -1 means no type was requested; it is passed to setCenterItemType unchanged.
     */
    private int currentRewardsType = -1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setTheme(mainConfigManager, this);
        setContentView(R.layout.activity_rewards);
        findViewById(R.id.header_button_left).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        achievementMedalCarouselView = findViewById(R.id.gallery);
        achievementMedalCarouselView.setListener(new AchievementMedalCarouselView.Listener() {
            @Override public void onPageSelected(AchievementMedalCarouselView.Model model) {
                updateInfoPanel(model);
            }
        });

        progressBar = findViewById(com.solrolor.common.R.id.progress_bar);
        tvRewardsHeadline = findViewById(R.id.tv_rewards_headline);
        tvRewardsDescription1 = findViewById(R.id.tv_rewards_description_1);
        tvRewardsDescription2 = findViewById(R.id.tv_rewards_description_2);
        tvRewardsDescription3 = findViewById(R.id.tv_rewards_description_3);
        btnProgress = findViewById(R.id.btn_rewards_progress);
        infoPanel = findViewById(R.id.rl_info_panel);
        imgTick = findViewById(R.id.img_tick);
        if (getIntent().hasExtra("EXTRA_REWARD_TYPE")) {
            // The default -1 matches the field's initial value, so an extra that is not an int
            // behaves like no extra.
            currentRewardsType = getIntent().getIntExtra("EXTRA_REWARD_TYPE", -1);
        }
        fetchData();
    }

    private void fetchData() {
        // The spinner stays visible until updateCarousel runs in response to the download-complete
        // event.
        progressBar.setVisibility(View.VISIBLE);
        String lang = SharedPreferenceUtils.getLanguage(this);
        achievementManager.fetchData(lang);
    }

    private void updateCarousel() {
        progressBar.setVisibility(View.INVISIBLE);
        // With a null or empty list only the spinner is hidden; the carousel keeps whatever
        // adapter it had.
        if (achievementManager.getAchievementList() != null && achievementManager.getAchievementList().size() > 0) {
            List<AchievementMedalCarouselView.Model> modelList = new ArrayList<AchievementMedalCarouselView.Model>();
            for (int i = 0; i < achievementManager.getAchievementList().size(); i++) {
                UserAchievement userAchievement = achievementManager.getAchievementList().get(i);
                if (userAchievement.type != null) {
                    // Integer percentage: a progress of 3 with 4 required gives 300 / 4 = 75.
                    int progress = (userAchievement.progress.intValue() * 100) / userAchievement.requiredProgress.intValue();
                    // An award that matches toCollect or alreadyCollected counts as full, whatever
                    // the raw counts say. Progress beyond the required count is capped at full.
                    if (progress > 100 || userAchievement.award.equals(userAchievement.toCollect)
                            || userAchievement.award.equals(userAchievement.alreadyCollected)) {
                        progress = 100;
                    }
                    // Each model keeps the achievement's type value so the info panel can find the
                    // matching UserAchievement later.
                    modelList.add(new AchievementMedalCarouselView.Model(userAchievement.type.getValue(), userAchievement.name,
                            colorList[i%4], progress));
                }
            }

            achievementMedalCarouselView.setCenterItemType(currentRewardsType);
            // The activity is passed twice, as context and as item click listener, so tapping a
            // medal moves the carousel to that medal through onItemClick.
            achievementMedalCarouselView.setAdapter(new AchievementMedalCarouselView.Adapter(this, modelList, this));
        }
    }

    private void updateInfoPanel(final AchievementMedalCarouselView.Model model) {
        // Stored so that after a collect and reload, updateCarousel re-centres on this medal.
        currentRewardsType = model.getType();
        int color = getResources().getColor(model.getColorResId());
        tvRewardsHeadline.setTextColor(color);
        tvRewardsHeadline.setText(model.getName().toUpperCase());

        // Models from updateCarousel are capped at 100, so one of the two branches below applies
        // to each of them.
        int progress = model.getProgress();
        // Reset on every selection because the full-progress branch recolours this text; otherwise
        // a partial medal would keep the previous medal's colour.
        tvRewardsDescription3.setTextColor(getResources().getColor(com.solrolor.common.R.color.achievement_medal_base_color));

        if (progress < 100) {
            tvRewardsDescription3.setText(getString(R.string.rewards_collection_progress, progress));
            imgTick.setColorFilter(getResources().getColor(com.solrolor.common.R.color.achievement_medal_base_color),
                    PorterDuff.Mode.SRC_IN);
        } else if (progress == 100) {
            imgTick.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tvRewardsDescription3.setText(R.string.rewards_collect_now);
            tvRewardsDescription3.setTextColor(color);
        }

        infoPanel.setVisibility(View.VISIBLE);
        btnProgress.setColor(color);
        UserAchievement userAchievementToUpdate = null;
        // There is no break, so if several entries share a type the last one wins.
        for (UserAchievement ua : achievementManager.getAchievementList()) {
            if (ua.type != null && ua.type.getValue() == model.getType()) {
                userAchievementToUpdate = ua;
            }
        }

        // With no match, descriptions 1 and 2 and the button listener keep the values from the
        // previous selection.
        if (userAchievementToUpdate != null) {
            tvRewardsDescription2.setText(userAchievementToUpdate.desc);
            tvRewardsDescription1.setText(getString(R.string.rewards_collection_get, userAchievementToUpdate.toCollect));
            final AchievementType achievementType = userAchievementToUpdate.type;
            // An already collected award overrides the text set above and replaces any earlier
            // collecting listener with one that does nothing.
            if (userAchievementToUpdate.alreadyCollected.equals(userAchievementToUpdate.award)) {
                tvRewardsDescription3.setText(R.string.rewards_collected);
                btnProgress.setInactive();
                btnProgress.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                    }
                });
            } else {
                btnProgress.setProgress(model.getProgress());
                // The listener captures this selection's progress; tapping below 100 does nothing.
                // The server reply arrives as CollectRewardResponse.
                btnProgress.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (progress == 100) {
                            thriftConnector.collectReward(profileManager.getToken(), achievementType);
                        }
                    }
                });
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with onPause, so each visible period is reported as one show and one leave.
        metricsReporter.reportShowScreen(Event.EventScreen.REWARDS);
    }

    @Override protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.REWARDS);
    }


    /**
     * Fired when AchievementManager finishes loading; the carousel is rebuilt from the manager's
     * current list.
     */
    @Subscribe public void onDownloadAchievementListCompleted(UIDownloadAchievementListCompleted event) {
        updateCarousel();
    }

    @Subscribe public void onCollectRewardResponse(ThriftConnector.CollectRewardResponse response) {
        // A successful collect reloads the list, so the medal's collected state is shown; on
        // failure the screen is left as it is.
        if (response.isSuccessful()) {
            fetchData();
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as the carousel page.
        achievementMedalCarouselView.setCurrentItem(position);
    }
}
