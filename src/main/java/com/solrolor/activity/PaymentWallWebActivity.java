/*
 * Shows the page named by the "extra_url" intent extra in a WebView under a custom top bar (title
 * text, secure icon, cancel button) with a loading bar, and finishes at once if the intent or that
 * extra is missing. Two inner clients share the loading bar: a page start resets and shows it, and
 * progress updates fill it and hide it at 100. Page titles replace the URL in the title text.
 * Closing through cancel, or through back when there is no earlier page, posts PaymentWindowClosed
 * on the inherited bus and then finishes.
 */
package com.solrolor.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.view.R;

import javax.inject.Inject;

public class PaymentWallWebActivity extends BaseActivity {

	private WebView webView;
	private ProgressBar loadingProgress;
	private ImageView cancel, secure;
	private TextView address;

	@Inject
	MetricsReporter metricsReporter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_wall);

		if (getIntent() == null) {
			finish();
		} else if (!getIntent().hasExtra("extra_url")) {
			finish();
		} else {
			String url = getIntent().getStringExtra("extra_url");
			Uri urlParams = Uri.parse(url);

			webView = findViewById(R.id.webView);
			initializeWebView();
			loadingProgress = findViewById(R.id.loadingProgress);
			// This must run before the address and cancel checks below, because it is what assigns
			// those fields; moved later, both would still be null and the URL text and cancel
			// listener would be skipped.
			styleActionBar();

			// loadingProgress is already assigned above, so the client callbacks that touch it can
			// safely fire once loading starts here.
			webView.loadUrl(urlParams.toString());
			if (address != null) {
				if (!url.startsWith("https")) {
					secure.setVisibility(View.GONE);
				}
				// The raw URL is only a placeholder; onReceivedTitle replaces it once the page
				// reports a title.
				address.setText(url);
			}
			if (cancel != null) {
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This is the same event onBackPressed posts, so subscribers see one
						// signal for either way of closing.
						PaymentWindowClosed windowClosed = new PaymentWindowClosed();
						bus.post(windowClosed);
						finish();
					}
				});
			}
		}
	}

	private void styleActionBar() {
		if (getActionBar() != null) {
			getActionBar().hide();
		}
		address = findViewById(R.id.title);
		cancel = findViewById(R.id.btnCancel);
		secure = findViewById(R.id.secure);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initializeWebView() {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);

		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		// Allow the page to openWindow without user interaction
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.setWebViewClient(new SolrolorWebViewClient());
		webView.setWebChromeClient(new SolrolorWebChromeClient());
	}

	@Override
	protected void onResume() {
		super.onResume();
		metricsReporter.reportShowScreen(Event.EventScreen.PAYMENT_WALL_WEB);
	}

	@Override
	protected void onPause() {
		super.onPause();
		metricsReporter.reportLeaveScreen(Event.EventScreen.PAYMENT_WALL_WEB);
	}

	/**
	 * Every page start resets the bar to 0 and shows it. SolrolorWebChromeClient hides it again at
	 * 100.
	 */
	class SolrolorWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			loadingProgress.setProgress(0);
			loadingProgress.setVisibility(View.VISIBLE);
		}
	}

	class SolrolorWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			loadingProgress.setProgress(newProgress);
			// Resetting to 0 before hiding means the bar is empty when the next onPageStarted
			// shows it again.
			if (newProgress == 100) {
				loadingProgress.setProgress(0);
				loadingProgress.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Null or empty titles are ignored, so the previous text (the URL or an earlier title)
			// stays.
			if (!TextUtils.isEmpty(title)) {
				if (address != null) {
					address.setText(title);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first; for example after A then B, back shows A, and a
		// second back posts the event and finishes.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			PaymentWindowClosed windowClosed = new PaymentWindowClosed();
			bus.post(windowClosed);
			finish();
		}
	}

	/**
	 * Carries no data; subscribers react only to its type.
	 */
	public static class PaymentWindowClosed {

	}
}
