/*
 * Draws three concentric, partly transparent discs centred in the view and animates them with a
 * ValueAnimator that runs from 0 to 1 each time the view is attached to a window. Each animation
 * frame stores its value in progress and invalidates, and onDraw turns progress either into the
 * disc radii or into the radius of a masking disc drawn over them. Settings come from XML
 * attributes in the constructor or from setters; duration, repeat and interpolator are read only
 * when startAnimation builds a new animator. A listener is told of starts, repeats and ends.
 */
package com.solrolor.views.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.solrolor.view.R;

/**
 * Three concentric discs of the radar, the outer one filling the view. In GROW_FROM_MIDDLE mode
 * the discs grow out of the centre. In SHRINK_TO_MIDDLE mode a masking disc covering them shrinks
 * into the centre and so uncovers them. The animation starts when the view is attached.
 * <p>
 * Colours are given in the order masking disc, first (inner), second, third (outer) disc.
 */
public class RadarDiscView extends View {

    public enum InflateMode {
        GROW_FROM_MIDDLE,
        SHRINK_TO_MIDDLE
    }

    /**
     * Each new cycle of a repeating animation is reported through onAnimationStarted as well;
     * onAnimationFinished comes from the animator's end, which a detach does not report because
     * the listeners are removed before cancelling.
     */
    public interface OnAnimationFinishedListener {
        void onAnimationStarted();

        void onAnimationFinished();
    }

    private static final long DEFAULT_DURATION = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index 0 is the masking disc, 1 the inner, 2 the middle and 3 the outer disc; onDraw reads
     * all four indices, which is why setCircleColours rejects shorter arrays.
     */
    private int[] circleColours = {Color.TRANSPARENT, Color.WHITE, Color.LTGRAY, Color.GRAY};
    /**
     * Fraction from 0 to 1 that scales the alpha of the three radar discs but not of the masking
     * disc; 0.75 gives round(255 × 0.75) = 191.
     */
    private float circleAlpha = 0.75f;
    private boolean repeatAnimation = false;
    private long duration = DEFAULT_DURATION;
    private InflateMode mode = InflateMode.GROW_FROM_MIDDLE;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private OnAnimationFinishedListener onAnimationFinishedListener;

    private ValueAnimator animator;
    /**
     * Latest animated value, 0 at the start of a run and 1 at its end; written by the update
     * listener and read by onDraw.
     */
    private float progress = 0f;

    public RadarDiscView(Context context) {
        this(context, null);
    }

    public RadarDiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            // Attributes absent from the layout fall back to the current field values passed as
            // the second argument.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RadarDiscView, 0, 0);
            try {
                circleAlpha = a.getFloat(R.styleable.RadarDiscView_radar_disc_alpha, circleAlpha);
                duration = a.getInt(R.styleable.RadarDiscView_radar_disc_duration, (int) duration);
                repeatAnimation = a.getBoolean(R.styleable.RadarDiscView_radar_disc_repeat_animation, repeatAnimation);
                // The integer attribute is used as an index into the enum's declared order, 0 for
                // GROW_FROM_MIDDLE and 1 for SHRINK_TO_MIDDLE.
                mode = InflateMode.values()[a.getInt(R.styleable.RadarDiscView_radar_disc_inflate_mode, mode.ordinal())];
                circleColours = new int[]{
                        a.getColor(R.styleable.RadarDiscView_radar_disc_masking_circle_color, circleColours[0]),
                        a.getColor(R.styleable.RadarDiscView_radar_disc_first_circle_color, circleColours[1]),
                        a.getColor(R.styleable.RadarDiscView_radar_disc_second_circle_color, circleColours[2]),
                        a.getColor(R.styleable.RadarDiscView_radar_disc_third_circle_color, circleColours[3])};
            } finally {
                // The typed array is recycled even when reading an attribute throws.
                a.recycle();
            }
        }
    }

    /**
     * Null, or fewer than four colours, keeps the current ones.
     */
    public void setCircleColours(int[] colours) {
        if (colours != null && colours.length >= 4) {
            this.circleColours = colours;
            invalidate();
        }
    }

    public void setCircleAlpha(float alpha) {
        this.circleAlpha = alpha;
        invalidate();
    }

    /**
     * Like setDuration and setInterpolator, this is read only when startAnimation builds the
     * animator, so it affects the next attach and not a running animation.
     */
    public void setRepeatAnimation(boolean repeatAnimation) {
        this.repeatAnimation = repeatAnimation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setMode(InflateMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnAnimationFinishedListener(OnAnimationFinishedListener listener) {
        this.onAnimationFinishedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach builds and starts a fresh animator, so a view that is detached and attached
        // again plays the animation from the beginning.
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before cancel so that cancelling does not fire onAnimationEnd and
        // call onAnimationFinished for a view that is going away.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (repeatAnimation) {
            // Without this the animator runs once; with INFINITE it does not reach onAnimationEnd
            // on its own, only through cancel.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // With the default interpolator the stored value eases in and out between 0 and 1 over the
        // duration.
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The listener field is read when the event fires, so a listener set after attach
                // still receives these callbacks.
                if (onAnimationFinishedListener != null) {
                    onAnimationFinishedListener.onAnimationStarted();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (onAnimationFinishedListener != null) {
                    onAnimationFinishedListener.onAnimationStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationFinishedListener != null) {
                    onAnimationFinishedListener.onAnimationFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outer disc radius is half the shorter side, e.g. a 300 × 200 view gives centre (150,
        // 100) and radius 100; a view with zero width or height draws nothing.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }

        // In grow mode the discs are scaled by progress, so at progress 0.5 in that 100-radius
        // example they have radii 50, 33.3 and 16.7; in shrink mode they are drawn at full size
        // throughout.
        float discScale = mode == InflateMode.GROW_FROM_MIDDLE ? progress : 1f;
        int alpha = Math.round(255 * circleAlpha);
        // Outer disc first, so the smaller ones lie on top of it.
        drawDisc(canvas, cx, cy, radius * discScale, circleColours[3], alpha);
        // Middle and inner discs are two thirds and one third of the outer radius.
        drawDisc(canvas, cx, cy, radius * 2 / 3 * discScale, circleColours[2], alpha);
        drawDisc(canvas, cx, cy, radius / 3 * discScale, circleColours[1], alpha);

        if (mode == InflateMode.SHRINK_TO_MIDDLE) {
            // The mask starts at the full radius covering every disc and shrinks to zero as
            // progress reaches 1; passing 255 leaves the mask colour's own alpha unchanged, so
            // circleAlpha does not apply to it.
            drawDisc(canvas, cx, cy, radius * (1f - progress), circleColours[0], 255);
        }
    }

    private void drawDisc(Canvas canvas, float cx, float cy, float radius, int color, int alpha) {
        // Zero or negative radii, as at progress 0 in grow mode or progress 1 in shrink mode, are
        // skipped instead of drawn.
        if (radius <= 0) {
            return;
        }
        // setColor also sets the paint alpha from the colour, so setAlpha must follow it; e.g. a
        // colour with alpha 255 and disc alpha 191 draws at 191, and a colour with alpha 128 at
        // 128 × 191 / 255 = 95 in integer division.
        paint.setColor(color);
        // The colour's own alpha is scaled by the disc alpha.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
