/*
 * Compact medal view that inflates its layout into itself and caches its child views. Callers set
 * the medal name, as a string or a string resource, and a progress percentage label.
 */
package com.solrolor.views;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.StringRes;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.solrolor.view.R;

import java.util.Locale;

public class AchievementMedalMiniView extends PercentRelativeLayout {

    private CircularProgressBar circularProgressBar;
    private TextView tvMedalName;
    private TextView tvProgress;
    private ImageView imgMedalCut;
    private View separationLine;

    public AchievementMedalMiniView(Context context) {
        super(context);
        setupUI(context);
    }

    public AchievementMedalMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public AchievementMedalMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI(context);
    }

    private void setupUI(Context context) {
        // Inflating with this view as root attaches the layout's views as its children, and the
        // findViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_achievemnt_medal_mini, this);
        circularProgressBar = findViewById(R.id.circular_progress_bar);
        tvMedalName = findViewById(R.id.tv_medal_name);
        tvProgress = findViewById(R.id.tv_progress);
        imgMedalCut = findViewById(R.id.img_medal_cut);
        // SRC_IN keeps the image's shape from its alpha and replaces its colours with white.
        imgMedalCut.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        separationLine = findViewById(R.id.separation_line);
    }

    public void setMedalName(String name) {
        tvMedalName.setText(name);
    }

    public void setMedalName(@StringRes int resId) {
        tvMedalName.setText(resId);
    }

    public void setProgress(int progress) {
        // Formats the value as a whole-number percentage, so 42 gives "42%"; Locale.US keeps the
        // digits ASCII whatever the device locale is.
        tvProgress.setText(String.format(Locale.US, "%d%%", progress));
    }
}
