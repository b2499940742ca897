package com.solrolor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose children are clipped to a rectangle with rounded corners. A radius of 0 gives
 * square corners.
 */
public class RoundedFrameLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private int curveRadiusPx = 0;

    public RoundedFrameLayout(Context context) {
        this(context, null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getGetCurveRadiusPx() {
        return curveRadiusPx;
    }

    public void setCurveRadiusPx(int curveRadiusPx) {
        this.curveRadiusPx = curveRadiusPx;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (curveRadiusPx <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // Rebuilt on each draw, so a size or radius change never leaves an old outline behind.
        clipPath.reset();
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(clipRect, curveRadiusPx, curveRadiusPx, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
