/*
 * Shows the user's regional rank card: a rank number, region and name texts, a badge image, and up
 * to four nearby profiles in MiniRankLayout slots. Callers set the rank with setRank before
 * setRegion and setDailyRatingList, because both read or override the visibility that setRank
 * sets. A one-shot layout pass sizes the stage from the confetti image. animateRank counts the
 * shown rank up from 1 once, when the stage first scrolls into view.
 */
package com.solrolor.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solrolor.R;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.RegionRatingBadge;
import com.solrolor.sdk.v2.RegionRatingRow;
import com.solrolor.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class MyRankLayout extends FrameLayout {

    private TextView tvSeeTopProfiles;
    private TextView mTvMyBadge;
    private TextView mTvMyRegion;
    private TextView mTvMyRank;
    private TextView mTvCheckDailyRanking;
    private ImageView mRatingBadgeImage;
    private ImageView mRatingStageImage;
    private View mLeftConfettiImage;
    /**
     * Raw list of exactly four MiniRankLayout slots, in the order they are filled; uses need a
     * cast.
     */
    private List miniRankLayouts;
    private View miniRanksParentLayout;
    private View myRankParentLayout;
    private View mRankStageLayout;

    /**
     * Last value given to setRank. It defaults to 0, which counts as having no rank in
     * setDailyRatingList and animateRank.
     */
    private int rank;

    public MyRankLayout(Context context) {
        super(context);
        init();
        // The framework calls onFinishInflate only after XML inflation, so the code-only
        // constructor calls it itself to bind the child views.
        onFinishInflate();
    }

    public MyRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.layout_my_rank, this);
    }

    /**
     * Registers a listener that runs once on the next layout. The stage height is set to the
     * confetti image's measured height, and the badge height to half the stage drawable's
     * intrinsic height; for example, a 240px drawable gives a 120px badge.
     */
    private void loadSize() {
        mLeftConfettiImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so each loadSize call resizes only once.
                mLeftConfettiImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams layoutParams = mRankStageLayout.getLayoutParams();
                layoutParams.height = mLeftConfettiImage.getHeight();

                mRankStageLayout.setLayoutParams(layoutParams);

                Drawable drawable = mRatingStageImage.getDrawable();
                if (drawable != null) {
                    int halfHeight = drawable.getIntrinsicHeight() / 2;
                    ViewGroup.LayoutParams layoutParams2 = mRatingBadgeImage.getLayoutParams();
                    layoutParams2.height = halfHeight;
                    mRatingBadgeImage.setLayoutParams(layoutParams2);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRankStageLayout = findViewById(R.id.myRankStageLayout);
        mLeftConfettiImage = findViewById(R.id.leftConfettiImage);
        mRatingStageImage = findViewById(R.id.rankStageImage);
        mRatingBadgeImage = findViewById(R.id.ratingBadgeImage);
        mTvMyRank = findViewById(R.id.tvMyRank);
        mTvMyRegion = findViewById(R.id.tvMyRegion);
        mTvCheckDailyRanking = findViewById(R.id.tvCheckDailyRanking);
        mTvMyBadge = findViewById(R.id.tvMyBadge);
        miniRankLayouts = Arrays.asList(
                (MiniRankLayout) findViewById(R.id.miniRankLayout1),
                (MiniRankLayout) findViewById(R.id.miniRankLayout2),
                (MiniRankLayout) findViewById(R.id.miniRankLayout3),
                (MiniRankLayout) findViewById(R.id.miniRankLayout4));
        miniRanksParentLayout = findViewById(R.id.miniRanksParentLayout);
        myRankParentLayout = findViewById(R.id.myRankParentLayout);
        tvSeeTopProfiles = findViewById(R.id.tvSeeTopProfiles);
        loadSize();
    }

    /**
     * Reused on every visibility check to avoid allocating a Rect each scroll.
     */
    private final Rect visibleRect = new Rect();

    public void show() {
        // Registers another sizing pass, because views that were hidden may not have had valid
        // heights before.
        loadSize();
        setVisibility(View.VISIBLE);
    }

    public void setRatingBadge(RegionRatingBadge ratingBadge) {
        // A null badge hides the image. Any value other than the three cases below leaves the
        // previous image showing.
        if (ratingBadge == null) {
            mRatingBadgeImage.setVisibility(View.GONE);
        } else {
            mRatingBadgeImage.setVisibility(View.VISIBLE);
            switch (ratingBadge) {
                case SUPERSTAR:
                    mRatingBadgeImage.setImageResource(R.drawable.ic_superstar_badge);
                    break;
                case SOCIALITE:
                    mRatingBadgeImage.setImageResource(R.drawable.ic_socialit_badge);
                    break;
                case STARLETTE:
                    mRatingBadgeImage.setImageResource(R.drawable.ic_starlette_badge);
                    break;
            }
        }
    }

    public void setRank(int rank) {
        this.rank = rank;
        mTvMyRank.setText("#" + rank);
        // A missing rank (0 or less) hides the badge text and rank block and shows the see-top
        // link. A later positive rank does not show them again.
        if (rank <= 0) {
            ViewUtils.setVisible(false, new View[]{mTvMyBadge, myRankParentLayout});
            tvSeeTopProfiles.setVisibility(View.VISIBLE);
        }
    }

    public void setRegion(String region) {
        if (TextUtils.isEmpty(region)) {
            // INVISIBLE keeps the region row's space in the layout. This also hides the see-top
            // link, overriding what setRank set.
            mTvMyRegion.setVisibility(View.INVISIBLE);
            tvSeeTopProfiles.setVisibility(View.GONE);
        } else {
            ViewUtils.setVisible(true, new View[]{mTvMyRegion, tvSeeTopProfiles});
            mTvMyRegion.setText(getResources().getString(R.string.profile_rating_in_region, region));
            tvSeeTopProfiles.setText(getResources().getString(R.string.see_top_profiles, region));
        }
    }

    public void setName(String name) {
        mTvMyBadge.setText(getResources().getString(R.string.my_own_rank_badge, name));
    }

    public void setDailyRatingList(List<RegionRatingRow> ratingList, long userID) {
        // With no list, an unranked user hides the whole card. A ranked user keeps the card but
        // loses the neighbour row and link.
        if (ratingList == null || ratingList.isEmpty()) {
            if (rank <= 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                tvSeeTopProfiles.setVisibility(View.GONE);
                miniRanksParentLayout.setVisibility(View.GONE);
            }
            return;
        }

        miniRanksParentLayout.setVisibility(View.VISIBLE);
        for (MiniRankLayout rankLayout : (List<MiniRankLayout>) miniRankLayouts) {
            // All slots are reset first, so slots left unfilled from an earlier list do not keep
            // stale profiles.
            rankLayout.setVisibility(View.INVISIBLE);
        }

        // Stays -1 if the user is not in the list.
        int myRankIdx = -1;
        int i = myRankIdx;
        while (++i < ratingList.size()) {
            RegionRatingRow rating = ratingList.get(i);
            if (rating.profile != null && rating.profile.userId == userID) {
                myRankIdx = i;
                break;
            }
        }

        // profiles ranked before the user, nearest first
        int j = 0;
        // Walks backwards from the row above the user. If the user was not found, i is -2 and this
        // loop is skipped.
        i = myRankIdx - 1;
        while (i >= 0 && j < miniRankLayouts.size()) {
            RegionRatingRow rating = ratingList.get(i);
            // Rows without a profile are skipped and do not use up a slot.
            if (rating.profile == null) {
                i--;
                continue;
            }
            ((MiniRankLayout) miniRankLayouts.get(j)).setVisibility(View.VISIBLE);
            ((MiniRankLayout) miniRankLayouts.get(j)).setImageUrl(rating.profile.getAvatar());
            ((MiniRankLayout) miniRankLayouts.get(j)).setRank(rating.profile.regionRatingPlace);

            i--;
            j++;
        }

        // remaining slots get the profiles ranked after the user
        i = myRankIdx;
        while (++i < ratingList.size() && j < miniRankLayouts.size()) {
            RegionRatingRow rating = ratingList.get(i);
            if (rating.profile == null) {
                // The ++i in the loop condition still advances past the skipped row.
                continue;
            }
            ((MiniRankLayout) miniRankLayouts.get(j)).setVisibility(View.VISIBLE);
            ((MiniRankLayout) miniRankLayouts.get(j)).setImageUrl(rating.profile.getAvatar());
            ((MiniRankLayout) miniRankLayouts.get(j)).setRank(rating.profile.regionRatingPlace);

            j++;
        }
    }

    /**
     * Set on the first animateRank call so the count-up runs at most once per instance.
     */
    private boolean isAnimated;

    public boolean animateIfVisibleForTheFirstTime(NestedScrollView nestedScrollView) {
        // getLocalVisibleRect overwrites the rect that getHitRect filled, and returns true when
        // any part of the stage is on screen.
        nestedScrollView.getHitRect(visibleRect);
        if (mRankStageLayout.getLocalVisibleRect(visibleRect)) {
            animateRank();
            return true;
        }

        return false;
    }

    public void animateRank() {
        if (isAnimated) {
            return;
        }

        // The flag is set before the rank check, so an unranked call also uses up the single
        // animation.
        isAnimated = true;

        if (rank <= 0) {
            return;
        }

        mTvMyRank.setText("#" + 1);
        // Counts the text from #1 up to #rank over 800 ms, after a 500 ms delay.
        ValueAnimator rankAnimator = ValueAnimator.ofInt(1, rank);
        rankAnimator.setDuration(800);
        rankAnimator.setStartDelay(500);
        rankAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvMyRank.setText("#" + animation.getAnimatedValue());
            }
        });
        rankAnimator.start();
    }
}
