/*
 * Grid view that, while disabled, reports a finger lift to a listener, so callers can react to
 * taps on an inactive grid; whether the touch is intercepted is still left to the parent class.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptWhenDisabledNoScrollGridView extends NoScrollGridView {

    private InterceptWhenDisabledListener listener;

    public InterceptWhenDisabledNoScrollGridView(Context context) {
        super(context);
    }

    public InterceptWhenDisabledNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptWhenDisabledNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterceptWhenDisabledListener(InterceptWhenDisabledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Only ACTION_UP fires the callback, so a single tap reports once; when no listener is
        // set, the callback is skipped.
        if (!isEnabled() && ev.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onClickedWhenDisabled();
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
