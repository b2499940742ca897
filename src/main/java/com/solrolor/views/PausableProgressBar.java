package com.solrolor.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.solrolor.view.R;

/**
 * One story bar: a track in the secondary colour with a fill in the progress colour that grows
 * from left to right over the set duration. The fill can be paused and resumed.
 */
public class PausableProgressBar extends FrameLayout {

    public interface Callback {
        void onStartProgress();

        void onFinishProgress();
    }

    private static final long DEFAULT_PROGRESS_DURATION = 2000;

    private final View backProgressView;
    private final View frontProgressView;
    private final View maxProgressView;

    private ValueAnimator animator;
    private long duration = DEFAULT_PROGRESS_DURATION;
    private Callback callback;

    public PausableProgressBar(Context context) {
        this(context, null);
    }

    public PausableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
        backProgressView = findViewById(R.id.back_progress);
        frontProgressView = findViewById(R.id.front_progress);
        maxProgressView = findViewById(R.id.max_progress);
        frontProgressView.setPivotX(0);
        frontProgressView.setScaleX(0);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setProgressColor(int color) {
        frontProgressView.setBackgroundColor(color);
        maxProgressView.setBackgroundColor(color);
    }

    public void setSecondaryColor(int color) {
        backProgressView.setBackgroundColor(color);
    }

    /**
     * Shows the bar full and ends a running fill, which reports onFinishProgress.
     */
    public void setMax() {
        finishProgress(true);
    }

    /**
     * Shows the bar empty and ends a running fill, which reports onFinishProgress.
     */
    public void setMin() {
        finishProgress(false);
    }

    /**
     * Shows the bar empty without telling the callback.
     */
    public void setMinWithoutCallback() {
        stopAnimator();
        maxProgressView.setVisibility(GONE);
        frontProgressView.setScaleX(0);
    }

    private void finishProgress(boolean isMax) {
        maxProgressView.setVisibility(isMax ? VISIBLE : GONE);
        if (!isMax) {
            frontProgressView.setScaleX(0);
        }
        if (animator != null) {
            stopAnimator();
            if (callback != null) {
                callback.onFinishProgress();
            }
        }
    }

    public void startProgress() {
        stopAnimator();
        maxProgressView.setVisibility(GONE);
        frontProgressView.setScaleX(0);
        frontProgressView.setVisibility(VISIBLE);

        final ValueAnimator fill = ValueAnimator.ofFloat(0f, 1f);
        fill.setDuration(duration);
        fill.setInterpolator(new LinearInterpolator());
        fill.addUpdateListener(animation -> frontProgressView.setScaleX((float) animation.getAnimatedValue()));
        fill.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onStartProgress();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a fill that ran to its end reports here; stopAnimator removes this
                // listener before cancelling.
                animator = null;
                if (callback != null) {
                    callback.onFinishProgress();
                }
            }
        });
        animator = fill;
        fill.start();
    }

    public void pauseProgress() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeProgress() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Stops any fill without telling the callback.
     */
    public void clear() {
        stopAnimator();
    }

    private void stopAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }
}
