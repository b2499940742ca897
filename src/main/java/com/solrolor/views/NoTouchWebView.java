/*
 * A WebView that ignores all touch and scrolling. Touches are intercepted and left unhandled, and
 * over-scroll, scrollTo and computeScroll do nothing, so content shows only at its initial
 * position.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NoTouchWebView extends WebView {

    public NoTouchWebView(Context context) {
        super(context);
    }

    public NoTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true keeps touches from reaching child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disables the scroll
        return true;
    }

    /**
     * Returning false leaves the touch unhandled, so it goes back to the parent views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Does nothing
        return false;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Doesn't do over scroll
        return false;
    }

    /**
     * Programmatic scrolling is ignored as well.
     */
    @Override
    public void scrollTo(int x, int y) {
        // Does nothing
    }

    @Override
    public void computeScroll() {
        // Does nothing
    }

}
