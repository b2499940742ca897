/*
 * Shows the user's achievements as two grids of medals: one for achievements not fully collected
 * (claimable or still in progress) and one for fully collected ones. Selecting the tab at index 1
 * asks AchievementManager to fetch data in the language stored in shared preferences. When the
 * download-completed bus event arrives, the fragment rebuilds both lists from the manager, sorts
 * the unfinished list by progress, refreshes the adapters and posts how many rewards can be
 * claimed now. Both adapters read the fragment's list fields directly, so the lists must be
 * replaced before notifyDataSetChanged. Claimable medals get an endlessly blinking name colour,
 * and those animators are tracked so a refresh or a tab change can cancel them.
 */
package com.solrolor.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.MeScreenTabSelectedEvent;
import com.solrolor.bus.RewardsReadyToCollectCountEvent;
import com.solrolor.bus.UIDownloadAchievementListCompleted;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.views.AchievementMedalView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RewardsFragmentV2 extends BaseFragment {
    private final String TAG = RewardsFragmentV2.class.getSimpleName();
    private GridView ongoingAndYetToCollectAchievement;
    private List readyToCollectOrInProgress;
    private List collected;
    private RewardsAdapter collectedAdapter;
    private RewardsAdapter readyToCollectOrInProgressAdapter;
    private GridView collectedAchievement;
    /**
     * Adapter type codes that decide which of the two lists a RewardsAdapter reads.
     */
    int TYPE_IN_PROGRESS = 0;
    int TYPE_COMPLETED = 1;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    AchievementManager achievementManager;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ProfileManager profileManager;

    private ProgressBar progress;
    private View content;
    private View emptyContainer;
    private TextView textSeparator;
    private View rewardContainer;

    /**
     * Blinking animators started for claimable medals, created lazily on the first one and emptied
     * by stopAnimatingReadyToCollectReward.
     */
    private ArrayList animators;
    private int completedMedalColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the completed-medal colour from the theme, falling back to the
        // completed_medal_color resource when the theme leaves the attribute unset; the TypedArray
        // is recycled once the colour is read.
        int[] attrs = { R.attr.solrolor_completed_achievement_color };
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs);
        completedMedalColor = styledAttributes.getColor(0, getResources().getColor(R.color.completed_medal_color));
        styledAttributes.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_v2, container, false);
        content = view.findViewById(R.id.content);
        rewardContainer = view.findViewById(R.id.rewards_container);
        emptyContainer = view.findViewById(R.id.empty_text_view);
        progress = view.findViewById(R.id.progress);
        textSeparator = view.findViewById(R.id.text_separator);

        ongoingAndYetToCollectAchievement = view.findViewById(R.id.ongoing_achievement);
        collectedAchievement = view.findViewById(R.id.collected_achievement);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void fetchData() {
        // The spinner stays up until onDownloadAchievementListCompleted hides it.
        progress.setVisibility(View.VISIBLE);
        achievementManager.fetchData(SharedPreferenceUtils.getLanguage(getActivity()));
    }

    @Subscribe
    public void onDownloadAchievementListCompleted(UIDownloadAchievementListCompleted event) {
        progress.setVisibility(View.GONE);
        List achievementList = achievementManager.getAchievementList();
        // Fresh lists are assigned before the null check, so on a null list both are empty, but
        // the grids are not notified and container visibility is left as it was.
        collected = new ArrayList();
        readyToCollectOrInProgress = new ArrayList();
        if (achievementList == null) {
            return;
        }
        int toCollectNow = 0;
        for (int i = 0; i < achievementList.size(); i++) {
            UserAchievement userAchievement = (UserAchievement) achievementList.get(i);

            // Fully collected
            if (userAchievement.award.equals(userAchievement.alreadyCollected)) {
                collected.add(new UserAchievementWrapper(userAchievement));
            } else {
                UserAchievementWrapper userAchievementWrapper = new UserAchievementWrapper(userAchievement);
                // A reward is claimable when toCollect equals award or is positive, and it is
                // pinned at 100 and counted; otherwise progress becomes a percentage, e.g.
                // progress 3 of requiredProgress 4 gives 75.0.
                if (userAchievement.award.equals(userAchievement.toCollect) ||
                        userAchievement.toCollect.intValue() > 0) {
                    // user can collect the rewards
                    userAchievementWrapper.progress = 100;
                    toCollectNow++;
                } else {
                    // in progress
                    userAchievementWrapper.progress = 100 * ((float) userAchievement.progress * 1.0f / (float) userAchievement.requiredProgress);
                }
                readyToCollectOrInProgress.add(userAchievementWrapper);
            }
        }

        // Uses the descending compareTo, so claimable entries (100) come first, then the highest
        // partial progress.
        Collections.sort(readyToCollectOrInProgress);

        // Old blink animators are cancelled before the grids rebind, because getView starts new
        // ones for each claimable medal it draws.
        stopAnimatingReadyToCollectReward();

        // If there are some achievements that have been collected
        if (collected.size() > 0) {
            textSeparator.setVisibility(View.VISIBLE);
            // The separator's plural text is chosen by the number of collected achievements.
            textSeparator.setText(getResources().getQuantityString(R.plurals.rewards_to_be_collected, collected.size(), collected.size()));
            collectedAchievement.setVisibility(View.VISIBLE);
            // Each adapter is created once and then reused, so later events only notify it of the
            // new list contents.
            if (collectedAdapter == null) {
                collectedAdapter = new RewardsAdapter(TYPE_COMPLETED);
                collectedAchievement.setAdapter(collectedAdapter);
            }
            collectedAdapter.notifyDataSetChanged();
        } else {
            collectedAchievement.setVisibility(View.GONE);
        }

        // Achievements ready to collect or in progress
        if (readyToCollectOrInProgressAdapter == null) {
            readyToCollectOrInProgressAdapter = new RewardsAdapter(TYPE_IN_PROGRESS);
            ongoingAndYetToCollectAchievement.setAdapter(readyToCollectOrInProgressAdapter);
        }
        readyToCollectOrInProgressAdapter.notifyDataSetChanged();
        // Posted even when the count is 0, so subscribers can clear a previous badge count.
        bus.post(new RewardsReadyToCollectCountEvent(toCollectNow));

        // The empty view shows only when both lists are empty.
        boolean isDataEmpty = collected.size() == 0 && readyToCollectOrInProgress.size() == 0;
        emptyContainer.setVisibility(isDataEmpty ? View.VISIBLE : View.GONE);
        rewardContainer.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onMeScreenTabSelectedEvent(MeScreenTabSelectedEvent event) {
        stopAnimatingReadyToCollectReward();

        // Any tab change stops the blinking; only tab index 1 triggers a fetch and marks the
        // TUTORIAL_REWARD tutorial as no longer to be shown.
        if (event.currentTab == 1) {
            fetchData();
            TutorialStatusUtils.setShouldShowTutorial(getActivity(), "TUTORIAL_REWARD", false);
        }
    }

    void stopAnimatingReadyToCollectReward() {
        if (animators != null) {
            for (Object object : animators) {
                ((ValueAnimator) object).cancel();
            }
            // Clearing after cancelling means a later call does not cancel the same animators
            // again.
            animators.clear();
        }
    }

    /**
     * One adapter class serves both grids; its type picks the list, and it reads the fragment's
     * current list on each call.
     */
    private class RewardsAdapter extends BaseAdapter {
        private final int type;
        private final LayoutInflater inflater;

        RewardsAdapter(int type) {
            this.type = type;
            this.inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            if (type == TYPE_IN_PROGRESS) {
                return readyToCollectOrInProgress.size();
            } else if (type == TYPE_COMPLETED) {
                return collected.size();
            }

            // An unknown type yields an empty grid.
            return 0;
        }

        @Override
        public UserAchievementWrapper getItem(int position) {
            if (type == TYPE_IN_PROGRESS) {
                return (UserAchievementWrapper) readyToCollectOrInProgress.get(position);
            } else if (type == TYPE_COMPLETED) {
                return (UserAchievementWrapper) collected.get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so ids are not stable across refreshes that reorder the
            // list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a medal item only when no view is recycled and stores its ViewHolder in the
            // view's tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_achievement_medal, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            final UserAchievementWrapper wrapper = getItem(position);
            viewHolder.bindData(wrapper);

            // The listener is replaced on every bind, so a recycled view opens the dialog for its
            // current achievement rather than an earlier one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowPopupManager.showAchievementDialog(getActivity(), wrapper.achievement.type.getValue(), false);
                }
            });

            return convertView;
        }


        private class ViewHolder {
            MyTextView medalName;
            AchievementMedalView medalView;

            public ViewHolder(View view) {
                medalName = view.findViewById(R.id.achievement_name);
                medalView = view.findViewById(R.id.medal);
            }

            void bindData(UserAchievementWrapper wrapper) {
                if (wrapper == null) {
                    return;
                }

                // A recycled view keeps the animator from its previous bind in the name's tag;
                // cancelling it stops an old blink from recolouring another achievement's text.
                if (medalName.getTag() != null && medalName.getTag() instanceof ValueAnimator) {
                    ((ValueAnimator) medalName.getTag()).cancel();
                }

                // -1 is the wrapper default, left only on fully collected achievements.
                if (wrapper.progress == -1) {
                    // completed achievement
                    medalView.setProgress(100);
                    medalName.setTextColor(completedMedalColor);
                    medalView.setColor(completedMedalColor);
                    medalView.setBackgroundColor(completedMedalColor);
                } else {
                    medalView.setProgress((int) wrapper.progress);
                    medalView.setBackgroundColor(getResources().getColor(com.solrolor.view.R.color.neutral_6));

                    // The medal colour must be set as the text colour before getColorAnimation,
                    // because the animation reads the current text colour as its end value.
                    if (wrapper.progress >= 100) {
                        medalName.setTextColor(getResources().getColor(achievementManager.getMedalColorRes(wrapper.achievement.type)));
                        if (animators == null) {
                            animators = new ArrayList<>();
                        }
                        ValueAnimator colorAnimation = getColorAnimation(medalName);
                        animators.add(colorAnimation);
                        colorAnimation.start();
                        medalName.setTag(colorAnimation);
                    } else {
                        medalName.setTextColor(getResources().getColor(com.solrolor.view.R.color.neutral_6));
                    }

                    // Any progress above zero shows the medal's own colour; zero progress stays
                    // neutral grey.
                    if (wrapper.progress > 0) {
                        medalView.setColor(getResources().getColor(achievementManager.getMedalColorRes(wrapper.achievement.type)));
                    } else {
                        medalView.setColor(getResources().getColor(com.solrolor.view.R.color.neutral_6));
                    }
                    medalView.startProgressAnimation();
                }
                medalName.setText(wrapper.achievement.name);
            }

            private ValueAnimator getColorAnimation(final TextView textView) {
                // Blinks between neutral_6 and the text's current colour: 250 ms per direction,
                // reversing forever, after an initial 500 ms delay.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(com.solrolor.view.R.color.neutral_6),
                        textView.getTextColors().getDefaultColor());
                colorAnimation.setDuration(250);
                colorAnimation.setStartDelay(500);
                colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
                colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((Integer) animator.getAnimatedValue());
                    }

                });
                return colorAnimation;
            }
        }
    }

    /**
     * Pairs an achievement with its display percentage; the default -1 marks a fully collected
     * entry.
     */
    private class UserAchievementWrapper implements Comparable<UserAchievementWrapper> {
        UserAchievementWrapper(UserAchievement achievement) {
            this.achievement = achievement;
        }

        UserAchievement achievement;
        float progress = -1;

        @Override
        public int compareTo(UserAchievementWrapper another) {
            // Orders by progress from high to low, e.g. 100 against 40 returns -1, so the 100
            // entry sorts first.
            return progress > another.progress ? -1 : (progress < another.progress) ? 1 : 0;
        }
    }
}
