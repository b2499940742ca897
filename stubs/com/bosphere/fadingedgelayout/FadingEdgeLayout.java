// Stand-in for com.bosphere.fadingedgelayout.FadingEdgeLayout (not served): a FrameLayout whose
// chosen edges fade its children out to transparent over the given sizes in pixels.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The fel_edge and fel_size_* attributes that the library reads from XML are ignored here, so
 * nothing fades until setFadeEdges and setFadeSizes are called from code.
 */
public class FadingEdgeLayout extends FrameLayout {
    private static final int TOP = 0, LEFT = 1, BOTTOM = 2, RIGHT = 3;
    private final boolean[] fadeEdges = new boolean[4];
    private final int[] fadeSizes = new int[4];
    private final Paint paint = new Paint();

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        fadeEdges[TOP] = top;
        fadeEdges[LEFT] = left;
        fadeEdges[BOTTOM] = bottom;
        fadeEdges[RIGHT] = right;
        invalidate();
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        fadeSizes[TOP] = top;
        fadeSizes[LEFT] = left;
        fadeSizes[BOTTOM] = bottom;
        fadeSizes[RIGHT] = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        for (int edge = TOP; edge <= RIGHT; edge++) {
            int size = fadeSizes[edge];
            if (!fadeEdges[edge] || size <= 0) {
                continue;
            }
            // The gradient runs from transparent at the edge to opaque at size pixels inside.
            float x0 = edge == RIGHT ? width : 0;
            float y0 = edge == BOTTOM ? height : 0;
            float x1 = edge == LEFT ? size : edge == RIGHT ? width - size : x0;
            float y1 = edge == TOP ? size : edge == BOTTOM ? height - size : y0;
            paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(Math.min(x0, x1), Math.min(y0, y1),
                    edge == TOP || edge == BOTTOM ? width : Math.max(x0, x1),
                    edge == LEFT || edge == RIGHT ? height : Math.max(y0, y1), paint);
        }
        canvas.restoreToCount(layer);
    }
}
