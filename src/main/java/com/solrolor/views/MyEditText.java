/*
 * An AnyEditText that maps typeface styles to the app's fonts and reports released keys to an
 * optional callback before the input method sees them. It can also fill itself with a random entry
 * from a string array resource.
 */
package com.solrolor.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.solrolor.view.R;
import com.solrolor.views.text.AnyEditText;
import com.solrolor.views.text.FontUtil;

import java.util.Random;

public class MyEditText extends AnyEditText {
    /**
     * Optional listener; it stays null until setEditTextCallback is called, and then no keys are
     * reported.
     */
    IEditTextCallback myCallback;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        if (isInEditMode()) {
            return;
        }

        // Only BOLD and NORMAL are mapped; ITALIC and other styles are ignored.
        switch (style) {
            case Typeface.BOLD:
                FontUtil.setTypeFaceBold(this, getContext());
                break;
            case Typeface.NORMAL:
                FontUtil.setTypeFaceRegular(this, getContext());
                break;
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reports only ACTION_UP, so each key press is reported once, on release.
        if (event.getAction() == KeyEvent.ACTION_UP && myCallback != null) {
            myCallback.onKeyTyped(keyCode);

        }
        // The super result is always returned, so the callback observes keys but never consumes
        // them.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setTextArray(int arrayResId) {
        String[] texts = getContext().getResources().getStringArray(arrayResId);

        Random rand = new Random();
        // Picks a uniform random index; an empty array makes nextInt(0) throw
        // IllegalArgumentException.
        int randomNum = rand.nextInt(texts.length);
        setText(texts[randomNum]);
    }

    public void setEditTextCallback(IEditTextCallback myCallback) {
        this.myCallback = myCallback;
    }


    @Override
    protected String getDefaultFont() {
        return getContext().getResources().getString(R.string.font_sf_pro_medium);
    }

    /**
     * Receives the key code of each key released while this field has focus.
     */
    public interface IEditTextCallback {
        void onKeyTyped(int keyCode);
    }

}
