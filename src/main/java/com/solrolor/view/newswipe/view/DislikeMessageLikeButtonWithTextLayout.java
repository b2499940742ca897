/*
 * Shows the like, dislike and message buttons with a text label under each, reading the label text
 * from XML attributes and falling back to string resources when they are missing. setupUI inflates
 * the layout and binds the inherited button fields, and then obtainStyle writes the labels into
 * the text views that setupUI bound. Each size change stores this view's bounds as fractions of
 * its parent's size in static ratios, then calls reset. Touches are never dispatched to the
 * children, and only one of the two button sets, filled or hollow, is shown at a time.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

public class DislikeMessageLikeButtonWithTextLayout extends DislikeMessageLikeButtonLayout {
	/**
	 * Static, so every instance shares these ratios and the most recently resized one overwrites
	 * them. For example, with a parent height of 1000, a top of 610 and a height of 100, UPPER
	 * becomes 710/1000 = 0.71 and LOWER becomes 0.61.
	 */
	public static float BUTTON_HEIGHT_LOWER_RATIO = 0.71f, BUTTON_HEIGHT_UPPER_RATIO = 0.61f, BUTTON_WIDTH_LOWER_RATIO = 0.71f,
			BUTTON_WIDTH_UPPER_RATIO = 0.61f;
	private TextView positiveText;
	private TextView negativeText;

	public DislikeMessageLikeButtonWithTextLayout(Context context) {
		super(context);
	}

	public DislikeMessageLikeButtonWithTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		obtainStyle(context, attrs);
	}

	@Override
	protected void setupUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_dislike_message_like_with_text, this);
		setSlideshowMode(false);
		likeButton = findViewById(R.id.like);
		dislikeButton = findViewById(R.id.dislike);
		likeHollowButton = findViewById(R.id.like_hollow);
		dislikeHollowButton = findViewById(R.id.dislike_hollow);
		slideshowInfo = findViewById(R.id.slideshow_info);
		positiveText = findViewById(R.id.like_text);
		negativeText = findViewById(R.id.dislike_text);
		messageButton = findViewById(R.id.message);
		// This must come after the four findViewById calls, because the override changes the
		// visibility of all four views; the bar starts with the filled buttons showing.
		setShowHollowButtons(false);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The division below is in float, so a parent with zero width or height gives infinite or
		// NaN ratios rather than an exception.
		int parentHeight = ((ViewGroup) getParent()).getHeight(), parentWidth = ((ViewGroup) getParent()).getWidth();

		BUTTON_HEIGHT_UPPER_RATIO = (getTop() + getHeight()) * 1f / parentHeight;
		BUTTON_HEIGHT_LOWER_RATIO = getTop() * 1f / parentHeight;
		BUTTON_WIDTH_LOWER_RATIO = getLeft() * 1f / parentWidth;
		BUTTON_WIDTH_UPPER_RATIO = (getLeft() + getWidth()) * 1f / parentWidth;

		BUTTON_AVATAR_RATIO = avatarButtonWidth * 1f / parentWidth;
		reset();
	}


	private void obtainStyle(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme()
				.obtainStyledAttributes(attrs, R.styleable.DislikeMessageLikeButtonWithTextLayout, 0, 0);
		try {
			String pText = a.getString(R.styleable.DislikeMessageLikeButtonWithTextLayout_positive_text);
			String nText = a.getString(R.styleable.DislikeMessageLikeButtonWithTextLayout_negative_text);

			// A missing attribute gives null and an empty one gives "", and both fall back to the
			// default strings.
			if (TextUtils.isEmpty(pText)) {
				pText = getContext().getString(R.string.card_interested);
			}
			if (TextUtils.isEmpty(nText)) {
				nText = getContext().getString(R.string.card_not_interested);
			}
			positiveText.setText(pText);
			negativeText.setText(nText);
		} finally {
			a.recycle();
		}
	}

	public void setPositiveButtonText(String text) {
		positiveText.setText(text);
	}

	public void setNegativeButtonText(String text) {
		negativeText.setText(text);
	}

	/**
	 * Returning false without calling super stops every child from receiving touches and reports
	 * each touch as unhandled.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	/**
	 * After this call exactly one of each filled/hollow pair is visible; the two getters below
	 * return the same member of each pair that is shown here.
	 */
	@Override
	public void setShowHollowButtons(boolean showHollowButtons) {
		super.setShowHollowButtons(showHollowButtons);
		dislikeButton.setVisibility(showHollowButtons ? View.GONE : View.VISIBLE);
		likeButton.setVisibility(showHollowButtons ? View.GONE : View.VISIBLE);
		dislikeHollowButton.setVisibility(showHollowButtons ? View.VISIBLE : View.GONE);
		likeHollowButton.setVisibility(showHollowButtons ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getLikeButton() {
		return showHollowButtons ? likeHollowButton : likeButton;
	}

	@Override
	public View getDislikeButton() {
		return showHollowButtons ? dislikeHollowButton : dislikeButton;
	}
}
