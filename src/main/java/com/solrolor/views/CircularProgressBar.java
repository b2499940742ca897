/*
 * The constructor takes defaults from dimension resources, overrides them with styled attributes,
 * and copies the fields into two paints through updatePaints. Each setter changes a field,
 * re-syncs the paints and redraws. The width setters also request layout, because onMeasure
 * derives the ring rectangle from the stroke widths. onDraw only reads that rectangle, so nothing
 * is drawn in the right place before the first measure.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrolor.view.R;

/**
 * Ring-shaped progress bar: a full background ring with the progress arc drawn over it, starting
 * at the top. Progress runs from 0 to 100.
 */
public class CircularProgressBar extends View {

    /**
     * An attribute value of 1 sweeps counter-clockwise; any other value, including the default 0,
     * sweeps clockwise.
     */
    private static final int DIRECTION_TO_LEFT = 1;
    /**
     * Canvas angles run clockwise from three o'clock, so 270 degrees is the top.
     */
    private static final float START_ANGLE = 270f;

    /**
     * Set only in onMeasure.
     */
    private final RectF rectF = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float progress = 0f;
    private float strokeWidth;
    private float backgroundStrokeWidth;
    private int color = Color.BLACK;
    private int backgroundColor = Color.GRAY;
    private boolean toLeft = false;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDimension(R.dimen.cbp_default_stroke_width);
        backgroundStrokeWidth = getResources().getDimension(R.dimen.cbp_default_background_stroke_width);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
        try {
            progress = a.getFloat(R.styleable.CircularProgressBar_cpb_progress, progress);
            strokeWidth = a.getDimension(R.styleable.CircularProgressBar_cpb_progressbar_width, strokeWidth);
            backgroundStrokeWidth = a.getDimension(R.styleable.CircularProgressBar_cpb_background_progressbar_width, backgroundStrokeWidth);
            color = a.getColor(R.styleable.CircularProgressBar_cpb_progressbar_color, color);
            backgroundColor = a.getColor(R.styleable.CircularProgressBar_cpb_background_progressbar_color, backgroundColor);
            toLeft = a.getInt(R.styleable.CircularProgressBar_cpb_direction, 0) == DIRECTION_TO_LEFT;
        } finally {
            a.recycle();
        }

        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        // Only the arc gets round caps; the background is a closed oval with no ends.
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        updatePaints();
    }

    private void updatePaints() {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        foregroundPaint.setColor(color);
        foregroundPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(rectF, backgroundPaint);
        // Example: progress 25 gives a sweep of 90 degrees, which ends at three o'clock, or at
        // nine o'clock when toLeft negates it.
        float sweep = 360f * progress / 100f;
        canvas.drawArc(rectF, START_ANGLE, toLeft ? -sweep : sweep, false, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Forces a square: 300 by 200 measures as 200 by 200.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        // The ring sits inside the view, inset by half the wider stroke so no edge is cut off.
        float inset = Math.max(strokeWidth, backgroundStrokeWidth) / 2;
        // Example: strokes 10 and 6 in a 200 square give an inset of 5, so the ring spans 5 to
        // 195.
        rectF.set(inset, inset, min - inset, min - inset);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values above 100 are drawn as a full ring.
     */
    public void setProgress(float progress) {
        // Only the top end is capped: 150 becomes 100, a 360-degree sweep.
        this.progress = Math.min(progress, 100f);
        invalidate();
    }

    public void setProgressBarWidth(float width) {
        this.strokeWidth = width;
        updatePaints();
        // The inset depends on stroke width, so the ring rectangle must be recomputed.
        requestLayout();
        invalidate();
    }

    public void setBackgroundProgressBarWidth(float width) {
        this.backgroundStrokeWidth = width;
        updatePaints();
        requestLayout();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        updatePaints();
        invalidate();
    }

    /**
     * Colours the background ring, not the view's own background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updatePaints();
        invalidate();
    }
}
