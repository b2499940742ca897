/*
 * A button whose coloured fill slides in from the left to a given percentage while its label
 * counts up; a split-colour text view repaints the part of the label the fill covers. setupUI
 * reads the pfb_color and pfb_inactive_text attributes, inflates the layout and applies the
 * colour. setProgress posts the animation so it runs once the button is measured. setInactive
 * raises alreadyReset, which a running animation checks on every frame to stop itself. setProgress
 * clears that flag again.
 */
package com.solrolor.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.solrolor.view.R;

import java.util.Locale;

public class ProgressFillingButton extends RelativeLayout {

    private SplitColorTextView textView;
    private View translateProgressView;
    private int color_2;
    private String inactiveText;
    /**
     * Shared between setInactive, setProgress and the animation listener. It is true while the
     * button should show the full inactive state.
     */
    private boolean alreadyReset = false;

    public ProgressFillingButton(Context context) {
        super(context);
        setupUI(context, null, 0);
    }

    public ProgressFillingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context, attrs, 0);
    }

    public ProgressFillingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI(context, attrs, defStyleAttr);
    }

    private void setupUI(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a null attrs, as from the one-argument constructor, the defaults are returned. The
        // TypedArray is recycled once both values are read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressFillingButton, defStyleAttr, 0);
        color_2 = a.getColor(R.styleable.ProgressFillingButton_pfb_color, getResources().getColor(R.color.achievement_medal_base_color));
        // Stays null when the attribute is absent, unless setInactiveText supplies a value.
        inactiveText = a.getString(R.styleable.ProgressFillingButton_pfb_inactive_text);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_btn_filling, this);

        textView = findViewById(R.id.txt_view);
        translateProgressView = findViewById(R.id.layout_translate_progress);

        setColor(color_2);
    }

    public void setInactive() {
        // Set before anything else so an animation frame running after this call stops and does
        // not overwrite the inactive look.
        alreadyReset = true;

        // Uses the base colour, not pfb_color, so an inactive button looks the same whatever
        // colour it was given.
        setColor(getResources().getColor(R.color.achievement_medal_base_color));
        post(new Runnable() {
            @Override
            public void run() {
                translateProgressView.setTranslationX(0.0f);
            }
        });
        textView.setPercent(100.0f);
        textView.setText(inactiveText);
    }

    public void setInactiveText(String inactiveText) {
        this.inactiveText = inactiveText;
    }

    public void setColor(int color) {
        textView.setPrimaryColor(color);
        // The root, the sliding fill and the text's primary colour all use the same colour.
        findViewById(R.id.root).setBackgroundColor(color);
        findViewById(R.id.layout_translate_progress).setBackgroundColor(color);
    }

    public void setProgress(final int progress) {
        alreadyReset = false;

        // Posted so getMeasuredWidth is set when the animation computes its range.
        post(new Runnable() {
            @Override
            public void run() {
                animateToPercentage(progress);
            }
        });
    }

    private void animateToPercentage(int percent) {
        final int width = getMeasuredWidth();
        final int fromX = -width;
        // Example: width 400 and percent 75 give fromX -400 and toX -100, so the fill starts fully
        // off to the left and ends covering three quarters. A percent of 0 gives no movement, and
        // 100 ends at 0.
        final int toX = (int) ((percent / 100.0f - 1.0f) * width);

        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(translateProgressView, "translationX", fromX, toX);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (alreadyReset) {
                    objectAnimator.cancel();
                    // The animator still applies this frame's value after the listener returns,
                    // so the full fill is restored once it has done so.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because setProgress may have cleared the flag before
                            // this runnable ran.
                            if (alreadyReset) {
                                translateProgressView.setTranslationX(0.0f);
                            }
                        }
                    });
                } else {
                    final float translationX = (float) animation.getAnimatedValue();
                    // Inverts the toX formula: translation -100 with width 400 gives 75.
                    final float actualPercent = (1.0f + (translationX / width)) * 100.0f;

                    // set percent
                    if (actualPercent == 100) {
                        textView.setText(R.string.collect);
                    } else {
                        textView.setText(String.format(Locale.US, "%.0f%%", actualPercent));
                    }

                    // The fill's right edge in this view's coordinates, e.g. 400 + (-100) = 300.
                    final float translationLeftSide = width + translationX;
                    final float textViewRelativeLeftSide = textView.getX();
                    if (translationLeftSide > textViewRelativeLeftSide) {
                        final float width = translationLeftSide - textViewRelativeLeftSide;
                        // The fraction of the label's width the fill has passed. With the label at
                        // x 100 and 200 wide, an edge at 300 gives 1.0.
                        final float percent = width / (float) textView.getMeasuredWidth();
                        textView.setPercent(percent);
                    } else {
                        textView.setPercent(0.0f);
                    }
                }
            }
        });
        objectAnimator.start();
    }
}
