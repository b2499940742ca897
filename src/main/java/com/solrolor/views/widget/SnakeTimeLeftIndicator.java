/*
 * Draws a countdown ring with the remaining time written in its centre. A start time plus a window
 * in hours fix the deadline, lapseTime. Each draw compares the deadline with the clock, draws an
 * arc whose length is the fraction of the window still left, and writes the time in hours, minutes
 * or seconds, rounded up. The text step also sets how soon the next redraw is posted (an hour, a
 * minute or a second) and reports the value to the listener. A finished countdown with a non-zero
 * window reports onCountDownEnded instead. Redraws come from a weakly held runnable that onDraw
 * posts.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.solrolor.view.R;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SnakeTimeLeftIndicator extends View {

    public enum Indicator {
        SECONDS,
        HOURS,
        MINUTES
    }

    public interface OnCountDownEndedListener {
        void onCountDownEnded();

        void onCountDownUpdated(int leftTime, Indicator timeUnit);
    }

    private UpdateSweep updater;

    private final long ONE_HOUR = 3600000;
    private final long ONE_MINUTE = 60000;
    private final long ONE_SECOND = 1000;
    /**
     * Delay before the next redraw; getRemainingTimeText lowers it to a minute or a second as the
     * deadline nears.
     */
    private long sweepUpdateInterval = ONE_HOUR;


    private Paint paint;
    private Paint textPaint;
    /**
     * Deadline in epoch milliseconds; -1 means never set and 0 means cleared by setStartTime(0).
     */
    private long lapseTime = -1;
    /**
     * The window in milliseconds, as converted by setCountDownWindow.
     */
    private int countDownWindow;
    private int timeIndicatorColor;
    private int timeIndicatorStrokeWidth;
    private int timeIndicatorTextColor;
    private int timeIndicatorTextSize;

    RectF oval;
    /**
     * Pixels taken off the radius so the ring sits inside the view's square.
     */
    private int offset = 8;
    private long startedTime = 0;

    private OnCountDownEndedListener listener;

    public SnakeTimeLeftIndicator(Context context) {
        super(context);
        Timber.d("creating object");
        init(null);
    }

    public SnakeTimeLeftIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        Timber.d("creating object");
        init(attrs);
    }

    private void obtainStyling(AttributeSet attrs) {
        Timber.d("obtainStyling");
        timeIndicatorColor = getResources().getColor(R.color.time_indicator_color);
        timeIndicatorStrokeWidth = getResources().getDimensionPixelSize(R.dimen.time_indicator_stroke_width);
        timeIndicatorTextColor = getResources().getColor(R.color.graph_badge_text_color);
        timeIndicatorTextSize = getResources().getDimensionPixelSize(R.dimen.graph_badge_text_size);

        updater = new UpdateSweep(this);

        if (attrs == null) return;

        Timber.d(toString());

    }

    private void init(AttributeSet attrs) {
        Timber.d("init");
        obtainStyling(attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(timeIndicatorColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(timeIndicatorStrokeWidth);
        // Rounds path corners with a radius of 10, together with the round cap and join.
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new TextPaint();
        textPaint.setColor(timeIndicatorTextColor);
        textPaint.setTextSize(timeIndicatorTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStartTime(long time) {
        // A start time of 0 clears both the deadline and the window, so the next draw shows "0"
        // and does not report onCountDownEnded; startedTime keeps its old value.
        if (time == 0) {
            lapseTime = 0;
            countDownWindow = 0;
            invalidate();
            return;
        }
        startedTime = time;
        // The deadline is the start plus the window; for example, a start of T with a 2-hour
        // window gives T + 7,200,000.
        lapseTime = startedTime + countDownWindow;
        Timber.d("countdown window = %s", countDownWindow);
        Timber.d("lapse time = %s", lapseTime);
        invalidate();
    }

    public void setCountDownWindow(int timeInHours) {
        // Converts hours to milliseconds; 2 gives 7,200,000. Because the result is an int, values
        // above 596 hours overflow.
        countDownWindow = timeInHours * 60 * 60 * 1000;
        lapseTime = startedTime + countDownWindow;
    }

    private float getAngleFromTime() {
        // With no deadline set, the arc is empty.
        if (lapseTime == 0 || lapseTime < 0) {
            return 0;
        }
        if (lapseTime < System.currentTimeMillis()) {
            return 360;
        }

        long remaining = lapseTime - System.currentTimeMillis();
        Timber.d("remaining  = %s", remaining);
        // The arc is the share of the window that is left; with a 2-hour window and 30 minutes
        // remaining, 1,800,000 * 360 / 7,200,000 gives 90 degrees.
        return remaining * 360 * 1.0f / countDownWindow;
    }

    private RectF getOvalRect() {
        int width = getWidth();
        int height = getHeight();

        int x;
        int r;

        // the oval fits into the square of the smaller side
        if (width > height) {
            r = height / 2;
            x = height;
        } else {
            r = width / 2;
            x = width;
        }
        RectF rect = new RectF();
        r -= offset;
        rect.set(getPaddingLeft() + x / 2 - r,
                getPaddingTop() + x / 2 - r,
                x / 2 + r - getPaddingRight(),
                x / 2 + r - getPaddingBottom());
        return rect;

    }

    private String getRemainingTimeText() {

        // Once past the deadline, the text is just "0".
        if (lapseTime < System.currentTimeMillis()) {
            return String.valueOf(0);
        }
        // Converts the time left to hours; 90 minutes gives 1.5, which ceil turns into "2" hours.
        float hoursLeft = (lapseTime - System.currentTimeMillis()) * 1.0f / (60 * 60 * 1000);
        if (hoursLeft < 1) {
            float minLeft = hoursLeft * 60;
            // Below one minute, seconds are shown; 45 seconds left gives minLeft 0.75 and
            // secondsLeft 45, and redraws move to once a second.
            if (minLeft < 1) {
                float secondsLeft = minLeft * 60;
                Timber.d("seconds left = %s",secondsLeft);

                sweepUpdateInterval = ONE_SECOND;
                if (listener != null) {
                    listener.onCountDownUpdated((int) Math.ceil(secondsLeft), Indicator.SECONDS);
                }
                return getResources().getString(R.string.boost_remaining_time_sec, (int) Math.ceil(secondsLeft));
            }
            Timber.d("minutes left = %s",minLeft);
            sweepUpdateInterval = ONE_MINUTE;
            if (listener != null) {
                listener.onCountDownUpdated((int) Math.ceil(minLeft), Indicator.MINUTES);
            }
            return getResources().getString(R.string.boost_remaining_time_min, (int) Math.ceil(minLeft));
        }
        int result = (int) Math.ceil(hoursLeft);
        Timber.d("hours left = %s",hoursLeft);
        if (listener != null) {
            listener.onCountDownUpdated(result, Indicator.HOURS);
        }
        return getResources().getString(R.string.boost_remaining_time_hour, result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Timber.d("onDraw");
        // The ring rectangle is computed on the first draw and reused on every later draw.
        if (oval == null) {
            oval = getOvalRect();
        }

        Timber.d("current system time = %s", System.currentTimeMillis());
        // Covers a deadline that is unset, cleared or already past. The listener is told on every
        // such draw, but only if a window was set.
        if (lapseTime <= 0 || lapseTime < System.currentTimeMillis()) {
            Timber.d("countdown ended");
            if (listener != null && countDownWindow > 0) {
                listener.onCountDownEnded();
            }
            // Subtracting half of (descent + ascent) moves the baseline so the text is centred
            // vertically on the ring.
            canvas.drawText(String.valueOf(0), oval.centerX(), oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            return;
        }
        float sweep = getAngleFromTime();

        Timber.d("sweep interval = %s", sweep);
        // The text is drawn before the canvas rotates, so it stays upright. This call also sets
        // the sweepUpdateInterval used below.
        canvas.drawText(getRemainingTimeText(), oval.centerX(), oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

        // Rotating by -90 puts 0 degrees at twelve o'clock; the negative sweep then draws
        // counter-clockwise, so the arc shortens as time runs out.
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        canvas.drawArc(oval, 0, -sweep, false, paint);

        if (sweep < 360 && sweep > 0) {
            // Removing the callback before posting keeps only one pending redraw. A sweep of
            // exactly 0 or 360 stops the redraws.
            removeCallbacks(updater);
            postDelayed(updater, sweepUpdateInterval);
        } else {
            removeCallbacks(updater);
        }
    }

    public long getSweepInterval() {
        return sweepUpdateInterval;
    }

    class UpdateSweep implements Runnable {
        /**
         * A weak reference, so a pending posted runnable does not keep the view alive.
         */
        WeakReference snakeTimeIndicator;

        public UpdateSweep(SnakeTimeLeftIndicator snakeTimeIndicator) {
            this.snakeTimeIndicator = new WeakReference<>(snakeTimeIndicator);
        }

        @Override
        public void run() {
            if (snakeTimeIndicator.get() != null) {
                ((SnakeTimeLeftIndicator) snakeTimeIndicator.get()).invalidate();
            }
        }

        @Override
        public boolean equals(Object o) {
            // Every UpdateSweep equals every other UpdateSweep, whichever view it refers to.
            if (o instanceof UpdateSweep) {
                return true;
            }
            return false;
        }
    }

    /**
     * The listener is called from onDraw and from getRemainingTimeText, so it runs during drawing
     * on the UI thread.
     */
    public void setCountdownEndedListener(OnCountDownEndedListener listener) {
        this.listener = listener;
    }
}
