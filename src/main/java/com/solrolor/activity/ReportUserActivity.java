/*
 * Lets the user report another user in two steps on a ViewFlipper: a reason button on page 0, then
 * optional feedback and submit on page 1. Submitting sends the token, the offender id parsed to an
 * int and the reason text plus feedback through thriftConnector.reportOffence. The outcome arrives
 * later as a ReportOffenceResponse on the bus, which either finishes with RESULT_OK or restores
 * the button and shows an error toast. A global layout listener hides the header texts while the
 * soft keyboard takes up space.
 */
package com.solrolor.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrolor.api.ThriftConnector;
import com.solrolor.common.R;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.UiUtils;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import javax.inject.Inject;

public class ReportUserActivity extends BaseActivity implements
		View.OnClickListener {

	private final static String TAG = ReportUserActivity.class
			.getSimpleName();

	private ViewFlipper mReportFlipper;

	private EditText mUserFeedback;
	private ProgressBar mProgress;

	/**
	 * Index into mReportReason, set by the reason buttons: 0 inappropriate, 1 spam, 2 other.
	 */
	private int mSelectedReason = 2;

	private String reporter;
	private String offender;
	/**
	 * The array order must match the indices 0 to 2 assigned in onClick.
	 */
	private String[] mReportReason;
	private String[] photos;
	private Button mButtonReport;
	private TextView mReportUseText;
	private TextView mQuestionText;

	@Inject ThriftConnector thriftConnector;
	private Gson gson;
	private Typeface myTypeFace;

	private final int MESSAGE_LIMIT = 50;

	private View mRoot;
	private Button mBtnInappropriate;
	private Button mBtnOther;
	private Button mBtnSpam;
	/**
	 * Minimum height loss, in pixels, that counts as the soft keyboard being shown.
	 */
	private int mKeyBoardHeight;
	private boolean isKeyBoardVisible = false;

	@Inject MainConfigManager mainConfigManager;

	@Inject MetricsReporter metricsReporter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayUtil.setTheme(mainConfigManager, ReportUserActivity.this);

		if (getIntent() != null) {
			Bundle data = getIntent().getExtras();
			reporter = data.getString("key_reporter");
			offender = data.getString("key_offender");
			photos = data.getStringArray("key_photos");
			// finish() does not return, so the layout setup below still runs after the error
			// toast.
			if (offender == null || reporter == null) {
				Log.d(TAG, "data is not correct");
				Toast.makeText(ReportUserActivity.this,
						getString(R.string.error_report_failed),
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}

		setContentView(R.layout.activity_report_user);

		myTypeFace = Typeface.createFromAsset(getAssets(),
				getString(R.string.font_brandon_medium));

		mReportReason = getResources().getStringArray(
				R.array.inappropriate_reason_array);
		mReportFlipper = (ViewFlipper) findViewById(R.id.reportFlipper);
		mUserFeedback = (EditText) findViewById(R.id.etxtUserFeedback);
		mProgress = (ProgressBar) findViewById(R.id.progress);
		mButtonReport = (Button) findViewById(R.id.btnReport);
		mRoot = findViewById(R.id.root);
		mUserFeedback.setTypeface(myTypeFace);
		mBtnOther = (Button) findViewById(R.id.btnOther);
		mBtnSpam = (Button) findViewById(R.id.btnSpam);
		mBtnInappropriate = (Button) findViewById(R.id.btnInappropriate);
		mReportUseText = (TextView) findViewById(R.id.txtReportUser);
		mQuestionText = (TextView) findViewById(R.id.txtQuestion);

		/* Tracking */
		UiUtils.setHorizontalTracking(mButtonReport, 0.5f);
		UiUtils.setHorizontalTracking(mBtnOther, 0.5f);
		UiUtils.setHorizontalTracking(mBtnSpam, 0.5f);
		UiUtils.setHorizontalTracking(mBtnInappropriate, 0.5f);
		UiUtils.setHorizontalTracking(mReportUseText, 0.5f);
		/* Tracking : END */

		mBtnOther.setOnClickListener(this);
		mBtnSpam.setOnClickListener(this);
		mBtnInappropriate.setOnClickListener(this);

		mButtonReport.setOnClickListener(this);

		findViewById(R.id.btnCancel).setOnClickListener(this);

		// HTML escaping is off so characters such as < and = appear as-is in the logged response
		// JSON.
		gson = new GsonBuilder().disableHtmlEscaping().create();

		mKeyBoardHeight = getResources().getDimensionPixelSize(
				R.dimen.on_screen_keyboard_min_height);

		mRoot.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// For example a root view 1920 px tall and mRoot 1100 px tall give 820; if
						// the threshold is 500, the keyboard counts as visible.
						int heightDiff = mRoot.getRootView().getHeight()
								- mRoot.getHeight();

						if (heightDiff >= mKeyBoardHeight) {
							mReportUseText.setVisibility(View.INVISIBLE);
							mQuestionText.setVisibility(View.INVISIBLE);
							isKeyBoardVisible = true;
						} else {
							// Texts are restored only after an earlier hide, so ordinary layout
							// passes do not keep resetting visibility.
							if (isKeyBoardVisible) {
								mReportUseText.setVisibility(View.VISIBLE);
								mQuestionText.setVisibility(View.VISIBLE);
								isKeyBoardVisible = false;
							}
						}
					}
				});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnCancel:
			Log.d(TAG, "finishing activity");
			finish();
			break;
		case R.id.btnInappropriate:
			mSelectedReason = 0;
			// Page 1 of the flipper is the feedback and submit page.
			mReportFlipper.setDisplayedChild(1);
			break;
		case R.id.btnSpam:
			mSelectedReason = 1;
			mReportFlipper.setDisplayedChild(1);
			break;
		case R.id.btnOther:
			mSelectedReason = 2;
			mReportFlipper.setDisplayedChild(1);
			break;
		case R.id.btnReport:
            Log.d(TAG, "generating report to log");
            mProgress.setVisibility(View.VISIBLE);
            // Disabled so a second tap cannot send another report while one is pending; both
            // failure paths enable it again.
            mButtonReport.setEnabled(false);
            hideSoftKeyboard();
            try {
                // offender must be a decimal integer: "123" gives 123, while "abc" throws
                // NumberFormatException, caught below.
                int reportedUserId = Integer.parseInt(offender);

                String token = profileManager.getToken();

                String reportString = mReportReason[mSelectedReason];

                if(mUserFeedback.getText() != null) {
                    // For example reason "Spam" with feedback "fake profile" gives "Spam fake
                    // profile"; empty feedback leaves "Spam " with a trailing space.
                    reportString += " " + mUserFeedback.getText().toString();
                }

                // The result is not read here; success or failure arrives through
                // onReportOffenceResponse.
                thriftConnector.reportOffence(token, reportedUserId, reportString);
            } catch (NullPointerException | NumberFormatException ex) {
                Log.d(TAG, "error in creating ticket", ex);
                mProgress.setVisibility(View.INVISIBLE);
                mButtonReport.setEnabled(true);
                ToastMaker.makeToast(this, getString(R.string.error_report_failed), ToastMaker.DURATION.LONG);

            }
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// On the reason page back cancels with RESULT_CANCELED; on the feedback page it returns to
		// the reason page.
		if (mReportFlipper.getDisplayedChild() == 0) {
			Log.d(TAG, "finishing activity");
			setResult(RESULT_CANCELED);
			finish();
		} else {
			mReportFlipper.setDisplayedChild(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myTypeFace = null;
	}

	@Subscribe
	public void onReportOffenceResponse(ThriftConnector.ReportOffenceResponse response) {
        // RESULT_OK tells the calling activity that the report was accepted.
        if(response.isSuccessful()) {
            Log.d(TAG, "ticket was created succesfully");
            Log.d(TAG, gson.toJson(response));
            setResult(RESULT_OK);
            finish();
        } else {
            Log.d(TAG, "error in creating ticket");
            mProgress.setVisibility(View.INVISIBLE);
            mButtonReport.setEnabled(true);
            ToastMaker.makeToast(this, getString(R.string.error_report_failed), ToastMaker.DURATION.LONG);
        }
	}

	private void hideSoftKeyboard() {
		View view = getCurrentFocus();
		// With no focused view there is no window token to pass, so nothing is hidden.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			isKeyBoardVisible = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		metricsReporter.reportShowScreen(Event.EventScreen.REPORT);
	}

	@Override
	protected void onPause() {
		super.onPause();
		metricsReporter.reportLeaveScreen(Event.EventScreen.REPORT);
	}
}
