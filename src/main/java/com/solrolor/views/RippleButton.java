/*
 * Wraps a MyTextView inside a MaterialRippleLayout so that the text area gets a ripple touch
 * effect. XML attributes set the inner text view's background, color, kerning, size, padding, caps
 * and line mode. Text set through the public setters passes through the same capitalisation step
 * as the XML text. Enabled state and visibility are mirrored onto the inner view, and reset()
 * restores the remembered background and padding.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;

public class RippleButton extends MaterialRippleLayout {

    private int DEFAULT_COLOR = Color.BLACK;

    /**
     * Inner text view that fills this layout; the styling setters act on it rather than on the
     * ripple container.
     */
    protected MyTextView button;
    private Drawable buttonBackground;
    private int buttonTextPadding;
    private boolean allCaps;
    private boolean capitalWords;

    private CharSequence text;

    public RippleButton(Context context) {
        super(context);
        init(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The same attribute set is passed on, so the inner text view can also read its own XML
        // attributes.
        button  = new MyTextView(getContext(), attrs);
        final FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

        button.setLayoutParams(layoutParams);
        addView(button);

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RippleButton);
        final ColorStateList buttonTextColor = styledAttributes.getColorStateList(R.styleable.RippleButton_mrl_button_text_color);
        // Used only when the color attribute is absent, because in that case getColorStateList
        // returns null; the fallback is white.
        final int defaultTextColor = styledAttributes.getColor(R.styleable.RippleButton_mrl_button_text_color, Color.WHITE);

        buttonBackground = styledAttributes.getDrawable(R.styleable.RippleButton_mrl_button_background);

        final float buttonTextKerning = styledAttributes.getFloat(R.styleable.RippleButton_mrl_button_text_kerning, 0f);
        final String buttonText = styledAttributes.getString(R.styleable.RippleButton_mrl_button_text);
        // The pixel size is an int widened to float; 0 means unset and leaves the text view's own
        // size in place.
        final float buttonTextSize = styledAttributes.getDimensionPixelSize(R.styleable.RippleButton_mrl_button_text_size, 0);

        buttonTextPadding = styledAttributes.getDimensionPixelSize(R.styleable.RippleButton_mrl_button_text_padding, 0);

        allCaps = styledAttributes.getBoolean(R.styleable.RippleButton_mrl_button_text_all_caps, false);
        boolean singleLine = styledAttributes.getBoolean(R.styleable.RippleButton_mrl_button_text_single_line, true);
        capitalWords = styledAttributes.getBoolean(R.styleable.RippleButton_mrl_button_text_capital_words, true);

        // Every value is read into locals or fields before this point, because the array must not
        // be used after recycle.
        styledAttributes.recycle();

        button.setBackground(buttonBackground);

        if (buttonTextColor != null) {
            button.setTextColor(buttonTextColor);
        } else {
            button.setTextColor(defaultTextColor);
        }
        button.setKerning(buttonTextKerning);
        button.setGravity(Gravity.CENTER);
        if (buttonTextKerning != 0) {
            UiUtils.setHorizontalTracking(button, buttonTextKerning);
        }

        // Runs after allCaps and capitalWords are read, because setButtonText checks both. The XML
        // text is not stored in the text field, so getText() still returns "".
        setButtonText(buttonText);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setSingleLine(singleLine);
        button.setAllCaps(allCaps);

        if (buttonTextSize != 0) {
            // Pixel units are used because the dimension has already been converted to pixels.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        button.setPadding(buttonTextPadding, buttonTextPadding, buttonTextPadding, buttonTextPadding);
    }


    /**
     * Returns the raw text from the last setText call, before any word capitalisation, or "" if
     * setText was never called.
     */
    @NonNull
    public String getText() {
        return text == null ? "" : text.toString();
    }

    public void setText(@StringRes int stringId) {
        button.setGravity(Gravity.CENTER);
        text = getContext().getString(stringId);
        setButtonText(text);
    }

    public void setText(CharSequence title) {
        button.setGravity(Gravity.CENTER);
        text = title;
        setButtonText(text);
    }

    private void setButtonText(CharSequence title) {
        // Capitalises words only when capitalWords is on and allCaps is off. allCaps is the value
        // read from XML, so the public setAllCaps below does not change this choice.
        button.setText(title != null && capitalWords && !allCaps ? getCapitalWords(title.toString()) : title);
    }

    public MyTextView getButton() {
        return button;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        button.setEnabled(enabled);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        button.setVisibility(visibility);
    }

    public void setButtonBackground(int background) {
        // The resource is not stored in buttonBackground, so a later reset() restores the earlier
        // drawable.
        button.setBackgroundResource(background);
    }

    public void setButtonBackground(Drawable background) {
        buttonBackground = background;
        button.setBackground(background);
    }

    public void setTextSize(float size) {
        button.setTextSize(size);
    }

    public void setAllCaps(boolean allCaps) {
        button.setAllCaps(allCaps);
    }

    public void setSingleLine(boolean isSingle) {
        button.setSingleLine(isSingle);
    }

    /**
     * Restores the background from XML or from the last setButtonBackground(Drawable) call, and
     * the uniform padding read at construction.
     */
    public void reset() {
        button.setBackground(buttonBackground);
        button.setPadding(buttonTextPadding, buttonTextPadding, buttonTextPadding, buttonTextPadding);
    }

    public int getButtonTextPadding() {
        return buttonTextPadding;
    }

    /**
     * Upper-cases the first character of each space-separated word and keeps the rest as given.
     * Because split(" ") yields empty pieces for repeated spaces and those are skipped, runs of
     * spaces collapse: "hello  wORLD" becomes "Hello WORLD". Leading and trailing spaces are
     * dropped as well.
     */
    private static String getCapitalWords(String ip) {
        if (ip == null || ip.isEmpty()) return ip;
        if (ip.length() == 1) return ip.toUpperCase();
        StringBuilder result = new StringBuilder();
        String[] currentWords = ip.split(" ");
        boolean first = true;
        for (String word : currentWords)
        {
            if (word.length() > 0)
            {
                if (first)
                {
                    first = false;
                }
                else
                {
                    result.append(" ");
                }
                result.append(word.substring(0, 1).toUpperCase());
                if (word.length() > 1)
                {
                    result.append(word.substring(1));
                }
            }
        }
        return result.toString();
    }
}
