/*
 * Shows a swipeable overlay card whose content is a web page loaded from the "url" argument, and
 * reports when the card is shown and left. Swiping the card dismisses it only while the embedded
 * PopupScrollWebView reports it is not scrolling, and both exits notify an optional
 * OnDismissListener of the exit side. Links in the page go through processUrl, which closes the
 * card, reports a metric or opens MainActivity with a deep link, and passes anything else to
 * solrolorUrlLoader. show commits with state loss allowed so a late call does not throw.
 */
package com.solrolor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.urlprocessor.SolrolorUrlProcessor;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper;
import com.solrolor.views.SwipeDismissTouchListener;

import javax.inject.Inject;

public class PopupWebView extends SwipableDialog {
    private static final String  EXTRA_URL = "url";

    private String url;
    private PopupScrollWebView webView;
    private CardView cardView;
    private OnDismissListener dismissListener;

    @Inject MetricsReporter metricsReporter;
    @Inject UrlProcessor urlProcessor;
    private SolrolorUrlLoader solrolorUrlLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        // Precondition: the fragment must be created with arguments, and the URL is read from the
        // EXTRA_URL key.
        url = getArguments().getString(EXTRA_URL);
        // The matching leave report is sent from onCancel, onLeftExit or onRightExit.
        metricsReporter.reportShowScreen(Event.EventScreen.DYNAMIC_OVERLAY_CARD);
        // urlProcessor must already be injected by the line above, since the loader is built with
        // it.
        solrolorUrlLoader = new SolrolorUrlLoader(new SolrolorUrlProcessor(new LanguageHelper(getContext())),urlProcessor, new ViewGroupLoaderHelper());
    }

    @Override
    public void setupView(View view) {
        // getSwipableView returns the wrapper FrameLayout (see SwipableDialog), so the area around
        // the card becomes transparent.
        getSwipableView().setBackgroundColor(Color.TRANSPARENT);
        cardView = view.findViewById(R.id.card_view);
        webView = view.findViewById(R.id.webview);
        // Touches on the web view drive a swipe of cardView; the callbacks below decide whether it
        // may be dismissed and which exit to report.
        webView.setOnTouchListener(
                new SwipeDismissTouchListener(
                        cardView,
                        null,
                        new SwipeDismissTouchListener.DismissCallbacks() {

                            @Override
                            public boolean canDismiss(Object token) {
                                // Dismissal is allowed only once an over-scroll has cleared the
                                // flag set by the last touch down.
                                return  !webView.isScrolling();
                            }

                            @Override
                            public void onDismiss(View view, Object token, boolean exitRight) {
                                    if (exitRight) {
                                        onRightExit();
                                    } else {
                                        onLeftExit();
                                    }
                            }
                        }));

        initializeWebView();

        //get url passed in argument and load it
        solrolorUrlLoader.loadUrl(webView, url);

        // Cancels a shown notification of type DYNAMIC_LAYOUT when the card opens.
        PushUtil.cancelNotification(getActivity(), TypeNotification.DYNAMIC_LAYOUT);
    }

    @Override
    protected int getThemeResource() {
        return R.style.BlurDialogTheme;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initializeWebView() {
        webView.setPadding(0, 0, 0, 0);
        // Scale 1 together with overview mode and a wide viewport lets the page fit the card width
        // instead of opening zoomed in.
        webView.setInitialScale(1);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        // Consuming long clicks, with long-click and haptic feedback also off, keeps the web view
        // from showing its long-press selection behavior.
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Both overloads, string-based and request-based, route to the same processUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return processUrl(url, view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return processUrl(request.getUrl().toString(), view);
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // shouldInterceptRequest runs off the main thread, so a URL matching
                // SchemeUtil.startsWith is handled by posting processUrl to the view; returning
                // null leaves the request to the WebView.
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    if( SchemeUtil.startsWith(url)){
                        view.post(() -> processUrl(url, view));
                        return null;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            private boolean processUrl(String url, WebView view){
                try {
                    // Checks run in order and by substring, so a URL containing "overlay-close"
                    // closes the card even if it also matches a later branch.
                    if(url.contains("overlay-close")){
                        onLeftExit();
                        return true;
                    } else if(SchemeUtil.isReportDeeplink(url)){
                        metricsReporter.reportButtonPressFromDeepLink(url);
                        return true;
                    } else if(url.contains("solrolor://")) {
                        // The URL becomes the intent data for MainActivity, and the card closes
                        // once the activity is started.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.setData(uri);
                        startActivity(intent);
                        dismiss();
                        return true;
                    }
                } catch (Exception e) {
                    // do nothing
                }
                // Unhandled URLs, and any whose handling threw, go through solrolorUrlLoader.
                solrolorUrlLoader.loadUrl(view, url);
                // Returning false lets the WebView go on loading the URL itself.
                return false;
            }
        });
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        // The listener receives a null DialogInterface plus the exit side; onCancel passes
        // rightExit as false.
        this.dismissListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(null, false);
        }
        metricsReporter.reportLeaveScreen(Event.EventScreen.DYNAMIC_OVERLAY_CARD);
    }

    /**
     * Also reached from processUrl for "overlay-close" links, so a page close counts as a left
     * exit.
     */
    @Override
    public void onLeftExit() {
        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null, false);
        }
        metricsReporter.reportLeaveScreen(Event.EventScreen.DYNAMIC_OVERLAY_CARD);
    }

    @Override
    public void onRightExit() {
        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null, true);
        }
        metricsReporter.reportLeaveScreen(Event.EventScreen.DYNAMIC_OVERLAY_CARD);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the state is saved; any other IllegalStateException is swallowed and the card is not
            // shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {}
    }


    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog, boolean rightExit);
    }

    /**
     * Holds a flag for canDismiss: a touch down sets it to true, and onOverScrolled sets it back
     * to false.
     */
    public static class PopupScrollWebView extends WebView {
        private boolean isScrolling;

        public PopupScrollWebView(Context context) {
            super(context);
            isScrolling = false;
        }

        public PopupScrollWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            isScrolling = false;
        }

        @Override
        protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            isScrolling = false;
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScrolling = true;
            }
            return super.onTouchEvent(event);
        }

        public boolean isScrolling() {
            return isScrolling;
        }
    }


}
