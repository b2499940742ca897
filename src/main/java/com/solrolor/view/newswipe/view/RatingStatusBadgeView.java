/*
 * Renders a rating badge with a title line and a text line, whose content depends on which setter
 * ran last. setRatingBadge shows both lines for list ids 1 to 3 and hides the badge otherwise.
 * setRank and setIsDailyPick each restyle only the lines they use, so a later call overrides an
 * earlier one.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

public class RatingStatusBadgeView extends RelativeLayout {

    private TextView mRatingStatusTitleView;
    private TextView mRatingStatusTextView;

    public RatingStatusBadgeView(Context context) {
        super(context);
        init();
    }

    public RatingStatusBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children to the badge and returns the
     * badge, so both lookups search the badge itself.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.rating_status_badge_view, this);

        mRatingStatusTitleView = view.findViewById(R.id.rating_status_title);
        mRatingStatusTextView = view.findViewById(R.id.rating_status_text);
    }

    /**
     * Set rating badge statics
     *
     * @param ratingListId rating list id
     */
    public void setRatingBadge(int ratingListId) {
        // Each known id maps to fixed text, for example id 2 shows "10". Any other id, such as 0
        // or 4, hides the whole badge.
        switch (ratingListId) {
            case 1:
                showRankStatus("25");
                break;
            case 2:
                showRankStatus("10");
                break;
            case 3:
                showRankStatus("3");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Zero padding and 14 sp undo the top padding and pixel text size that setIsDailyPick gives
     * the title, so a reused badge loses that styling.
     */
    private void showRankStatus(String percentage) {
        setVisibility(VISIBLE);
        mRatingStatusTitleView.setVisibility(VISIBLE);
        mRatingStatusTitleView.setText(R.string.rating_badge_first_half);
        mRatingStatusTitleView.setPadding(0, 0, 0, 0);
        mRatingStatusTitleView.setTextSize(14);

        mRatingStatusTextView.setVisibility(VISIBLE);
        mRatingStatusTextView.setText(percentage);
    }

    /**
     * Set rank value
     *
     * @param rank rank value
     */
    public void setRank(int rank) {
        // Ranks of zero or below change nothing. Badge visibility is never touched here, so a
        // badge hidden by setRatingBadge stays hidden. Rank 7 shows "#7" at 25 sp.
        if (rank <= 0) return;

        mRatingStatusTitleView.setVisibility(GONE);
        mRatingStatusTextView.setText(String.valueOf("#" + rank));
        mRatingStatusTextView.setPadding(0, 0, 0, 0);
        mRatingStatusTextView.setTextSize(25);
        mRatingStatusTextView.invalidate();
    }

    /**
     * Set is daily pick flag
     *
     * @param isDailyPick daily pick true, false otherwise
     */
    public void setIsDailyPick(boolean isDailyPick) {
        // False is a no-op: it neither hides the title nor restores the text line.
        if (!isDailyPick) return;

        setVisibility(VISIBLE);

        mRatingStatusTitleView.setVisibility(VISIBLE);
        mRatingStatusTitleView.setText(R.string.daily_pick_indicator);
        mRatingStatusTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.daily_pick_indicator_text_size));
        int padding = getResources().getDimensionPixelSize(R.dimen.daily_pick_indicator_padding_top);
        mRatingStatusTitleView.setPadding(0, padding, 0, 0);

        mRatingStatusTextView.setVisibility(GONE);
    }
}
