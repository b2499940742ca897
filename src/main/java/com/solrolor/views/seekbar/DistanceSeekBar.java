/*
 * Draws a horizontal single-thumb slider whose position is kept as a fraction between 0 and 1,
 * with a track that is filled up to the thumb. The fraction maps linearly onto a progress number
 * between the minimum and maximum (50 to 2000 by default). convertProgressToDistance then maps
 * that progress number piecewise onto meters, and subclasses may override it. Touches that start
 * on the thumb move the fraction through screenToNormalized. The registered listener is told when
 * tracking starts and stops and is given the distance as it changes.
 */
package com.solrolor.views.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.solrolor.view.R;
import com.solrolor.views.InterceptWhenDisabledListener;

/**
 * Single-thumb seek bar for selecting a distance. The slider position is mapped
 * non-linearly onto a distance in meters.
 */
@SuppressLint("DrawAllocation")
public class DistanceSeekBar extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb bitmaps are rendered from drawables when the view is built, so the view's context and
     * resources must be ready before field initialisation runs.
     */
    private Bitmap thumbImage = decodeResource(getContext(), R.drawable.range_seek_bar_thumb_green);
    private Bitmap thumbPressedImage = decodeResource(getContext(), R.drawable.range_seek_bar_thumb_green_pressed);
    /**
     * Thumb width and half sizes are taken once from the initial thumb bitmap; later calls to
     * setThumbBitmap or setEnabled replace the image but leave these sizes as they are.
     */
    private final float thumbWidth = thumbImage.getWidth();
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbImage.getHeight();
    /**
     * The track is drawn half of this height tall, just below the thumb's vertical centre.
     */
    private final float lineHeight = 0.15f * thumbHalfHeight;
    private float padding = getResources().getDimensionPixelOffset(R.dimen.preference_margin_left_seekbar);
    /**
     * Bounds of the progress number that normalizedToValue maps the fraction onto; setMinValue and
     * setMaxValue change them.
     */
    private double absoluteMinValuePrim = 50l;
    private double absoluteMaxValuePrim = 2000l;
    /**
     * Thumb position as a fraction of the track width, kept in 0..1 by setNormalizedValue; it
     * starts in the middle.
     */
    private double normalizedValue = 0.5;
    private int textSize = 40;
    private boolean drawBeyondEdges = true;
    private boolean thumbPressed = false;
    private boolean notifyWhileDragging = false;
    private Drawable backgroundOff = getResources().getDrawable(
            R.drawable.seek_bar_alt_progress);
    private Drawable backgroundOn = getResources().getDrawable(
            R.drawable.range_seek_bar_thumb_green);
    private OnDistanceSeekBarChangeListener listener;
    private InterceptWhenDisabledListener interceptWhenDisabledListener;
    private int greenColor;
    /**
     * False by default, so the value text is only drawn after setHideIndicators(false).
     */
    private boolean showIndicators;

    /**
     * Replaced with a real pointer id on ACTION_DOWN before it is used for lookups.
     */
    private int mActivePointerId = 255;
    private float mDownMotionX;
    /**
     * Distance in pixels a touch must move before a move counts as a drag.
     */
    private int mScaledTouchSlop;
    private boolean mIsDragging;

    public DistanceSeekBar(final Context context) throws IllegalArgumentException {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        init();
        Resources res = context.getResources();
        // The green colour is used for the value text drawn above the thumb.
        greenColor = res.getColor(R.color.green);
    }

    private final void init() {
        final ViewConfiguration configuration = ViewConfiguration
                .get(getContext());
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Renders the drawable into a new ARGB bitmap at its intrinsic size, so shape and layer
     * drawables can be drawn with Canvas.drawBitmap.
     */
    private Bitmap decodeResource(final Context context, final int id) {
        final Drawable drawable = context.getResources().getDrawable(id);
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * While dragging, this widget will send a change event if this flag is set.
     */
    public void setNotifyWhileDragging(final boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public int getDistance() {
        // Fraction to progress number to meters; for example 0.5 gives progress 50 + 0.5 * 1950 =
        // 1025, which maps to 3000 meters.
        return convertProgressToDistance(normalizedToValue());
    }

    public void setDistance(int value) {
        // Runs the getDistance chain in reverse; for example 3000 gives progress (3000 + 98000) /
        // 99 = 1020, which maps back to 3000 meters, and the fraction is clamped to 0..1.
        setNormalizedValue(valueToNormalized(convertDistanceToProgress(value)));
    }

    /**
     * Registers given listener to get notifications on touch events and distance changes.
     *
     * @param listener
     */
    public void setOnDistanceSeekBarChangeListener(final OnDistanceSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setInterceptWhenDisabledListener(final InterceptWhenDisabledListener listener) {
        this.interceptWhenDisabledListener = listener;
    }

    /**
     * With the default progress range 50..2000, this covers 50 m to 100 km, and the three pieces
     * join up: progress 1999 gives 100000 and progress 2000 gives 100000.
     */
    protected int convertProgressToDistance(int value) {
        // the mapping:
        // progress: up to 999     -> meters, at least 50m
        // progress: 1000 - 1999   -> rounded down to whole km
        // progress: 2000 and up   -> rounded down to multiples of 100km

        int normalizedValue;
        if (value <= 999) {// mapping the progress number
            normalizedValue = Math.max(value, 50);
        } else if (value <= 1999) {
            // For example 1500 gives 148500 - 98000 + 500 = 51000, which stays 51000 after
            // rounding; 1000 gives 1500, which rounds down to 1000.
            normalizedValue = value * 99 - 98000 + 500;
            // round to 1000
            normalizedValue = normalizedValue - (normalizedValue % 1000);
        } else {
            // For example 2000 gives 19800000 - 19700000 = 100000.
            normalizedValue = value * 9900 - 19700000;
            // round to 100000
            normalizedValue = normalizedValue - (normalizedValue % 100000);
        }
        return normalizedValue;
    }

    protected int convertDistanceToProgress(int distance) {
        int progress = distance;
        if (progress <= 999) {// mapping the progress number
            progress = progress;
        } else if (progress <= 99999) {
            // Inverts the km piece with integer division; for example 51000 gives 149000 / 99 =
            // 1505, which maps back to 51000 meters.
            progress = (progress + 98000) / 99;
        } else {
            // For example 100000 gives 19800000 / 9900 = 2000.
            progress = (progress + 19700000) / 9900;
        }
        return progress;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // A disabled bar consumes nothing and only tells the intercept listener that it was
        // touched.
        if (!isEnabled()) {
            if (interceptWhenDisabledListener != null) {
                interceptWhenDisabledListener.onClickedWhenDisabled();
            }
            return false;
        }

        int pointerIndex;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                mActivePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(mActivePointerId);
                mDownMotionX = event.getX(pointerIndex);

                thumbPressed = evalPressedThumb(mDownMotionX);

                // A down that misses the thumb is passed to ImageView, and the following MOVE
                // events leave the value alone because thumbPressed stays false.
                if (!thumbPressed) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                invalidate();
                // A down on the thumb starts tracking at once, so mIsDragging is already true for
                // the moves that follow and the touch slop check is skipped.
                onStartTrackingTouch();
                trackTouchEvent(event);
                // Asks the parent not to intercept, so that scrolling containers do not steal the
                // horizontal drag.
                attemptClaimDrag();

                break;
            case MotionEvent.ACTION_MOVE:
                if (thumbPressed) {
                    if (mIsDragging) {
                        trackTouchEvent(event);
                    } else {
                        // Scroll to follow the motion event
                        pointerIndex = event.findPointerIndex(mActivePointerId);
                        final float x = event.getX(pointerIndex);

                        if (Math.abs(x - mDownMotionX) > mScaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }
                    // The listener is only called during moves when notifyWhileDragging is set;
                    // otherwise it hears the value only on ACTION_UP.
                    if (notifyWhileDragging && listener != null) {
                        listener.onDistanceSeekBarValuesChanged(this, getDistance());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    onStartTrackingTouch();
                    // trackTouchEvent changes the value only while thumbPressed is set; the start
                    // and stop callbacks still fire as a pair.
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                thumbPressed = false;
                invalidate();
                // The listener gets the current distance on every ACTION_UP, whether or not the
                // value moved.
                if (listener != null) {
                    listener.onDistanceSeekBarValuesChanged(this, getDistance());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger takes over as the active pointer, and its X becomes the new
                // reference for the touch slop check.
                final int index = event.getPointerCount() - 1;
                mDownMotionX = event.getX(index);
                mActivePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    private final void onSecondaryPointerUp(final MotionEvent ev) {
        // Extracts the index of the pointer that went up from the action bits.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mDownMotionX = ev.getX(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    private final void trackTouchEvent(final MotionEvent event) {
        // Uses the active pointer's id rather than index 0, so the value follows the finger that
        // owns the drag.
        final int pointerIndex = event.findPointerIndex(mActivePointerId);
        final float x = event.getX(pointerIndex);

        if (thumbPressed) {
            setNormalizedValue(screenToNormalized(x));
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            try {
                getParent().requestDisallowInterceptTouchEvent(true);
            } catch (final Exception e) {
                // ignored
            }

        }
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec,
                                          final int heightMeasureSpec) {
        // With no width constraint the bar is 200 px wide; with one, it takes the full given size.
        int w = 200;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            w = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        // Height is twice the thumb height, limited by any height the parent gives, which leaves
        // room for the value text above the thumb.
        int h = thumbImage.getHeight() * 2;
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            h = Math.min(h, View.MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(w, h);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each call replaces the track and thumb images, so a bitmap set earlier through
        // setThumbBitmap is lost; the pressed image is kept.
        if (enabled) {
            this.backgroundOff = getResources().getDrawable(
                    R.drawable.seek_bar_alt_progress);
            this.backgroundOn = getResources().getDrawable(
                    R.drawable.range_seek_bar_thumb_green);
            thumbImage = decodeResource(getContext(), R.drawable.range_seek_bar_thumb_green);
        } else {
            this.backgroundOff = getResources().getDrawable(
                    R.drawable.seek_bar_alt_progress);
            this.backgroundOn = getResources().getDrawable(R.drawable.seek_bar_alt_progress);
            thumbImage = decodeResource(getContext(), R.drawable.range_seek_bar_thumb_disabled);
        }
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The track runs between the horizontal paddings, with its top at the thumb's vertical
        // centre, which sits half a thumb height above the view's bottom.
        final RectF rect = new RectF(padding, getHeight() - thumbHalfHeight, getWidth() - padding, getHeight() - thumbHalfHeight + 0.5f * lineHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        backgroundOff.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        backgroundOff.draw(canvas);

        // draw the colored area to the left of the thumb
        rect.left = normalizedToScreen(0);
        rect.right = normalizedToScreen(normalizedValue);
        backgroundOn.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        backgroundOn.draw(canvas);

        drawThumb(normalizedToScreen(normalizedValue), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        // Only the fraction is saved; the min and max and any other settings must be set again
        // when the view is rebuilt.
        bundle.putDouble("VALUE", normalizedValue);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable parcel) {
        // Assumes the parcel is the Bundle built by onSaveInstanceState above.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedValue = bundle.getDouble("VALUE");
    }

    private void drawThumb(final float screenCoord, final Canvas canvas) {
        // Draws the bitmap centred on screenCoord with its bottom on the view's bottom edge.
        canvas.drawBitmap(thumbPressed ? thumbPressedImage : thumbImage, screenCoord - thumbHalfWidth, getHeight() - 2 * thumbHalfHeight, paint);
        if (showIndicators) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
            // The typeface is loaded from assets on each draw while indicators are shown.
            Typeface typeFace = Typeface.createFromAsset(getContext()
                    .getAssets(), "font/brandon/aver_italic.ttf");
            textPaint.setTypeface(typeFace);
            textPaint.setColor(greenColor);
            String text = getThumbText();
            // Half of the text width, used to centre the text over the thumb.
            float width = textPaint.measureText(text, 0, text.length()) / 2;
            float leftPos = screenCoord - width;
            // When drawing beyond the edges is off, text that would start left of the view is
            // pinned to x = 0.
            if (leftPos < 0 && !drawBeyondEdges) {
                leftPos = 0;
            }
            // When drawing beyond the edges is off and the thumb lies past the right edge, the
            // text is right-aligned to the thumb position.
            if (getWidth() > 0 && screenCoord > getWidth() && !drawBeyondEdges) {
                leftPos = screenCoord - (width * 2);
            }
            // The baseline sits 10 px above the thumb's full height measured from the top.
            canvas.drawText(text, leftPos, 2 * thumbHalfHeight - 10, textPaint);
        }
    }

    public String getThumbText() {
        int effectiveDistance = getDistance();
        String rVal;
        // Values up to 999 are shown in meters; larger values are shown in whole km by integer
        // division, so 51000 shows as 51.
        if (effectiveDistance <= 999) {
            rVal = getContext().getString(R.string.distance_meters, effectiveDistance);
        } else {
            rVal = getContext().getString(R.string.distance_seek_km, effectiveDistance / 1000);
        }
        return rVal;
    }

    /**
     * Decides whether the thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return true if the thumb has been touched.
     */
    private boolean evalPressedThumb(final float touchX) {
        final float minThumbX = normalizedToScreen(normalizedValue);
        // The hit area spans a full thumb width on each side of the thumb centre, twice the drawn
        // thumb width.
        if (Math.abs(touchX - minThumbX) <= thumbWidth) {
            return true;
        }
        return false;
    }

    public void setNormalizedValue(double value) {
        // Clamps into 0..1, so 1.2 becomes 1 and -0.3 becomes 0, and then triggers a redraw.
        normalizedValue = Math.max(0d, Math.min(1d, value));
        invalidate();
    }

    /**
     * Converts the normalized value to a progress value between absolute minimum and maximum.
     */
    private int normalizedToValue() {
        double v = normalizedValue;
        // Linear and truncated toward zero; for example 0.25 gives 50 + 487.5 = 537.
        return (int) (absoluteMinValuePrim + v * (absoluteMaxValuePrim - absoluteMinValuePrim));
    }

    private double valueToNormalized(int value) {
        // Inverse of normalizedToValue; it is not clamped here, so values outside the range give
        // fractions outside 0..1 until setNormalizedValue clamps them.
        return (value - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    /**
     * Converts a normalized value to an x-coordinate in screen space.
     */
    private float normalizedToScreen(final double normalizedCoord) {
        // For example, with width 1000 and padding 50, a fraction of 0.5 lands at 50 + 0.5 * 900 =
        // 500.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    /**
     * Converts screen space x-coordinates into normalized values.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private double screenToNormalized(final float screenCoord) {
        int width = getWidth();
        if (width <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // For example, with width 1000 and padding 50, x = 500 gives 450 / 900 = 0.5; touches
            // in the padding clamp to 0 or 1.
            double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    public void setPadding(float padding) {
        // Only changes the track inset used for drawing and hit mapping; the view's own padding is
        // not touched.
        this.padding = padding;
    }

    /**
     * Callback listener interface to notify about distance changes and touch tracking.
     */
    public interface OnDistanceSeekBarChangeListener {

        /**
         * Notification that the selected distance has changed.
         *
         * @param distanceSeekBar The DistanceSeekBar whose value has changed.
         * @param selectedDistance The currently selected distance.
         */
        void onDistanceSeekBarValuesChanged(DistanceSeekBar distanceSeekBar, int selectedDistance);

        /**
         * Notification that the user has started a touch gesture.
         */
        void onStartTrackingTouch(DistanceSeekBar distanceSeekBar);

        /**
         * Notification that the user has finished a touch gesture.
         */
        void onStopTrackingTouch(DistanceSeekBar distanceSeekBar);
    }

    public void setMinValue(final double minValue) {
        this.absoluteMinValuePrim = minValue;
    }

    public void setMaxValue(final double maxValue) {
        this.absoluteMaxValuePrim = maxValue;
    }

    public void setTextSize(final int textSize) {
        this.textSize = textSize;
    }

    public void setDrawBeyondEdges(final boolean drawBeyondEdges) {
        this.drawBeyondEdges = drawBeyondEdges;
    }

    public void setThumbBitmap(final Bitmap thumbBitmap) {
        thumbImage = thumbBitmap;
    }

    public void setThumbPressedImage(final Bitmap thumbPressed) {
        this.thumbPressedImage = thumbPressed;
    }

    public void setPadding(final int padding) {
        // This int overload hides View.setPadding(int, int, int, int) by name only, and it sets
        // the same inset as the float version.
        this.padding = padding;
    }

    public void setBackgroundOnDrawable(final Drawable backgroundOn) {
        this.backgroundOn = backgroundOn;
    }

    // When hideIndicators is true, the value text above the thumb is not drawn
    public void setHideIndicators(final boolean hideIndicators) {
        // Inverts the flag, so the text shows when false is passed.
        this.showIndicators = !hideIndicators;
    }
}
