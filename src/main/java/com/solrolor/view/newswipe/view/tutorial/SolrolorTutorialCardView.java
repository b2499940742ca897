/*
 * A card variant for the swipe tutorial. setupUI inflates the tutorial layout into this view and
 * binds the card fields the parent class works with (root, title, buttons, cover, profile
 * background), plus three tutorial-only views. The grid, image-expand and button overrides return
 * fixed values or do nothing. As a result the card reports no grid, no expanded image and no
 * visible buttons, and onLayout hides the buttons layout after every layout pass.
 */
package com.solrolor.view.newswipe.view.tutorial;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.view.DislikeMessageLikeButtonLayout;
import com.solrolor.view.newswipe.view.SolrolorCardView;

/**
 * Like {@link SolrolorCardView}, but displays a tutorial instead.
 */
public class SolrolorTutorialCardView extends SolrolorCardView {
    private TextView mSwipeText;
    private View mSwipeLeftImg;
    private View mSwipeRightImg;

    public SolrolorTutorialCardView(Context context) {
        super(context);
    }

    public SolrolorTutorialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolrolorTutorialCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the card, so the
     * findViewById lookups below search that freshly inflated tree.
     */
    @Override
    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_tutorial_card, this);
        mLayoutRoot = findViewById(R.id.layout_root);
        mTextView = findViewById(R.id.txt_interest_title);
        mButtonsLayout = findViewById(R.id.layout_buttons);

        //Solrolor card
        mImageViewCover = findViewById(R.id.cover);
        mProfileBackground = findViewById(R.id.profile_background);

        //Specific tutorial card
        mSwipeText = findViewById(R.id.txt_swipe);
        mSwipeLeftImg = findViewById(R.id.swipe_left);
        mSwipeRightImg = findViewById(R.id.swipe_right);
    }

    @Override
    public void reset() {
        // Only opacity is restored here. The buttons layout still stays hidden, because onLayout
        // sets it INVISIBLE on each pass.
        setCoverAlpha(1.0f);
        mButtonsLayout.setAlpha(1.0f);
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float x, float y) {
        // Always returns true and changes no view, so nothing on this card ever expands.
        return true;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return false;
    }

    @Override
    public void toggleButtonsVisibility() {
        //The tutorial card has no buttons to toggle.
    }

    @Override
    public boolean isButtonsVisible() {
        return false;
    }

    @Override
    public void hideButtons() {
        ;
    }

    @Override
    public void showButtons() {
        ;
    }

    @Override
    public DislikeMessageLikeButtonLayout getButtons() {
        // Returns null, so any caller that uses the buttons of a card must check for null first.
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after the parent's layout on every pass, so the buttons layout is forced invisible
        // again even if parent code made it visible.
        mButtonsLayout.setVisibility(INVISIBLE);
    }

    /**
     * Never returns null. It returns an all-zero rect when mLayoutRoot is missing, otherwise the
     * root's bounds in its parent's coordinates.
     */
    public Rect getHitRect() {
        Rect rect = new Rect();
        if (mLayoutRoot != null) {
            mLayoutRoot.getHitRect(rect);
        }
        return rect;
    }


}
