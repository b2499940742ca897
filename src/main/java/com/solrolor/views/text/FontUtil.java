/*
 * Loads font assets by file name and sets them on text views and buttons. Every loaded Typeface
 * goes into one static cache keyed by that file name, so each file is read from assets once. The
 * attribute-driven setters let a typeface XML attribute override the default name, and they leave
 * the view unchanged when loading fails. The fixed-font helpers take the file name from string
 * resources and pass any loading exception to the caller, while getTypeFace falls back to the
 * medium font.
 */
package com.solrolor.views.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.solrolor.view.R;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {
    /**
     * Raw map from font file name (String) to Typeface, shared by all methods; entries are only
     * added, never removed.
     */
    public static Map typefaceCache = new HashMap();

    public static void setTypeface(AttributeSet attributeSet, TextView textView, String defaultFontName) {
        // The TypedArray must be recycled on every exit, which is why both the failure return and
        // the normal end call recycle.
        TypedArray a = textView.getContext().obtainStyledAttributes(attributeSet, R.styleable.AnyTextView);
        String fontFileName = a.getString(R.styleable.AnyTextView_typeface);
        // getString yields null when the view sets no typeface attribute, which leaves the default
        // name in place.
        if (fontFileName != null) {
            defaultFontName = fontFileName;
        }
        if (typefaceCache.containsKey(defaultFontName)) {
            textView.setTypeface((Typeface) typefaceCache.get(defaultFontName));
        } else {
            Typeface typeface;
            try {
                // On a cache miss the font is created and cached; a failed load caches nothing, so
                // the next view tries it again.
                typeface = Typeface.createFromAsset(textView.getContext().getApplicationContext().getAssets(), defaultFontName);
            } catch (Exception e) {
                // Recycle before the early return; the view keeps its current typeface.
                a.recycle();
                return;
            }
            typefaceCache.put(defaultFontName, typeface);
            textView.setTypeface(typeface);
        }
        a.recycle();
    }

    /**
     * Same steps as the TextView overload; Button extends TextView, so a Button argument binds
     * here at compile time as the more specific overload.
     */
    public static void setTypeface(AttributeSet attributeSet, Button button, String defaultFontName) {
        TypedArray a = button.getContext().obtainStyledAttributes(attributeSet, R.styleable.AnyTextView);
        String fontFileName = a.getString(R.styleable.AnyTextView_typeface);
        if (fontFileName != null) {
            defaultFontName = fontFileName;
        }
        if (typefaceCache.containsKey(defaultFontName)) {
            button.setTypeface((Typeface) typefaceCache.get(defaultFontName));
        } else {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(button.getContext().getApplicationContext().getAssets(), defaultFontName);
            } catch (Exception e) {
                a.recycle();
                return;
            }
            typefaceCache.put(defaultFontName, typeface);
            button.setTypeface(typeface);
        }
        a.recycle();
    }


    /**
     * Returns the cached or newly loaded font for the given file name. On a load failure it
     * returns the medium font instead and caches nothing under the failed name, so each call tries
     * again.
     */
    public static Typeface getTypeFace(String fontName, Context context) {
        if(!typefaceCache.containsKey(fontName)) {
            try {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                typefaceCache.put(fontName, typeface);
            } catch (Exception e) {
                return getTypefaceRegular(context);
            }
        }
        return (Typeface) typefaceCache.get(fontName);
    }
    /**
     * Italic helper keyed by the string resource font_sf_pro_medium_italic; the resource is read
     * again for each lookup and gives the same key.
     */
    public  static Typeface getTypefaceItalic(Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_medium_italic))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_medium_italic));
            typefaceCache.put(context.getString(R.string.font_sf_pro_medium_italic), typeface);
        }
        return (Typeface)typefaceCache.get(context.getString(R.string.font_sf_pro_medium_italic));
    }

    /**
     * Applies the font named by font_sf_pro_medium, loading and caching it on the first call; a
     * missing asset throws to the caller.
     */
    public static void setTypeFaceRegular(TextView textView, Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_medium))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_medium));
            typefaceCache.put(context.getString(R.string.font_sf_pro_medium), typeface);
        }
        textView.setTypeface((Typeface) typefaceCache.get(context.getString(R.string.font_sf_pro_medium)));
    }
    public static void setTypeFaceRegular(Button button, Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_medium))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_medium));
            typefaceCache.put(context.getString(R.string.font_sf_pro_medium), typeface);
        }
        button.setTypeface((Typeface) typefaceCache.get(context.getString(R.string.font_sf_pro_medium)));
    }


    /**
     * Same pattern for font_sf_pro_bold; getTypefaceBold shares this cache entry.
     */
    public static void setTypeFaceBold(TextView textView, Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_bold))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_bold));
            typefaceCache.put(context.getString(R.string.font_sf_pro_bold), typeface);
        }
        textView.setTypeface((Typeface) typefaceCache.get(context.getString(R.string.font_sf_pro_bold)));
    }

    public static void setTypeFaceBold(Button button, Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_bold))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_bold));
            typefaceCache.put(context.getString(R.string.font_sf_pro_bold), typeface);
        }
        button.setTypeface((Typeface) typefaceCache.get(context.getString(R.string.font_sf_pro_bold)));
    }

    public static Typeface getTypefaceBold(Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_bold))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_bold));
            typefaceCache.put(context.getString(R.string.font_sf_pro_bold), typeface);
        }
        return (Typeface)typefaceCache.get(context.getString(R.string.font_sf_pro_bold));
    }
    /**
     * Also the fallback used by getTypeFace, so its own load failure reaches getTypeFace's caller.
     */
    public static Typeface getTypefaceRegular(Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_medium))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_medium));
            typefaceCache.put(context.getString(R.string.font_sf_pro_medium), typeface);
        }
        return (Typeface)typefaceCache.get(context.getString(R.string.font_sf_pro_medium));
    }
    /**
     * Italic counterpart for buttons; it shares the cache entry with getTypefaceItalic.
     */
    public static void setTypeFaceItalic(Button button, Context context){
        if(!typefaceCache.containsKey(context.getString(R.string.font_sf_pro_medium_italic))) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sf_pro_medium_italic));
            typefaceCache.put(context.getString(R.string.font_sf_pro_medium_italic), typeface);
        }
        button.setTypeface((Typeface) typefaceCache.get(context.getString(R.string.font_sf_pro_medium_italic)));
    }


}
