/*
 * Shows the introductory card of the photo rating deck. setupUI inflates the layout, binds the
 * base cover and root, the description text and the start button, and the button's click calls the
 * OnStartRatingListener when one is set. setDescription fills the text, and reset only shades the
 * card again. The other overrides return false because the card has no grid or expandable image.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

/**
 * First card of the photo rating deck, explaining the rating; its button starts it.
 */
public class RatePhotoTutorialCardView extends SolrolorCardView {

    public interface OnStartRatingListener {
        void onStartRating();
    }

    private TextView descriptionTextView;
    private OnStartRatingListener onStartRatingListener;

    public RatePhotoTutorialCardView(Context context) {
        super(context);
    }

    public RatePhotoTutorialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatePhotoTutorialCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_photo_tutorial_card, this);
        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        descriptionTextView = findViewById(R.id.text_view);
        // The lambda reads the field at click time, so a listener set after setupUI still gets the
        // click; with none set the click does nothing.
        findViewById(R.id.start_rating_button).setOnClickListener(view -> {
            if (onStartRatingListener != null) {
                onStartRatingListener.onStartRating();
            }
        });
    }

    public void setOnStartRatingListener(OnStartRatingListener listener) {
        this.onStartRatingListener = listener;
    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    @Override
    public void reset() {
        // Only the cover changes; the description and the listener stay as they were.
        setCoverAlpha(1f);
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float x, float y) {
        return false;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return false;
    }
}
