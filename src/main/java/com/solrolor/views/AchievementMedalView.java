/*
 * Draws an achievement medal: a circular progress ring, a percentage label, a medal name and a
 * cut-out image tinted to match the ring. setupUI reads the styled XML attributes, inflates the
 * layout into this view and applies colors, sizes, typeface and top margin. setProgress stores a
 * target value and shows its percentage at once. startProgressAnimation then fills the ring from 0
 * to that value. reset and the running animation's frame listener share the alreadyReset flag,
 * which is how a reset stops an animation in progress.
 */
package com.solrolor.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.solrolor.view.R;
import com.solrolor.views.text.FontUtil;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Locale;

public class AchievementMedalView extends PercentRelativeLayout {

	private MyTextView tvMedalName;
	private MyTextView tvProgress;
	private CircularProgressBar circularProgressBar;
	/**
	 * Target of the ring animation and the number shown by the label, as set by setProgress.
	 */
	private int progress;
	/**
	 * Set by reset and cleared by startProgressAnimation. The animation's listener reads it on
	 * every frame.
	 */
	private boolean alreadyReset = false;
	private ImageView imgMedalCut;
	private int progressCircleFillColor;
	private int progressCircleBackgroundColor;
	private int baseThemeColor;
	private int baseThemeCircleBackgroundColor;
	private int baseThemeCircleFillColor;
	private int separatorColor;
	/**
	 * nameColor, progressTextColor and progressCircleFillColor are stored so that
	 * startProgressAnimation can apply them again before animating.
	 */
	private int nameColor;
	private int progressTextColor;

