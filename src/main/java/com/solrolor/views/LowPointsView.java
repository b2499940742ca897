/*
 * Panel that inflates view_low_points and shows a fixed buy-more-points description and a
 * remaining-points line that setPoints fills in.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.R;

public class LowPointsView extends LinearLayout {

	private View view;
	private MyTextView pointsTextView;

	public LowPointsView(Context context) {
		super(context);
		init(context);
	}

	public LowPointsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.view_low_points, this);
		onInitializeView(view);
	}

	private void onInitializeView(View view) {
		pointsTextView = view.findViewById(R.id.textViewPoints);
		((MyTextView) view.findViewById(R.id.textViewDescription)).setText(getContext().getString(R.string.buy_more_points));
		// Until setPoints runs, the line shows the points_remain string without a format argument;
		// setPoints replaces it with the string formatted with the given value.
		pointsTextView.setText(getResources().getString(R.string.points_remain));
	}

	public void setPoints(String points) {
		pointsTextView.setText(getResources().getString(R.string.points_remain, points));
	}
}
