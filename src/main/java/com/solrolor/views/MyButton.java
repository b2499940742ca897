/*
 * A Button that takes a letter-spacing value and a font from its XML attributes. It maps typeface
 * style requests to the app's fonts through FontUtil. Tracking is applied once in init and again
 * in onTextChanged when the text changes.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;
import com.solrolor.views.text.FontUtil;

public class MyButton extends Button {

    /**
     * Kerning read from XML; 0 means no tracking is applied, both in init and in onTextChanged.
     */
    private float mKerning;

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyButton(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Only the XML constructor passes attrs, so a button built in code gets neither kerning nor
     * the attribute font. defStyle is always 0 here.
     */
    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.MyButton, defStyle, 0);
            mKerning = a.getFloat(R.styleable.MyButton_textKerning, 0f);
            if (mKerning != 0f) {
                UiUtils.setHorizontalTracking(this, mKerning);
            }
            // Applies the font named in the XML attributes, or getDefaultFont() when none is
            // given.
            FontUtil.setTypeface(attrs, this, getDefaultFont());
            a.recycle();
        }
    }

    protected String getDefaultFont() {
        return getContext().getResources().getString(R.string.font_sf_pro_medium);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        // Returns early in the layout editor, so the preview keeps its default typeface.
        if (isInEditMode()) {
            return;
        }

        // The Typeface argument is ignored and only the style picks a font; any other style, such
        // as BOLD_ITALIC, changes nothing.
        switch (style) {
            case Typeface.BOLD:
                FontUtil.setTypeFaceBold(this, getContext());
                break;
            case Typeface.ITALIC:
                FontUtil.setTypeFaceItalic(this, getContext());
                break;
            case Typeface.NORMAL:
                FontUtil.setTypeFaceRegular(this, getContext());
                break;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Tracking is reapplied only when the text passed in differs from what getText() returns.
        if (mKerning != 0 && text != null && !this.getText().toString().equals(text.toString())) {
            UiUtils.setHorizontalTracking(this, mKerning);
        }
    }

}
