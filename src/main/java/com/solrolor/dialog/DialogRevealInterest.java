/*
 * Shows a medal with progress toward unlocking the interest tab, worked out from a configured
 * swipe target and the user's recent swipe count. onCreate injects dependencies and turns both
 * counts into a percentage capped at 100. setupView then uses those values to pick the message,
 * the medal colour and the button's action. Below 100 the button sends the user to tab 0 through
 * the bus; at 100 it posts a reveal event. Both swipe exits always go to tab 0.
 */
package com.solrolor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RevealInterestTabEvent;
import com.solrolor.bus.ShowTabEvent;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.AchievementMedalView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;

import javax.inject.Inject;

public class DialogRevealInterest extends SwipableDialog {
    private TextView info;
    private LoadingImageView loadingImageView;

    private RippleButton buttonDismiss;

    private AchievementMedalView achievementMedalView;

    @Inject
    BusProvider busProvider;
    @Inject
    ConfigManager configManager;
    @Inject
    ProfileManager profileManager;
    @Inject
    RecentSwipeCountManager recentSwipeCountManager;

    @Inject MetricsReporter metricsReporter;

    /**
     * Filled in onCreate and read by setupView and the click listener, so onCreate has to run
     * first.
     */
    int requiredSwipes = 0;
    int swipedSoFar = 0;
    float progress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);

        this.requiredSwipes = configManager.getNumberOfRequiredSwipesToViewInterest();
        this.swipedSoFar = recentSwipeCountManager.getRecentSwipeCount();

        // Percentage of the target reached: with 20 required and 5 swiped this gives 5/20*100 =
        // 25; with 30 swiped it gives 150, which the check below caps at 100.
        progress = (float)this.swipedSoFar * 1.0f/(float) this.requiredSwipes * 100;

        if(progress >100){
            progress = 100;
        }
    }

    @Override
    public void setupView(View view) {
        info = view.findViewById(R.id.info);
        loadingImageView = view.findViewById(R.id.avatarFriend);
        buttonDismiss = view.findViewById(R.id.dismiss);

        // The remaining count drives the text: 3 left picks the plural string, 1 left the singular
        // one, and 0 or fewer hides the text, relabels the button and stores false under the
        // dialog preference key. With a positive target, 0 or fewer left is the same case as
        // progress reaching 100.
        if((requiredSwipes - swipedSoFar) > 1){
            info.setText(getString(R.string.interest_reveal_info, (requiredSwipes - swipedSoFar)));
        }else if((requiredSwipes - swipedSoFar) == 1){
            info.setText(getString(R.string.interest_reveal_info_single, (requiredSwipes - swipedSoFar)));
        }else if((requiredSwipes - swipedSoFar) <1) {
            buttonDismiss.setText(getString(R.string.open_interest));
            info.setVisibility(View.GONE);

            SharedPreferenceUtils.saveBooleanValue(getActivity(), "key_open_interest_page_dialog", false);
        }

        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the capped percentage rather than the remaining count to choose between
                // returning to tab 0 and revealing the interest tab; either way the dialog closes
                // afterwards.
                if(progress<100){
                    busProvider.post(new ShowTabEvent(0));
                }else{
                    //go to interest tab
                    busProvider.post(new RevealInterestTabEvent());
                }
                dismiss();
            }
        });

        achievementMedalView = view.findViewById(R.id.medal);

        achievementMedalView.setMedalNameColor(R.color.light_grey);
        if(progress<100) {
            // The cast truncates, so 33.3 percent draws as 33; the colour is neutral below 100 and
            // green once full.
            achievementMedalView.setProgress((int) progress, R.color.neutral_6);
        }else{
            achievementMedalView.setProgress((int) progress, R.color.green);
        }

        achievementMedalView.startProgressAnimation();

        // Female users get the MALE1 admin avatar and everyone else the FEMALE1 one.
        if(profileManager.isUserFemale()){
            loadingImageView.setUrl(ContactsManager.ADMIN_AVATAR_MALE1);
        }else{
            loadingImageView.setUrl(ContactsManager.ADMIN_AVATAR_FEMALE1);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_reveal_interest;
    }

    @Override
    protected int getThemeResource() {
        return R.style.BlurDialogTheme_DarkBg;
    }

    @Override
    public void onLeftExit() {
        // Both swipe exits send the user to tab 0 before the base class handles the exit, whatever
        // the progress.
        busProvider.post(new ShowTabEvent(0));
        super.onLeftExit();
    }

    @Override
    public void onRightExit() {
        busProvider.post(new ShowTabEvent(0));
        super.onRightExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.UNLOCK_INTEREST_TAB_WITH_20_SWIPES);
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.UNLOCK_INTEREST_TAB_WITH_20_SWIPES);
    }
}
