/*
 * Keeps a growing list of anchor rectangles in screen coordinates, which both drawing and touch
 * handling read. addViewAnchorRect appends to the list. onDraw fills the view with the dim colour
 * and then clears each anchor after shifting it by the view's current position on screen.
 * onTouchEvent checks the raw finger position against the same list on lift and calls one of the
 * two listener methods.
 */
package com.solrolor.view.newswipe.view.tutorial.interact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Dims the whole screen except the anchors, areas given in screen coordinates that stay clear. A
 * tap on an anchor and a tap anywhere else are reported apart.
 */
public class BackgroundViewAnchorHighlighter extends View {

    /**
     * Called only when a finger lifts: onTouched if it lifted inside any anchor, onTouchOutside
     * otherwise.
     */
    public interface AnchorViewTouchListener {
        void onTouched();

        void onTouchOutside();
    }

    /**
     * Black at alpha 178 of 255, about 70% opaque.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.argb(178, 0, 0, 0);

    /**
     * Screen coordinates; the shown code only adds to this list.
     */
    private final List<RectF> anchors = new ArrayList<>();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle and location array reused on every draw so onDraw allocates nothing.
     */
    private final RectF local = new RectF();
    private final int[] location = new int[2];
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private AnchorViewTouchListener anchorViewTouchListener;

    public BackgroundViewAnchorHighlighter(Context context) {
        this(context, null);
    }

    public BackgroundViewAnchorHighlighter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR sets every pixel it covers to fully transparent, which cuts the anchor holes out
        // of the dim fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clearing needs an offscreen layer, or the holes would cut through the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Colour of the dimmed part.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * The given RectF objects themselves are stored, and earlier anchors are kept.
     */
    public void addViewAnchorRect(List<RectF> anchorRects) {
        anchors.addAll(anchorRects);
        invalidate();
    }

    public void setAnchorViewTouchListener(AnchorViewTouchListener listener) {
        this.anchorViewTouchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        // Read on every draw so the holes stay aligned if the view moves. For example, with the
        // view at screen y 72, an anchor whose top is 200 is drawn at local y 128.
        getLocationOnScreen(location);
        for (RectF anchor : anchors) {
            local.set(anchor);
            local.offset(-location[0], -location[1]);
            canvas.drawRect(local, clearPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && anchorViewTouchListener != null) {
            boolean onAnchor = false;
            for (RectF anchor : anchors) {
                // Raw coordinates are screen-relative like the anchors, so no offset is needed
                // here, unlike in onDraw.
                if (anchor.contains(event.getRawX(), event.getRawY())) {
                    onAnchor = true;
                    break;
                }
            }
            if (onAnchor) {
                anchorViewTouchListener.onTouched();
            } else {
                anchorViewTouchListener.onTouchOutside();
            }
        }
        // Returning true even for ACTION_DOWN makes this view receive the rest of the gesture and
        // keeps touches from the views beneath.
        return true;
    }
}
