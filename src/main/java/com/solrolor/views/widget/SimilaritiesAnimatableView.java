/*
 * Plays a one-shot overlay in which a gradient background, a small star and a layer of stars with
 * two text strings fade in while the stars grow; the whole group then fades out and hides itself.
 * startAnimation resets the children, shows the group and launches three timed animations. First,
 * a 250 ms fade-in of the small star. Second, a 1250 ms value animator, starting at 250 ms, that
 * drives alpha and star scale. Third, a 500 ms fade-out of this view, starting at 1500 ms, just as
 * the value animator ends. While the sequence runs, isIntercepting makes the view consume every
 * touch.
 */
package com.solrolor.views.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.solrolor.view.R;

public class SimilaritiesAnimatableView extends FrameLayout {

    private StarsAndTextView starsAndTextView;

    private StarView starView;

    private View gradientBackground;

    private float initialScale = 0;
    private float finalScale = 200;

    /**
     * True from startAnimation until the final fade-out ends or is cancelled.
     */
    private boolean isIntercepting = false;

    public SimilaritiesAnimatableView(Context context) {
        super(context);
        init();
    }

    public SimilaritiesAnimatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A single-attribute array, so the theme's gradient drawable is read at index 0.
        int[] solrolor_gradient = {R.attr.solrolor_similarities_gradient};
        TypedArray array = getContext().getTheme().obtainStyledAttributes(solrolor_gradient);
        Drawable backgroundGradient = array.getDrawable(0);
        array.recycle();

        gradientBackground = new View(getContext());
        gradientBackground.setBackground(backgroundGradient);

        starView = new StarView(getContext());
        starsAndTextView = new StarsAndTextView(getContext());

        LayoutParams initParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Later children draw on top: the gradient at the bottom, then the small star, then the
        // stars-and-text layer.
        addView(gradientBackground, initParam);
        addView(starView);
        addView(starsAndTextView, initParam);
    }

    /**
     * The text can be set before startAnimation, which does not change it.
     */
    public void setAnimatedText(String antiBondText, String uniqueBondText) {
        starsAndTextView.setText(antiBondText, uniqueBondText);
    }

    public void startAnimation() {
        isIntercepting = true;

        // set all views to initial scale and opacity
        starsAndTextView.reset();
        starView.reset();
        // All children start fully transparent so that each fade begins from nothing.
        starsAndTextView.setAlpha(0.0f);
        starView.setAlpha(0.0f);
        gradientBackground.setAlpha(0.0f);

        // show view grouping - before it's visibility was GONE, which is why no animation worked on it
        setVisibility(View.VISIBLE);

        setAlpha(0.85f);

        /* fade in small star */
        starView.animate()
                .alpha(0.0f)
                .alpha(1.0f)
                .setDuration(250)
                .setInterpolator(new LinearInterpolator())
                .start();
        /* fade in small star finish */

        /* fade in bigger star set animation */
        ValueAnimator inAminationValue = ValueAnimator.ofFloat(0f, 255f);
        // The 250 ms start delay lets the small-star fade finish first; the animator then ends at
        // 1500 ms, when the fade-out of this view begins.
        inAminationValue.setDuration(1250);
        inAminationValue.setInterpolator(new AccelerateInterpolator());
        inAminationValue.setStartDelay(250);
        inAminationValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // progress maps the 0..255 value onto 0..1, and starScale maps it onto 0..8.5; at
                // a value of 127.5, progress is 0.5 and the scale is 4.25.
                float progress = (float) animation.getAnimatedValue() / 255.0f;
                float starScale = ((float) animation.getAnimatedValue() / 30.0f);

                setAlpha(getAlpha() + ((Float) animation.getAnimatedValue() / 17f / 10f));

                starsAndTextView.setAlpha(progress);
                gradientBackground.setAlpha(progress);

                starView.setStarScale(starScale);
                starView.setAlpha(255.0f - progress);

                // The same scale drives both the small star and the bigger star in the text layer.
                starsAndTextView.setBiggerStarScale(starScale);
            }
        });
        inAminationValue.start();
        /* fade in finish */

        animate()
                .alpha(1.0f)
                .alpha(0.0f)
                .setStartDelay(1500)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The end and cancel handlers do the same work, so touches are released
                        // and the view is GONE whichever way the fade-out stops.
                        isIntercepting = false;
                        gradientBackground.setAlpha(0.0f);
                        setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isIntercepting = false;
                        gradientBackground.setAlpha(0.0f);
                        setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here takes every touch away from the children; onTouchEvent then consumes
        // it, so nothing underneath receives it either.
        return isIntercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isIntercepting;
    }
}
