/*
 * A circular badge showing a discount percentage over a tinted background image. The tint color
 * comes from an XML attribute, defaulting to the primary color, and can be changed later. The
 * small form shows "off" on a second line below the percentage.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.view.R;

import java.util.Locale;

public class CircleDiscountView extends RelativeLayout {
    private TextView txtDiscount;
    private ImageView imgBg;

    public CircleDiscountView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CircleDiscountView, defStyle, 0);
        // The default applies when the attribute is absent. SRC_IN keeps the image's shape and
        // replaces its color with this tint.
        int bgColor = a.getColor(
                R.styleable.CircleDiscountView_cdv_bg_color, getResources().getColor(R.color.primary));
        a.recycle();

        // Initialize
        LayoutInflater.from(context).inflate(R.layout.layout_circle_discount, this);
        imgBg = findViewById(R.id.img_discount);
        imgBg.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);

        txtDiscount = findViewById(R.id.txt_discount);
    }

    public void setBackgroudImageColor(int bgColor) {
        imgBg.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
    }

    public void setDiscount(int percent, boolean isLargeView) {
        // The "%%" in the format prints a literal percent sign. For 25, the small view shows "25%"
        // with "off" on the next line and the large view shows just "25%". Locale.US keeps the
        // digits in Western form whatever the device locale is.
        String stringOff = (isLargeView) ? "" : "\noff";
        txtDiscount.setText(String.format(Locale.US, "%1$d%%" + stringOff, percent));
    }

}
