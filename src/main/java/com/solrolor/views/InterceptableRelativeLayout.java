/*
 * Layout that can take every touch away from its children and turn single taps on itself into a
 * callback. While intercepting, which is the default, the whole gesture goes to onTouchEvent and
 * is passed to a GestureDetector; setPerformIntercept(false) lets the children handle touches as
 * usual.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptableRelativeLayout extends RelativeLayout {

	private static String TAG = InterceptableRelativeLayout.class.getSimpleName();

	/**
	 * Field initialisers run after the RelativeLayout constructor, so getContext already returns
	 * the context here.
	 */
	private GestureDetector tapDetector = new GestureDetector(getContext(), new GestureTap());

	public interface OnTapListener {
        void onTapDetected(MotionEvent e);
    }

	private OnTapListener mOnTapListener;

    private boolean isIntercepting = true;

    public InterceptableRelativeLayout(Context context) {
        super(context);
    }

    public InterceptableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTapListsner(OnTapListener l) {
        mOnTapListener = l;
    }

    public void setPerformIntercept(boolean isIntercept) {
        isIntercepting = isIntercept;
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isIntercepting;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		tapDetector.onTouchEvent(event);
        // Returning true claims the gesture, so the later move and up events keep arriving for tap
        // detection.
        return true;
	}

	class GestureTap extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (mOnTapListener != null) {
				mOnTapListener.onTapDetected(e);
			}
			return true;
		}
	}

}
