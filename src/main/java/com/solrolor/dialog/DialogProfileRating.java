/*
 * Shows the user's rank in their region. onCreate injects the dependencies and sets the
 * "show_profile_rating_dialog" preference to false. setupView loads the own avatar, clears the
 * achievement notification and fills in the rank and region, or dismisses when there is no
 * positive place. The button closes the dialog and opens the region rating list. show is
 * overridden to commit the add transaction while allowing state loss.
 */
package com.solrolor.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.TypeNotification;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;

import javax.inject.Inject;

public class DialogProfileRating extends SwipableDialog {

    @Inject
    BusProvider bus;

    @Inject
    ContactsManager contactsManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    AchievementManager achievementManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    ThriftConnector thriftConnector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        // Written as false on every creation, before any view is built.
        SharedPreferenceUtils.saveBooleanValue(getActivity(), "show_profile_rating_dialog", false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            // Sets the enter and exit animation style on the window attributes; the null check
            // skips this when the dialog has no window.
            getDialog().getWindow().getAttributes().windowAnimations = com.solrolor.common.R.style.BlurDialogTheme_AnimationEnterExit;
        }
    }

    @Override
    public void setupView(View view) {

        RippleButton showRatingButton = view.findViewById(R.id.btn_show_rating);
        showRatingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the list activity starts.
                dismiss();
                Intent intent = new Intent(getActivity(), RegionRatingListActivity.class);
                startActivity(intent);
            }

        });
        LoadingImageView ivAvatarSelf = view.findViewById(R.id.avatarSelf);

        // The own avatar comes from the contact stored under user id 1. If there is none, the
        // image keeps its default.
        SolrolorContact temp = contactsManager.getContactForUserId(1);
        if (temp != null) {
            ivAvatarSelf.setUrl(temp.getAvatarThumbnail());
        }

        PushUtil.cancelNotification(getActivity(), TypeNotification.ACHIEVEMENT_COMPLETE);

        SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
        if (solrolorProfile != null) {
            // A place of 12 shows as "#12". A place of 0 or less, or no profile, dismisses the
            // dialog after the avatar and notification steps have already run.
            if (solrolorProfile.getRegionRatingPlace() > 0) {
                ((TextView) view.findViewById(R.id.tv_my_rank)).setText("#" + solrolorProfile.getRegionRatingPlace());
                ((TextView) view.findViewById(R.id.tv_my_place))
                        .setText(getString(R.string.profile_rating_in_region, solrolorProfile.getRegionRatingLocation()));
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // This commit is allowed even after the manager has saved its state.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);

        // Paired with the leave report in onPause for the same screen.
        metricsReporter.reportShowScreen(Event.EventScreen.RANKING_ARCHIEVED);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);

        metricsReporter.reportLeaveScreen(Event.EventScreen.RANKING_ARCHIEVED);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_profile_rating;
    }

    @Override
    protected int getThemeResource() {
        // The theme is chosen here, while onActivityCreated sets the window animation separately.
        return com.solrolor.common.R.style.BlurDialogTheme_Animation;
    }

}
