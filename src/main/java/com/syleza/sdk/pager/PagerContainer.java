/*
 * Wraps the DynamicViewPager inflated as its first child and makes the whole frame its touch area,
 * so neighbouring pages drawn outside the pager stay visible and can be swiped. As the pager's
 * page-change listener, it redraws the frame while a scroll is in progress. On each new selection
 * it stores the position in a static field and logs a browsed event with that position. Before
 * touch events reach the pager, they are shifted by the offset between the frame's centre and the
 * point where the gesture went down.
 */
package com.syleza.sdk.pager;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syleza.sdk.QG;
import com.syleza.sdk.Constants2;
import com.syleza.sdk.LogCategory;
import com.syleza.sdk.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * True from the first non-idle scroll state until the pager goes idle again; it gates the
     * redraws in onPageScrolled.
     */
    boolean isScrolling = false;
    Context context;
    /**
     * The last selected page position, shared by every instance and sent as actionId.
     */
    public static int currentPage;
    private Point center = new Point();
    private Point touchPoint = new Point();
    private DynamicViewPager viewPager;

    public PagerContainer(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        //Disable clipping of children so non-selected pages are visible
        setClipChildren(false);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void logBrowsedEvent() {
        if (context == null) return;

        try {
            JSONObject properties = new JSONObject();
            properties.put("actionId", currentPage);
            QG.getInstance(context).logEvent("notification_browsed", properties);
        } catch (JSONException e) {
            PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "Exception: %s", e);
        }
    }

    public DynamicViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onFinishInflate() {
        try {
            // The first child must be a DynamicViewPager; a wrong type or a missing child ends in
            // the IllegalStateException below.
            viewPager = (DynamicViewPager) getChildAt(0);
            viewPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
        PrefsHelper.log(LogCategory.FCM, Constants2.TAG, "onPageScrollStateChanged state: %s", state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isScrolling) {
            // Children are not clipped, so the frame is repainted to keep the side pages outside
            // the pager in step with the scroll.
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        logBrowsedEvent();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.x = (int) ev.getX();
                touchPoint.y = (int) ev.getY();
                break;
        }
        // move the touch so it lands at the centre of the pager
        ev.offsetLocation(center.x - touchPoint.x, center.y - touchPoint.y);
        return viewPager.dispatchTouchEvent(ev);
    }


}
