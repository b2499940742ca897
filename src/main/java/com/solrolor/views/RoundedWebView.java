/*
 * Draws a web view whose visible area has rounded corners. After the normal draw, it erases every
 * pixel outside a rounded rectangle that follows the current scroll position. The view size is
 * cached in onSizeChanged for that drawing step. A listener is told that scrolling starts on a
 * touch down and stops on an over-scroll.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solrolor.view.newswipe.R;

public class RoundedWebView extends SolrolorWebView {

    /**
     * Receives true when a touch goes down on the view and false when the view over-scrolls.
     */
    public interface OnScrollingListener {
        void isScrolling(boolean scrolling);
    }

    /**
     * Corner radius in pixels; the XML dimension is truncated to an int.
     */
    private int cornerRadius = 0;
    private boolean showCornerEnabled = true;
    private Path path;
    private Paint clearPaint;
    private RectF rectF;
    /**
     * Cached from onSizeChanged; both stay 0 until the first layout, so the clear path covers
     * everything until then.
     */
    private int width;
    private int height;
    private OnScrollingListener onScrollingListener;

    public RoundedWebView(Context context) {
        super(context, null, 0);
        init(null, 0);
    }

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs, 0);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.RoundedWebView, defStyle, 0);
        try {
            cornerRadius = (int)attributes.getDimension(R.styleable.RoundedWebView_cornerRadius, 0);
        } finally {
            attributes.recycle();
        }

        path = new Path();
        clearPaint = createPorterDuffClearPaint();
        rectF = new RectF();

        // A transparent background lets the erased corners show whatever lies behind the view.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCornerEnabled) {
            return;
        }
        // clear everything outside the rounded rectangle of the visible area
        path.reset();
        // The inverse fill type covers everything outside the rounded rectangle, and the CLEAR
        // paint erases those pixels.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        // The canvas is in content coordinates, so the rectangle is shifted by the scroll offset.
        // With scrollY 300 and height 800, it spans 300 to 1100.
        rectF.set(0, getScrollY(), width, getScrollY() + height);
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, clearPaint);
    }

    private Paint createPorterDuffClearPaint() {
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return clearPaint;
    }

    public void setCornerEnabled(boolean showCornerEnabled) {
        this.showCornerEnabled = showCornerEnabled;
        // Triggers a redraw so the change takes effect on screen.
        invalidate();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (onScrollingListener != null) {
            onScrollingListener.isScrolling(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN reports scrolling; every event is still passed to the web view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (onScrollingListener != null) {
                onScrollingListener.isScrolling(true);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollingListener(OnScrollingListener onScrollingListener) {
        this.onScrollingListener = onScrollingListener;
    }
}
