/*
 * Keeps each thumb as a fraction from 0 to 1 of the track and converts on demand: to whole values
 * by interpolating between the absolute bounds and rounding, and to x coordinates inside the
 * horizontal padding. On down a touch picks the nearer thumb, then moves it with the tracked
 * pointer and stops it at the other thumb, so the minimum never passes the maximum. The listener
 * hears start, stop and value changes. Drawing stacks the track, the highlighted range and both
 * thumbs at the bottom of the view, with optional value text above them. The fractions, not the
 * values, are saved with instance state.
 */
package com.solrolor.views.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solrolor.view.R;
import com.solrolor.views.InterceptWhenDisabledListener;

/**
 * Seek bar with two thumbs that select a whole-number range between an absolute minimum and
 * maximum, e.g. an age range from 18 to 50. The part of the track between the thumbs is
 * highlighted.
 */
@SuppressLint("AppCompatCustomView")
public class RangeSeekBar extends ImageView {

    /**
     * Which thumb the current gesture moves; null means neither.
     */
    private enum Thumb {MIN, MAX}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced by setEnabled with the enabled or disabled image; the pressed image never changes.
     */
    private Bitmap thumbImage;
    private final Bitmap thumbPressedImage;
    private final float thumbWidth;
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;
    private final float lineHeight;
    /**
     * Defaults to half a thumb width, so a thumb at either end stays fully inside the view.
     */
    private float padding;

    private final int absoluteMinValue;
    private final int absoluteMaxValue;
    /**
     * Fractions kept from 0 to 1 with the minimum never above the maximum; the whole values are
     * derived from them on demand.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;

    private Drawable trackDrawable;
    private Drawable rangeDrawable;
    private Thumb pressedThumb = null;
    /**
     * When false, the listener hears the new values only on ACTION_UP.
     */
    private boolean notifyWhileDragging = false;
    private boolean showIndicators = true;
    private OnRangeSeekBarChangeListener listener;
    private InterceptWhenDisabledListener interceptWhenDisabledListener;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float downMotionX;
    private final int scaledTouchSlop;
    private boolean isDragging;

    /**
     * Callback for range changes and touch tracking.
     */
    public interface OnRangeSeekBarChangeListener<T> {

        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);

        void onStartTrackingTouch(RangeSeekBar bar);

