/*
 * Draws a horizontal row of PausableProgressBar segments, one per story, and steps through them.
 * bindViews rebuilds the row when the count changes, and callback(i) links each bar to the shared
 * index current and to the isReverse and isComplete flags. When a bar reports its start, current
 * moves to it. When it reports its finish, a neighbouring bar starts or the run ends, and the
 * StoriesListener is told. Callers build the row and set durations, which also attaches the
 * callbacks, then drive it with skip, reverse, pause and resume.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.view.R;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {
	/**
	 * One instance is shared by every bar: zero width with weight 1, so the bars split the row's
	 * width equally.
	 */
	private final LinearLayout.LayoutParams PROGRESS_BAR_LAYOUT_PARAM =
			new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
	private final LinearLayout.LayoutParams SPACE_LAYOUT_PARAM =
			new LinearLayout.LayoutParams(5, LayoutParams.WRAP_CONTENT);

	private final List<PausableProgressBar> progressBars = new ArrayList<>();

	private int storiesCount = -1;

	private int progressColor = Color.WHITE;
	private int secondaryColor = Color.GRAY;

	private int current = 0;

	boolean isReverse;
	boolean isComplete;

	private StoriesListener storiesListener;

	public interface StoriesListener {
		void onComplete();

		void onPrev();

		void onNext();
	}

	public StoriesProgressView(Context context) {
		this(context, null);
	}

	public StoriesProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView);
		// Overwrites the -1 start value; without the attribute the row is empty.
		storiesCount = a.getInt(R.styleable.StoriesProgressView_progressCount, 0);
		progressColor = a.getColor(R.styleable.StoriesProgressView_progressColor, progressColor);
		secondaryColor = a.getColor(R.styleable.StoriesProgressView_secondaryColor, secondaryColor);
		a.recycle();
		bindViews();
	}

	private void bindViews() {
		progressBars.clear();
		removeAllViews();
		// Gaps go only between bars, so 3 stories give five children: bar, gap, bar, gap, bar.
		for (int i = 0; i < storiesCount; i++) {
			PausableProgressBar p = createProgressBar();
			progressBars.add(p);
			addView(p);
			if (i + 1 < storiesCount) {
				addView(createSpace());
			}
		}
	}

	private PausableProgressBar createProgressBar() {
		PausableProgressBar p = new PausableProgressBar(getContext());
		p.setLayoutParams(PROGRESS_BAR_LAYOUT_PARAM);
		p.setProgressColor(progressColor);
		p.setSecondaryColor(secondaryColor);
		return p;
	}

	private View createSpace() {
		View v = new View(getContext());
		v.setLayoutParams(SPACE_LAYOUT_PARAM);
		return v;
	}

	public void setStoriesCount(int storiesCount) {
		this.storiesCount = storiesCount;
		bindViews();
	}

	public void setStoriesListener(StoriesListener storiesListener) {
		this.storiesListener = storiesListener;
	}

	public void skip() {
		if (isComplete) return;

		progressBars.get(current).setMax();
	}

	public void reverse() {
		if (isComplete) return;

		// Set first so that the next finish report takes the backward branch, which clears it
		// again.
		isReverse = true;
		progressBars.get(current).setMin();
	}

	public void setStoryDuration(long duration) {
		for (int i = 0; i < progressBars.size(); i++) {
			progressBars.get(i).setDuration(duration);
			// The callback captures i, so a bar reporting its start moves current to its own
			// index.
			progressBars.get(i).setCallback(callback(i));
		}
	}

	public void setStoriesCountWithDurations(long[] durations) {
		storiesCount = durations.length;
		bindViews();
		for (int i = 0; i < progressBars.size(); i++) {
			progressBars.get(i).setDuration(durations[i]);
			progressBars.get(i).setCallback(callback(i));
		}
	}

	private PausableProgressBar.Callback callback(final int index) {
		return new PausableProgressBar.Callback() {
			@Override
			public void onStartProgress() {
				current = index;
			}

			@Override
			public void onFinishProgress() {
				if (isReverse) {
					isReverse = false;
					if (null != storiesListener) {
						storiesListener.onPrev();
					}
					// Example: at current 2, bar 1 gets setMinWithoutCallback and is restarted,
					// and current becomes 1; at current 0, bar 0 restarts.
					int prev = current - 1;
					if (prev >= 0) {
						progressBars.get(current - 1).setMinWithoutCallback();
						progressBars.get(--current).startProgress();
					} else {
						progressBars.get(current).startProgress();
					}
				} else {
					// current is not moved here; it follows when the started bar reports its
					// start. With 3 bars, finishing bar 2 gives next 3 and ends the run.
					int next = current + 1;
					if (next <= (progressBars.size() - 1)) {
						if (null != storiesListener) {
							storiesListener.onNext();
						}
						progressBars.get(next).startProgress();
					} else {
						isComplete = true;
						if (null != storiesListener) {
							storiesListener.onComplete();
						}
					}
				}
			}
		};
	}

	public void startStories(int notSeenCountPassed, long storyDuration) {
		setVisibility(View.VISIBLE);

		setStoriesCount(notSeenCountPassed);
		setStoryDuration(storyDuration);

		current = 0;
		isComplete = false;
		// Needs a count of at least 1, or this lookup throws IndexOutOfBoundsException.
		progressBars.get(0).startProgress();
	}

	public void startStoriesWithoutAutoProgress(int notSeenCountPassed, long storyDuration, int current) {
		setVisibility(View.VISIBLE);

		setStoriesCount(notSeenCountPassed);
		setStoryDuration(storyDuration);

		setCurrent(current);
	}

	public void setCurrent(int current) {

		// Example with 4 bars and current 2: bars 2 and 3 get setMinWithoutCallback, then bars 0
		// to 2 get setMax, so bar 2 gets both with max last. current must not be negative.
		for (int i = current; i < progressBars.size(); i++) {
			progressBars.get(i).setMinWithoutCallback();
		}

		for (int i = 0; i <= current && i < progressBars.size(); i++) {
			progressBars.get(i).setMax();
		}

		// A larger index still reaches every bar but keeps current, so calling next on the last
		// story leaves current there.
		if (current < progressBars.size()) {
			this.current = current;
		}
	}

	public void next() {
		setCurrent(current + 1);
	}

	public void destroy() {
		for (PausableProgressBar bar : progressBars) {
			bar.clear();
		}
	}

	public void pause() {
		// Guards an empty row, where index 0 has no bar.
		if (current < progressBars.size()) {
			progressBars.get(current).pauseProgress();
		}
	}

	public void resume() {
		if (current < progressBars.size()) {
			progressBars.get(current).resumeProgress();
		}
	}
}
