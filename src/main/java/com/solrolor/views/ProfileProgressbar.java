package com.solrolor.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.view.R;

/**
 * Shows a bar whose width is a share of progressLayout's width, next to the percentage as text.
 */
public class ProfileProgressbar extends RelativeLayout {

    private ProgressBar progressBar;
    private TextView progressTextView;
    private int progressBarWidth;
    private RelativeLayout progressLayout;
    private int progress;
    private boolean progressSet;


    public ProfileProgressbar(Context context) {
        super(context);
        setupUI();
    }

    public ProfileProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public ProfileProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }


    private void setupUI() {

        View view = getView();

        progressBar = view.findViewById(R.id.profile_progressbar);
        progressTextView = view.findViewById(R.id.progress_textview);
        progressLayout = view.findViewById(R.id.progress_layout);

        // the progress bar width is computed relative to the parent layout's width,
        // which is read after each layout pass, using a global layout listener
        progressLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Read on every layout pass, so the bar follows the current width;
                        // a progress already set is drawn again when the width changes.
                        int width = progressLayout.getWidth();
                        if (width != progressBarWidth) {
                            progressBarWidth = width;
                            if (progressSet) {
                                setProgress(progress);
                            }
                        }
                    }
                });


    }

    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.profile_progressbar, this);
    }


    // progress is a percentage of the parent layout width
    public void setProgress(int progress) {
        this.progress = progress;
        this.progressSet = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();

        // progress under 20 is drawn as 20%
        if(progress < 20) {
            // Multiplying before dividing keeps integer precision. With width 500 and progress 10
            // the bar is 100 px; with progress 60 it is 300 px. Values above 100 make it wider
            // than the parent.
            layoutParams.width = progressBarWidth * 20 / 100;
        } else {
            layoutParams.width = progressBarWidth * progress / 100;
        }

        progressBar.setLayoutParams(layoutParams);

        // The text shows the real value, so progress 10 reads "10%" even though the bar is drawn
        // at 20%.
        progressTextView.setText(progress + "%");
    }

    public int getProgress() {
        return progress;
    }

}
