/*
 * Inflates the point usage info layout and, when the first attribute of the PointUsageInfo
 * styleable is true, recolors its four labels with the default text color. The flag is read before
 * setupUI so the colors can be applied during inflation. The one-argument constructor leaves the
 * flag false.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.R;

public class PointUsageInfo extends LinearLayout {

    private boolean isLiteTheme;

    public PointUsageInfo(Context context) {
        super(context);

        setupUI(context);
    }

    public PointUsageInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PointUsageInfo, 0, 0);

        // Index 0 is the first attribute declared in the PointUsageInfo styleable, and it defaults
        // to false when unset. The array must be recycled after it is read.
        isLiteTheme = typedArray.getBoolean(0, false);
        typedArray.recycle();

        setupUI(context);
    }

    public PointUsageInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the default style attribute here, while the two-argument
        // constructor passes 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PointUsageInfo, defStyle, 0);

        isLiteTheme = typedArray.getBoolean(0, false);
        typedArray.recycle();

        setupUI(context);
    }

    private void setupUI(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_point_usage_info, this);

        // Only the lite theme changes colors; otherwise the layout's own colors stay.
        if (isLiteTheme) {
            TextView tvMain = findViewById(com.solrolor.common.R.id.txt_title);
            TextView tvDM = findViewById(R.id.text_send_message);
            TextView tvGift = findViewById(R.id.text_send_gift);
            TextView tvUnlock = findViewById(R.id.text_unlock_profile);

            tvMain.setTextColor(getResources().getColor(com.solrolor.view.R.color.default_my_text_color));
            tvDM.setTextColor(getResources().getColor(com.solrolor.view.R.color.default_my_text_color));
            tvGift.setTextColor(getResources().getColor(com.solrolor.view.R.color.default_my_text_color));
            tvUnlock.setTextColor(getResources().getColor(com.solrolor.view.R.color.default_my_text_color));
        }
    }

}
