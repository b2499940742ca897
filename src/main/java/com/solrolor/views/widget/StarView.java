/*
 * Paints five small four-pointed stars, each filled with a warm two-colour gradient, in a fixed
 * 644 by 1136 design space that is fitted into the view. drawStars maps the design space onto the
 * frame with resizingBehaviorApply, moves the origin to a spawn point and scales by the star
 * scale. For each star it then clips to the star's outline and fills a large gradient rectangle
 * through that clip. onDraw always calls it with AspectFit and the current scale. setStarScale
 * adds to that scale and reset restores 0.85, and both trigger a redraw.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.Stack;

/**
 * The Star view itself
 */
public class StarView extends View {

    /**
     * Uniform scale applied around the spawn point; 0.85 is both the starting value and the value
     * reset restores.
     */
    private float scale = 0.85f;

    public StarView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame spans the whole view, so the design is fitted to the full width and height.
        RectF rectFrame = new RectF(0, 0, getWidth(), getHeight());
        // AspectFit keeps the design's 644 by 1136 proportions, so on a view of another shape the
        // drawing leaves empty bands along one axis.
        drawStars(canvas, rectFrame, StarsAndTextView.ResizingBehavior.AspectFit, scale);
    }

    protected void setStarScale(float scale) {
        // Adds rather than assigns: from 0.85, passing 0.1 gives 0.95 and passing -0.05 gives 0.8,
        // with no bounds applied; invalidate then schedules a redraw with the new value.
        this.scale += scale;
        invalidate();
    }

    protected float getStarScale() {
        return scale;
    }

    /**
     * Discards every step accumulated through setStarScale and redraws at the starting scale.
     */
    protected void reset() {
        this.scale = 0.85f;
        invalidate();
    }

    /**
     * Leaves the canvas state as it found it, because each save has a matching restore: two outer
     * pairs for the frame and spawn transforms, and one pair per star; scaleStar sizes all five
     * stars around the spawn point.
     */
    public void drawStars(Canvas canvas, RectF frame, StarsAndTextView.ResizingBehavior resizing, float scaleStar) {
        //// General Declarations
        Stack<Matrix> drawingTransforms = new Stack<>();
        drawingTransforms.push(new Matrix());

        //// Color Declarations
        int color = Color.argb(255, 255, 235, 204);
        // Both gradient stops are fully opaque, with the first colour at position 0 and this one
        // at position 1.
        int color0 = Color.argb(255, 255, 204, 112);

        //// Gradient Declarations
        PaintCodeGradient gradient = new PaintCodeGradient(new int[]{color, color0}, new float[]{0, 1});


        //// Resize to Target Frame
        canvas.save();
        // Fits the 644 by 1136 design rectangle into the frame; for a 1080 by 1920 view, AspectFit
        // picks min(1.677, 1.690) = 1.677, which gives a 1080 by 1905.1 rectangle centred at (540,
        // 960) with its top at about 7.45.
        RectF resizedFrame0 = resizingBehaviorApply(resizing, new RectF(0, 0, 644, 1136), frame);
        // Moves the origin to the fitted rectangle's top-left corner.
        canvas.translate(new PointF(resizedFrame0.left, resizedFrame0.top).x, new PointF(resizedFrame0.left, resizedFrame0.top).y);
        // Per-axis scale so that 644 and 1136 design units fill the fitted width and height; under
        // AspectFit both ratios are equal, 1.677 in the example above.
        canvas.scale(resizedFrame0.width() / 644, resizedFrame0.height() / 1136);

        //// ParticleSpawn Drawing
        canvas.save();
        // All star coordinates below are measured in design units from this point.
        canvas.translate(318.5f, 567.68f);
        drawingTransforms.peek().postTranslate(318.5f, 567.68f);
        // Scaling after the translate grows or shrinks the stars around the spawn point: at 0.85,
        // the first star's left edge at x 47.5 lands at 318.5 + 40.4 = 358.9 design units.
        canvas.scale(scaleStar, scaleStar);
        drawingTransforms.peek().postScale(scaleStar, scaleStar);

        //// ParticlePosition Drawing
        canvas.save();
        // Bounding box of the first star, about 41 by 39 units, to the right of and above the
        // spawn point.
        RectF particlePositionRect = new RectF(47.5f, -72.5f, 88.5f, -33.52f);
        Path particlePositionPath = new Path();
        // The outline starts near the box's top-right corner. Four cubic curves then pass through
        // tips near the top-left, bottom-left and bottom-right corners and back to the start. Each
        // curve bows in toward the middle through control points at about one and two thirds of
        // the box, which makes a four-pointed star.
        particlePositionPath.moveTo(particlePositionRect.left + 0.98539f * particlePositionRect.width(), particlePositionRect.top);
        particlePositionPath.cubicTo(particlePositionRect.left + 0.66208f * particlePositionRect.width(), particlePositionRect.top + 0.33342f * particlePositionRect.height(), particlePositionRect.left + 0.33386f * particlePositionRect.width(), particlePositionRect.top + 0.33820f * particlePositionRect.height(), particlePositionRect.left, particlePositionRect.top + 0.01497f * particlePositionRect.height());
        particlePositionPath.cubicTo(particlePositionRect.left + 0.33386f * particlePositionRect.width(), particlePositionRect.top + 0.33820f * particlePositionRect.height(), particlePositionRect.left + 0.33877f * particlePositionRect.width(), particlePositionRect.top + 0.66671f * particlePositionRect.height(), particlePositionRect.left + 0.01528f * particlePositionRect.width(), particlePositionRect.top + 1.00000f * particlePositionRect.height());
        particlePositionPath.cubicTo(particlePositionRect.left + 0.33877f * particlePositionRect.width(), particlePositionRect.top + 0.66671f * particlePositionRect.height(), particlePositionRect.left + 0.66650f * particlePositionRect.width(), particlePositionRect.top + 0.66162f * particlePositionRect.height(), particlePositionRect.left + particlePositionRect.width(), particlePositionRect.top + 0.98485f * particlePositionRect.height());
        particlePositionPath.cubicTo(particlePositionRect.left + 0.66650f * particlePositionRect.width(), particlePositionRect.top + 0.66162f * particlePositionRect.height(), particlePositionRect.left + 0.66208f * particlePositionRect.width(), particlePositionRect.top + 0.33342f * particlePositionRect.height(), particlePositionRect.left + 0.98539f * particlePositionRect.width(), particlePositionRect.top);
        particlePositionPath.close();
        // After this clip, the rectangle painted next shows only inside the star; the save above
        // lets the matching restore drop the clip before the next star.
        canvas.clipPath(particlePositionPath);

        //// ParticleColorBase Drawing
        RectF particleColorBaseRect = new RectF(-248.5f, -586.5f, 310.5f, 355.5f);
        // The fill rectangle, 559 by 942 units, is far larger than the star and is cut down to its
        // shape by the clip.
        Path particleColorBasePath = new Path();
        particleColorBasePath.addRect(particleColorBaseRect, Path.Direction.CW);
        Paint particleColorBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorBasePaint.setStyle(Paint.Style.FILL);
        // Both points share x, so the gradient axis is vertical. Because the width is 559 and the
        // height is 942, the offsets reduce to 37.12, 54.16 and 70.99. From centre (31, -115.5)
        // this gives (68.12, -61.34) to (68.12, -44.51), which lies inside the star's y range of
        // -72.5 to -33.52.
        particleColorBasePaint.setShader(gradient.linearGradient(particleColorBaseRect.centerX() + particleColorBaseRect.width() * 37.12f / 559, particleColorBaseRect.centerY() + particleColorBaseRect.height() * 54.16f / 942, particleColorBaseRect.centerX() + particleColorBaseRect.width() * 37.12f / 559, particleColorBaseRect.centerY() + particleColorBaseRect.height() * 70.99f / 942));
        canvas.drawPath(particleColorBasePath, particleColorBasePaint);

        //// ParticleColorTop Drawing
        RectF particleColorTopRect = new RectF(-248.5f, -586.5f, 310.5f, 355.5f);
        // Uses the same rectangle and gradient as the base layer, painted over it inside the same
        // clip.
        Path particleColorTopPath = new Path();
        particleColorTopPath.addRect(particleColorTopRect, Path.Direction.CW);
        Paint particleColorTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorTopPaint.setStyle(Paint.Style.FILL);
        particleColorTopPaint.setShader(gradient.linearGradient(particleColorTopRect.centerX() + particleColorTopRect.width() * 37.12f / 559, particleColorTopRect.centerY() + particleColorTopRect.height() * 54.16f / 942, particleColorTopRect.centerX() + particleColorTopRect.width() * 37.12f / 559, particleColorTopRect.centerY() + particleColorTopRect.height() * 70.99f / 942));
        canvas.drawPath(particleColorTopPath, particleColorTopPaint);

        // Drops this star's clip so the next outline starts from the spawn transform alone.
        canvas.restore();
        //// ParticlePosition Drawing
        canvas.save();
        // The second star, about 42 by 40 units, sits above and to the left of the spawn point;
        // its outline uses the same fractions as the first.
        RectF particlePositionRect2 = new RectF(-82.5f, -112.5f, -40.5f, -72.52f);
        Path particlePositionPath2 = new Path();
        particlePositionPath2.moveTo(particlePositionRect2.left + 0.98539f * particlePositionRect2.width(), particlePositionRect2.top);
        particlePositionPath2.cubicTo(particlePositionRect2.left + 0.66208f * particlePositionRect2.width(), particlePositionRect2.top + 0.33342f * particlePositionRect2.height(), particlePositionRect2.left + 0.33386f * particlePositionRect2.width(), particlePositionRect2.top + 0.33820f * particlePositionRect2.height(), particlePositionRect2.left, particlePositionRect2.top + 0.01497f * particlePositionRect2.height());
        particlePositionPath2.cubicTo(particlePositionRect2.left + 0.33386f * particlePositionRect2.width(), particlePositionRect2.top + 0.33820f * particlePositionRect2.height(), particlePositionRect2.left + 0.33877f * particlePositionRect2.width(), particlePositionRect2.top + 0.66671f * particlePositionRect2.height(), particlePositionRect2.left + 0.01528f * particlePositionRect2.width(), particlePositionRect2.top + 1.00000f * particlePositionRect2.height());
        particlePositionPath2.cubicTo(particlePositionRect2.left + 0.33877f * particlePositionRect2.width(), particlePositionRect2.top + 0.66671f * particlePositionRect2.height(), particlePositionRect2.left + 0.66650f * particlePositionRect2.width(), particlePositionRect2.top + 0.66162f * particlePositionRect2.height(), particlePositionRect2.left + particlePositionRect2.width(), particlePositionRect2.top + 0.98485f * particlePositionRect2.height());
        particlePositionPath2.cubicTo(particlePositionRect2.left + 0.66650f * particlePositionRect2.width(), particlePositionRect2.top + 0.66162f * particlePositionRect2.height(), particlePositionRect2.left + 0.66208f * particlePositionRect2.width(), particlePositionRect2.top + 0.33342f * particlePositionRect2.height(), particlePositionRect2.left + 0.98539f * particlePositionRect2.width(), particlePositionRect2.top);
        particlePositionPath2.close();
        canvas.clipPath(particlePositionPath2);

        //// ParticleColorBase Drawing
        RectF particleColorBaseRect2 = new RectF(-385.5f, -639.5f, 186.5f, 326.5f);
        Path particleColorBasePath2 = new Path();
        particleColorBasePath2.addRect(particleColorBaseRect2, Path.Direction.CW);
        Paint particleColorBasePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorBasePaint2.setStyle(Paint.Style.FILL);
        // The width of 572 and height of 966 cancel the divisors again: from centre (-99.5,
        // -156.5) the vertical axis runs at x -61.52 from y -100.96 to -83.7, inside this star's
        // range of -112.5 to -72.52.
        particleColorBasePaint2.setShader(gradient.linearGradient(particleColorBaseRect2.centerX() + particleColorBaseRect2.width() * 37.98f / 572, particleColorBaseRect2.centerY() + particleColorBaseRect2.height() * 55.54f / 966, particleColorBaseRect2.centerX() + particleColorBaseRect2.width() * 37.98f / 572, particleColorBaseRect2.centerY() + particleColorBaseRect2.height() * 72.8f / 966));
        canvas.drawPath(particleColorBasePath2, particleColorBasePaint2);

        //// ParticleColorTop Drawing
        RectF particleColorTopRect2 = new RectF(-385.5f, -639.5f, 186.5f, 326.5f);
        Path particleColorTopPath2 = new Path();
        particleColorTopPath2.addRect(particleColorTopRect2, Path.Direction.CW);
        Paint particleColorTopPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorTopPaint2.setStyle(Paint.Style.FILL);
        particleColorTopPaint2.setShader(gradient.linearGradient(particleColorTopRect2.centerX() + particleColorTopRect2.width() * 37.98f / 572, particleColorTopRect2.centerY() + particleColorTopRect2.height() * 55.54f / 966, particleColorTopRect2.centerX() + particleColorTopRect2.width() * 37.98f / 572, particleColorTopRect2.centerY() + particleColorTopRect2.height() * 72.8f / 966));
        canvas.drawPath(particleColorTopPath2, particleColorTopPaint2);

        // Removes the second star's clip before the third is drawn.
        canvas.restore();
        //// ParticlePosition Drawing
        canvas.save();
        // The third and smallest star, 22 by about 21 units, lies below and to the right of the
        // spawn point.
        RectF particlePositionRect3 = new RectF(25, 20, 47, 40.98f);
        Path particlePositionPath3 = new Path();
        particlePositionPath3.moveTo(particlePositionRect3.left + 0.98539f * particlePositionRect3.width(), particlePositionRect3.top);
        particlePositionPath3.cubicTo(particlePositionRect3.left + 0.66208f * particlePositionRect3.width(), particlePositionRect3.top + 0.33342f * particlePositionRect3.height(), particlePositionRect3.left + 0.33386f * particlePositionRect3.width(), particlePositionRect3.top + 0.33820f * particlePositionRect3.height(), particlePositionRect3.left, particlePositionRect3.top + 0.01497f * particlePositionRect3.height());
        particlePositionPath3.cubicTo(particlePositionRect3.left + 0.33386f * particlePositionRect3.width(), particlePositionRect3.top + 0.33820f * particlePositionRect3.height(), particlePositionRect3.left + 0.33877f * particlePositionRect3.width(), particlePositionRect3.top + 0.66671f * particlePositionRect3.height(), particlePositionRect3.left + 0.01528f * particlePositionRect3.width(), particlePositionRect3.top + 1.00000f * particlePositionRect3.height());
        particlePositionPath3.cubicTo(particlePositionRect3.left + 0.33877f * particlePositionRect3.width(), particlePositionRect3.top + 0.66671f * particlePositionRect3.height(), particlePositionRect3.left + 0.66650f * particlePositionRect3.width(), particlePositionRect3.top + 0.66162f * particlePositionRect3.height(), particlePositionRect3.left + particlePositionRect3.width(), particlePositionRect3.top + 0.98485f * particlePositionRect3.height());
        particlePositionPath3.cubicTo(particlePositionRect3.left + 0.66650f * particlePositionRect3.width(), particlePositionRect3.top + 0.66162f * particlePositionRect3.height(), particlePositionRect3.left + 0.66208f * particlePositionRect3.width(), particlePositionRect3.top + 0.33342f * particlePositionRect3.height(), particlePositionRect3.left + 0.98539f * particlePositionRect3.width(), particlePositionRect3.top);
        particlePositionPath3.close();
        canvas.clipPath(particlePositionPath3);

        //// ParticleColorBase Drawing
        RectF particleColorBaseRect3 = new RectF(-134, -256, 165, 250);
        Path particleColorBasePath3 = new Path();
        particleColorBasePath3.addRect(particleColorBaseRect3, Path.Direction.CW);
        Paint particleColorBasePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorBasePaint3.setStyle(Paint.Style.FILL);
        // Centre (15.5, -3), with width 299 and height 506, gives a vertical axis at x 35.36 from
        // y 26.09 to 35.13, within the star's range of 20 to 40.98.
        particleColorBasePaint3.setShader(gradient.linearGradient(particleColorBaseRect3.centerX() + particleColorBaseRect3.width() * 19.86f / 299, particleColorBaseRect3.centerY() + particleColorBaseRect3.height() * 29.09f / 506, particleColorBaseRect3.centerX() + particleColorBaseRect3.width() * 19.86f / 299, particleColorBaseRect3.centerY() + particleColorBaseRect3.height() * 38.13f / 506));
        canvas.drawPath(particleColorBasePath3, particleColorBasePaint3);

        //// ParticleColorTop Drawing
        RectF particleColorTopRect3 = new RectF(-134, -256, 165, 250);
        Path particleColorTopPath3 = new Path();
        particleColorTopPath3.addRect(particleColorTopRect3, Path.Direction.CW);
        Paint particleColorTopPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorTopPaint3.setStyle(Paint.Style.FILL);
        particleColorTopPaint3.setShader(gradient.linearGradient(particleColorTopRect3.centerX() + particleColorTopRect3.width() * 19.86f / 299, particleColorTopRect3.centerY() + particleColorTopRect3.height() * 29.09f / 506, particleColorTopRect3.centerX() + particleColorTopRect3.width() * 19.86f / 299, particleColorTopRect3.centerY() + particleColorTopRect3.height() * 38.13f / 506));
        canvas.drawPath(particleColorTopPath3, particleColorTopPaint3);

        canvas.restore();
        //// ParticlePosition Drawing
        canvas.save();
        // The fourth and largest star, 53 by about 51 units, lies further below the spawn point.
        RectF particlePositionRect4 = new RectF(22, 64.5f, 75, 115.48f);
        Path particlePositionPath4 = new Path();
        particlePositionPath4.moveTo(particlePositionRect4.left + 0.98539f * particlePositionRect4.width(), particlePositionRect4.top);
        particlePositionPath4.cubicTo(particlePositionRect4.left + 0.66208f * particlePositionRect4.width(), particlePositionRect4.top + 0.33342f * particlePositionRect4.height(), particlePositionRect4.left + 0.33386f * particlePositionRect4.width(), particlePositionRect4.top + 0.33820f * particlePositionRect4.height(), particlePositionRect4.left, particlePositionRect4.top + 0.01497f * particlePositionRect4.height());
        particlePositionPath4.cubicTo(particlePositionRect4.left + 0.33386f * particlePositionRect4.width(), particlePositionRect4.top + 0.33820f * particlePositionRect4.height(), particlePositionRect4.left + 0.33877f * particlePositionRect4.width(), particlePositionRect4.top + 0.66671f * particlePositionRect4.height(), particlePositionRect4.left + 0.01528f * particlePositionRect4.width(), particlePositionRect4.top + 1.00000f * particlePositionRect4.height());
        particlePositionPath4.cubicTo(particlePositionRect4.left + 0.33877f * particlePositionRect4.width(), particlePositionRect4.top + 0.66671f * particlePositionRect4.height(), particlePositionRect4.left + 0.66650f * particlePositionRect4.width(), particlePositionRect4.top + 0.66162f * particlePositionRect4.height(), particlePositionRect4.left + particlePositionRect4.width(), particlePositionRect4.top + 0.98485f * particlePositionRect4.height());
        particlePositionPath4.cubicTo(particlePositionRect4.left + 0.66650f * particlePositionRect4.width(), particlePositionRect4.top + 0.66162f * particlePositionRect4.height(), particlePositionRect4.left + 0.66208f * particlePositionRect4.width(), particlePositionRect4.top + 0.33342f * particlePositionRect4.height(), particlePositionRect4.left + 0.98539f * particlePositionRect4.width(), particlePositionRect4.top);
        particlePositionPath4.close();
        canvas.clipPath(particlePositionPath4);

        //// ParticleColorBase Drawing
        RectF particleColorBaseRect4 = new RectF(-361, -606.5f, 360, 623.5f);
        Path particleColorBasePath4 = new Path();
        particleColorBasePath4.addRect(particleColorBaseRect4, Path.Direction.CW);
        Paint particleColorBasePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorBasePaint4.setStyle(Paint.Style.FILL);
        // Centre (-0.5, 8.5), with width 721 and height 1230, gives a vertical axis at x 47.38
        // from y 79.21 to 101.19, inside the star's range of 64.5 to 115.48.
        particleColorBasePaint4.setShader(gradient.linearGradient(particleColorBaseRect4.centerX() + particleColorBaseRect4.width() * 47.88f / 721, particleColorBaseRect4.centerY() + particleColorBaseRect4.height() * 70.71f / 1230, particleColorBaseRect4.centerX() + particleColorBaseRect4.width() * 47.88f / 721, particleColorBaseRect4.centerY() + particleColorBaseRect4.height() * 92.69f / 1230));
        canvas.drawPath(particleColorBasePath4, particleColorBasePaint4);

        //// ParticleColorTop Drawing
        RectF particleColorTopRect4 = new RectF(-361, -606.5f, 360, 623.5f);
        Path particleColorTopPath4 = new Path();
        particleColorTopPath4.addRect(particleColorTopRect4, Path.Direction.CW);
        Paint particleColorTopPaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorTopPaint4.setStyle(Paint.Style.FILL);
        particleColorTopPaint4.setShader(gradient.linearGradient(particleColorTopRect4.centerX() + particleColorTopRect4.width() * 47.88f / 721, particleColorTopRect4.centerY() + particleColorTopRect4.height() * 70.71f / 1230, particleColorTopRect4.centerX() + particleColorTopRect4.width() * 47.88f / 721, particleColorTopRect4.centerY() + particleColorTopRect4.height() * 92.69f / 1230));
        canvas.drawPath(particleColorTopPath4, particleColorTopPaint4);

        canvas.restore();
        //// ParticlePosition Drawing
        canvas.save();
        // The fifth star, 26 by about 25 units, lies just left of the spawn point and straddles
        // its horizontal line.
        RectF particlePositionRect5 = new RectF(-83, -5, -57, 19.98f);
        Path particlePositionPath5 = new Path();
        particlePositionPath5.moveTo(particlePositionRect5.left + 0.98539f * particlePositionRect5.width(), particlePositionRect5.top);
        particlePositionPath5.cubicTo(particlePositionRect5.left + 0.66208f * particlePositionRect5.width(), particlePositionRect5.top + 0.33342f * particlePositionRect5.height(), particlePositionRect5.left + 0.33386f * particlePositionRect5.width(), particlePositionRect5.top + 0.33820f * particlePositionRect5.height(), particlePositionRect5.left, particlePositionRect5.top + 0.01497f * particlePositionRect5.height());
        particlePositionPath5.cubicTo(particlePositionRect5.left + 0.33386f * particlePositionRect5.width(), particlePositionRect5.top + 0.33820f * particlePositionRect5.height(), particlePositionRect5.left + 0.33877f * particlePositionRect5.width(), particlePositionRect5.top + 0.66671f * particlePositionRect5.height(), particlePositionRect5.left + 0.01528f * particlePositionRect5.width(), particlePositionRect5.top + 1.00000f * particlePositionRect5.height());
        particlePositionPath5.cubicTo(particlePositionRect5.left + 0.33877f * particlePositionRect5.width(), particlePositionRect5.top + 0.66671f * particlePositionRect5.height(), particlePositionRect5.left + 0.66650f * particlePositionRect5.width(), particlePositionRect5.top + 0.66162f * particlePositionRect5.height(), particlePositionRect5.left + particlePositionRect5.width(), particlePositionRect5.top + 0.98485f * particlePositionRect5.height());
        particlePositionPath5.cubicTo(particlePositionRect5.left + 0.66650f * particlePositionRect5.width(), particlePositionRect5.top + 0.66162f * particlePositionRect5.height(), particlePositionRect5.left + 0.66208f * particlePositionRect5.width(), particlePositionRect5.top + 0.33342f * particlePositionRect5.height(), particlePositionRect5.left + 0.98539f * particlePositionRect5.width(), particlePositionRect5.top);
        particlePositionPath5.close();
        canvas.clipPath(particlePositionPath5);

        //// ParticleColorBase Drawing
        RectF particleColorBaseRect5 = new RectF(-271, -334, 83, 269);
        Path particleColorBasePath5 = new Path();
        particleColorBasePath5.addRect(particleColorBaseRect5, Path.Direction.CW);
        Paint particleColorBasePaint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorBasePaint5.setStyle(Paint.Style.FILL);
        // Centre (-94, -32.5), with width 354 and height 603, gives a vertical axis at x -70.49
        // from y 2.17 to 12.94, within the star's range of -5 to 19.98.
        particleColorBasePaint5.setShader(gradient.linearGradient(particleColorBaseRect5.centerX() + particleColorBaseRect5.width() * 23.51f / 354, particleColorBaseRect5.centerY() + particleColorBaseRect5.height() * 34.67f / 603, particleColorBaseRect5.centerX() + particleColorBaseRect5.width() * 23.51f / 354, particleColorBaseRect5.centerY() + particleColorBaseRect5.height() * 45.44f / 603));
        canvas.drawPath(particleColorBasePath5, particleColorBasePaint5);

        //// ParticleColorTop Drawing
        RectF particleColorTopRect5 = new RectF(-271, -334, 83, 269);
        Path particleColorTopPath5 = new Path();
        particleColorTopPath5.addRect(particleColorTopRect5, Path.Direction.CW);
        Paint particleColorTopPaint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        particleColorTopPaint5.setStyle(Paint.Style.FILL);
        particleColorTopPaint5.setShader(gradient.linearGradient(particleColorTopRect5.centerX() + particleColorTopRect5.width() * 23.51f / 354, particleColorTopRect5.centerY() + particleColorTopRect5.height() * 34.67f / 603, particleColorTopRect5.centerX() + particleColorTopRect5.width() * 23.51f / 354, particleColorTopRect5.centerY() + particleColorTopRect5.height() * 45.44f / 603));
        canvas.drawPath(particleColorTopPath5, particleColorTopPaint5);

        // Removes the fifth star's clip.
        canvas.restore();

        // Undoes the spawn-point translate and the star scale.
        canvas.restore();

        // Undoes the frame transform, returning the canvas to its state on entry.
        canvas.restore();
    }

    /**
     * Works out where a rectangle the size of rect should sit inside target. A null target, or one
     * equal to rect, returns rect unchanged, and Stretch returns target itself; the other
     * behaviours return a new rectangle of rect's size times a scale, centred on target.
     */
    public RectF resizingBehaviorApply(StarsAndTextView.ResizingBehavior behavior, RectF rect, RectF target) {
        if (rect.equals(target) || target == null) {
            return rect;
        }

        if (behavior == StarsAndTextView.ResizingBehavior.Stretch) {
            return target;
        }

        PointF scales = new PointF();
        // Absolute ratios, so a target with a negative width or height still gives a positive
        // scale.
        scales.x = Math.abs(target.width() / rect.width());
        scales.y = Math.abs(target.height() / rect.height());
        float resizeScale = 0;

        switch (behavior) {
            case AspectFit: {
                // AspectFit takes the smaller ratio so the whole design fits; ratios of 1.677 and
                // 1.690 give 1.677.
                resizeScale = Math.min(scales.x, scales.y);
                break;
            }
            case AspectFill: {
                // AspectFill takes the larger ratio, so the design covers the target and overflows
                // on one axis: 1.690 in the same example makes the width 1088.6 against 1080.
                resizeScale = Math.max(scales.x, scales.y);
                break;
            }
            case Stretch: {
                resizeScale = 0;
                break;
            }
            case Center: {
                // Center keeps the design at its own size, 644 by 1136, whatever the target.
                resizeScale = 1;
                break;
            }
        }

        PointF newSize = new PointF(Math.abs(rect.width() * resizeScale), Math.abs(rect.height() * resizeScale));
        // Starts as a zero-size rectangle at target's centre, and inset with negative halves grows
        // it outward to newSize; centre (540, 960) with size 1080 by 1905.1 gives left 0, top
        // 7.45, right 1080 and bottom 1912.55.
        RectF result = new RectF(target.centerX(), target.centerY(), target.centerX(), target.centerY());
        result.inset(-newSize.x / 2, -newSize.y / 2);
        return result;
    }

}
