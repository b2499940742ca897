/*
 * The same pressed-tint image button with its colours swapped. At rest it shows the theme's
 * pressed colour, and while touched it shows the theme's default colour. It reads only theme
 * attributes and ignores any passed AttributeSet.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrolor.view.R;

public class MyImageButtonViewInverted extends AppCompatImageView {
    public MyImageButtonViewInverted(final Context context) {
        super(context);
        init(context);
    }

    public MyImageButtonViewInverted(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        final Resources.Theme theme = context.getTheme();

        final TypedValue typedValue = new TypedValue();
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

        // The tint and listener are installed only if at least one theme colour resolved. If only
        // one did, the other stays -1, which is opaque white.
        if (btn_default_attr_color != -1 || btn_pressed_attr_color != -1) {
            // The resting state uses the pressed colour, which is the inverse of
            // MyImageButtonView.
            setColorFilter(btn_pressed_attr_color, PorterDuff.Mode.SRC_IN);

            OnTouchListener listener = new OnTouchListener() {
                @Override public boolean onTouch(final View v, final MotionEvent event) {
                    ImageView view = (ImageView) v;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.setColorFilter(btn_default_attr_color, PorterDuff.Mode.SRC_IN);
                            view.invalidate();
                            break;
                        // Falls through to ACTION_CANCEL, so both release and cancel restore the
                        // resting colour.
                        case MotionEvent.ACTION_UP:
                            // set back to normal
                        case MotionEvent.ACTION_CANCEL:
                            view.setColorFilter(btn_pressed_attr_color, PorterDuff.Mode.SRC_IN);
                            view.invalidate();
                            break;
                    }
                    // Returns false so the touch still reaches click handling.
                    return false;
                }
            };

            this.setOnTouchListener(listener);

        }
    }
}
