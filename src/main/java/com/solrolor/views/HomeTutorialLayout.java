/*
 * Two-page home tutorial overlay that switches between its page layouts with Previous, Next and
 * Done buttons and reports each step to the metrics reporter. It starts on page 1 with only Next
 * shown; Next shows page 2 with Previous and Done, and Previous returns to page 1. Done, or the
 * close icon on either page through OnTutorialClosedListener, reports leaving the screen and calls
 * closeAndReset. That hides the overlay, restores the page-1 state for the next showing and posts
 * ClosedHomeTutorialEvent on the bus.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ClosedHomeTutorialEvent;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;

import javax.inject.Inject;

public class HomeTutorialLayout extends RelativeLayout implements View.OnClickListener {

	@Inject
	MetricsReporter metricsReporter;
	@Inject
	BusProvider bus;

	private View view;
	private MainTutorial1Layout mainTutorial1Layout;
	private MainTutorial2Layout mainTutorial2Layout;

	private View tvPrevious;
	private View tvNext;
	private View tvDone;

	/**
	 * Implemented here and handed to each page, which calls it when its close icon is tapped.
	 */
	public static interface OnTutorialClosedListener {

		public abstract void onTutorialClosed();

	}

	public HomeTutorialLayout(Context context) {
		super(context);
		init(context);
	}

	public HomeTutorialLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Injection runs after inflation and before onInitializeView, so the reporter and bus are set
	 * before any click listener can use them. getLayoutResId may be overridden, but the layout
	 * must hold every id that onInitializeView looks up.
	 */
	protected void init(Context context) {
		view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
		Application.get(context).inject(this);
		onInitializeView(view);
	}

	protected int getLayoutResId() {
        return R.layout.layout_home_tutorial;
    }

	private void onInitializeView(View view) {
		mainTutorial1Layout = view.findViewById(R.id.mainTutorial1Layout);
		mainTutorial2Layout = view.findViewById(R.id.mainTutorial2Layout);

		mainTutorial1Layout.setOnTutorialClosedListener(new OnTutorialClosedListener() {

			@Override
			public void onTutorialClosed() {
				metricsReporter.reportButtonPress("closeTutorial1");
                metricsReporter.reportLeaveScreen(Event.EventScreen.HOME_TUTORIAL);
				closeAndReset();
			}
		});

		mainTutorial2Layout.setOnTutorialClosedListener(new OnTutorialClosedListener() {

			@Override
			public void onTutorialClosed() {
				metricsReporter.reportButtonPress("closeTutorial2");
                metricsReporter.reportLeaveScreen(Event.EventScreen.HOME_TUTORIAL);
				closeAndReset();
			}
		});

		tvPrevious = view.findViewById(R.id.tut_previous);
		tvNext = view.findViewById(R.id.tut_next);
		tvDone = view.findViewById(R.id.tut_done);

		tvPrevious.setOnClickListener(this);
		tvNext.setOnClickListener(this);
		tvDone.setOnClickListener(this);
	}

	/**
	 * Puts the buttons and pages back into the first-page state so a later showing starts on page
	 * 1, then reports the dismissal and notifies bus subscribers.
	 */
	public void closeAndReset() {
		mainTutorial1Layout.setVisibility(View.VISIBLE);
		mainTutorial2Layout.setVisibility(View.GONE);
		setVisibility(View.GONE);

		tvNext.setVisibility(View.VISIBLE);
		tvPrevious.setVisibility(View.GONE);
		tvDone.setVisibility(View.GONE);

        metricsReporter.reportTutorialDismissed();
        bus.post(new ClosedHomeTutorialEvent());
	}

	public void setCenterIcon(String centerIcon) {
		if (mainTutorial1Layout != null) {
			mainTutorial1Layout.setCenterIcon(centerIcon);
		}
		if (mainTutorial2Layout != null) {
			mainTutorial2Layout.setCenterIcon(centerIcon);
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by identity; a click from any other view does nothing.
		if (v == tvPrevious) {
            metricsReporter.reportButtonPress("prevTutorial");
			tvNext.setVisibility(View.VISIBLE);
			tvPrevious.setVisibility(View.GONE);
			tvDone.setVisibility(View.GONE);
			mainTutorial1Layout.setVisibility(View.VISIBLE);
			mainTutorial2Layout.setVisibility(View.GONE);
		} else if (v == tvNext) {
            metricsReporter.reportButtonPress("nextTutorial");
			tvNext.setVisibility(View.GONE);
			tvPrevious.setVisibility(View.VISIBLE);
			tvDone.setVisibility(View.VISIBLE);
			mainTutorial1Layout.setVisibility(View.GONE);
			mainTutorial2Layout.setVisibility(View.VISIBLE);
		} else if (v == tvDone) {
            metricsReporter.reportButtonPress("doneTutorial");
            metricsReporter.reportLeaveScreen(Event.EventScreen.HOME_TUTORIAL);
			closeAndReset();
		}
	}
}