        void onStopTrackingTouch(RangeSeekBar bar);
    }

    public RangeSeekBar(int absoluteMinValue, int absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        thumbImage = decodeResource(context, R.drawable.range_seek_bar_thumb_green);
        thumbPressedImage = decodeResource(context, R.drawable.range_seek_bar_thumb_green_pressed);
        thumbWidth = thumbImage.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbImage.getHeight();
        // A thin track: for a thumb 40 pixels tall the half height is 20 and the line is 6.
        lineHeight = 0.3f * thumbHalfHeight;
        padding = thumbHalfWidth;
        trackDrawable = ContextCompat.getDrawable(context, R.drawable.seek_bar_alt_progress);
        rangeDrawable = ContextCompat.getDrawable(context, R.drawable.seek_bar_main_progress);
        paint.setColor(ContextCompat.getColor(context, R.color.green));
        paint.setTextSize(context.getResources().getDimension(R.dimen.graph_badge_text_size));
        setFocusable(true);
        setFocusableInTouchMode(true);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Bitmap decodeResource(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Drawables with no intrinsic size report -1, so each side is at least 1 pixel. The
        // drawable is painted once into the bitmap at that size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    /**
     * When indicators are shown, each thumb's value is written above it.
     */
    public void setHideIndicators(boolean hideIndicators) {
        this.showIndicators = !hideIndicators;
        invalidate();
    }

    /**
     * Horizontal space kept free at each end of the track.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setInterceptWhenDisabledListener(InterceptWhenDisabledListener listener) {
        this.interceptWhenDisabledListener = listener;
    }

    public int getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /**
     * Values outside the absolute range stick to its ends; the minimum never passes the maximum.
     */
    public void setSelectedMinValue(int value) {
        // Equal absolute bounds would make valueToNormalized divide by zero, so the thumb is
        // pinned to its end instead.
        if (absoluteMaxValue == absoluteMinValue) {
            normalizedMinValue = 0d;
        } else {
            // With bounds 18 and 50, 34 maps to (34 − 18) / 32 = 0.5, and 10 maps below 0 and
            // clamps to 0. If the maximum sits at 0.4, then 0.5 is held down to 0.4.
            normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(valueToNormalized(value), normalizedMaxValue)));
        }
        invalidate();
    }

    public int getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(int value) {
        if (absoluteMaxValue == absoluteMinValue) {
            normalizedMaxValue = 1d;
        } else {
            // The same clamping, mirrored: the maximum is held at or above the minimum and inside
            // 0 to 1.
            normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(valueToNormalized(value), normalizedMinValue)));
        }
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled, the thumbs turn grey and the range is drawn like the plain track.
        thumbImage = decodeResource(getContext(), enabled
                ? R.drawable.range_seek_bar_thumb_green : R.drawable.range_seek_bar_thumb_disabled_round);
        rangeDrawable = ContextCompat.getDrawable(getContext(),
                enabled ? R.drawable.seek_bar_main_progress : R.drawable.seek_bar_alt_progress);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled with an intercept listener set, every event is consumed and only the up
        // reports a tap. Without one, returning false leaves the gesture to others.
        if (!isEnabled()) {
            if (interceptWhenDisabledListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                interceptWhenDisabledListener.onClickedWhenDisabled();
            }
            return interceptWhenDisabledListener != null;
        }

        int pointerIndex;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(activePointerId);
                downMotionX = event.getX(pointerIndex);
                pressedThumb = evalPressedThumb(downMotionX);
                // A touch away from both thumbs is left to ImageView.
                if (pressedThumb == null) {
                    // ImageView's result is returned as is, and no thumb is tracked for this
                    // gesture.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                invalidate();
                // Tracking starts on the down itself, so isDragging is set before the first move
                // and the thumb jumps to the finger at once.
                onStartTrackingTouch();
                trackTouchEvent(event);
                attemptClaimDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (isDragging) {
                        trackTouchEvent(event);
                    } else {
                        pointerIndex = event.findPointerIndex(activePointerId);
                        // Outside an active drag, a move counts only once it passes the touch slop
                        // from the down position; a negative index means the tracked pointer is
                        // gone.
                        if (pointerIndex >= 0 && Math.abs(event.getX(pointerIndex) - downMotionX) > scaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }
                    if (notifyWhileDragging) {
                        notifyValuesChanged();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else if (pressedThumb != null) {
                    // A tap that never crossed the slop moves the thumb to the tap.
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                // The listener hears the values once more on release, whether or not
                // notifyWhileDragging already sent them during moves.
                if (pressedThumb != null) {
                    notifyValuesChanged();
                }
                pressedThumb = null;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the values reached so far and sends no value change.
                if (isDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                pressedThumb = null;
                invalidate();
                break;
        }
        // Every event of a gesture begun on a thumb is consumed, so the bar keeps receiving the
        // rest of it.
        return true;
    }

    private void notifyValuesChanged() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private void trackTouchEvent(MotionEvent event) {
        int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex < 0) {
            return;
        }
        // Only the pressed thumb moves, and it stops at the other one: dragging the minimum past
        // the maximum leaves both on one spot.
        double value = screenToNormalized(event.getX(pointerIndex));
        if (Thumb.MIN == pressedThumb) {
            normalizedMinValue = Math.min(value, normalizedMaxValue);
        } else if (Thumb.MAX == pressedThumb) {
            normalizedMaxValue = Math.max(value, normalizedMinValue);
        }
        invalidate();
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onStartTrackingTouch() {
        isDragging = true;
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    private void onStopTrackingTouch() {
        isDragging = false;
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 pixels when the parent gives no width constraint.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Twice the thumb height leaves room above the thumbs for the value text.
        int height = thumbImage.getHeight() * 2;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Both AT_MOST and EXACTLY cap the height at the smaller of the two sizes.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumbs sit at the bottom edge with the track through their centre; the space above them
        // is for the value text.
        float centerY = getHeight() - thumbHalfHeight;
        RectF rect = new RectF(padding, centerY - lineHeight / 2, getWidth() - padding, centerY + lineHeight / 2);
        trackDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        trackDrawable.draw(canvas);

        // The highlighted range runs between the two thumb centres, at the track's height.
        rect.left = normalizedToScreen(normalizedMinValue);
        rect.right = normalizedToScreen(normalizedMaxValue);
        rangeDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        rangeDrawable.draw(canvas);

        // The maximum thumb is drawn second, so it lies on top of the minimum thumb where they
        // overlap.
        drawThumb(canvas, normalizedToScreen(normalizedMinValue), Thumb.MIN == pressedThumb, getSelectedMinValue());
        drawThumb(canvas, normalizedToScreen(normalizedMaxValue), Thumb.MAX == pressedThumb, getSelectedMaxValue());
    }

    private void drawThumb(Canvas canvas, float screenCoord, boolean pressed, int value) {
        canvas.drawBitmap(pressed ? thumbPressedImage : thumbImage, screenCoord - thumbHalfWidth,
                getHeight() - 2 * thumbHalfHeight, paint);
        if (showIndicators) {
            String text = String.valueOf(value);
            // Text is centred on the thumb, with its baseline 10 pixels above the thumb's top.
            canvas.drawText(text, screenCoord - paint.measureText(text) / 2, getHeight() - 2 * thumbHalfHeight - 10, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Fractions are stored rather than values, so restoring puts the thumbs back at the same
        // places on the track.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // Expects the bundle built by onSaveInstanceState.
        Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
    }

    /**
     * The nearer thumb within one thumb width of the touch; when both thumbs sit on one spot, the
     * minimum thumb is taken unless it is already at the right end.
     */
    private Thumb evalPressedThumb(float touchX) {
        float minDistance = Math.abs(touchX - normalizedToScreen(normalizedMinValue));
        float maxDistance = Math.abs(touchX - normalizedToScreen(normalizedMaxValue));
        // The hit radius is a full thumb width, twice the half width used for drawing: a touch up
        // to 40 pixels from the centre of a 40-pixel-wide thumb still grabs it.
        boolean minHit = minDistance <= thumbWidth;
        boolean maxHit = maxDistance <= thumbWidth;
        if (minHit && maxHit) {
            if (minDistance == maxDistance) {
                // A minimum already at the right end is picked because the maximum cannot move
                // further right; picking it lets the pair be pulled apart leftward.
                return normalizedMinValue >= 1d ? Thumb.MIN : (touchX > normalizedToScreen(normalizedMinValue) ? Thumb.MAX : Thumb.MIN);
            }
            return minDistance < maxDistance ? Thumb.MIN : Thumb.MAX;
        } else if (minHit) {
            return Thumb.MIN;
        } else if (maxHit) {
            return Thumb.MAX;
        }
        return null;
    }

    private int normalizedToValue(double normalized) {
        // With bounds 18 and 50, 0.5 gives 18 + 16 = 34. Rounding makes 0.49 give 33.68, shown as
        // 34 rather than 33.
        return (int) Math.round(absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    private double valueToNormalized(int value) {
        return (value - absoluteMinValue) / (double) (absoluteMaxValue - absoluteMinValue);
    }

    private float normalizedToScreen(double normalizedCoord) {
        // With width 400 and padding 20, 0.5 maps to 20 + 0.5 × 360 = 200.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    private double screenToNormalized(float screenCoord) {
        int width = getWidth();
        // A view no wider than both paddings has no track, so every touch maps to 0 instead of
        // dividing by zero or a negative width.
        if (width <= 2 * padding) {
            return 0d;
        }
        double result = (screenCoord - padding) / (width - 2 * padding);
        // Touches in the padding clamp to the ends: x = 10 with padding 20 gives 0.
        return Math.min(1d, Math.max(0d, result));
    }
}
