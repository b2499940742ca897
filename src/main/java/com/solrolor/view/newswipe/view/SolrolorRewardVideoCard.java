/*
 * Shows a card that offers a rewarded video. setupUI inflates the layout, binds the views, sends
 * both click targets to one optional listener, and sizes the root to the screen height minus the
 * bottom cover. setRewardPoints fills the point texts. switchViewState then flips the card between
 * its offer state and its completed state. reset returns the scroll view to the top.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.MyTextView;
import com.solrolor.views.stackview.ScreenUtil;

public class SolrolorRewardVideoCard extends SolrolorCardView {
    private View mPlayIcon;
    private View mLayoutReward;
    private MyTextView mTvRewardVideoDesc;
    private MyTextView mBtnWatch;
    private MyTextView mBtnWatchSubText;
    private MyTextView mTvReward;
    /**
     * Optional; while it is null, both clicks are ignored.
     */
    private OnWatchVideoListener onWatchVideoListener;


    public SolrolorRewardVideoCard(Context context) {
        super(context);
    }

    public SolrolorRewardVideoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolrolorRewardVideoCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_reward_video_card, this);

        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        mImageViewCover2 = findViewById(R.id.cover2);
        mScrollView = findViewById(R.id.scroll_view);
        mTvRewardVideoDesc = findViewById(R.id.tvRewardVideoDesc);
        mBtnWatch = findViewById(R.id.btnWatch);
        mBtnWatchSubText = findViewById(R.id.btnWatchSubText);
        mTvReward = findViewById(R.id.tvReward);
        mLayoutReward = findViewById(R.id.layout_reward);
        mPlayIcon = findViewById(R.id.playIcon);

        // The watch button reports true and "ask me later" reports false, so a single callback
        // tells the two apart by its flag.
        findViewById(R.id.layout_btnWatch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWatchVideoListener != null) {
                    onWatchVideoListener.onWatchVideo(true);
                }
            }
        });

        findViewById(R.id.tvAskMeLater).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWatchVideoListener != null) {
                    onWatchVideoListener.onWatchVideo(false);
                }
            }
        });

        // This card has no buttons row, so the inherited field is null for this card type.
        mButtonsLayout = null;

        // Card height is the screen height minus the bottom cover
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) mLayoutRoot.getLayoutParams();
        int bottomCoverHeight = getResources().getDimensionPixelSize(R.dimen.card_bottom_cover_height);
        // For example, a 1920 px screen with a 200 px bottom cover gives a root height of 1720 px.
        rlParams.height = ScreenUtil.getScreenHeight(getContext()) - bottomCoverHeight;
        mLayoutRoot.setLayoutParams(rlParams);
    }

    @Override
    public void reset() {

        setCoverAlpha(1f);

        // Scrolling is locked only when the view is lockable; the reset to the top below applies
        // to any scroll view.
        if (mScrollView instanceof LockableScrollView) {
            mScrollView.setScrollingEnabled(false);
        }

        mScrollView.setScrollY(0);

    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float eventX, float eventY) {
        return true;
    }

    @Override
    public boolean isProfileImageExpanded() {
        // Reports the image as always expanded, unlike PromotionCardView, which reports false.
        return true;
    }

    @Override
    public boolean isButtonsVisible() {
        return false;
    }

    /**
     * The same point count feeds three format strings. The last one receives it as a String,
     * through points+"", not as an int.
     */
    public void setRewardPoints(int points) {
        mTvRewardVideoDesc.setText(getResources().getString(R.string.reward_video_desc, points));
        mBtnWatch.setText(getResources().getString(R.string.reward_video_watch_btn_title, points));
        mTvReward.setText(getResources().getString(R.string.num_points, points+""));
    }

    public OnWatchVideoListener getOnWatchVideoListener() {
        return onWatchVideoListener;
    }

    public void setOnWatchVideoListener(OnWatchVideoListener onWatchVideoListener) {
        this.onWatchVideoListener = onWatchVideoListener;
    }

    /**
     * Completed (true) hides the description and play icon and shows the reward layout and the
     * button subtext; false does the reverse. The button text switches between the "earn more" and
     * "watch" strings, and both are formatted with points.
     */
    public void switchViewState(int points, boolean isCompleted) {
        mTvRewardVideoDesc.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        mLayoutReward.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        mPlayIcon.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        mBtnWatch.setText(getResources().getString(isCompleted ? R.string.reward_video_earn_more_points : R.string.reward_video_watch_btn_title, points));
        mBtnWatchSubText.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
    }

    public interface OnWatchVideoListener {
        /**
         * earnMorePoints is true from the watch button and false from "ask me later".
         */
        void onWatchVideo(boolean earnMorePoints);
    }
}
