/*
 * Shows a full-screen popup that colours the background, highlights one target view's on-screen
 * rectangle, pulses over it and places a text card with a pointer triangle beside it. The
 * constructor inflates the layout and builds the popup with the card hidden. Callers then set a
 * listener and, optionally, a transparent background before calling showTutorial, which computes
 * the anchor, wires touch handling and posts the popup onto the target view. A touch on the anchor
 * or outside it stops the pulse, closes the popup and forwards to onDismiss or onTouchOutside. A
 * subclass decides through isShowTutorialAllowed whether the popup appears at all.
 */
package com.solrolor.view.newswipe.view.tutorial.interact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.view.PulseAnimationView;

import java.util.ArrayList;

/**
 * Utility class that shows a popup tutorial dialog either above or below its target view.
 */
public abstract class PopupTutorialController {
    private PopupWindow mPopup;
    private Context mContext;
    private View mTargetView;

    private PulseAnimationView mPulseAnimationView;
    private View mTutorialContent;
    private View mImageTop, mImageBottom;
    private TextView mTutorialText;
    private View mParent;
    private View mBtnOK;

    /**
     * Starts false, which makes onLayoutChange place the card below the target.
     */
    private boolean mShowAbove;
    private int mYLocationOffset = 50; //Offsets the tutorial content from the target view's y pos. Changing this does not impact mShowAbove
    private int mBackgroundColor = Color.WHITE;
    private TutorialOnDismissListener onDismissListener;

    public PopupTutorialController(Context context, View targetView) {
        this.mContext = context;
        this.mTargetView = targetView;

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mParent = inflater.inflate(R.layout.layout_tutorial, null);
        mTutorialContent = mParent.findViewById(R.id.tutorial_content);
        mTutorialText = mParent.findViewById(R.id.tutorial_text);
        mImageTop = mParent.findViewById(R.id.img_top_triangle);
        mImageBottom = mParent.findViewById(R.id.img_bottom_triangle);
        mBtnOK = mParent.findViewById(R.id.btnOK);

        // Last argument true makes the popup focusable. MATCH_PARENT in both directions makes it
        // cover the window.
        mPopup = new PopupWindow(mParent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setAnimationStyle(R.style.fade_animation);
        mPulseAnimationView = mParent.findViewById(R.id.pulse_anim);

        //Hide tutorial content while setting up.
        mTutorialContent.setVisibility(View.INVISIBLE);
    }

    public void setTransparentBackground() {
        this.mBackgroundColor = Color.TRANSPARENT;
    }

    public void showTutorial() {
        final int[] location = new int[2];
        // Uses screen coordinates because the popup is shown at (0,0) with TOP|LEFT. For example,
        // a 200x100 target at (40, 300) gives the anchor rect (40, 300, 240, 400). A target that
        // is not yet laid out yields zeros here.
        mTargetView.getLocationOnScreen(location);
        final RectF viewAnchor = new RectF(location[0], location[1], location[0] + mTargetView.getWidth(), location[1] + mTargetView.getHeight());
        final BackgroundViewAnchorHighlighter backgroundViewHighlighter = mParent.findViewById(R.id.tutorial_frame_background_view_highlighter);
        // Color.WHITE is -1 as an int, so only a colour other than white is applied here, such as
        // TRANSPARENT (0) from setTransparentBackground.
        if (mBackgroundColor != -1) {
            backgroundViewHighlighter.setBackgroundColor(mBackgroundColor);
        }

        backgroundViewHighlighter.setVisibility(View.VISIBLE);
        // Puts the pulse view's top-left on the target's top-left; it is not centred on the
        // target.
        mPulseAnimationView.setX(location[0]);
        mPulseAnimationView.setY(location[1]);

        // Double-brace initialisation builds an anonymous ArrayList subclass holding the single
        // anchor rect.
        backgroundViewHighlighter.addViewAnchorRect(new ArrayList<RectF>() {
            {
                add(viewAnchor);
            }
        });

        // Both paths call the listener before dismissing, so listener code runs while the popup is
        // still showing.
        backgroundViewHighlighter.setAnchorViewTouchListener(new BackgroundViewAnchorHighlighter.AnchorViewTouchListener() {
            @Override
            public void onTouched() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                mPulseAnimationView.stopAnimation();
                mPopup.dismiss();
            }

            @Override
            public void onTouchOutside() {
                if (onDismissListener != null) {
                    onDismissListener.onTouchOutside();
                }
                mPulseAnimationView.stopAnimation();
                mPopup.dismiss();
            }
        });

        mTutorialContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                float y;
                if (mShowAbove) {
                    mImageTop.setVisibility(View.GONE);
                    mImageBottom.setVisibility(View.VISIBLE);
                    // Puts the card's bottom one target height above the target's top: y = top -
                    // targetHeight - cardHeight.
                    y = location[1] - mTargetView.getHeight() - mTutorialContent.getHeight();
                } else {
                    mImageTop.setVisibility(View.VISIBLE);
                    mImageBottom.setVisibility(View.GONE);
                    // Example: target top 300, height 100, offset 50 gives y = 450. With a 300 px
                    // card in a 700 px parent, 450 + 300 > 700, so y becomes 700 - 300 - 50 = 350.
                    y = location[1] + mTargetView.getHeight() + mYLocationOffset;

                    //If positioning below the target view puts the tutorial past the bottom
                    //of the parent, move it up so that it fits.
                    if (y + mTutorialContent.getMeasuredHeight() > mParent.getHeight()) {
                        y = mParent.getHeight() - mTutorialContent.getMeasuredHeight() - mYLocationOffset;
                    }
                }
                // Runs on every layout change of the card, so the position is recomputed once the
                // card and parent have real sizes after the popup shows.
                mTutorialContent.setY(y);
            }
        });

        // Posting to the target view delays showing until its message queue runs. If showing is
        // not allowed, the listeners are wired but nothing appears.
        if (isShowTutorialAllowed()) {
            mTargetView.post(new Runnable() {
                @Override
                public void run() {
                    mPopup.showAtLocation(mTargetView, Gravity.TOP | Gravity.LEFT, 0, 0);
                    mPulseAnimationView.startAnimation();
                }
            });
        }
    }

    public void setOnDismissListener(TutorialOnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Checked once per showTutorial call, before the popup is posted.
     */
    protected abstract boolean isShowTutorialAllowed();

    public interface TutorialOnDismissListener {
        void onDismiss();

        void onTouchOutside();
    }
}
