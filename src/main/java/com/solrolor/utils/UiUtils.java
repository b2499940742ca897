/*
 * Helpers that change how text looks in Android views. They set letter spacing on a TextView,
 * build a spaced string for titles that have no TextView of their own, read a color from the
 * current theme, and swap each #POINT# placeholder for a glyph in a bundled font. Both spacing
 * helpers check getLanguage and leave Thai and Vietnamese text unspaced.
 * setSpannedTextWithImageIfApplicable builds spans only when the placeholder is present, through
 * getSpannedTextWithImageIfApplicable.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.widget.TextView;

import com.solrolor.views.CustomTypefaceSpan;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {

    public static void setHorizontalTracking(View view, Float letterSpace) {

        if (view != null && view instanceof TextView) {

            TextView textView = (TextView) view;
            // toString drops any spans, so the Thai/Vietnamese branch resets the view to plain
            // text.
            String text = textView.getText().toString();

            // Thai and Vietnamese locales skip letter spacing and only reset the text
            String locale = getLanguage();
            // Substring test on the lower-cased Locale string, so "th_TH" and "vi_VN" both match.
            if (locale != null && (locale.toLowerCase().contains("th") || locale.toLowerCase().contains("vi"))) {
                textView.setText(text);
                return;
            }

            // setLetterSpacing takes a value in 'em' units
            if (textView.getLetterSpacing() != letterSpace / 2) {
                // Half of letterSpace is applied, e.g. 0.1 becomes 0.05 em; the check above skips
                // the call when the view already holds that value.
                textView.setLetterSpacing(letterSpace / 2);
            }

        }

    }

    /**
     * The letter-spaced form of text for a title that is no TextView of its own, such as a tab
     * title: a no-break space at half of letterSpace of its width stands between each two letters.
     * Thai and Vietnamese text stays as it is, as in setHorizontalTracking.
     */
    public static CharSequence increaseHorizontalTracking(Context context, String text, float letterSpace) {
        String locale = getLanguage();
        // Null text is returned as null.
        if (text == null || (locale != null && (locale.toLowerCase().contains("th") || locale.toLowerCase().contains("vi")))) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: "ab" with letterSpace 0.2 gives "a", a no-break space scaled to 0.1 of its
        // width, then "b"; a one-letter text gets no spacer.
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                builder.append('\u00A0');
                // The span covers only the space just appended, the builder's last character.
                builder.setSpan(new ScaleXSpan(letterSpace / 2), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(text.charAt(i));
        }
        return builder;
    }

    public static String getLanguage() {
        Locale current = Locale.getDefault();
        if (current != null) {
            return current.toString();
        }
        return null;
    }

    public static int getColorFromTheme(Context context, int attribute) {
        int[] attrs = { attribute };

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);

        // The default 0 is returned when the theme does not define the attribute; recycle must
        // come after the read.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public static void setSpannedTextWithImageIfApplicable(String text, TextView title) {
        if (text != null && title != null) {
            if (text.contains("#POINT#")) {
                // With no transformation set, the spanned text is displayed without being
                // transformed first.
                title.setTransformationMethod(null);
                title.setText(getSpannedTextWithImageIfApplicable(title.getContext(), text));
            } else {
                title.setText(text);
            }
        }
    }

    public static SpannableStringBuilder getSpannedTextWithImageIfApplicable(Context context, String msg) {

        if (context == null) {
            // Without a context the font asset can't be opened, so placeholders stay as literal
            // text.
            return new SpannableStringBuilder(msg);
        }

        Typeface customFontFaceTextSpan = Typeface.createFromAsset(context.getAssets(), "font/solrolor.ttf");
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        Matcher matcher;
        Pattern pattern = Pattern.compile("#POINT#");

        // each placeholder becomes a single glyph drawn with the custom font
        String replaceText = "r";
        matcher = pattern.matcher(builder);
        // Each pass handles the first remaining placeholder, e.g. "Earn #POINT#5" becomes "Earn
        // r5" with the font span on index 5.
        while (matcher.find()) {
            // matcher.start() still reports the match found before the replace, so the span lands
            // on the inserted "r".
            builder = builder.replace(matcher.start(), matcher.end(), replaceText);
            builder.setSpan(
                    new CustomTypefaceSpan("", customFontFaceTextSpan, 0.5f, true),
                    matcher.start(),
                    matcher.start() + replaceText.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
            // A fresh matcher is needed because the builder's length changed; matching restarts
            // from the beginning.
            matcher = pattern.matcher(builder);
        }
        return builder;

    }

    public static void applyAvailablePointsFormatting(boolean applyStyle, TextView tvAvailablePoints) {

    }

}
