/*
 * Shows one achievement medal, its progress and a message, and lets the user collect its reward.
 * onCreate reads the achievement type and a push-origin flag from the arguments. setupView looks
 * up the achievement, derives a progress percentage and whether a reward is waiting, and picks the
 * text and the button action from those. Collecting disables the button and sends a request
 * through ThriftConnector. The answer comes back on the bus, which is registered only between
 * onResume and onPause, and a successful answer for the same type closes the dialog.
 */
package com.solrolor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.AchievementType;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.utils.PushUtil;
import com.solrolor.views.AchievementMedalView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class DialogAchievement extends SwipableDialog {

    @Inject
    AchievementManager achievementManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ProfileManager profileManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    BusProvider bus;
    @Inject
    ContactsManager contactsManager;

    /**
     * Numeric achievement type. It stays 0 when no arguments were given, and it is compared with
     * response.achievementType.getValue().
     */
    private int achievementType;
    private RippleButton btnCollect;
    private AchievementMedalView medalView;
    /**
     * True when the dialog was opened from the achievement-completed push; this forces the collect
     * state whatever the stored progress is.
     */
    private boolean isFromAchievementCompletedPN;
    /**
     * Set in setupView and read by the button click: true makes the button send a collect request,
     * false makes it dismiss.
     */
    private boolean completedYetToCollectReward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);

        if (getArguments() != null) {
            achievementType = getArguments().getInt("EXTRA_TYPE");
            isFromAchievementCompletedPN = getArguments().getBoolean("EXTRA_IS_FROM_ACHIEVEMENT_COMPLETED_PN");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BlurDialogTheme_AnimationEnterExit;
        }
    }

    @Override
    public void setupView(final View rootView) {
        medalView = rootView.findViewById(R.id.medal);

        UserAchievement achievement = achievementManager.getAchievementByType(achievementType);
        if (achievement == null) {
            // An unknown type closes the dialog and skips all view setup, so btnCollect stays
            // null; onCollectRewardResponse checks for that.
            dismiss();
            return;
        }

        medalView.setMedalName(achievement.name);

        completedYetToCollectReward = false;
        // Integer percent, truncated: progress 3 of required 7 gives 300 / 7 = 42.
        int progressPercentage = (achievement.progress * 100) / achievement.requiredProgress;
        // An award equal to toCollect or to alreadyCollected counts as finished. For example,
        // award 50 with alreadyCollected 50 shows 100 percent but no pending reward.
        if (achievement.award.equals(achievement.toCollect) || achievement.award.equals(achievement.alreadyCollected)) {
            progressPercentage = 100;
        }

        if (achievement.award.equals(achievement.toCollect) && !achievement.award.equals(achievement.alreadyCollected)) {
            // the award is waiting to be collected and hasn't been collected yet
            completedYetToCollectReward = true;
        }

        if (achievement.toCollect > 0) {
            // something left to collect means the achievement is completed
            completedYetToCollectReward = true;
            progressPercentage = 100;
        }

        // A dialog opened from the completion push always shows the collect state at 100 percent,
        // overriding everything derived above.
        if (isFromAchievementCompletedPN) {
            completedYetToCollectReward = true;
            progressPercentage = 100;
        }

        medalView.setProgress(progressPercentage);
        // The bar value is set first, and its animation is posted to start 500 ms later.
        medalView.postDelayed(new Runnable() {
            @Override
            public void run() {
                medalView.startProgressAnimation();
            }
        }, 500);

        medalView.setColor(getResources().getColor(achievementManager.getMedalColorRes(achievementType)));
        medalView.setMedalNameColor(R.color.light_grey);

        TextView tvCongrats = rootView.findViewById(R.id.tvCongrats);
        MyTextView tvRewardCompletionText = rootView.findViewById(R.id.tvRewardCompletionText);

        // There are three cases. A pending reward shows the server message under the congrats
        // header. A finished reward hides the header and shows the completion string with the
        // name. An achievement still in progress hides the header and shows the description. Both
        // non-pending cases use text size 20.
        if (completedYetToCollectReward) {
            tvRewardCompletionText.setText(achievement.message);
        } else if (progressPercentage == 100) {
            tvCongrats.setVisibility(View.GONE);
            tvRewardCompletionText.setText(getString(R.string.reward_completion_text, achievement.name));
            tvRewardCompletionText.setTextSize(20);
        } else {
            tvCongrats.setVisibility(View.GONE);
            tvRewardCompletionText.setText(achievement.desc);
            tvRewardCompletionText.setTextSize(20);
        }

        btnCollect = rootView.findViewById(R.id.btn_collect);
        // Without a pending reward the button is relabelled to return to the rewards list; the
        // layout's own label is kept only for the collect case.
        if (!completedYetToCollectReward) {
            btnCollect.setText(getString(R.string.back_to_rewards));
        }
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completedYetToCollectReward) {
                    // Disabled so repeated taps cannot send repeat requests; only a matching
                    // successful response enables it again.
                    btnCollect.setEnabled(false);
                    // findByValue maps the stored int back to the enum value the request takes.
                    thriftConnector.collectReward(profileManager.getToken(), AchievementType.findByValue(achievementType));
                } else {
                    dismiss();
                }
            }
        });

        LoadingImageView avatarSelf = rootView.findViewById(R.id.avatarSelf);
        // user id 1 is the own contact
        SolrolorContact contact = contactsManager.getContactForUserId(1L);
        if (contact != null) {
            avatarSelf.setUrl(contact.getAvatarThumbnail());
        }

        // Opening the dialog clears any achievement-completed notification that is still showing.
        PushUtil.cancelNotification(getActivity(), TypeNotification.ACHIEVEMENT_COMPLETE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration covers only the resumed period, so a collect response posted while the
        // dialog is paused is not delivered here.
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.COLLECT_REWARDS);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.COLLECT_REWARDS);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_achievement;
    }

    @Override
    protected int getThemeResource() {
        return R.style.BlurDialogTheme_Animation;
    }

    @Subscribe
    public void onCollectRewardResponse(ThriftConnector.CollectRewardResponse response) {
        if (response.isSuccessful()) {
            if (btnCollect != null) {
                // Responses for other achievement types are ignored, so only a reply for this
                // dialog's type closes it.
                if (response.achievementType != null && response.achievementType.getValue() == achievementType) {
                    btnCollect.setEnabled(true);
                    dismiss();
                }
            }
        }
    }

}
