/*
 * A TextView that maps typeface styles to the app's fonts and applies letter spacing on each text
 * change. It adds right padding when its typeface has the same style as the app's italic font, and
 * routes String text through a helper that may turn it into spanned text.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;
import com.solrolor.views.text.AnyTextView;
import com.solrolor.views.text.FontUtil;

import java.util.Random;

public class MyTextView extends AnyTextView {

    /**
     * Shared by every instance and filled on first construction. It stays -1 if the lookup throws,
     * and then a later construction retries.
     */
    private static int style = -1; // cached style of FontUtil.getTypefaceItalic()

    private float mKerning;
    /**
     * Guards onTextChanged against running again while tracking is being applied.
     */
    private boolean mApplyingKerning;
    /**
     * Kept so setTypeface can pass the original XML attributes to FontUtil.
     */
    private AttributeSet attrs;

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyTextView(Context context) {
        super(context);
        init(null, 0);
    }

    protected void init(AttributeSet attrs, int defStyle) {
        this.attrs = attrs;

        try {
            if (style == -1) {
                style = FontUtil.getTypefaceItalic(getContext()).getStyle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.MyTextView, defStyle, 0);
            mKerning = a.getFloat(R.styleable.MyTextView_kerning, 0f);
            if (mKerning != 0f) {
                UiUtils.setHorizontalTracking(this, mKerning);
            }
            a.recycle();
        }

        // Adds extra right padding only when the current typeface's style equals the cached italic
        // style.
        if (getTypeface() != null && style != -1 && getTypeface().getStyle() == style) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + getResources().getDimensionPixelSize(R.dimen.aver_italic_padding), getPaddingBottom());
        }
    }

    @Override
    protected String getDefaultFont() {
        return getContext().getResources().getString(R.string.font_sf_pro_medium);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        if (!isInEditMode()) {
            // Only BOLD and NORMAL switch fonts; other styles change nothing.
            switch (style) {
                case Typeface.BOLD:
                    FontUtil.setTypeface(attrs, this, getString(R.string.font_sf_pro_bold));
                    break;
                case Typeface.NORMAL:
                    FontUtil.setTypeface(attrs, this, getString(R.string.font_sf_pro_medium));
                    break;
            }
        }
    }

    public void setTextArray(int arrayResId) {
        String[] texts = getContext().getResources().getStringArray(arrayResId);

        Random rand = new Random();
        int randomNum = rand.nextInt(texts.length);
        setText(texts[randomNum]);
    }

    private String getString(int stringResId) {
        return getContext().getString(stringResId);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The flag is cleared in finally, so an exception from the helper does not leave tracking
        // disabled.
        if (mKerning != 0 && text != null && !mApplyingKerning) {
            mApplyingKerning = true;
            try {
                UiUtils.setHorizontalTracking(this, mKerning);
            } finally {
                mApplyingKerning = false;
            }
        }
    }

    /**
     * Only stores the value; it takes effect on the next text change.
     */
    public void setKerning(float kerning) {
        this.mKerning = kerning;
    }

    /**
     * This overload takes a String, so calls whose argument has the compile-time type String come
     * here, while CharSequence calls go to TextView.setText.
     */
    public void setText(String text) {
        UiUtils.setSpannedTextWithImageIfApplicable(text, this);
    }
}
