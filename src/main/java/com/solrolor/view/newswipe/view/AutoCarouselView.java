/*
 * A ViewPager carousel with a page indicator that can advance pages on its own at a fixed
 * interval. XML attributes set the interval (2000 ms by default), whether touch paging is locked,
 * and whether sliding starts as soon as an adapter is set. A java.util.Timer fires on its own
 * thread and posts each step to a Handler, so the page changes run on the thread that created the
 * view. Detaching cancels the timer and flags the carousel to restart when it is attached again.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class AutoCarouselView extends RelativeLayout {
    private ViewPager viewPager;
    private AutoCarouselAdapter adapter;
    private CirclePageIndicator pageIndicator;
    private int slideInterval;
    private boolean lockSliding;
    private boolean autoStart;
    private final int DEFAULT_SLIDE_INTERVAL = 2000;
    private Timer timer;
    private boolean resumeSliding;
    private Handler handler = new Handler();

    public AutoCarouselView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AutoCarouselView, defStyle, 0);
        slideInterval = a.getInt(
                R.styleable.AutoCarouselView_acv_slideInterval,
                DEFAULT_SLIDE_INTERVAL);
        lockSliding = a.getBoolean(R.styleable.AutoCarouselView_acv_lockSliding, false);
        autoStart = a.getBoolean(R.styleable.AutoCarouselView_acv_autoStart, false);
        a.recycle();

        // Initialize
        LayoutInflater.from(context).inflate(R.layout.layout_carousel, this);
        pageIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, this view takes every gesture so the ViewPager never sees it. onTouchEvent
        // then returns false, so the gesture is not handled here either.
        if (lockSliding) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockSliding) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setAdapter(AutoCarouselAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        // The indicator is only made visible when there are two or more pages; with one page its
        // visibility is whatever the layout sets.
        if (adapter.getCount() > 1) {
            pageIndicator.setVisibility(VISIBLE);
        }

        if (autoStart) {
            startSliding();
        }
    }

    public void setLandingPage(int page) {
        // Does nothing when no adapter has been set or the page is out of range; for example, page
        // 3 with 3 pages is ignored.
        if (adapter != null)
            if (adapter.getCount() > page) {
                viewPager.setCurrentItem(page);
            }

    }


    public void startSliding() {
        if (viewPager.getAdapter() == null) {
            return;
        }
        // The start page and page count are captured once, when the carousel starts. The first run
        // selects the page already showing, so the first visible move comes one interval later.
        // Starting at page 1 of 3, the runs select 1, 2, 0, 1, and so on. If the adapter's count
        // changes later, the old count is still used.
        final Runnable update = new Runnable() {
            private int currentPage = viewPager.getCurrentItem();
            final int numPages = viewPager.getAdapter().getCount();

            public void run() {
                if (currentPage > numPages - 1) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        // The null check keeps repeated calls from scheduling a second timer. The first tick comes
        // after 100 ms and then one every slideInterval.
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new TimerTask() {
                public void run() {
                    // TimerTask runs on the timer's background thread, so the page change is
                    // posted to the handler and not done here.
                    handler.post(update);
                }
            }, 100L, this.slideInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sliding restarts only if it was running when the view was detached; the new runnable
        // begins from whichever page is current.
        if (resumeSliding) {
            resumeSliding = false;
            startSliding();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling and nulling the timer lets startSliding build a new one later.
        // removeCallbacksAndMessages drops page changes that were posted but have not run yet.
        if (timer != null) {
            timer.cancel();
            timer = null;
            resumeSliding = true;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


}
