/*
 * Wraps ObservableScrollView with a flag. When the flag is false, touch handling and interception
 * both return false without calling the superclass. Every scroll change, whether from a drag or
 * from code, goes to an optional listener as the new vertical offset.
 */
package com.solrolor.view.newswipe.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * Scroll view that can be locked. While locked it neither scrolls nor takes touches, so they
 * reach the views around it; it can still be scrolled in code.
 */
public class LockableScrollView extends ObservableScrollView {

    private boolean scrollingEnabled = true;
    private SolrolorCardView.LockableScrollViewListener listener;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setListener(SolrolorCardView.LockableScrollViewListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits while locked, so the superclass never sees the event and no drag starts.
        // The false return passes the event back up to the parent.
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked also leaves the gesture with the child views instead of
        // taking it over.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the new top offset t is passed on; the horizontal position is dropped.
            listener.onScrollChanged(t);
        }
    }
}
