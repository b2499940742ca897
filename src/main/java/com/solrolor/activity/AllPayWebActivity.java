/*
 * Shows a payment page from HTML passed in the intent, inside a WebView with JavaScript enabled.
 * It starts fetching a CSS/JS configuration at creation. After each page finishes loading, it
 * applies whatever configuration is present: CSS rules go into one injected style sheet, and each
 * script entry is loaded as a URL. Loading the order result page closes the activity, and screen
 * show and leave events go to the metrics reporter.
 */
package com.solrolor.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.data.managers.AllPayPaymentPageCssJsConfigManager;
import com.solrolor.data.managers.model.AllPayPaymentPageCssJsConfigModel;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Log;

import java.util.List;

import javax.inject.Inject;

public class AllPayWebActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    AllPayPaymentPageCssJsConfigManager allPayPaymentPageCssJsConfigManager;

    private WebView mWebView;
    private String mOriginalScript;
    private TextView mHeaderTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        setContentView(R.layout.activity_allpay_web);
        // Requested before any page loads; if getConfigFileModel is still null when a page
        // finishes, that page gets no injection.
        allPayPaymentPageCssJsConfigManager.retrieveConfigFromServer();
        mWebView = findViewById(R.id.allpay_web_view);

        initActionBar();

        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                Log.d("AllPayWebActivity", "url : " + url);

                // Returning false lets the WebView load every URL itself; the override only logs.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url){

                // The comparison ignores case but covers the whole URL, so the result page with a
                // query string would not match. Execution continues after finish(), so injection
                // still runs on that page.
                if (url.equalsIgnoreCase("https://prod.app.example/allPay/order/result")) {
                    finish();
                }

                if (allPayPaymentPageCssJsConfigManager.getConfigFileModel() != null) {
                    AllPayPaymentPageCssJsConfigModel model = allPayPaymentPageCssJsConfigManager.getConfigFileModel();
                    if (model.getCssStyleList() != null && model.getCssStyleList().size() > 0) {
                        injectCssIntoWebView(view, model.getCssStyleList());
                    }

                    if (model.getJavascriptList() != null && model.getJavascriptList().size() > 0) {
                        String url2 = null;
                        // Each entry is passed to loadUrl as is, in list order; url2 just holds
                        // the current entry.
                        for (String js : model.getJavascriptList()) {
                            url2 = js;
                            view.loadUrl(url2);
                        }
                    }
                }
                Log.d("AllPayWebActivity", "url Finished : " + url);
            }

        });


        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must stay enabled for the javascript: URLs used for CSS and script injection.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.setWebChromeClient(new WebChromeClient());

        if (getIntent() != null && getIntent().hasExtra("key_html_script")) {
            mOriginalScript = getIntent().getStringExtra("key_html_script");
            // Loaded as text/html in UTF-8; without the extra, nothing is loaded.
            mWebView.loadData(mOriginalScript, "text/html", "UTF-8");
        }

        metricsReporter.reportShowScreen(Event.EventScreen.ALL_PAY_WEB);
    }

    /**
     * Sends one javascript: URL that creates a style sheet the first time on a page, then inserts
     * the given rules into it.
     */
    void injectCssIntoWebView(WebView webView, List<String> cssRules) {

        StringBuilder jsUrl = new StringBuilder();
        jsUrl.append("javascript:");

        // customSheet is declared with var at top level, so it becomes a page global: later calls
        // on the same page skip creation and reuse it, and a newly loaded page starts without it.
        jsUrl.append("if (typeof(document.head) != 'undefined' && typeof(customSheet) == 'undefined') {")
                .append("var customSheet = (function() {")
                .append("var style = document.createElement(\"style\");")
                .append("style.appendChild(document.createTextNode(\"\"));")
                .append("document.head.appendChild(style);")
                .append("return style.sheet;")
                .append("})();")
                .append("}");


        jsUrl.append("if (typeof(customSheet) != 'undefined') {");

        int cnt=0;
        for (String cssRule : cssRules) {

            // Rules go in at indexes 0, 1, 2 in turn. A two-rule list yields insertRule(first, 0)
            // then insertRule(second, 1), keeping their order. A second call on the same page
            // inserts its rules ahead of the earlier ones.
            jsUrl.append("customSheet.insertRule('").append(cssRule).append("', ").append(cnt++).append(");");
        }

        jsUrl.append("}");

        webView.loadUrl(jsUrl.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.ALL_PAY_WEB);
    }

    private void initActionBar() {
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_allpay_web, null);
        mHeaderTextView = v.findViewById(R.id.actionbar_header_text);

        v.findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Assumes the theme provides a support action bar; its header is replaced by the inflated
        // custom view with its own back button.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background_allpay));
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of stepping back through WebView history, and plays
        // the closing animation.
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
