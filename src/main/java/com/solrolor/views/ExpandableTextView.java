/*
 * A text view that expands from its line limit to its full text and back, animating its own height
 * between the two measured sizes. The constructor captures the line limit once. The expanded and
 * animating flags gate expand and collapse so that only one animation runs at a time, and collapse
 * animates back to the height that the last animated expand measured. isExpandable estimates the
 * line count from a Paint at the constructor's text size and a width supplied through
 * setViewWidth.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solrolor.view.R;

public class ExpandableTextView extends MyTextView {

    public interface OnExpandListener {
    }

    /**
     * Captured once in the constructor; collapse restores this value.
     */
    private final int maxLines;
    private Paint paint;
    private float viewWidth;
    Rect bounds;

    private long animationDuration;
    private boolean animating;
    private boolean expanded;
    private int collapsedHeight;

    private TimeInterpolator expandInterpolator;
    private TimeInterpolator collapseInterpolator;

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        bounds = new Rect();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);

        // Falls back to DEFAULT_ANIMATION_DURATION, 500 ms, when the attribute is absent.
        animationDuration = a.getInt(R.styleable.ExpandableTextView_animation_duration, DEFAULT_ANIMATION_DURATION);

        a.recycle();

        maxLines = getMaxLines();

        expandInterpolator = new AccelerateDecelerateInterpolator(); // Default
        collapseInterpolator = new AccelerateDecelerateInterpolator(); // Default
        // Paint takes the text size at construction only; isExpandable measures with it.
        paint.setTextSize(getTextSize());
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @Override
    public int getMaxLines() {
        return super.getMaxLines();
    }

    public boolean expand(boolean animate) {
        // Without animation, the limit lifts at once and the return is always true, even when the
        // view is already expanded.
        if (!animate) {
            setMaxLines(Integer.MAX_VALUE);
            expanded = true;
            animating = false;
            return true;
        }
        // A negative maxLines, meaning no line-based limit, blocks the animated path, as does an
        // expansion that is already done or in progress.
        if (expanded || animating || maxLines < 0)
            return false;
        animating = true;
        // Measures at the current line limit before lifting it; doing this in the opposite order
        // would record the full height as the collapsed one.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        collapsedHeight = getMeasuredHeight();

        setMaxLines(Integer.MAX_VALUE);
        // A second measure with no limit gives the target height; the width stays exact, so only
        // the wrapped height changes.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        final int collapsedHeight = this.collapsedHeight;
        final int finalHeight = getMeasuredHeight();

        ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, finalHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Each frame writes the animated value as a fixed height.
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Going back to WRAP_CONTENT after the animation lets later text changes resize
                // the view.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
                expanded = true;
                animating = false;
            }
        });
        animator.setInterpolator(expandInterpolator);
        animator.setDuration(animationDuration).start();
        return true;
    }

    public boolean collapse(boolean animate) {
        if (!animate) {
            // Without animation, the limit is restored at once and the state flags are cleared.
            setMaxLines(maxLines);
            expanded = false;
            animating = false;
            return true;
        }
        if (!expanded || animating || maxLines < 0)
            return false;
        animating = true;
        final int finalHeight = collapsedHeight;
        // Starts from the current measured height and shrinks to collapsedHeight.
        final int initialHeight = getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The line limit is restored only at the end, so the text stays fully drawn while
                // the height shrinks.
                setMaxLines(maxLines);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
                expanded = false;
                animating = false;
            }
        });
        valueAnimator.setInterpolator(collapseInterpolator);
        valueAnimator.setDuration(animationDuration).start();
        return true;
    }

    public void setViewWidth(float width) {
        viewWidth = width;
    }

    public boolean isExpandable() {

        // Measures the text as a single line. Dividing its width by viewWidth estimates the
        // wrapped line count: a width of 950 px over 300 px gives 3 + 1 = 4 lines, which is
        // expandable when maxLines is 3.
        paint.getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int width = (int) Math.ceil((float) bounds.width());
        // setViewWidth must be called first, since this estimate divides by viewWidth.
        int lines = (int) (width / viewWidth) + 1;

        return (lines > maxLines);
    }
    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }
    public void setOnExpandListener(OnExpandListener onExpandListener) {
    }
    public void setInterpolator(TimeInterpolator interpolator) {
        // Sets the same interpolator for both directions; the next two setters change one
        // direction only.
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }
    public void setExpandInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
    }
    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }
    public void setCollapseInterpolator(TimeInterpolator interpolator) {
        collapseInterpolator = interpolator;
    }
    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }
    public OnExpandListener getOnExpandListener() {
        return null;
    }
    public boolean isExpanded() {
        return expanded;
    }

    private static final int DEFAULT_ANIMATION_DURATION = 500;
}
