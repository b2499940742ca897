/*
 * Shows one round of photo rating as a card in the swipe stack. setupUI binds the two photos,
 * their tick, crown and score views and the round text, then hides the result views through
 * resetLayout. A round is filled with setImages, setRound and setScore, and animateTick then fades
 * in the marks beside the picked photo while dimming the other one. The score text only becomes
 * visible once animateTick shows its layout. reset, which the stack calls through resetActiveCard,
 * shades the card again and clears the marks, including the alreadyRated flag that callers read
 * and set.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;

import java.util.Locale;

/**
 * Card of one photo rating round: two of the user's photos, top and bottom, of which the user
 * picks the better one. The pick is marked with a tick and the photo's share of wins; in the last
 * round the winner also gets a crown.
 */
public class RatePhotoCardView extends SolrolorCardView {

    /**
     * Milliseconds, as passed to ViewPropertyAnimator.setDuration, for every fade and slide on
     * this card.
     */
    private static final long ANIMATION_DURATION = 250;

    private LoadingImageView topImage;
    private LoadingImageView bottomImage;
    private View topTick;
    private View bottomTick;
    private View topCrown;
    private View bottomCrown;
    private View topPercentLayout;
    private View bottomPercentLayout;
    private TextView topPercentText;
    private TextView bottomPercentText;
    private View vsText;
    private TextView roundInfoText;
    /**
     * Only callers set it through setAlreadyRated; resetLayout clears it, so each reset round
     * starts unrated.
     */
    private boolean alreadyRated;

    public RatePhotoCardView(Context context) {
        super(context);
    }

    public RatePhotoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatePhotoCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupUI() {
        // Inflates into this card itself, so the views found below are its children. This runs
        // from the base constructor, and the fields here have no initialisers, so the views bound
        // now are kept once this class's constructor goes on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_photo_card, this);
        // These two are the base class's fields, read by showRootLayout and setCoverAlpha.
        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        topImage = findViewById(R.id.top_image);
        bottomImage = findViewById(R.id.bottom_image);
        topTick = findViewById(R.id.top_tick);
        bottomTick = findViewById(R.id.bottom_tick);
        topCrown = findViewById(R.id.top_crown_image);
        bottomCrown = findViewById(R.id.bottom_crown_image);
        topPercentLayout = findViewById(R.id.top_percent_layout);
        bottomPercentLayout = findViewById(R.id.bottom_percent_layout);
        topPercentText = findViewById(R.id.top_percent_text);
        bottomPercentText = findViewById(R.id.bottom_percent_text);
        vsText = findViewById(R.id.vs_text);
        roundInfoText = findViewById(R.id.round_info_text);
        // Every new card starts with all result views gone and both photos fully opaque.
        resetLayout();
    }

    public void setImages(String topImageUrl, String bottomImageUrl) {
        topImage.setUrl(topImageUrl);
        bottomImage.setUrl(bottomImageUrl);
    }

    public void setRound(int round) {
        // The round number fills the format argument of the rate_photo_round string.
        roundInfoText.setText(getResources().getString(R.string.rate_photo_round, round));
    }

    /**
     * The picked photo's share of wins in percent, shown beside it once animateTick runs.
     */
    public void setScore(float score, boolean isTopImage) {
        // Rounds to the nearest whole percent with Locale.US, so the digits do not follow the
        // device locale: a score of 66.6 shows as "67%".
        String text = String.format(Locale.US, "%d%%", Math.round(score));
        (isTopImage ? topPercentText : bottomPercentText).setText(text);
    }

    public View getTopImage() {
        return topImage;
    }

    public View getBottomImage() {
        return bottomImage;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    /**
     * Marks the picked photo and dims the other one.
     */
    public void animateTick(boolean isTopImage, boolean isLastRound) {
        // Tick, score and crown belong to the picked side, while the photo that gets dimmed is the
        // opposite one.
        View tick = isTopImage ? topTick : bottomTick;
        View percent = isTopImage ? topPercentLayout : bottomPercentLayout;
        View crown = isTopImage ? topCrown : bottomCrown;
        View other = isTopImage ? bottomImage : topImage;
        fadeIn(tick);
        fadeIn(percent);
        if (isLastRound) {
            fadeIn(crown);
        }
        // The vs label fades out and the other photo drops to half opacity; resetLayout puts both
        // back to 1.
        vsText.animate().alpha(0f).setDuration(ANIMATION_DURATION).start();
        other.animate().alpha(0.5f).setDuration(ANIMATION_DURATION).start();
    }

    private void fadeIn(View view) {
        // Starting from 0 makes the fade run in full even when the view was left visible and
        // opaque by an earlier call.
        view.setAlpha(0f);
        view.setVisibility(VISIBLE);
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * Back to an unrated round: no ticks, crowns or scores.
     */
    public void resetLayout() {
        alreadyRated = false;
        // Cancelling first keeps a fadeIn that is still running from going on after the view is
        // hidden.
        for (View view : new View[]{topTick, bottomTick, topCrown, bottomCrown, topPercentLayout, bottomPercentLayout}) {
            view.animate().cancel();
            view.setVisibility(GONE);
        }
        vsText.setAlpha(1f);
        topImage.setAlpha(1f);
        bottomImage.setAlpha(1f);
    }

    /**
     * The two photos slide in from opposite sides.
     */
    public void animateCardEntry() {
        // Each photo starts one card width off its own side and slides back to 0. Before layout
        // getWidth is 0, so the photos would not move.
        float distance = getWidth();
        topImage.setTranslationX(-distance);
        bottomImage.setTranslationX(distance);
        topImage.animate().translationX(0).setDuration(ANIMATION_DURATION).start();
        bottomImage.animate().translationX(0).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    public void reset() {
        // Shades the card again for its wait behind the top card, then clears the round's marks.
        setCoverAlpha(1f);
        resetLayout();
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        // This card has no photo grid or expandable image, so it reports false here and in the two
        // overrides below.
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float x, float y) {
        return false;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return false;
    }
}
