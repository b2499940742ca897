package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Lockable scroll view that also reports a pull down past its top: once per gesture, when the
 * finger has moved down a tenth of the view's height while the content sits at the top.
 */
public class LockableObservableScrollView extends LockableScrollView {

    public interface OnOverScrollListener {
        void onOverScroll();
    }

    private OnOverScrollListener overScrollListener;
    private float downY;
    private boolean reported;

    public LockableObservableScrollView(Context context) {
        super(context);
    }

    public LockableObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() != 0 || ev.getY() < downY) {
                    // Moving up first and then down starts the pull from the lowest point.
                    downY = ev.getY();
                }
                if (!reported && overScrollListener != null && getScrollY() == 0
                        && ev.getY() - downY > getHeight() / 10f) {
                    reported = true;
                    overScrollListener.onOverScroll();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
