/*
 * Registers itself as its own click and touch listener and keeps the caller's click listener in a
 * field instead of passing it to View. A click plays a bounce through AnimationUtils.scale. The
 * click is passed on only when that animation ends or is cancelled, and the layout is disabled in
 * between. When animateOnTouchDown is on, touch events add a press shrink and a release restore,
 * and isAnimating lets the delayed restore give way to the click bounce.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.solrolor.utils.AnimationUtils;
import com.solrolor.view.R;

/**
 * Layout that runs a bouncing scale animation when clicked, and optionally when touched,
 * and delivers the click to its listener once the animation is over.
 */
public class BounceOnTouchLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    private OnClickListener onClickListener;

    /**
     * A flag that tells whether or not the button should be animated on touch or not;
     * by default it's set to false.
     */
    private boolean animateOnTouchDown;

    /**
     * The defaults of 0.4 and 1.2 apply only when an AttributeSet is given; with the code-only
     * constructor obtainStyling returns early and both stay 0.
     */
    private float minBounce;

    private float maxBounce;

    /**
     * True only while the click bounce runs; the delayed ACTION_UP restore checks it.
     */
    private boolean isAnimating;

    public BounceOnTouchLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BounceOnTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // super is called because the overridden setOnClickListener only stores the listener;
        // storing this layout there would make onClick call itself.
        super.setOnClickListener(this);
        setOnTouchListener(this);
        obtainStyling(context, attrs);
    }

    public void obtainStyling(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BounceOnTouchLayout, 0, 0);
        try {
            animateOnTouchDown = a.getBoolean(R.styleable.BounceOnTouchLayout_animateOnTouchDown, false);
            minBounce = a.getFloat(R.styleable.BounceOnTouchLayout_minBounce, 0.4f);
            maxBounce = a.getFloat(R.styleable.BounceOnTouchLayout_maxBounce, 1.2f);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Stored, not registered: View keeps this layout as its click listener so the bounce runs
        // before the caller's listener.
        onClickListener = l;
    }

    @Override
    public void onClick(final View v) {
        // With no listener, a click produces no bounce either.
        if (null == onClickListener) {
            return;
        }
        AnimatorSet animator = AnimationUtils.scale(this, 150, getScaleX(), minBounce, maxBounce, .8f, 1);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                isAnimating = true;
                // Disabling the view blocks further clicks until the bounce stops.
                setEnabled(false);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                isAnimating = false;
                setEnabled(true);
                onClickListener.onClick(v);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                isAnimating = false;
                setEnabled(true);
                // The click is still delivered when the bounce is cancelled, so each started
                // bounce yields exactly one callback.
                onClickListener.onClick(v);
            }

            @Override
            public void onAnimationRepeat(final Animator animation) { }
        });
        animator.start();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (!animateOnTouchDown) {
            // Returning false here and at the end leaves the event to normal handling, which is
            // what produces the click.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimationUtils.scale(this, 200, 1, minBounce).start();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                AnimationUtils.scale(this, 100, getScaleX(), 1).start();
                break;
            case MotionEvent.ACTION_UP:
                // Restore the scale unless the click animation has taken over
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAnimating) {
                            AnimationUtils.scale(BounceOnTouchLayout.this, 100, getScaleX(), 1).start();
                        }
                    }
                }, 50);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * By default, a touch event doesn't animate; use this method to change this settings.
     */
    public void setAnimateOnTouchDown(final boolean animateOnTouchDown) {
        this.animateOnTouchDown = animateOnTouchDown;
    }
}