	public AchievementMedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUI(context, attrs, 0);
	}

	public AchievementMedalView(Context context) {
		super(context);
		setupUI(context, null, 0);
	}

	private void setupUI(final Context context, final AttributeSet attrs, final int defStyle) {
		// Each size attribute defaults to -1, which marks it as absent. An absent size keeps the
		// layout's own value, while an explicit 0 is greater than -1 and is applied.
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, R.styleable.AchievementMedalView, defStyle, 0);

		baseThemeColor = a.getColor(R.styleable.AchievementMedalView_amv_color, getResources().getColor(R.color.neutral_6));
		nameColor = baseThemeColor;
		progressTextColor = baseThemeColor;
		separatorColor = baseThemeColor;

		baseThemeCircleFillColor = a.getColor(R.styleable.AchievementMedalView_amv_progress_circle_background_color, getResources().getColor(R.color.green));
		progressCircleFillColor = baseThemeColor;

		baseThemeCircleBackgroundColor = a.getColor(R.styleable.AchievementMedalView_amv_progress_circle_background_color, getResources().getColor(R.color.neutral_6));
		progressCircleBackgroundColor = baseThemeCircleBackgroundColor;

		final String medalName = a.getString(R.styleable.AchievementMedalView_amv_medal_name);
		boolean hideSeparator = a.getBoolean(R.styleable.AchievementMedalView_amv_hide_separator, false);
		float nameTextSize = (float) a.getDimensionPixelSize(R.styleable.AchievementMedalView_amv_medal_name_text_size, -1);
		float percentTextSize = (float) a.getDimensionPixelSize(R.styleable.AchievementMedalView_amv_medal_percent_text_size, -1);
		float strokeWidth = (float) a.getDimensionPixelSize(R.styleable.AchievementMedalView_amv_stroke_width, -1);
		boolean hideMedalName = a.getBoolean(R.styleable.AchievementMedalView_amv_hide_medal_name, false);
		final String textTypeface = a.getString(R.styleable.AchievementMedalView_amv_text_typeface);
		int circleMarginTop = a.getDimensionPixelSize(R.styleable.AchievementMedalView_amv_progress_circle_margin_top, -1);

		LayoutInflater.from(context).inflate(R.layout.layout_achievemnt_medal, this);
		circularProgressBar = findViewById(R.id.circular_progress_bar);
		circularProgressBar.setColor(progressCircleFillColor);
		circularProgressBar.setBackgroundColor(progressCircleBackgroundColor);
		final View circularProgressLayout = findViewById(R.id.circular_progress_layout);
		if (circleMarginTop != -1) {
			//set margins programmatically
			final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)circularProgressLayout.getLayoutParams();
			if (params != null) {
				params.setMargins(0, circleMarginTop, 0, 0);
			}
		}
		tvMedalName = findViewById(R.id.tv_medal_name);
		tvProgress = findViewById(R.id.tv_progress);
		imgMedalCut = findViewById(R.id.img_medal_cut);
		// SRC_IN keeps the image's shape and replaces its colors, so the cut image starts in the
		// track color until the progress reaches 100.
		imgMedalCut.setColorFilter(progressCircleBackgroundColor, PorterDuff.Mode.SRC_IN);
		tvMedalName.setTextColor(nameColor);
		tvProgress.setTextColor(progressTextColor);

		if (hideMedalName) {
			tvMedalName.setVisibility(View.GONE);
		}

		// A null or empty attribute leaves the text that the layout already holds.
		if (!TextUtils.isEmpty(medalName)) {
			tvMedalName.setText(medalName);
		}

		if (nameTextSize > -1f) {
			tvMedalName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
		}

		if (percentTextSize > -1f) {
			tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentTextSize);
		}

		if (strokeWidth > -1f) {
			circularProgressBar.setProgressBarWidth(strokeWidth);
			circularProgressBar.setBackgroundProgressBarWidth(strokeWidth);
		}

		if (textTypeface != null) {
			tvMedalName.setTypeface(FontUtil.getTypeFace(textTypeface, getContext()));
			tvProgress.setTypeface(FontUtil.getTypeFace(textTypeface, getContext()));
		}

		// Every attribute is read above this line, because the TypedArray must not be used after
		// it is recycled.
		a.recycle();
	}

	/**
	 * Sets medal name by dissolving the string into multiple lines
	 *
	 * @param medalName medal name to set
	 */
	public void setMedalName(final String medalName) {
		// The name is upper-cased and its first whitespace becomes a line break. For example "gold
		// star medal" becomes "GOLD\nSTAR MEDAL". A null or empty name clears the label. The
		// resource overload below applies neither change.
		if (medalName != null && medalName.length() > 0) {
			tvMedalName.setText(medalName.toUpperCase().replaceFirst("\\s", "\n"));//replace the space with a new line char
		} else {
			tvMedalName.setText("");
		}
	}

	/**
	 * Sets medal name by resource
	 *
	 * @param medalNameResId resource id of medal name
	 */
	public void setMedalName(@StringRes int medalNameResId) {
		tvMedalName.setText(medalNameResId);
	}

	/**
	 * Sets color for all elements (text and progress)
	 *
	 * @param color
	 */
	public void setColor(int color) {
		// The stored colors are updated as well as the views, so a later startProgressAnimation
		// keeps this color. The track and the cut image keep their own colors.
		nameColor = color;
		progressTextColor = color;
		progressCircleFillColor = color;
		separatorColor = color;

		tvMedalName.setTextColor(color);
		tvProgress.setTextColor(color);
		circularProgressBar.setColor(color);
	}

	/**
	 * Sets medal name color
	 *
	 * @param colorId
	 */
	public void setMedalNameColor(int colorId) {
		// Takes a color resource id rather than a color value, and stores the resolved color so
		// startProgressAnimation keeps it.
		nameColor = getResources().getColor(colorId);
		tvMedalName.setTextColor(nameColor);
	}

	/**
	 * Sets progress without progress text color
	 *
	 * @param progress
	 */
	public void setProgress(int progress) {
		// -1 means keep the current label color.
		setProgress(progress, -1);
	}

	/**
	 * Sets progress with progress text color
	 *
	 * @param progress
	 * @param progressTextColorId
	 */
	public void setProgress(int progress, int progressTextColorId) {
		this.progress = progress;
		// The label shows the value at once, for example 42 shows "42%". Locale.US keeps ASCII
		// digits. The ring itself moves only when startProgressAnimation runs.
		tvProgress.setText(String.format(Locale.US, "%d%%", progress));
		if (progressTextColorId > -1) {
			setProgressColor(progressTextColorId);
		}
	}

	/**
	 * Sets progress color
	 *
	 * @param progressTextColorId
	 */
	public void setProgressColor(int progressTextColorId) {
		// The resolved color is not stored in progressTextColor, so the next
		// startProgressAnimation puts the stored color back.
		tvProgress.setTextColor(getResources().getColor(progressTextColorId));
	}

	@Override
	public void setBackgroundColor(int color) {
		// Recolors the ring's track and the cut image instead of this layout's own background;
		// super is not called.
		this.progressCircleBackgroundColor = color;
		circularProgressBar.setBackgroundColor(progressCircleBackgroundColor);
		imgMedalCut.setColorFilter(progressCircleBackgroundColor, PorterDuff.Mode.SRC_IN);
	}

	/**
	 * Start animating views and draw progress
	 */
	public void startProgressAnimation() {
		// The stored colors are re-applied first, which drops any color that setProgressColor
		// applied directly.
		tvMedalName.setTextColor(nameColor);
		tvProgress.setTextColor(progressTextColor);
		circularProgressBar.setColor(progressCircleFillColor);

		alreadyReset = false;
		// The animator drives the bar's progress setter from 0 to the stored target over 500 ms,
		// slowing toward the end.
		final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circularProgressBar, "progress", 0f, progress);
		objectAnimator.setDuration(500);
		objectAnimator.setInterpolator(new DecelerateInterpolator());
		objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(final ValueAnimator animation) {
				// Once reset has run, the next frame cancels this animator, empties the ring and
				// shows the target percentage.
				if (alreadyReset) {
					objectAnimator.cancel();
					circularProgressBar.setProgress(0);
					tvProgress.setText(String.format(Locale.US, "%d%%", progress));
				} else {
					final float currentProgress = (float)animation.getAnimatedValue();
					// The label follows the animated value and is rounded, so 41.6 shows "42%".
					// The cut image takes the fill color only when the value reaches 100, so
					// targets below 100 leave it in the track color.
					tvProgress.setText(String.format(Locale.US, "%.0f%%", currentProgress));
					if (currentProgress >= 100f) {
						imgMedalCut.setColorFilter(progressCircleFillColor, PorterDuff.Mode.SRC_IN);
					}
				}
			}
		});
		objectAnimator.start();
	}

	/**
	 * Empties the circle and shows the final percent; a running progress animation cancels itself
	 * on its next frame. startProgressAnimation draws the progress again.
	 */
	public void reset() {
		alreadyReset = true;
		circularProgressBar.setProgress(0);
		tvProgress.setText(String.format(Locale.US, "%d%%", progress));
		// Undoes the 100 % fill tint that the animation may have applied.
		imgMedalCut.setColorFilter(progressCircleBackgroundColor, PorterDuff.Mode.SRC_IN);
	}

	public void setColorCode(int colorCode) {
	}
}
