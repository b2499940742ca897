package com.solrolor.views;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws its text with the given typeface, e.g. a glyph from an icon font inside normal text.
 * Optionally the text is raised by a share of the font's ascent, as a superscript is.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private final float baselineShiftRatio;
    private final boolean shiftBaseline;

    public CustomTypefaceSpan(String family, Typeface type) {
        this(family, type, 0f, false);
    }

    public CustomTypefaceSpan(String family, Typeface type, float baselineShiftRatio, boolean shiftBaseline) {
        super(family);
        this.newType = type;
        this.baselineShiftRatio = baselineShiftRatio;
        this.shiftBaseline = shiftBaseline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds);
        if (shiftBaseline) {
            // ascent() is negative, so this moves the text up.
            ds.baselineShift += (int) (ds.ascent() * baselineShiftRatio);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint);
        if (shiftBaseline) {
            paint.baselineShift += (int) (paint.ascent() * baselineShiftRatio);
        }
    }

    /**
     * Styles the old typeface asked for and the new one lacks are faked: bold by a thicker
     * stroke, italic by skewing.
     */
    private void applyCustomTypeFace(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~newType.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newType);
    }
}
