/*
 * A labelled value row: a title above one text line that shows either the caller's value or, when
 * that value is empty, a hint in its own color, plus an optional arrow and a text section that can
 * be hidden along with its divider. The constructors inflate the layout into this frame and read
 * the XML attributes once in init. After that, setText, setHint and setTextEnabled all redraw the
 * same text view from the stored text, hint and colors, so the last of these calls decides what is
 * shown.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.solrolor.utils.ViewUtils;
import com.solrolor.view.R;

public class TitledTextView extends FrameLayout {
    private TextView mTvTitle;
    private TextView mTvText;
    private View mDivider;
    private ImageView mImgArrow;
    private View mTextLayout;
    /**
     * The caller's value, kept apart from what the text view displays, so getText returns null or
     * empty while a hint is on screen.
     */
    private CharSequence text;
    private boolean textEnabled;
    private int textColor;
    private String hint;
    private int hintTextColor;
    private int disabledTextColor;
    private boolean showArrow;

    public TitledTextView(@NonNull final Context context) {
        super(context);
        init(null, 0);
    }

    public TitledTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * The layout is inflated into this frame first, so every findViewById below resolves inside
     * it. All three colors fall back to neutral_6 when their attribute is absent.
     */
    private void init(@Nullable final AttributeSet attrs, final int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.titled_text_view, this);

        mTvTitle = findViewById(R.id.tvTitle);
        mTvText = findViewById(R.id.tvText);
        mImgArrow = findViewById(R.id.img_arrow);
        mTextLayout = findViewById(R.id.textLayout);
        mDivider = findViewById(R.id.titledTextDivider);

        final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TitledTextView, defStyle, 0);
        final String title = arr.getString(R.styleable.TitledTextView_title);
        mTvTitle.setText(title);

        text = arr.getString(R.styleable.TitledTextView_android_text);
        mTvText.setText(text);

        textEnabled = arr.getBoolean(R.styleable.TitledTextView_textEnabled, true);
        mTvText.setEnabled(textEnabled);
        textColor = arr.getColor(R.styleable.TitledTextView_textColor, ContextCompat.getColor(getContext(), R.color.neutral_6));
        mTvText.setTextColor(textColor);
        disabledTextColor = arr.getColor(R.styleable.TitledTextView_disabledTextColor, ContextCompat.getColor(getContext(), R.color.neutral_6));
        hintTextColor = arr.getColor(R.styleable.TitledTextView_hintTextColor, ContextCompat.getColor(getContext(), R.color.neutral_6));

        // The disabled color overrides the normal one set just above; if the text is also empty,
        // the hint step below replaces it again with the hint color.
        if (!textEnabled) {
            mTvText.setTextColor(disabledTextColor);
        }

        hint = arr.getString(R.styleable.TitledTextView_android_hint);
        if (TextUtils.isEmpty(text)) {
            setHint(hint);
        }

        showArrow = arr.getBoolean(R.styleable.TitledTextView_showArrow, false);
        if (showArrow) {
            mImgArrow.setVisibility(View.VISIBLE);
        }

        arr.recycle();
    }

    public void setShowArrow(final boolean show) {
        showArrow = show;
        mImgArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the given text in the hint color without changing the stored text, so the next setText
     * or setTextEnabled replaces it.
     */
    public void setHint(final CharSequence hintText) {
        mTvText.setText(hintText);
        mTvText.setTextColor(hintTextColor);
    }

    public void setTitle(@NonNull final String title) {
        mTvTitle.setText(title);
    }

    /**
     * Null or empty text falls back to the hint read from XML, not to one passed to setHint.
     * Otherwise the color follows the enabled flag: "Paris" while disabled is drawn in
     * disabledTextColor.
     */
    public void setText(final CharSequence text) {
        this.text = text;
        if (TextUtils.isEmpty(text)) {
            setHint(hint);
        } else {
            mTvText.setText(this.text);
            mTvText.setTextColor(textEnabled ? textColor : disabledTextColor);
        }
    }

    /**
     * Only recolors by replaying setText; the text view's enabled state set in init stays as it
     * was. With null text nothing is redrawn until the next setText.
     */
    public void setTextEnabled(boolean enable) {
        this.textEnabled = enable;
        if (text != null) {
            setText(text);
        }
    }

    public void setText(@StringRes int text) {
        setText(getContext().getString(text));
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * The text section and its divider are always passed together, so they hide and show as a
     * pair.
     */
    public void hideTextLayout() {
        ViewUtils.setGone(mTextLayout, mDivider);
    }

    public void showTextLayout() {
        ViewUtils.setVisible(mTextLayout, mDivider);
    }
}
