/*
 * Hosts a QuestionnaireFragment for the user in "extra_user_id" and the mode in "extra_mode",
 * handing the whole intent extras to the fragment as arguments. The theme comes from
 * MainConfigManager before the layout is set. A new intent pops the back stack and adds a fresh
 * fragment with the new extras. Back press or a QuestionnaireCancelledEvent from the bus closes
 * the activity, and screen visits are reported as QUESTIONS.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.solrolor.R;
import com.solrolor.bus.QuestionnaireCancelledEvent;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.fragments.QuestionnaireFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class QuestionnaireActivity extends BaseActivity {

	private int point = 10;
	private String usedId;
	private int startMode = -1;

	@Inject
	MetricsReporter metricsReporter;

	@Inject MainConfigManager mainConfigManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Applied before setContentView so the layout is inflated with the chosen theme.
		DisplayUtil.setTheme(mainConfigManager, QuestionnaireActivity.this);

		if (getIntent() != null) {
			usedId = getIntent().getStringExtra("extra_user_id");
			// The default -1 doubles as the "no mode given" marker checked below.
			startMode = getIntent().getIntExtra("extra_mode", -1);
		}

		if (startMode == -1) {
			Log.d("QuestionnaireActivity", "invalid mode");
			finish();
		}

		if (usedId == null || usedId.equals("")) {
			Log.d("QuestionnaireActivity", "invalid user id");
			finish();
		}

		setContentView(R.layout.activity_questionnaire_container);
		// On recreation the fragment manager restores the fragment and its back stack entry
		// itself; adding again would stack a duplicate.
		if (savedInstanceState != null) return;

		Fragment questionnaireFragment = new QuestionnaireFragment();
		Bundle b = getIntent().getExtras();
		questionnaireFragment.setArguments(b);

		// The "questionnaire" back stack entry is what clearBackStack pops when a new intent
		// arrives.
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fragment_container, questionnaireFragment,
						"questionnaire")
				.addToBackStack("questionnaire").commit();
	}

	@Subscribe
	public void onQuestionnaireCancelledEvent(
			QuestionnaireCancelledEvent event) {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back closes the whole activity instead of popping the fragment entry.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Log.d("####", "starting new questionnaire");
		if (intent.getExtras() != null) {
			Log.d("####", intent.getExtras().toString());
		}

		// popBackStack is asynchronous; these pops are queued ahead of the add below, so they run
		// first.
		clearBackStack();

		Fragment questionnaireFragment = new QuestionnaireFragment();
		Bundle b = intent.getExtras();
		questionnaireFragment.setArguments(b);

		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fragment_container, questionnaireFragment,
						"questionnaire")
				.addToBackStack("questionnaire").commit();
	}

	private void clearBackStack() {
		int backStack = getSupportFragmentManager().getBackStackEntryCount();
		Log.d("####", "back stac count = " + backStack);
		// One pop per entry: a count of 1 pops once, and a count of 0 skips the loop.
		for (int i = backStack; i > 0; --i) {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		metricsReporter.reportLeaveScreen(Event.EventScreen.QUESTIONS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		metricsReporter.reportShowScreen(Event.EventScreen.QUESTIONS);
	}

}
