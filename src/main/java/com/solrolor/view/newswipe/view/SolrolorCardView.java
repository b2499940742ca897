package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One card of the swipe stack. Subclasses inflate their own layout in setupUI(), which runs from
 * the constructor, and bind the shared fields below to views in it; fields a layout lacks stay
 * null.
 * <p>
 * The cover is an overlay that shades a card while it waits behind the top card. reset() brings
 * a card back to that waiting state; the stack uncovers the card that comes on top.
 */
public abstract class SolrolorCardView extends RelativeLayout {

    /**
     * Told about the scrolling of the card's content.
     */
    public interface LockableScrollViewListener {
        void onScrollChanged(int scrollY);
    }

    private static final long BUTTONS_FADE_DURATION = 200;

    protected View mLayoutRoot;
    protected TextView mTextView;
    protected SolrolorProfileInfoLayout mLayoutProfileInfo;
    protected DislikeMessageLikeButtonLayout mButtonsLayout;
    protected ImageView mImageViewCover;
    protected ImageView mImageViewCover2;
    protected ImageView mProfileBackground;
    protected LockableScrollView mScrollView;
    protected SolrolorExpandedInfoView mCardInfoView;
    protected boolean mIsButtonsVisibile = true;

    public SolrolorCardView(Context context) {
        super(context);
        setupUI();
    }

    public SolrolorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public SolrolorCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI();
    }

    /**
     * Inflates the card's layout into this view and binds the shared fields.
     */
    protected abstract void setupUI();

    /**
     * Brings the card back to the state it has when it enters the stack.
     */
    public abstract void reset();

    /**
     * Inflates the card's photo grid on first use.
     *
     * @return true when views were added, so the card needs to be drawn again
     */
    public abstract boolean inflateGridViewAndLoadImages();

    /**
     * Expands or shrinks the card's main image after a tap at the given point.
     *
     * @return true when the buttons should be toggled as well
     */
    public abstract boolean toggleExpandImageView(float x, float y);

    public abstract boolean isProfileImageExpanded();

    public DislikeMessageLikeButtonLayout getButtons() {
        return mButtonsLayout;
    }

    public SolrolorExpandedInfoView getExpandedInfoView() {
        return mCardInfoView;
    }

    public boolean isButtonsVisible() {
        return mButtonsLayout != null && mIsButtonsVisibile;
    }

    public void toggleButtonsVisibility() {
        if (isButtonsVisible()) {
            hideButtons();
        } else {
            showButtons();
        }
    }

    public void hideButtons() {
        mIsButtonsVisibile = false;
        if (mButtonsLayout != null) {
            mButtonsLayout.animate().alpha(0f).setDuration(BUTTONS_FADE_DURATION).start();
        }
    }

    public void showButtons() {
        mIsButtonsVisibile = true;
        if (mButtonsLayout != null) {
            mButtonsLayout.animate().alpha(1f).setDuration(BUTTONS_FADE_DURATION).start();
        }
    }

    /**
     * 1 shades the card fully, 0 uncovers it.
     */
    public void setCoverAlpha(float alpha) {
        if (mImageViewCover != null) {
            mImageViewCover.setAlpha(alpha);
        }
        if (mImageViewCover2 != null) {
            mImageViewCover2.setAlpha(alpha);
        }
    }

    public void showRootLayout() {
        if (mLayoutRoot != null) {
            mLayoutRoot.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the tagline line of the card; an empty tagline hides it.
     */
    public void setTagline(String tagline) {
        if (mTextView != null) {
            mTextView.setText(tagline);
            mTextView.setVisibility(tagline == null || tagline.isEmpty() ? GONE : VISIBLE);
        }
    }

    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * The card's content scrolls only while enabled; disabled, its touches reach the stack.
     */
    public void setScrollingEnabled(boolean enabled) {
        if (mScrollView != null) {
            mScrollView.setScrollingEnabled(enabled);
        }
    }

    public void setScrollViewListener(LockableScrollViewListener scrollViewListener) {
        if (mScrollView != null) {
            mScrollView.setListener(scrollViewListener);
        }
    }

    /**
     * Left edge of the view in this card's coordinates, following scrolled parents.
     */
    protected int getRelativeLeft(View view) {
        int left = 0;
        View current = view;
        while (current != null && current != this) {
            left += current.getLeft() + (int) current.getTranslationX();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            current = (View) parent;
            if (current != this) {
                left -= current.getScrollX();
            }
        }
        return left;
    }

    /**
     * Top edge of the view in this card's coordinates, following scrolled parents.
     */
    protected int getRelativeTop(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop() + (int) current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            current = (View) parent;
            if (current != this) {
                top -= current.getScrollY();
            }
        }
        return top;
    }
}
