/*
 * The border widths are fixed at construction, while the colours and corner radius can be changed
 * later. The gradient endpoints are the bound edges, so the shader is rebuilt whenever the colours
 * or the bounds change. Each draw rebuilds a path from an outer and an inner rounded rectangle,
 * filled even-odd, so only the band between them is painted.
 */
package com.solrolor.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded border filled with a gradient that runs from the left edge to the right edge. The
 * inside of the border stays transparent. Each side has its own width in pixels.
 */
public class GradientBorderDrawable extends Drawable {

    private final int leftPx;
    private final int topPx;
    private final int rightPx;
    private final int bottomPx;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    /**
     * No colours means nothing is drawn, one colour paints a solid border, and two or more paint a
     * gradient.
     */
    private int[] colors = new int[0];
    private float cornerRadius = 0f;

    public GradientBorderDrawable(int leftPx, int topPx, int rightPx, int bottomPx) {
        this.leftPx = leftPx;
        this.topPx = topPx;
        this.rightPx = rightPx;
        this.bottomPx = bottomPx;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        updateShader(getBounds());
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShader(bounds);
    }

    private void updateShader(Rect bounds) {
        if (colors.length >= 2) {
            // Horizontal gradient: both ends sit at y 0. With null positions the colours are
            // evenly spaced, and CLAMP repeats the edge colours beyond the ends.
            paint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            // With zero colours the paint is left unchanged, because draw returns early anyway.
            if (colors.length == 1) {
                paint.setColor(colors[0]);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        Rect bounds = getBounds();
        // Example: radius 16 with widths 2, 4, 2, 4 gives an inner radius of 12; the radius is
        // floored at 0 when the border is thicker than the radius.
        outer.set(bounds);
        inner.set(bounds.left + leftPx, bounds.top + topPx, bounds.right - rightPx, bounds.bottom - bottomPx);
        // The inner corners follow the outer ones, shrunk by the border width.
        float innerRadius = Math.max(0f, cornerRadius - Math.max(Math.max(leftPx, rightPx), Math.max(topPx, bottomPx)));
        path.reset();
        // Under EVEN_ODD the area inside both rectangles is covered twice and counts as outside,
        // so it stays unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRoundRect(outer, cornerRadius, cornerRadius, Path.Direction.CW);
        path.addRoundRect(inner, innerRadius, innerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the middle is transparent and the colours may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
