/*
 * Second home tutorial page: it inflates layout_tutorial_2, puts the points description into its
 * text view, shows the button illustration in its true mode, and forwards a close-icon tap to the
 * listener set by HomeTutorialLayout. setCenterIcon passes a new icon to that button illustration.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.view.newswipe.view.DislikeMessageLikeButtonTutorialLayout;

import javax.inject.Inject;

public class MainTutorial2Layout extends RelativeLayout {

	@Inject ProfileManager profileManager;

	private View view;
	private DislikeMessageLikeButtonTutorialLayout dislikeMessageLikeButtonTutorialLayout;
	private HomeTutorialLayout.OnTutorialClosedListener onTutorialClosedListener;

	public MainTutorial2Layout(Context context) {
		super(context);
		init(context);
	}

	public MainTutorial2Layout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Injection runs after inflation and before onInitializeView, in the same order as on the
	 * first tutorial page.
	 */
	protected void init(Context context) {
		view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
		Application.get(context).inject(this);
		onInitializeView(view);
	}

	protected int getLayoutResId() {
        return R.layout.layout_tutorial_2;
    }

	private void onInitializeView(View view) {
		((MyTextView) view.findViewById(R.id.tut_filters_desc)).setText(getResources().getString(R.string.tut_points_desc));

		dislikeMessageLikeButtonTutorialLayout = view.findViewById(R.id.dislikeMessageLikeButtonTutorialLayout);
		// This page passes true where the first page passes false, so the two pages show the
		// button illustration in different modes.
		dislikeMessageLikeButtonTutorialLayout.updateView(true);

		view.findViewById(R.id.tut_icon_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap with no listener set is ignored.
				if (onTutorialClosedListener != null) {
					onTutorialClosedListener.onTutorialClosed();
				}
			}
		});
	}

	public void setOnTutorialClosedListener(HomeTutorialLayout.OnTutorialClosedListener onTutorialClosedListener) {
		this.onTutorialClosedListener = onTutorialClosedListener;
	}

	public void setCenterIcon(String centerIcon) {
		dislikeMessageLikeButtonTutorialLayout.setCenterIcon(centerIcon);
	}
}
