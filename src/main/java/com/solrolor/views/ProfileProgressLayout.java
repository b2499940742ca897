/*
 * Shows how complete a profile is: a progress bar, one flow-layout row per ProfileProgressInfo
 * constant with a tick when that item is present, and an optional count of missing items. setupUI
 * adds the rows in enum ordinal order, labelled from textResourceIds, and wires the info icon to
 * collapse or expand them. setAvailableProfileInfo relies on child index matching ordinal to mark
 * rows, then posts the computed percentage to the bar. A change made through
 * setHideIncompleteProfileTextView only shows on the next setAvailableProfileInfo call.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.view.R;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

public class ProfileProgressLayout extends RelativeLayout {

    private ProfileProgressbar progressBar;
    private FlowLayout profileElementsFlowLayout;
    private View infoIcon;
    private TextView incompleteProfileTextview;
    private List<ProfileProgressInfo> profileProgressInfo;
    /**
     * Defaults to true, so the missing-count text stays hidden unless this is turned off before
     * setAvailableProfileInfo runs.
     */
    private boolean hideIncompleteProfileTextView = true;

    // needs to be in the right order, so can be used directly with the ProfileProgressInfo enum
    private int[] textResourceIds = new int[] {
            R.string.height,
            R.string.profile_progress_photos,
            R.string.tagline,
            R.string.education,
            R.string.job
    };

    public ProfileProgressLayout(Context context) {
        super(context);
        setupUI();
    }

    public ProfileProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public ProfileProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }

    private void setupUI() {
        View view = getView();

        progressBar = view.findViewById(R.id.profileProgressBar);
        profileElementsFlowLayout = view.findViewById(R.id.profile_elements_flow_layout);
        infoIcon = view.findViewById(R.id.info_icon);
        incompleteProfileTextview = view.findViewById(R.id.incomplete_profile_textview);
        infoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is also false when an ancestor is hidden, and in that case a tap sets
                // the list visible.
                if (profileElementsFlowLayout.isShown()) {
                    profileElementsFlowLayout.setVisibility(View.GONE);
                } else {
                    profileElementsFlowLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // we fill the flow layouts with all the info views
        for (int i = 0; i < ProfileProgressInfo.values().length; i++) {
            // The parent is passed only for layout params, with attachToRoot false. The explicit
            // addView keeps child index i equal to ordinal i.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_progress,profileElementsFlowLayout,false);
            TextView tv = v.findViewById(R.id.info_textview);
            // textResourceIds is indexed by ordinal, so it needs at least one entry per enum
            // constant, in the same order.
            tv.setText(textResourceIds[i]);
            profileElementsFlowLayout.addView(v);
        }

    }

    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_progress, this);
    }

    public List<ProfileProgressInfo> getAvailableProfileInfo() {
        return profileProgressInfo;
    }

    public void setAvailableProfileInfo(final List<ProfileProgressInfo> profileProgressInfo) {
        // The list is stored by reference and returned as is by getAvailableProfileInfo.
        this.profileProgressInfo = profileProgressInfo;

        // profileInfo can be null, this works as well

        int availableInfoCount = (profileProgressInfo == null) ? 0 : profileProgressInfo.size();

        // Duplicates in the list each count, so this can undercount the missing items. A list
        // longer than the enum makes it negative, which the check below treats as complete.
        int missingProfileInfoCount = ProfileProgressInfo.values().length - availableInfoCount;

        if(missingProfileInfoCount > 0
                && !hideIncompleteProfileTextView) {
            incompleteProfileTextview.setVisibility(View.VISIBLE);
            // The count both picks the plural form and is formatted into the text.
            incompleteProfileTextview.setText(getResources().getQuantityString(R.plurals.incomplete_profile_text, missingProfileInfoCount, missingProfileInfoCount));
        } else {
            incompleteProfileTextview.setVisibility(View.GONE);
        }


        // the following code creates the view
        // it marks the available infos and also sets the progress bar

        // for the progress % calculation
        int progressPercent = 0;

        // first all information is reset
        for (int i = 0; i < ProfileProgressInfo.values().length; i++) {
            // Every row is reset first so items missing from this call lose any tick left from an
            // earlier call.
            View v = profileElementsFlowLayout.getChildAt(i);
            TextView tv = v.findViewById(R.id.info_textview);
            tv.setTextColor(getResources().getColor(R.color.profile_progress_no_info_text_color));
            v.findViewById(R.id.tick_icon).setVisibility(View.GONE);
        }


        if (profileProgressInfo != null) {
            // now we mark that information which is available
            // each available info increases the progress equally (100/num of infos)
            for(ProfileProgressInfo info : profileProgressInfo) {
                // A null entry in the list would fail here, because ordinal() is called on it.
                View v = profileElementsFlowLayout.getChildAt(info.ordinal());
                TextView tv = v.findViewById(R.id.info_textview);

                tv.setTextColor(getResources().getColor(R.color.profile_progress_text_color));

                v.findViewById(R.id.tick_icon).setVisibility(View.VISIBLE);

                // Integer division. With five constants each item adds 20, and all five reach 100.
                // With three constants each adds 33, and all three reach only 99.
                progressPercent += 100/ ProfileProgressInfo.values().length;
            }
        }

        // the progress is posted so the progress bar is set after layout
        final int finalProgress = progressPercent;
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(finalProgress);
            }
        });

    }

    public void expandAndHideInfoIcon(){
        // With the icon gone, the list can no longer be collapsed, and it is forced open.
        infoIcon.setVisibility(View.GONE);
        profileElementsFlowLayout.setVisibility(View.VISIBLE);
    }

    public void setHideIncompleteProfileTextView(boolean hideIncompleteProfileTextView) {
        this.hideIncompleteProfileTextView = hideIncompleteProfileTextView;
    }
}
