/*
 * Shows an external payment page in a WebView under a custom action bar. The URL comes from the
 * "key_url" intent extra. The WebViewClient closes the screen once a URL carrying the order marker
 * appears, and it retitles the header after each page. The menu copies or opens the current URL
 * and falls back to the launch URL. Screen show and leave events go to MetricsReporter in onCreate
 * and onPause.
 */
package com.solrolor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Log;

import javax.inject.Inject;

public class CodaPayWebActivity extends BaseActivity {

    private TextView mHeaderTextView;
    private WebView mWebView;
    private String mOriginalUrl;

    @Inject
    MetricsReporter metricsReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.no_anim);
        setContentView(R.layout.activity_coda_pay_web);

        mWebView = findViewById(R.id.webview);
        // initActionBar must run before the client is set or the first page loads, because it
        // creates mHeaderTextView and both of those write to it.
        initActionBar();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Any URL that contains this marker ends the activity; the check is a substring
                // match anywhere in the URL, query included.
                if (url.contains("OrderId=solrolor.credtis")) {
                    finish();
                }
                // Every URL, matching or not, is loaded in this same WebView instead of being
                // handed to another app.
                view.loadUrl(url);

                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView may report no title, and then the header falls back to the raw URL.
                if (view.getTitle() != null) {
                    mHeaderTextView.setText(view.getTitle());
                } else {
                    mHeaderTextView.setText(url);
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new WebChromeClient());

        // Without the "key_url" extra nothing is loaded, mOriginalUrl stays null and the header
        // text is not set here.
        if (getIntent() != null && getIntent().hasExtra("key_url")) {
            mOriginalUrl = getIntent().getStringExtra("key_url");
            Log.d("Solrolor8", mOriginalUrl);
            mWebView.loadUrl(mOriginalUrl);
            mHeaderTextView.setText(mOriginalUrl);
        }

        // This is reported once per onCreate, while the leave event in onPause is sent on every
        // pause.
        metricsReporter.reportShowScreen(Event.EventScreen.CODA_PAY_WEB);
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.CODA_PAY_WEB);
    }

    private void initActionBar() {
        // Inflated with a null parent because the action bar takes the view through setCustomView.
        View customActionBarView = LayoutInflater.from(this).inflate(R.layout.view_custom_action_bar, null);
        mHeaderTextView = customActionBarView.findViewById(R.id.txtHeader);
        customActionBarView.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(customActionBarView);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background_online_payment));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.copyLink) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String url;
            // getUrl returns null until a page has been loaded, so in that case the launch URL is
            // copied instead.
            if (mWebView.getUrl() != null) {
                url = mWebView.getUrl();
            } else {
                url = mOriginalUrl;
            }
            ClipData clip = ClipData.newPlainText("web_url", url);
            clipboard.setPrimaryClip(clip);
        } else if (item.getItemId() == R.id.openBrowser) {
            String url;
            if (mWebView.getUrl() != null) {
                url = mWebView.getUrl();
            } else {
                url = mOriginalUrl;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen rather than stepping back through the WebView's history,
        // and the screen slides out to the right.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

}
