package com.solrolor.view.newswipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solrolor.view.newswipe.view.SolrolorCardView;

/**
 * Card whose like, message and dislike buttons are drawn over it without taking touches
 * themselves: the stack tests each tap against the buttons and the picture through the methods
 * here. Coordinates are in this card's own space.
 */
public abstract class SolrolorCardViewV2 extends SolrolorCardView {

    public SolrolorCardViewV2(Context context) {
        super(context);
    }

    public SolrolorCardViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolrolorCardViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called with every tap on the card before the button tests; subclasses react to taps on their
     * own parts here.
     */
    public void coordinateClicked(float x, float y) {
    }

    public boolean isLeftButtonClicked(float x, float y) {
        return mButtonsLayout != null && isInside(mButtonsLayout.getDislikeButton(), x, y);
    }

    public boolean isRightButtonClicked(float x, float y) {
        return mButtonsLayout != null && isInside(mButtonsLayout.getLikeButton(), x, y);
    }

    public boolean isCenterButtonClicked(float x, float y) {
        return mButtonsLayout != null && isInside(mButtonsLayout.getMessageButton(), x, y);
    }

    public boolean isVoiceTagLineClicked(float x, float y) {
        return false;
    }

    /**
     * A tap on the picture that hit none of the buttons.
     */
    public void pictureClicked(float x, float y) {
    }

    public void animateDownMessageButton() {
        if (mButtonsLayout != null) {
            mButtonsLayout.animateDownMessageButton();
        }
    }

    public void animateUpMessageButton() {
        if (mButtonsLayout != null) {
            mButtonsLayout.animateUpMessageButton();
        }
    }

    /**
     * The main photo fills the card's width and is as tall as it is wide.
     */
    public int getMainImageWidth() {
        return getWidth();
    }

    public int getMainImageHeight() {
        return getWidth();
    }

    private boolean isInside(View view, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        int left = getRelativeLeft(view);
        int top = getRelativeTop(view);
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight()).contains((int) x, (int) y);
    }
}
