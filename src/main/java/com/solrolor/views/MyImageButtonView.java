/*
 * An image view that acts as a button by tinting its drawable with one colour at rest and another
 * while it is pressed. Each colour comes from the view's XML attribute if one is set, and
 * otherwise from a theme attribute. A touch listener switches the tint on press and switches it
 * back on release or cancel.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrolor.view.R;

public class MyImageButtonView extends AppCompatImageView {
    public MyImageButtonView(final Context context) {
        super(context);
        init(context, null);
    }

    public MyImageButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();

        final TypedValue typedValue = new TypedValue();
        // -1 is used when the theme does not define the attribute; as a colour int it is opaque
        // white.
        int temp_btn_default_attr_color = -1;
        if (theme.resolveAttribute(R.attr.solrolor_img_button_default_color, typedValue, true)) {
            temp_btn_default_attr_color = typedValue.data;
        }
        final int btn_default_attr_color = temp_btn_default_attr_color;

        final TypedValue typedValue2 = new TypedValue();
        int temp_btn_pressed_attr_color = -1;
        if (theme.resolveAttribute(R.attr.solrolor_img_button_pressed_color, typedValue2, true)) {
            temp_btn_pressed_attr_color = typedValue2.data;
        }
        final int btn_pressed_attr_color = temp_btn_pressed_attr_color;

        // With attrs null, for views built in code, the array has no values, so the theme colours
        // are used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageButtonView);
        // An XML default_color overrides the theme colour; pressed_color works the same way on the
        // next line.
        final int finalDefaultColor = a.getColor(R.styleable.MyImageButtonView_default_color, btn_default_attr_color);
        final int finalPressedColor = a.getColor(R.styleable.MyImageButtonView_pressed_color, btn_pressed_attr_color);
        a.recycle();

        // SRC_IN keeps the drawable's alpha shape and replaces its colour, so the image shows as a
        // flat tint.
        setColorFilter(finalDefaultColor, PorterDuff.Mode.SRC_IN);

        OnTouchListener listener = new OnTouchListener() {
            @Override public boolean onTouch(final View v, final MotionEvent event) {
                ImageView view = (ImageView) v;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setColorFilter(finalPressedColor, PorterDuff.Mode.SRC_IN);
                        view.invalidate();
                        break;
                    // No break here: ACTION_UP falls through to ACTION_CANCEL, and both restore
                    // the resting colour.
                    case MotionEvent.ACTION_UP:
                        // set back to normal
                    case MotionEvent.ACTION_CANCEL:
                        view.setColorFilter(finalDefaultColor, PorterDuff.Mode.SRC_IN);
                        view.invalidate();
                        break;
                }
                // Returning false leaves the event unconsumed, so click handling still runs.
                return false;
            }
        };

        this.setOnTouchListener(listener);
    }
}
