/*
 * Card view for one reward store entry. Construction inflates its layout into this view and caches
 * the child views, and each public setter passes one value to one of those children. Progress goes
 * to both the medal mini view and the progress bar, so the two show the same value.
 */
package com.solrolor.views;

import android.content.Context;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.solrolor.R;

public class RewardStoreCardView extends PercentRelativeLayout {

    private MyTextView titleLarge;
    private MyTextView titleSmall;
    private MyTextView description;
    private AchievementMedalMiniView achievementMedalMiniView;
    private ProgressBar progressLine;
    private View background;
    /**
     * Last value passed to setProgress; it defaults to 0.
     */
    private int progress;

    public RewardStoreCardView(Context context) {
        super(context);
        setupUI(context);
    }

    public RewardStoreCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public RewardStoreCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI(context);
    }

    private void setupUI(Context context) {
        // Inflating with this as the root attaches the layout here and returns this view, so the
        // lookups below search the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.reward_store_card_view, this);

        background = view.findViewById(R.id.rewardStoreCardview_background_view);
        titleLarge = view.findViewById(R.id.rewardStoreCardview_title_large);
        titleSmall = view.findViewById(R.id.rewardStoreCardview_title_small);
        description = view.findViewById(R.id.rewardStoreCardview_description);
        achievementMedalMiniView = view.findViewById(R.id.rewardStoreCardview_medal);
        progressLine = view.findViewById(R.id.rewardStoreCardview_progress);
    }

    public void setBackgroundColorResId(int id) {
        // Takes a drawable or color resource id and applies it to the inner background view, not
        // to the card.
        background.setBackgroundResource(id);
    }

    public void setTitleLargeText(String text) {
        titleLarge.setText(text);
    }

    public void setTitleSmallText(String text) {
        titleSmall.setText(text);
    }

    public void setDescriptionText(String text) {
        description.setText(text);
    }

    public void setMedalName(String name) {
        achievementMedalMiniView.setMedalName(name);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        achievementMedalMiniView.setProgress(progress);
        // The ProgressBar keeps the value within its own range of 0 to its max.
        progressLine.setProgress(progress);
    }
}
