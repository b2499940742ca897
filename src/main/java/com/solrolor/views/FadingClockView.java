package com.solrolor.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrolor.view.R;

import java.lang.ref.WeakReference;

/**
 * Displays a circular clock to display when relation with a given profile is expired.
 * When used {@link #setExpiryTime(long)} to set the expire time,
 * when the expiry time arrives, the sweep covers the full circle.
 * Otherwise it behaves like with a clock with a hour hand sweeping 360 degrees in in
 * 24 hours, with hand sweeping clockwise with 0 , at the top (12 O'clock position).
 */
public class FadingClockView extends View {

  private int arcColor;
  private int borderColor;
  private int arcAlpha;

  private Paint paint;

  private int borderWidth;
  private int innerPadding;
  private final int ONE_MINUTE = 60000;
  /**
   * 60000 * 60 * 24 = 86,400,000. This is computed in int, fits below 2^31, and is then widened to
   * long.
   */
  private final long TWENTY_FOUR_HOURS = ONE_MINUTE * 60 * 24;

  /**
   * By default the sweep is redrawn once a minute.
   */
  private long sweepUpdateInterval = ONE_MINUTE;

  private long time = 0;
  private UpdateSweep updater = new UpdateSweep(this);


  public FadingClockView(Context context) {
    super(context);
    init(context, null);
  }

  public FadingClockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }


  private void init(Context context, AttributeSet attrs) {

    Resources resources = getResources();
    arcColor = resources.getColor(R.color.fading_clock_default_sweep_color);
    arcAlpha = resources.getInteger(R.integer.fading_clock_default_alpha);
    borderColor = resources.getColor(R.color.fading_clock_default_border_color);
    borderWidth = resources.getDimensionPixelSize(R.dimen.fading_clock_default_border);
    innerPadding = resources.getDimensionPixelSize(R.dimen.fading_clock_default_inner_padding);

    // Without attributes only the resource defaults apply.
    if (attrs == null) return;

    Resources.Theme theme = context.getTheme();
    TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.FadingClockView, 0, 0);
    try {
      arcAlpha = array.getInteger(R.styleable.FadingClockView_clock_sweep_alpha, arcAlpha);
      borderWidth = array.getDimensionPixelSize(R.styleable.FadingClockView_clock_border_width,
          borderWidth);
      arcColor = array.getColor(R.styleable.FadingClockView_clock_sweep_color, arcColor);
      borderColor = array.getColor(R.styleable.FadingClockView_clock_border_color, borderColor);
      innerPadding =
          array.getDimensionPixelSize(R.styleable.FadingClockView_clock_inner_padding, innerPadding);

    } finally {
      array.recycle();
    }
  }

  /**
   * set the sweep color
   */
  public void setSweepColor(int color) {
    arcColor = color;
    invalidate();
  }

  /**
   * set sweep alpha
   */
  public void setSweepAlpha(int alpha) {
    arcAlpha = alpha;
    invalidate();
  }

  /**
   * set border color
   */
  public void setBorderColor(int color) {
    borderColor = color;
    invalidate();
  }

  /**
   * set border width
   */
  public void setBorderWidth(int pixel) {
    borderWidth = pixel;
    invalidate();
  }

  /**
   * set the expiry time, when the sweep covers the full circle
   */
  public void setExpiryTime(long expiryTime) {
    time = expiryTime;
    invalidate();
  }

  /**
   * set the interval of sweep update (in milliseconds)
   */
  public void setSweepUpdateInterval(long interval) {
    sweepUpdateInterval = interval;
    invalidate();
  }

  /**
   * Gets the next sweep angle depending upon clock time.
   * Clock shows angle updated after every sweep update interval.
   */
  private float getAngleFromTime() {
    float sweep;

    // Zero or negative means no expiry is set, so nothing is swept.
    if (time == 0 || time < 0) return 0f;

    if (time < System.currentTimeMillis()) {
      // already expired -- not allow sweep to exceed 360 degrees
      sweep = 360f;
    } else {
      long diff = time - System.currentTimeMillis();
      // should be lesser or same
      sweep = Math.max(0f, 360L - (360L * diff) / TWENTY_FOUR_HOURS);
    }
    return sweep;
  }

  /**
   * Builds a square from the shorter side. Both x and y are centred on half that side, so in a
   * view taller than it is wide the circle sits at the top.
   */
  private RectF getOvalRect() {
    int w = getWidth();
    int h = getHeight();
    int r = 0;

    if (w > h) {
      r = h / 2;
      w = h;
    } else {
      r = w / 2;
    }

    RectF rect = new RectF();
    int mid = w / 2;
    int left = mid - r + getPaddingLeft();
    int top = mid - r + getPaddingTop();
    int right = mid + r - getPaddingRight();
    int bottom = mid + r - getPaddingBottom();

    rect.set(left, top, right, bottom);
    return rect;
  }


  private void initializeSolidPaint() {
    paint = new Paint();
    paint.setColor(arcColor);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setAlpha(arcAlpha);
    paint.setStyle(Paint.Style.FILL);
  }


  private void initializeBorderPaint() {
    paint = new Paint();
    paint.setColor(borderColor);
    paint.setAntiAlias(true);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(borderWidth);
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    RectF r = getOvalRect();
    float sweep = getAngleFromTime();

    // Rotating by -90 degrees puts angle 0 at the 12 o'clock position.
    canvas.rotate(-90f, r.centerX(), r.centerY());

    if (borderWidth > 0) {
      // The single paint field is rebuilt for each pass, first for the border and then for the
      // fill.
      initializeBorderPaint();
      canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2f, paint);
    }

    // Shrinks the fill inside the ring. The border stroke is centred on the circle edge.
    r.inset(borderWidth + innerPadding, borderWidth + innerPadding);
    initializeSolidPaint();
    canvas.drawArc(r, 0f, sweep, true, paint);

    // Redraws are rescheduled only while an expiry is set and the sweep is not full. Removing
    // first keeps at most one update pending.
    if (sweep < 360f && time > 0) {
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
     * The weak reference keeps a pending update from holding the view in memory.
     */
    WeakReference fadingClockView;

    public UpdateSweep(FadingClockView v) {
      fadingClockView = new WeakReference(v);
    }

    @Override
    public void run() {
      if (fadingClockView.get() != null) {
        ((FadingClockView) fadingClockView.get()).invalidate();
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof UpdateSweep) {
        return true;
      }
      return false;
    }
  }
}
