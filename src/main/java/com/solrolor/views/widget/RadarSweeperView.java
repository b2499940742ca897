package com.solrolor.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The rotating beam of the radar: a pie slice of arcAngle degrees that fades from the second
 * colour at its trailing edge to the first colour at its leading edge, turning clockwise.
 */
public class RadarSweeperView extends View {

    public interface OnSweepRotationUpdated {
        /**
         * @param position the trailing edge of the beam, in whole degrees from 0 to 359
         */
        void onRotationUpdated(int position);
    }

    private static final long ROTATION_DURATION = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Matrix shaderMatrix = new Matrix();

    private int[] arcGradientColors = {Color.WHITE, Color.TRANSPARENT};
    private int arcAngle = 24;
    private int rotation = 0;
    private ValueAnimator animator;
    private OnSweepRotationUpdated onRotationUpdateListener;

    public RadarSweeperView(Context context) {
        this(context, null);
    }

    public RadarSweeperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Null keeps the current colours.
     */
    public void setArcGradientColors(int[] colors) {
        if (colors != null && colors.length >= 2) {
            this.arcGradientColors = colors;
            invalidate();
        }
    }

    public void setArcAngle(int arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    public int getArcAngle() {
        return arcAngle;
    }

    public void setOnRotationUpdateListener(OnSweepRotationUpdated listener) {
        this.onRotationUpdateListener = listener;
    }

    /**
     * Turns the beam endlessly, one full turn per 1.5 seconds, until the view is detached.
     */
    public void startRadarScan() {
        stopRadarScan();
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(ROTATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue() % 360;
            if (value != rotation) {
                rotation = value;
                invalidate();
                if (onRotationUpdateListener != null) {
                    onRotationUpdateListener.onRotationUpdated(rotation);
                }
            }
        });
        animator.start();
    }

    private void stopRadarScan() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRadarScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The gradient spans the slice only: the trailing edge takes the second colour and the
        // leading edge the first.
        float fraction = arcAngle / 360f;
        SweepGradient gradient = new SweepGradient(cx, cy,
                new int[]{arcGradientColors[1], arcGradientColors[0], arcGradientColors[0]},
                new float[]{0f, fraction, 1f});
        shaderMatrix.setRotate(rotation, cx, cy);
        gradient.setLocalMatrix(shaderMatrix);
        paint.setShader(gradient);
        canvas.drawArc(oval, rotation, arcAngle, true, paint);
    }
}
