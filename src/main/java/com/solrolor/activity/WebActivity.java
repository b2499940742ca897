/*
 * Sets up a WebView with JavaScript enabled and routes every link the page follows through
 * handleUrl. Only the url from the intent goes through a SolrolorUrlLoader; links that handleUrl
 * declines are loaded by the WebView itself. The WebView follows the activity's lifecycle: it is
 * resumed, paused and destroyed with the activity, and back steps through its history before
 * leaving. onPageStartedLoading and onPageFinishedLoading are protected hooks a subclass can
 * override.
 */
package com.solrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrolor.R;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.urlprocessor.SolrolorUrlProcessor;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper;

import javax.inject.Inject;

/**
 * The in-app browser for the page given under "key_url". The app's own pages are fetched and their
 * tags filled in through the UrlProcessor; links in the app's scheme open the main screen, and
 * links that the remote config lists open in the device's browser.
 */
public class WebActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;
    @Inject
    UrlProcessor urlProcessor;

    private WebView webView;

    /**
     * Builds the intent that onCreate reads; a null or empty url makes the screen finish at once.
     */
    public static Intent getStartIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the url itself, which must happen
                // once handleUrl has started another activity for it.
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onPageStartedLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageFinishedLoading(url);
            }
        });

        String url = getIntent().getStringExtra("key_url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The starting url faces the same check as clicked links: if it was sent to the main
        // screen or the device browser, nothing is left to show here, so the activity closes.
        if (!handleUrl(url)) {
            new SolrolorUrlLoader(new SolrolorUrlProcessor(new LanguageHelper(this)), urlProcessor, new ViewGroupLoaderHelper())
                    .loadUrl(webView, url);
        } else {
            finish();
        }
    }

    /**
     * @return true when the url was sent out of this browser
     */
    private boolean handleUrl(String url) {
        if (SchemeUtil.startsWith(url)) {
            startActivity(new Intent(this, MainActivity.class).setData(Uri.parse(url)));
            return true;
        }
        // configManager is inherited and may be null, in which case only the scheme check above
        // can send a url out.
        if (configManager != null && configManager.getLinksToOpenInBrowser().contains(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /**
     * Empty here; a subclass can override it to react when a page starts loading.
     */
    protected void onPageStartedLoading(String url) {
    }

    /**
     * The page's title becomes the screen's title.
     */
    protected void onPageFinishedLoading(String url) {
        // A page with no title leaves the screen's current title in place.
        if (!TextUtils.isEmpty(webView.getTitle())) {
            setTitle(webView.getTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.WEB);
    }

    @Override
    protected void onPause() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.WEB);
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history; only when no earlier page remains does it
        // close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
