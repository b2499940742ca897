/*
 * A WebView with the same lock flag as LockableScrollView: while locked, its onTouchEvent returns
 * false without running the WebView's own handling. processTouchEvent always runs that handling,
 * so code holding an event can pass it to the page regardless of the lock. Scroll changes go to
 * the optional listener as the vertical offset.
 */
package com.solrolor.view.newswipe.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Web view that can be locked like LockableScrollView: while locked it ignores touches, though
 * events handed to processTouchEvent() still reach the page.
 */
public class LockableWebView extends WebView {

    private boolean scrollingEnabled = true;
    private SolrolorCardView.LockableScrollViewListener listener;

    public LockableWebView(Context context) {
        super(context);
    }

    public LockableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public void setListener(SolrolorCardView.LockableScrollViewListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean processTouchEvent(MotionEvent event) {
        // Calls the WebView handling directly, skipping the override above and its flag.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new top offset, the same value LockableScrollView reports.
            listener.onScrollChanged(t);
        }
    }
}
