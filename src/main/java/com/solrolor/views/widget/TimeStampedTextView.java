/*
 * Lays out two child TextViews, found by id after inflation, as a message text followed by a time
 * stamp. onMeasure measures both children against the content width, compares the width of the
 * text's last line plus the margin plus the stamp width with that width, and records the choice in
 * stampOnOwnLine. onLayout then reads that flag to place the stamp either beside the last line or
 * below the text, in both cases right-aligned. Both children must be present under the configured
 * ids before any measure, layout or text call, since those use the child fields directly.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.view.R;

/**
 * A chat bubble's text with its time stamp. The two TextViews are children named by the
 * main_text_view and time_stamp_text_view attributes. The stamp goes at the end of the text's last
 * line when it fits there, otherwise on a line of its own below, right-aligned.
 */
public class TimeStampedTextView extends ViewGroup {

    private final int mainTextViewId;
    private final int timeStampTextViewId;
    private final int marginBetweenText;

    private TextView mainTextView;
    private TextView timeStampTextView;
    /**
     * Set by each onMeasure and read by the following onLayout, so placement follows the latest
     * measure's decision.
     */
    private boolean stampOnOwnLine;

    /**
     * Only the attribute constructor exists, so the view is built by inflating a layout; without a
     * margin attribute the text_and_stamp_margin dimension is used.
     */
    public TimeStampedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeStampedTextView);
        try {
            mainTextViewId = a.getResourceId(R.styleable.TimeStampedTextView_main_text_view, View.NO_ID);
            timeStampTextViewId = a.getResourceId(R.styleable.TimeStampedTextView_time_stamp_text_view, View.NO_ID);
            marginBetweenText = a.getDimensionPixelSize(R.styleable.TimeStampedTextView_margin_between_text,
                    getResources().getDimensionPixelSize(R.dimen.text_and_stamp_margin));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainTextView = findViewById(mainTextViewId);
        timeStampTextView = findViewById(timeStampTextViewId);
    }

    public TextView getMainTextView() {
        return mainTextView;
    }

    public TextView getTimeStampTextView() {
        return timeStampTextView;
    }

    public CharSequence getText() {
        return mainTextView.getText();
    }

    public void setText(CharSequence text) {
        mainTextView.setText(text);
    }

    public void setTimeStamp(CharSequence timeStamp) {
        timeStampTextView.setText(timeStamp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // With no width limit the available width is treated as unbounded, so the stamp stays
        // beside the last line.
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;

        // Children get at most the content width and any height, whatever their own layout params
        // say; negative room is clamped to 0.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, availableWidth), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mainTextView.measure(childWidthSpec, childHeightSpec);
        timeStampTextView.measure(childWidthSpec, childHeightSpec);

        int mainWidth = mainTextView.getMeasuredWidth();
        int mainHeight = mainTextView.getMeasuredHeight();
        int stampWidth = timeStampTextView.getMeasuredWidth();
        int stampHeight = timeStampTextView.getMeasuredHeight();

        // Width taken by the text's last line, including the text view's own padding.
        Layout layout = mainTextView.getLayout();
        // Without a layout the whole measured width counts as the last line's width.
        int lastLineWidth = mainWidth;
        if (layout != null && layout.getLineCount() > 0) {
            // The float line width is rounded up so a fractional pixel of text cannot overlap the
            // stamp; the text view's padding is added because the stamp sits outside it.
            lastLineWidth = (int) Math.ceil(layout.getLineWidth(layout.getLineCount() - 1))
                    + mainTextView.getPaddingLeft() + mainTextView.getPaddingRight();
        }

        int width;
        int height;
        if (lastLineWidth + marginBetweenText + stampWidth <= availableWidth) {
            stampOnOwnLine = false;
            // The last line plus stamp can be wider than the text's widest line, so the larger of
            // the two is used; the height is the taller child because both share the bottom row.
            width = Math.max(mainWidth, lastLineWidth + marginBetweenText + stampWidth);
            height = Math.max(mainHeight, stampHeight);
        } else {
            stampOnOwnLine = true;
            width = Math.max(mainWidth, stampWidth);
            // Stacked, the stamp adds its full height below the text.
            height = mainHeight + stampHeight;
        }

        // Padding is added back, and resolveSize caps the result at an AT_MOST size or replaces it
        // with an EXACTLY size.
        setMeasuredDimension(resolveSize(width + paddingH, widthMeasureSpec),
                resolveSize(height + paddingV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();

        mainTextView.layout(left, top, left + mainTextView.getMeasuredWidth(), top + mainTextView.getMeasuredHeight());

        int stampWidth = timeStampTextView.getMeasuredWidth();
        int stampHeight = timeStampTextView.getMeasuredHeight();
        // Inline, the stamp's bottom is aligned with the content bottom; on its own line it starts
        // right below the text's measured height.
        int stampTop = stampOnOwnLine ? top + mainTextView.getMeasuredHeight() : bottom - stampHeight;
        // The stamp is right-aligned to the content's right edge in both placements.
        timeStampTextView.layout(right - stampWidth, stampTop, right, stampTop + stampHeight);
    }
}
