/*
 * Draws a fixed scene into a custom view: seven four-pointed stars filled with a two-colour
 * gradient, and two centred, wrapped blocks of bold white text, each with a blurred, offset copy
 * drawn beneath it. onDraw passes the view's rectangle to drawStarsAndText. That method uses
 * resizingBehaviorApply to place a 644 by 1136 design frame inside the view, and then draws
 * everything in that frame's units. The protected setters change the two scale factors and the two
 * strings, and each calls invalidate so the next onDraw uses the new values. Every canvas save is
 * mirrored by a push on a local matrix stack and every restore by a pop, and the text shadow code
 * reads the top of that stack.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.solrolor.views.text.FontUtil;

import java.util.Stack;

public class StarsAndTextView extends View {

    /**
     * Scale of the star group about its anchor point. setBiggerStarScale adds to it and reset sets
     * it back to 1.
     */
    private float biggerStarScale = 1.0f;
    /**
     * Uniform scale of both text blocks about their shared anchor. setTextScale replaces it.
     */
    private float textScale = 1.0f;
    /**
     * Text for the upper block, which is clipped to a fixed box. It stays empty until setText
     * runs, so the layout has no visible glyphs.
     */
    private String smallTextPart = "";
    /**
     * Text for the lower block, whose clip box grows with the number of wrapped lines.
     */
    private String bigTextPart = "";

    /**
     * The view starts with both scales at 1 and both strings empty.
     */
    public StarsAndTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawStarsAndText(getContext(), canvas, new RectF(0, 0, getWidth(), getHeight()), ResizingBehavior.AspectFit, textScale, biggerStarScale);
    }

    /**
     * Only stores the strings and schedules a redraw. They are laid out again on every draw.
     */
    protected void setText(String smallTextPart, String bigTextPart) {
        this.smallTextPart = smallTextPart;
        this.bigTextPart = bigTextPart;
        invalidate();
    }

    /**
     * Adds to the current factor instead of replacing it. Starting from 1.0, two calls with 0.25
     * give 1.5. A negative argument shrinks the group. A total of 0 collapses every star onto the
     * anchor point, and a negative total mirrors the group through it.
     */
    protected void setBiggerStarScale(float scale) {
        this.biggerStarScale += scale;
        invalidate();
    }

    /**
     * With 2, both text blocks double in size about the point (306, 565) of the design frame.
     */
    protected void setTextScale(float scale) {
        this.textScale = scale;
        invalidate();
    }

    /**
     * Sets both scales back to 1 and redraws. The strings are kept.
     */
    protected void reset() {
        this.biggerStarScale = 1;
        this.textScale = 1;
        invalidate();
    }

    /**
     * Selects how resizingBehaviorApply maps a content rectangle into a target rectangle.
     */
    public enum ResizingBehavior {
        AspectFit, /// The content is proportionally resized to fit into the target rectangle.
        AspectFill, /// The content is proportionally resized to completely fill the target rectangle.
        Stretch, /// The content is stretched to match the entire target rectangle.
        Center /// The content is centered in the target rectangle, but it is NOT resized.
    }

    /**
     * Returns where rect should sit inside target. If the two are equal or target is null, rect
     * comes back unchanged. Stretch returns target itself. The other modes scale rect's size by a
     * single factor and centre the result on target, so aspect ratio is preserved.
     */
    public RectF resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target) {
        if (rect.equals(target) || target == null) {
            return rect;
        }

        if (behavior == ResizingBehavior.Stretch) {
            return target;
        }

        // Per-axis ratios. For the 644 by 1136 frame and a 322 by 1136 target, xRatio is 0.5 and
        // yRatio is 1.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());
        float scale;

        switch (behavior) {
            case AspectFit:
                // Fit takes the smaller ratio so the whole content stays visible. In that example
                // the scale is 0.5, giving 322 by 568.
                scale = Math.min(xRatio, yRatio);
                break;

            case AspectFill:
                // Fill takes the larger ratio so no part of target is left empty. In the same
                // example the scale is 1, and the 644-wide content overflows the target by 161 on
                // each side.
                scale = Math.max(xRatio, yRatio);
                break;

            case Center:
                // Keeps the content at its own size and only centres it. It may overflow or
                // underfill the target.
                scale = 1;
                break;

            default:
                scale = 0;
        }

        PointF newSize = new PointF(Math.abs(rect.width() * scale), Math.abs(rect.height() * scale));
        // Starts as a zero-size rect at target's centre, then grows outward by half the new size
        // on each side, which centres the result. A centre of (161, 568) and a size of 322 by 568
        // give (0, 284, 322, 852).
        RectF resizedRect = new RectF(target.centerX(), target.centerY(), target.centerX(), target.centerY());
        resizedRect.inset(-newSize.x / 2, -newSize.y / 2);
        return resizedRect;
    }

    /**
     * Draws the stars and then the text. Both are drawn while the fit transform from bounds and
     * resizing is active, so every coordinate below is in design-frame units. Saves and restores
     * on the canvas must stay paired with pushes and pops on matrixStack. If they drift apart,
     * peek() returns the wrong matrix to the shadow offset code.
     */
    public void drawStarsAndText(Context context, Canvas canvas, RectF bounds, ResizingBehavior resizing, float textScale, float biggerStarScale) {
        // The identity pushed first is never popped, so peek() always has a matrix to return.
        Stack<Matrix> matrixStack = new Stack<>();
        matrixStack.push(new Matrix());

        //// Colors
        int white = Color.argb(255, 255, 255, 255);
        // The two gradient stop colours, both fully opaque.
        int gradientColor = Color.argb(255, 255, 235, 204);
        int gradient2Color = Color.argb(255, 255, 204, 112);

        //// Gradients
        PaintCodeGradient gradient = new PaintCodeGradient(new int[]{gradientColor, gradient2Color}, new float[]{0f, 1f});

        //// Shadows
        PaintCodeShadow shadow = new PaintCodeShadow(Color.BLACK, 3, 6, 0);

        //// Abstracted Attributes
        final String smallTextContent = smallTextPart;
        final String bigTextContent = bigTextPart;

        //// Subframes
        final RectF stars = new RectF(0, 0, 644, 1136);
        // Text boxes are relative to the text anchor set further down: 550 units wide, centred on
        // the anchor's x.
        final RectF text = new RectF(-275, -92, 275, -18);
        final RectF subframe_oldCoord = new RectF(-275, -23, 275, 98);

        //// stars Drawing
        canvas.save();
        // The copy pushed here does not record the fit translate and scale applied to the canvas
        // below. Matrices on the stack are therefore relative to the design frame, not to view
        // pixels.
        matrixStack.push(new Matrix(matrixStack.peek()));
        RectF starsRect = resizingBehaviorApply(resizing, stars, bounds);
        // Moves the origin to the fitted rect's top-left corner. With AspectFit on a 322 by 1136
        // view, that corner is (0, 284).
        canvas.translate(new PointF(starsRect.left, starsRect.top).x, new PointF(starsRect.left, starsRect.top).y);
        // Maps design units to view pixels: 322 / 644 gives 0.5 on both axes in that case. Under
        // Stretch the two factors can differ, which distorts the stars and text.
        canvas.scale(starsRect.width() / stars.width(), starsRect.height() / stars.height());

        /// group 2 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // Stars are positioned relative to this anchor, so the scale below spreads them outward
        // from it as well as enlarging them. At 1.5, the third star's left edge moves from -66.61
        // to about -99.9.
        canvas.translate(321.61f, 568.76f);
        // The stack records the same translate and scale so its top matches the canvas transform
        // for this group.
        matrixStack.peek().postTranslate(321.61f, 568.76f);
        canvas.scale(biggerStarScale, biggerStarScale);
        matrixStack.peek().postScale(biggerStarScale, biggerStarScale);


        //// rowstar1 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The star's bounding box in anchor-relative units. Every path point below is a fraction
        // of this box, so changing the box alone moves and resizes the star.
        RectF rowstar1Oval = new RectF(-14.61f, -202.59f, 14.61f + 4, -202.59f + 33.18f);
        Path rowstar1BackgroundPath = new Path();
        // The four cubics join points near the four corners of the box, with control points at
        // about one and two thirds across. This pulls each edge toward the centre and gives four
        // sharp tips at the corners.
        rowstar1BackgroundPath.moveTo(rowstar1Oval.left + rowstar1Oval.width() * 0.01514f, rowstar1Oval.top + rowstar1Oval.height());
        rowstar1BackgroundPath.cubicTo(rowstar1Oval.left + rowstar1Oval.width() * 0.33838f, rowstar1Oval.top + rowstar1Oval.height() * 0.66653f, rowstar1Oval.left + rowstar1Oval.width() * 0.66617f, rowstar1Oval.top + rowstar1Oval.height() * 0.66216f, rowstar1Oval.left + rowstar1Oval.width(), rowstar1Oval.top + rowstar1Oval.height() * 0.9857f);
        rowstar1BackgroundPath.cubicTo(rowstar1Oval.left + rowstar1Oval.width() * 0.66617f, rowstar1Oval.top + rowstar1Oval.height() * 0.66216f, rowstar1Oval.left + rowstar1Oval.width() * 0.66162f, rowstar1Oval.top + rowstar1Oval.height() * 0.33329f, rowstar1Oval.left + rowstar1Oval.width() * 0.98504f, rowstar1Oval.top);
        rowstar1BackgroundPath.cubicTo(rowstar1Oval.left + rowstar1Oval.width() * 0.66162f, rowstar1Oval.top + rowstar1Oval.height() * 0.33329f, rowstar1Oval.left + rowstar1Oval.width() * 0.33378f, rowstar1Oval.top + rowstar1Oval.height() * 0.33839f, rowstar1Oval.left, rowstar1Oval.top + rowstar1Oval.height() * 0.0148f);
        rowstar1BackgroundPath.cubicTo(rowstar1Oval.left + rowstar1Oval.width() * 0.33378f, rowstar1Oval.top + rowstar1Oval.height() * 0.33839f, rowstar1Oval.left + rowstar1Oval.width() * 0.33838f, rowstar1Oval.top + rowstar1Oval.height() * 0.66653f, rowstar1Oval.left + rowstar1Oval.width() * 0.01514f, rowstar1Oval.top + rowstar1Oval.height());
        rowstar1BackgroundPath.close();
        // Limits the following fills to the star outline. The restore after this star removes the
        // clip before the next one.
        canvas.clipPath(rowstar1BackgroundPath);

        //// rowstar1 gradient Drawing
        RectF rowstar1gradientRect = new RectF(-242.61f, -625.59f, 328.39f, 389.41f);
        Path rowstar1gradientPath = new Path();
        rowstar1gradientPath.addRect(rowstar1gradientRect, Path.Direction.CW);
        Paint rowstar1gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar1gradientPaint.setStyle(Paint.Style.FILL);
        // Because 571 and 1015 are this rect's width and height, each term reduces to its
        // constant. The centre is (42.89, -118.09), so the points are (2.39, -193.56) and (2.39,
        // -179.22): a vertical span inside the star's box, which runs from -202.59 to -169.41.
        rowstar1gradientPaint.setShader(gradient.linearGradient(rowstar1gradientRect.centerX() - rowstar1gradientRect.width() * 40.5f / 571, rowstar1gradientRect.centerY() - rowstar1gradientRect.height() * 75.47f / 1015, rowstar1gradientRect.centerX() - rowstar1gradientRect.width() * 40.5f / 571, rowstar1gradientRect.centerY() - rowstar1gradientRect.height() * 61.13f / 1015));
        canvas.drawPath(rowstar1gradientPath, rowstar1gradientPaint);

        //// rowstar1 color
        RectF rowstar1colorRect = new RectF(-242.61f, -625.59f, 328.39f, 389.41f);
        Path rowstar1colorPath = new Path();
        rowstar1colorPath.addRect(rowstar1colorRect, Path.Direction.CW);
        Paint rowstar1colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar1colorPaint.setStyle(Paint.Style.FILL);
        rowstar1colorPaint.setShader(gradient.linearGradient(rowstar1colorRect.centerX() - rowstar1colorRect.width() * 40.5f / 571, rowstar1colorRect.centerY() - rowstar1colorRect.height() * 75.47f / 1015, rowstar1colorRect.centerX() - rowstar1colorRect.width() * 40.5f / 571, rowstar1colorRect.centerY() - rowstar1colorRect.height() * 61.13f / 1015));
        canvas.drawPath(rowstar1colorPath, rowstar1colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar2 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The second star sits low on the left. Its start point is x = -248.61 + 37.22 × 0.01514 ≈
        // -248.05, on the bottom edge at y = 201.59.
        RectF rowstar2Oval = new RectF(-248.61f, 164.41f, -248.61f + 37.22f, 164.41f + 37.18f);
        Path rowstar2BackgroundPath = new Path();
        rowstar2BackgroundPath.moveTo(rowstar2Oval.left + rowstar2Oval.width() * 0.01514f, rowstar2Oval.top + rowstar2Oval.height());
        rowstar2BackgroundPath.cubicTo(rowstar2Oval.left + rowstar2Oval.width() * 0.33838f, rowstar2Oval.top + rowstar2Oval.height() * 0.66653f, rowstar2Oval.left + rowstar2Oval.width() * 0.66617f, rowstar2Oval.top + rowstar2Oval.height() * 0.66216f, rowstar2Oval.left + rowstar2Oval.width(), rowstar2Oval.top + rowstar2Oval.height() * 0.9857f);
        rowstar2BackgroundPath.cubicTo(rowstar2Oval.left + rowstar2Oval.width() * 0.66617f, rowstar2Oval.top + rowstar2Oval.height() * 0.66216f, rowstar2Oval.left + rowstar2Oval.width() * 0.66162f, rowstar2Oval.top + rowstar2Oval.height() * 0.33329f, rowstar2Oval.left + rowstar2Oval.width() * 0.98504f, rowstar2Oval.top);
        rowstar2BackgroundPath.cubicTo(rowstar2Oval.left + rowstar2Oval.width() * 0.66162f, rowstar2Oval.top + rowstar2Oval.height() * 0.33329f, rowstar2Oval.left + rowstar2Oval.width() * 0.33378f, rowstar2Oval.top + rowstar2Oval.height() * 0.33839f, rowstar2Oval.left, rowstar2Oval.top + rowstar2Oval.height() * 0.0148f);
        rowstar2BackgroundPath.cubicTo(rowstar2Oval.left + rowstar2Oval.width() * 0.33378f, rowstar2Oval.top + rowstar2Oval.height() * 0.33839f, rowstar2Oval.left + rowstar2Oval.width() * 0.33838f, rowstar2Oval.top + rowstar2Oval.height() * 0.66653f, rowstar2Oval.left + rowstar2Oval.width() * 0.01514f, rowstar2Oval.top + rowstar2Oval.height());
        rowstar2BackgroundPath.close();
        canvas.clipPath(rowstar2BackgroundPath);

        //// rowstar2 gradient Drawing
        RectF rowstar2gradientRect = new RectF(-503.61f, -309.59f, 135.39f, 827.41f);
        Path rowstar2gradientPath = new Path();
        rowstar2gradientPath.addRect(rowstar2gradientRect, Path.Direction.CW);
        Paint rowstar2gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar2gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 639 by 1137 with its centre at (-184.11, 258.91), so the endpoints are
        // (-229.43, 174.37) and (-229.43, 190.44), within this star's box, which runs from 164.41
        // to 201.59.
        rowstar2gradientPaint.setShader(gradient.linearGradient(rowstar2gradientRect.centerX() - rowstar2gradientRect.width() * 45.32f / 639, rowstar2gradientRect.centerY() - rowstar2gradientRect.height() * 84.54f / 1137, rowstar2gradientRect.centerX() - rowstar2gradientRect.width() * 45.32f / 639, rowstar2gradientRect.centerY() - rowstar2gradientRect.height() * 68.47f / 1137));
        canvas.drawPath(rowstar2gradientPath, rowstar2gradientPaint);

        //// rowstar2 color
        RectF rowstar2colorRect = new RectF(-503.61f, -309.59f, 135.39f, 827.41f);
        Path rowstar2colorPath = new Path();
        rowstar2colorPath.addRect(rowstar2colorRect, Path.Direction.CW);
        Paint rowstar2colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar2colorPaint.setStyle(Paint.Style.FILL);
        rowstar2colorPaint.setShader(gradient.linearGradient(rowstar2colorRect.centerX() - rowstar2colorRect.width() * 45.32f / 639, rowstar2colorRect.centerY() - rowstar2colorRect.height() * 84.54f / 1137, rowstar2colorRect.centerX() - rowstar2colorRect.width() * 45.32f / 639, rowstar2colorRect.centerY() - rowstar2colorRect.height() * 68.47f / 1137));
        canvas.drawPath(rowstar2colorPath, rowstar2colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar3 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The third star, 50.22 by 50.18, just below and left of the anchor.
        RectF rowstar3Oval = new RectF(-66.61f, 262.41f, -66.61f + 50.22f, 262.41f + 50.18f);
        Path rowstar3BackgroundPath = new Path();
        rowstar3BackgroundPath.moveTo(rowstar3Oval.left + rowstar3Oval.width() * 0.01514f, rowstar3Oval.top + rowstar3Oval.height());
        rowstar3BackgroundPath.cubicTo(rowstar3Oval.left + rowstar3Oval.width() * 0.33838f, rowstar3Oval.top + rowstar3Oval.height() * 0.66653f, rowstar3Oval.left + rowstar3Oval.width() * 0.66617f, rowstar3Oval.top + rowstar3Oval.height() * 0.66216f, rowstar3Oval.left + rowstar3Oval.width(), rowstar3Oval.top + rowstar3Oval.height() * 0.9857f);
        rowstar3BackgroundPath.cubicTo(rowstar3Oval.left + rowstar3Oval.width() * 0.66617f, rowstar3Oval.top + rowstar3Oval.height() * 0.66216f, rowstar3Oval.left + rowstar3Oval.width() * 0.66162f, rowstar3Oval.top + rowstar3Oval.height() * 0.33329f, rowstar3Oval.left + rowstar3Oval.width() * 0.98504f, rowstar3Oval.top);
        rowstar3BackgroundPath.cubicTo(rowstar3Oval.left + rowstar3Oval.width() * 0.66162f, rowstar3Oval.top + rowstar3Oval.height() * 0.33329f, rowstar3Oval.left + rowstar3Oval.width() * 0.33378f, rowstar3Oval.top + rowstar3Oval.height() * 0.33839f, rowstar3Oval.left, rowstar3Oval.top + rowstar3Oval.height() * 0.0148f);
        rowstar3BackgroundPath.cubicTo(rowstar3Oval.left + rowstar3Oval.width() * 0.33378f, rowstar3Oval.top + rowstar3Oval.height() * 0.33839f, rowstar3Oval.left + rowstar3Oval.width() * 0.33838f, rowstar3Oval.top + rowstar3Oval.height() * 0.66653f, rowstar3Oval.left + rowstar3Oval.width() * 0.01514f, rowstar3Oval.top + rowstar3Oval.height());
        rowstar3BackgroundPath.close();
        canvas.clipPath(rowstar3BackgroundPath);

        //// rowstar3 gradient Drawing
        RectF rowstar3gradientRect = new RectF(-410.61f, -377.59f, 451.39f, 1157.41f);
        Path rowstar3gradientPath = new Path();
        rowstar3gradientPath.addRect(rowstar3gradientRect, Path.Direction.CW);
        Paint rowstar3gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar3gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 862 by 1535 with its centre at (20.39, 389.91), so the endpoints are
        // (-40.75, 275.77) and (-40.75, 297.47), inside the box's y range of 262.41 to 312.59.
        rowstar3gradientPaint.setShader(gradient.linearGradient(rowstar3gradientRect.centerX() - rowstar3gradientRect.width() * 61.14f / 862, rowstar3gradientRect.centerY() - rowstar3gradientRect.height() * 114.14f / 1535, rowstar3gradientRect.centerX() - rowstar3gradientRect.width() * 61.14f / 862, rowstar3gradientRect.centerY() - rowstar3gradientRect.height() * 92.44f / 1535));
        canvas.drawPath(rowstar3gradientPath, rowstar3gradientPaint);

        //// rowstar3 color
        RectF rowstar3colorRect = new RectF(-410.61f, -377.59f, 451.39f, 1157.41f);
        Path rowstar3colorPath = new Path();
        rowstar3colorPath.addRect(rowstar3colorRect, Path.Direction.CW);
        Paint rowstar3colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar3colorPaint.setStyle(Paint.Style.FILL);
        rowstar3colorPaint.setShader(gradient.linearGradient(rowstar3colorRect.centerX() - rowstar3colorRect.width() * 61.14f / 862, rowstar3colorRect.centerY() - rowstar3colorRect.height() * 114.14f / 1535, rowstar3colorRect.centerX() - rowstar3colorRect.width() * 61.14f / 862, rowstar3colorRect.centerY() - rowstar3colorRect.height() * 92.44f / 1535));
        canvas.drawPath(rowstar3colorPath, rowstar3colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar4 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The fourth star, to the lower right of the anchor.
        RectF rowstar4Oval = new RectF(169.39f, 312.41f, 169.39f + 48.22f, 312.41f + 48.18f);
        Path rowstar4BackgroundPath = new Path();
        rowstar4BackgroundPath.moveTo(rowstar4Oval.left + rowstar4Oval.width() * 0.01514f, rowstar4Oval.top + rowstar4Oval.height());
        rowstar4BackgroundPath.cubicTo(rowstar4Oval.left + rowstar4Oval.width() * 0.33838f, rowstar4Oval.top + rowstar4Oval.height() * 0.66653f, rowstar4Oval.left + rowstar4Oval.width() * 0.66617f, rowstar4Oval.top + rowstar4Oval.height() * 0.66216f, rowstar4Oval.left + rowstar4Oval.width(), rowstar4Oval.top + rowstar4Oval.height() * 0.9857f);
        rowstar4BackgroundPath.cubicTo(rowstar4Oval.left + rowstar4Oval.width() * 0.66617f, rowstar4Oval.top + rowstar4Oval.height() * 0.66216f, rowstar4Oval.left + rowstar4Oval.width() * 0.66162f, rowstar4Oval.top + rowstar4Oval.height() * 0.33329f, rowstar4Oval.left + rowstar4Oval.width() * 0.98504f, rowstar4Oval.top);
        rowstar4BackgroundPath.cubicTo(rowstar4Oval.left + rowstar4Oval.width() * 0.66162f, rowstar4Oval.top + rowstar4Oval.height() * 0.33329f, rowstar4Oval.left + rowstar4Oval.width() * 0.33378f, rowstar4Oval.top + rowstar4Oval.height() * 0.33839f, rowstar4Oval.left, rowstar4Oval.top + rowstar4Oval.height() * 0.0148f);
        rowstar4BackgroundPath.cubicTo(rowstar4Oval.left + rowstar4Oval.width() * 0.33378f, rowstar4Oval.top + rowstar4Oval.height() * 0.33839f, rowstar4Oval.left + rowstar4Oval.width() * 0.33838f, rowstar4Oval.top + rowstar4Oval.height() * 0.66653f, rowstar4Oval.left + rowstar4Oval.width() * 0.01514f, rowstar4Oval.top + rowstar4Oval.height());
        rowstar4BackgroundPath.close();
        canvas.clipPath(rowstar4BackgroundPath);


        //// rowstar4 gradient Drawing
        RectF rowstar4gradientRect = new RectF(-160.61f, -301.59f, 666.39f, 1171.41f);
        Path rowstar4gradientPath = new Path();
        rowstar4gradientPath.addRect(rowstar4gradientRect, Path.Direction.CW);
        Paint rowstar4gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar4gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 827 by 1473 with its centre at (252.89, 434.91), so the endpoints are
        // (194.23, 325.38) and (194.23, 346.2), inside the box's y range of 312.41 to 360.59.
        rowstar4gradientPaint.setShader(gradient.linearGradient(rowstar4gradientRect.centerX() - rowstar4gradientRect.width() * 58.66f / 827, rowstar4gradientRect.centerY() - rowstar4gradientRect.height() * 109.53f / 1473, rowstar4gradientRect.centerX() - rowstar4gradientRect.width() * 58.66f / 827, rowstar4gradientRect.centerY() - rowstar4gradientRect.height() * 88.71f / 1473));
        canvas.drawPath(rowstar4gradientPath, rowstar4gradientPaint);

        //// rowstar4 color
        RectF rowstar4colorRect = new RectF(-160.61f, -301.59f, 666.39f, 1171.41f);
        Path rowstar4colorPath = new Path();
        rowstar4colorPath.addRect(rowstar4colorRect, Path.Direction.CW);
        Paint rowstar4colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar4colorPaint.setStyle(Paint.Style.FILL);
        rowstar4colorPaint.setShader(gradient.linearGradient(rowstar4colorRect.centerX() - rowstar4colorRect.width() * 58.66f / 827, rowstar4colorRect.centerY() - rowstar4colorRect.height() * 109.53f / 1473, rowstar4colorRect.centerX() - rowstar4colorRect.width() * 58.66f / 827, rowstar4colorRect.centerY() - rowstar4colorRect.height() * 88.71f / 1473));
        canvas.drawPath(rowstar4colorPath, rowstar4colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar5 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The fifth star, to the right and slightly above the anchor.
        RectF rowstar5Oval = new RectF(168.39f, -128.59f, 168.39f + 35.22f, -128.59f + 35.18f);
        Path rowstar5BackgroundPath = new Path();
        rowstar5BackgroundPath.moveTo(rowstar5Oval.left + rowstar5Oval.width() * 0.01514f, rowstar5Oval.top + rowstar5Oval.height());
        rowstar5BackgroundPath.cubicTo(rowstar5Oval.left + rowstar5Oval.width() * 0.33838f, rowstar5Oval.top + rowstar5Oval.height() * 0.66653f, rowstar5Oval.left + rowstar5Oval.width() * 0.66617f, rowstar5Oval.top + rowstar5Oval.height() * 0.66216f, rowstar5Oval.left + rowstar5Oval.width(), rowstar5Oval.top + rowstar5Oval.height() * 0.9857f);
        rowstar5BackgroundPath.cubicTo(rowstar5Oval.left + rowstar5Oval.width() * 0.66617f, rowstar5Oval.top + rowstar5Oval.height() * 0.66216f, rowstar5Oval.left + rowstar5Oval.width() * 0.66162f, rowstar5Oval.top + rowstar5Oval.height() * 0.33329f, rowstar5Oval.left + rowstar5Oval.width() * 0.98504f, rowstar5Oval.top);
        rowstar5BackgroundPath.cubicTo(rowstar5Oval.left + rowstar5Oval.width() * 0.66162f, rowstar5Oval.top + rowstar5Oval.height() * 0.33329f, rowstar5Oval.left + rowstar5Oval.width() * 0.33378f, rowstar5Oval.top + rowstar5Oval.height() * 0.33839f, rowstar5Oval.left, rowstar5Oval.top + rowstar5Oval.height() * 0.0148f);
        rowstar5BackgroundPath.cubicTo(rowstar5Oval.left + rowstar5Oval.width() * 0.33378f, rowstar5Oval.top + rowstar5Oval.height() * 0.33839f, rowstar5Oval.left + rowstar5Oval.width() * 0.33838f, rowstar5Oval.top + rowstar5Oval.height() * 0.66653f, rowstar5Oval.left + rowstar5Oval.width() * 0.01514f, rowstar5Oval.top + rowstar5Oval.height());
        rowstar5BackgroundPath.close();
        canvas.clipPath(rowstar5BackgroundPath);


        //// rowstar5 gradient Drawing
        RectF rowstar5gradientRect = new RectF(-72.61f, -576.59f, 531.39f, 498.41f);
        Path rowstar5gradientPath = new Path();
        rowstar5gradientPath.addRect(rowstar5gradientRect, Path.Direction.CW);
        Paint rowstar5gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar5gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 604 by 1075 with its centre at (229.39, -39.09), so the endpoints are
        // (186.55, -119.02) and (186.55, -103.83), inside the box's y range of -128.59 to -93.41.
        rowstar5gradientPaint.setShader(gradient.linearGradient(rowstar5gradientRect.centerX() - rowstar5gradientRect.width() * 42.84f / 604, rowstar5gradientRect.centerY() - rowstar5gradientRect.height() * 79.93f / 1075, rowstar5gradientRect.centerX() - rowstar5gradientRect.width() * 42.84f / 604, rowstar5gradientRect.centerY() - rowstar5gradientRect.height() * 64.74f / 1075));
        canvas.drawPath(rowstar5gradientPath, rowstar5gradientPaint);

        //// rowstar5 color
        RectF rowstar5colorRect = new RectF(-72.61f, -576.59f, 531.39f, 498.41f);
        Path rowstar5colorPath = new Path();
        rowstar5colorPath.addRect(rowstar5colorRect, Path.Direction.CW);
        Paint rowstar5colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar5colorPaint.setStyle(Paint.Style.FILL);
        rowstar5colorPaint.setShader(gradient.linearGradient(rowstar5colorRect.centerX() - rowstar5colorRect.width() * 42.84f / 604, rowstar5colorRect.centerY() - rowstar5colorRect.height() * 79.93f / 1075, rowstar5colorRect.centerX() - rowstar5colorRect.width() * 42.84f / 604, rowstar5colorRect.centerY() - rowstar5colorRect.height() * 64.74f / 1075));
        canvas.drawPath(rowstar5colorPath, rowstar5colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar6 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The sixth star. Its box is 50.22 wide but 49.18 tall, so its tips are slightly
        // flattened.
        RectF rowstar6Oval = new RectF(198.39f, -360.59f, 198.39f + 50.22f, -360.59f + 49.18f);
        Path rowstar6BackgroundPath = new Path();
        rowstar6BackgroundPath.moveTo(rowstar6Oval.left + rowstar6Oval.width() * 0.01514f, rowstar6Oval.top + rowstar6Oval.height());
        rowstar6BackgroundPath.cubicTo(rowstar6Oval.left + rowstar6Oval.width() * 0.33838f, rowstar6Oval.top + rowstar6Oval.height() * 0.66653f, rowstar6Oval.left + rowstar6Oval.width() * 0.66617f, rowstar6Oval.top + rowstar6Oval.height() * 0.66216f, rowstar6Oval.left + rowstar6Oval.width(), rowstar6Oval.top + rowstar6Oval.height() * 0.9857f);
        rowstar6BackgroundPath.cubicTo(rowstar6Oval.left + rowstar6Oval.width() * 0.66617f, rowstar6Oval.top + rowstar6Oval.height() * 0.66216f, rowstar6Oval.left + rowstar6Oval.width() * 0.66162f, rowstar6Oval.top + rowstar6Oval.height() * 0.33329f, rowstar6Oval.left + rowstar6Oval.width() * 0.98504f, rowstar6Oval.top);
        rowstar6BackgroundPath.cubicTo(rowstar6Oval.left + rowstar6Oval.width() * 0.66162f, rowstar6Oval.top + rowstar6Oval.height() * 0.33329f, rowstar6Oval.left + rowstar6Oval.width() * 0.33378f, rowstar6Oval.top + rowstar6Oval.height() * 0.33839f, rowstar6Oval.left, rowstar6Oval.top + rowstar6Oval.height() * 0.0148f);
        rowstar6BackgroundPath.cubicTo(rowstar6Oval.left + rowstar6Oval.width() * 0.33378f, rowstar6Oval.top + rowstar6Oval.height() * 0.33839f, rowstar6Oval.left + rowstar6Oval.width() * 0.33838f, rowstar6Oval.top + rowstar6Oval.height() * 0.66653f, rowstar6Oval.left + rowstar6Oval.width() * 0.01514f, rowstar6Oval.top + rowstar6Oval.height());
        rowstar6BackgroundPath.close();
        canvas.clipPath(rowstar6BackgroundPath);


        //// rowstar6 gradient Drawing
        RectF rowstar6gradientRect = new RectF(-146.61f, -987.59f, 717.39f, 517.41f);
        Path rowstar6gradientPath = new Path();
        rowstar6gradientPath.addRect(rowstar6gradientRect, Path.Direction.CW);
        Paint rowstar6gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar6gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 864 by 1505 with its centre at (285.39, -235.09), so the endpoints are
        // (224.11, -347) and (224.11, -325.73), inside the box's y range of -360.59 to -311.41.
        rowstar6gradientPaint.setShader(gradient.linearGradient(rowstar6gradientRect.centerX() - rowstar6gradientRect.width() * 61.28f / 864, rowstar6gradientRect.centerY() - rowstar6gradientRect.height() * 111.91f / 1505, rowstar6gradientRect.centerX() - rowstar6gradientRect.width() * 61.28f / 864, rowstar6gradientRect.centerY() - rowstar6gradientRect.height() * 90.64f / 1505));
        canvas.drawPath(rowstar6gradientPath, rowstar6gradientPaint);

        //// rowstar6 color
        RectF rowstar6colorRect = new RectF(-146.61f, -987.59f, 717.39f, 517.41f);
        Path rowstar6colorPath = new Path();
        rowstar6colorPath.addRect(rowstar6colorRect, Path.Direction.CW);
        Paint rowstar6colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar6colorPaint.setStyle(Paint.Style.FILL);
        rowstar6colorPaint.setShader(gradient.linearGradient(rowstar6colorRect.centerX() - rowstar6colorRect.width() * 61.28f / 864, rowstar6colorRect.centerY() - rowstar6colorRect.height() * 111.91f / 1505, rowstar6colorRect.centerX() - rowstar6colorRect.width() * 61.28f / 864, rowstar6colorRect.centerY() - rowstar6colorRect.height() * 90.64f / 1505));
        canvas.drawPath(rowstar6colorPath, rowstar6colorPaint);
        matrixStack.pop();
        canvas.restore();

        //// rowstar7 Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The seventh and largest star, 68.22 by 67.18, to the upper left.
        RectF rowstar7Oval = new RectF(-189.61f, -330.59f, -189.61f + 68.22f, -330.59f + 67.18f);
        Path rowstar7BackgroundPath = new Path();
        rowstar7BackgroundPath.moveTo(rowstar7Oval.left + rowstar7Oval.width() * 0.01514f, rowstar7Oval.top + rowstar7Oval.height());
        rowstar7BackgroundPath.cubicTo(rowstar7Oval.left + rowstar7Oval.width() * 0.33838f, rowstar7Oval.top + rowstar7Oval.height() * 0.66653f, rowstar7Oval.left + rowstar7Oval.width() * 0.66617f, rowstar7Oval.top + rowstar7Oval.height() * 0.66216f, rowstar7Oval.left + rowstar7Oval.width(), rowstar7Oval.top + rowstar7Oval.height() * 0.9857f);
        rowstar7BackgroundPath.cubicTo(rowstar7Oval.left + rowstar7Oval.width() * 0.66617f, rowstar7Oval.top + rowstar7Oval.height() * 0.66216f, rowstar7Oval.left + rowstar7Oval.width() * 0.66162f, rowstar7Oval.top + rowstar7Oval.height() * 0.33329f, rowstar7Oval.left + rowstar7Oval.width() * 0.98504f, rowstar7Oval.top);
        rowstar7BackgroundPath.cubicTo(rowstar7Oval.left + rowstar7Oval.width() * 0.66162f, rowstar7Oval.top + rowstar7Oval.height() * 0.33329f, rowstar7Oval.left + rowstar7Oval.width() * 0.33378f, rowstar7Oval.top + rowstar7Oval.height() * 0.33839f, rowstar7Oval.left, rowstar7Oval.top + rowstar7Oval.height() * 0.0148f);
        rowstar7BackgroundPath.cubicTo(rowstar7Oval.left + rowstar7Oval.width() * 0.33378f, rowstar7Oval.top + rowstar7Oval.height() * 0.33839f, rowstar7Oval.left + rowstar7Oval.width() * 0.33838f, rowstar7Oval.top + rowstar7Oval.height() * 0.66653f, rowstar7Oval.left + rowstar7Oval.width() * 0.01514f, rowstar7Oval.top + rowstar7Oval.height());
        rowstar7BackgroundPath.close();
        canvas.clipPath(rowstar7BackgroundPath);


        //// rowstar7 gradient Drawing
        RectF rowstar7gradientRect = new RectF(-658.61f, -1187.59f, 515.39f, 868.41f);
        Path rowstar7gradientPath = new Path();
        rowstar7gradientPath.addRect(rowstar7gradientRect, Path.Direction.CW);
        Paint rowstar7gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar7gradientPaint.setStyle(Paint.Style.FILL);
        // The rect is 1174 by 2056 with its centre at (-71.61, -159.59), so the endpoints are
        // (-154.88, -312.47) and (-154.88, -283.41), inside the box's y range of -330.59 to
        // -263.41.
        rowstar7gradientPaint.setShader(gradient.linearGradient(rowstar7gradientRect.centerX() - rowstar7gradientRect.width() * 83.27f / 1174, rowstar7gradientRect.centerY() - rowstar7gradientRect.height() * 152.88f / 2056, rowstar7gradientRect.centerX() - rowstar7gradientRect.width() * 83.27f / 1174, rowstar7gradientRect.centerY() - rowstar7gradientRect.height() * 123.82f / 2056));
        canvas.drawPath(rowstar7gradientPath, rowstar7gradientPaint);

        //// rowstar7 color
        RectF rowstar7colorRect = new RectF(-658.61f, -1187.59f, 515.39f, 868.41f);
        Path rowstar7colorPath = new Path();
        rowstar7colorPath.addRect(rowstar7colorRect, Path.Direction.CW);
        Paint rowstar7colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowstar7colorPaint.setStyle(Paint.Style.FILL);
        rowstar7colorPaint.setShader(gradient.linearGradient(rowstar7colorRect.centerX() - rowstar7colorRect.width() * 83.27f / 1174, rowstar7colorRect.centerY() - rowstar7colorRect.height() * 152.88f / 2056, rowstar7colorRect.centerX() - rowstar7colorRect.width() * 83.27f / 1174, rowstar7colorRect.centerY() - rowstar7colorRect.height() * 123.82f / 2056));
        canvas.drawPath(rowstar7colorPath, rowstar7colorPaint);

        // Closes the seventh star's clip level.
        matrixStack.pop();
        canvas.restore();
        // Closes the star group level, dropping the anchor and biggerStarScale. The fit level
        // opened for the stars stays open for the text.
        matrixStack.pop();
        canvas.restore();

        //// text Drawing
        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));
        // The text anchor in design units, scaled by textScale about that point. The stack records
        // both, and the shadow code below inverts that record.
        canvas.translate(306, 565);
        matrixStack.peek().postTranslate(306, 565);
        canvas.scale(textScale, textScale);
        matrixStack.peek().postScale(textScale, textScale);


        //// YOU GOT A STAR Drawing
        RectF youGotStarTextRect = new RectF(text.left, text.top, text.right, text.bottom);

        //// YOU GOT A STAR Text Drawing
        TextPaint youGotStarTextTextPaint = new TextPaint();
        // White bold text at size 40. Since size is in design units, it shrinks and grows with the
        // fit and with textScale.
        youGotStarTextTextPaint.setColor(white);
        youGotStarTextTextPaint.setTypeface(FontUtil.getTypefaceBold(context));
        youGotStarTextTextPaint.setTextSize(40);
        // Wraps the small text to 550 units and centres each line, with spacing multiplier 1, no
        // extra spacing and no font padding.
        StaticLayout youGotStarTextTextTextLayout = new StaticLayout(smallTextContent, youGotStarTextTextPaint, (int) (youGotStarTextRect.width() - 0), Layout.Alignment.ALIGN_CENTER, 1, 0, false);

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));

        // Any part of the layout outside the 74-unit-tall box is cut off.
        canvas.clipRect(youGotStarTextRect);

        // Centres the block vertically. A layout 48 tall gets (74 - 48) / 2 = 13, so it starts at
        // -79. A layout taller than 74 gets a negative offset and is trimmed equally at the top
        // and bottom.
        canvas.translate(youGotStarTextRect.left, youGotStarTextRect.top + (youGotStarTextRect.height() - youGotStarTextTextTextLayout.getHeight()) / 2);

        /// text Inner Shadow
        canvas.saveLayerAlpha(null, 255, 31);
        matrixStack.push(new Matrix(matrixStack.peek()));

        // Offset needs transformation !
        Matrix offset = new Matrix();
        matrixStack.peek().invert(offset);
        canvas.concat(offset);

        // Shadow below text
        canvas.translate(shadow.dx, shadow.dy);
        canvas.concat(matrixStack.peek());

        // A copy, so the real text paint gets neither the blur nor the transfer mode set below.
        TextPaint shadowBelowText = new TextPaint(youGotStarTextTextPaint);
        if (shadow.radius > 0) {
            shadowBelowText.setMaskFilter(new BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL));
        }

        // Uses the same width and alignment as the real text, so the shadow wraps into the same
        // lines.
        StaticLayout shadowBelowTextTextLayout = new StaticLayout(smallTextContent, shadowBelowText, (int) (youGotStarTextRect.width() - 0), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        shadowBelowTextTextLayout.draw(canvas);

        // Text inside shadow
        shadowBelowText.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.saveLayer(null, shadowBelowText, 31);
        matrixStack.push(new Matrix(matrixStack.peek()));

        // Fills the whole inner layer with the shadow colour. The mask from the transfer mode
        // trims it to the glyph shapes.
        canvas.drawColor(shadow.color);

        // The first restore composites the colour into the glyph layer. The second puts the
        // finished shadow on the canvas and drops the offset transform.
        matrixStack.pop();
        canvas.restore();
        matrixStack.pop();
        canvas.restore();

        // Drawn after the shadow, at the unshifted position, so the text covers the shadow except
        // where the offset shows it.
        youGotStarTextTextTextLayout.draw(canvas);

        // Removes this block's clip and centring translate before the second block.
        matrixStack.pop();
        canvas.restore();

        //// YOU MADE SOMEONE HAPPY Drawing
        RectF youMadeSomeoneHappyTextRect = new RectF(subframe_oldCoord.left, subframe_oldCoord.top, subframe_oldCoord.right, subframe_oldCoord.bottom);

        //// YOU MADE SOMEONE HAPPY Text Drawing
        TextPaint youMadeSomeoneHappyTextTextPaint = new TextPaint();
        youMadeSomeoneHappyTextTextPaint.setColor(white);
        youMadeSomeoneHappyTextTextPaint.setTypeface(FontUtil.getTypefaceBold(context));
        youMadeSomeoneHappyTextTextPaint.setTextSize(40);
        // Same paint settings and wrapping width as the first block.
        StaticLayout youMadeSomeoneHappyTextTextLayout = new StaticLayout(bigTextContent, youMadeSomeoneHappyTextTextPaint, (int) (youMadeSomeoneHappyTextRect.width() - 0), Layout.Alignment.ALIGN_CENTER, 1, 0, false);

        canvas.save();
        matrixStack.push(new Matrix(matrixStack.peek()));

        // Resets the bottom to top plus the layout height, so the clip always fits the whole text
        // block. A layout 150 tall ends at 127, past the box's 98.
        youMadeSomeoneHappyTextRect.set(youMadeSomeoneHappyTextRect.left, youMadeSomeoneHappyTextRect.top, youMadeSomeoneHappyTextRect.right, youMadeSomeoneHappyTextRect.top + youMadeSomeoneHappyTextTextLayout.getHeight());

        canvas.clipRect(youMadeSomeoneHappyTextRect);

        // After the resize, the centring term is zero, so the text always starts at -23.
        canvas.translate(youMadeSomeoneHappyTextRect.left, youMadeSomeoneHappyTextRect.top + (youMadeSomeoneHappyTextRect.height() - youMadeSomeoneHappyTextTextLayout.getHeight()) / 2);

        /// text Inner Shadow
        canvas.saveLayerAlpha(null, 255, 31);
        matrixStack.push(new Matrix(matrixStack.peek()));

        // Offset needs transformation !
        Matrix youMadeSomeoneHappyTextOldOffset2 = new Matrix();
        // Same invert, offset and reapply sequence, so this shadow also moves by the same
        // design-frame offset.
        matrixStack.peek().invert(youMadeSomeoneHappyTextOldOffset2);
        canvas.concat(youMadeSomeoneHappyTextOldOffset2);

        // Shadow below text
        canvas.translate(shadow.dx, shadow.dy);
        canvas.concat(matrixStack.peek());

        TextPaint youMadeSomeoneHappyTextOldShadow = new TextPaint(youMadeSomeoneHappyTextTextPaint);
        if (shadow.radius > 0) {
            youMadeSomeoneHappyTextOldShadow.setMaskFilter(new BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL));
        }

        // Must use bigTextContent and the same width so the shadow matches the visible lines.
        StaticLayout youMadeSomeoneHappyTextOldShadowLayout = new StaticLayout(bigTextContent, youMadeSomeoneHappyTextOldShadow, (int) (youMadeSomeoneHappyTextRect.width() - 0), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        youMadeSomeoneHappyTextOldShadowLayout.draw(canvas);

        // Text inside shadow
        youMadeSomeoneHappyTextOldShadow.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The layer paint's transfer mode recolours only the blurred glyphs when restored.
        canvas.saveLayer(null, youMadeSomeoneHappyTextOldShadow, 31);
        matrixStack.push(new Matrix(matrixStack.peek()));

        canvas.drawColor(shadow.color);

        // Closes the colour layer, then the shadow layer.
        matrixStack.pop();
        canvas.restore();
        matrixStack.pop();
        canvas.restore();

        // The visible lower text, drawn over its shadow.
        youMadeSomeoneHappyTextTextLayout.draw(canvas);

        // Closes this block's clip level.
        matrixStack.pop();
        canvas.restore();

        // Closes the text anchor level.
        matrixStack.pop();
        canvas.restore();
        // Closes the fit level. The identity pushed first is the only matrix left on the stack.
        matrixStack.pop();
        canvas.restore();
    }
}
