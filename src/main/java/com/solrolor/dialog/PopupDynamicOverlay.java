/*
 * Swipable dialog that shows a server-defined overlay for one screen, either a GIF image or a web
 * page. onCreate injects the dependencies and reads the screen name from the arguments. It then
 * asks DynamicOverlayManager for a matching overlay, and dismisses itself without showing anything
 * when either is missing. When an overlay is found, onCreate raises a per-overlay repeat counter
 * in shared preferences and reports a screen view. getLayoutResourceId and setupView read the
 * overlay field, so they rely on it being non-null. In the web variant, link taps are intercepted:
 * close links dismiss the dialog, app links open WebActivity, and other links load in place. Swipe
 * exits notify an optional dismiss listener and report leaving the screen.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrolor.Application;
import com.solrolor.activity.WebActivity;
import com.solrolor.data.managers.DynamicOverlayManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.R;
import com.solrolor.views.BlurredLoadingImageView;

import javax.inject.Inject;

public class PopupDynamicOverlay extends SwipableDialog {

    @Inject
    DynamicOverlayManager dynamicOverlayManager;

    @Inject
    SolrolorProfile solrolorProfile;

    @Inject
    MetricsReporter metricsReporter;

    /**
     * Holds the requested screen name until an overlay is found, then the overlay's own name,
     * which is the name sent to metrics.
     */
    private String screeName = "";
    private DynamicOverlayManager.Overlay overlay;
    private DialogInterface.OnDismissListener dismissListener;
    private WebView webView;
    private BlurredLoadingImageView imageView;

    /**
     * Argument key; a dialog created without it is dismissed in onCreate.
     */
    public static String EXTRA_SCREEN_NAME = "extra_screen_name";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the manager and profile are used below, since they are null until
        // injected.
        Application.get(getActivity()).inject(this);
        // Without a screen name there is nothing to look up, so the dialog is closed before any
        // view is built.
        if (getArguments() == null || !getArguments().containsKey(EXTRA_SCREEN_NAME)) {
            setShowsDialog(false);
            dismiss();
            return;
        }
        screeName = getArguments().getString(EXTRA_SCREEN_NAME);
        overlay = dynamicOverlayManager.getOverLaysForScreen(getContext(), screeName, solrolorProfile);
        if(overlay == null) {
            // No dialog is built, as its layout and views need the overlay.
            setShowsDialog(false);
            dismiss();
            return;
        }
        // From here on, metrics use the overlay's name rather than the screen it was requested
        // for.
        screeName = overlay.getName();

        // One counter per screen and overlay pair, e.g. screen "home" with overlay "promo" gives
        // "home_promo_repeatCount"; a stored 2 is saved back as 3 each time an overlay is found
        // here.
        String key = overlay.getScreenName() + "_" + overlay.getName() + "_repeatCount";
        int count = SharedPreferenceUtils.getIntValue(getContext(), key);
        count++;

        Log.d("DynamicOverlayManager", "incrementing already repeated count for key(" + key + ") = " + count);
        SharedPreferenceUtils.saveIntValue(getContext(), key, count);

        // An overlay with a null name is reported under the generic OVERLAY screen; the exit
        // handlers use the same rule.
        if (screeName != null) {
            metricsReporter.reportShowScreen(screeName);
        } else {
            metricsReporter.reportShowScreen(Event.EventScreen.OVERLAY);
        }
    }

    @Override
    public void setupView(View view) {
        // An overlay that is neither GIF nor web page gets the web layout but loads nothing, and
        // is still flagged as displayed.
        if (overlay.isGif()) {
            imageView = view.findViewById(R.id.image);
            imageView.setUrl(overlay.getImageUrl(), true, false);
        } else if (overlay.isWebPage()) {
            webView = view.findViewById(R.id.webview);
            initializeWebView();
            webView.loadUrl(overlay.getWebUrl());
        }
        overlay.displayedAlready = true;
    }

    @Override
    public int getLayoutResourceId() {
        // Any overlay that is not a GIF gets the web layout, so setupView must look up views that
        // this choice inflated.
        return overlay.isGif() ? R.layout.popup_dynamic_overlay_gif : R.layout.popup_dynamic_overlay_web;
    }

    private void initializeWebView() {
        webView.setPadding(0, 0, 0, 0);
        // Used with overview mode and wide viewport, the smallest initial scale lets the page zoom
        // out to fit the dialog width.
        webView.setInitialScale(1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        // Consuming long clicks stops the WebView's text selection and context actions.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return processUrl(url, view);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Starts as true, so below Lollipop this overload blocks the load instead of
                // routing it.
                boolean isHandled = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    isHandled = processUrl(url, view);
                }

                return isHandled;
            }

            private boolean processUrl(String url, WebView view) {
                boolean isHandled = false;
                if (url.contains("overlay-close")) {
                    dismiss();
                    isHandled = true;
                } else if (url.contains("solrolor://")) {
                    Uri uri = Uri.parse(url);
                    String urlString = uri.getQueryParameter("url");
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("key_url", urlString);
                    // Starts the activity in a new task, as the intent's flags request.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dismiss();
                    isHandled = true;
                } else {
                    view.loadUrl(url);
                }

                return isHandled;
            }
        });
    }

    @Override
    public void onLeftExit() {
        super.onLeftExit();
        if (dismissListener != null) {
            // The dialog argument is passed as null, so a listener must not rely on it.
            dismissListener.onDismiss(null);
        }
        if (screeName != null) {
            metricsReporter.reportLeaveScreen(screeName);
        } else {
            metricsReporter.reportLeaveScreen(Event.EventScreen.OVERLAY);
        }
    }

    @Override
    public void onRightExit() {
        super.onRightExit();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        if (screeName != null) {
            metricsReporter.reportLeaveScreen(screeName);
        } else {
            metricsReporter.reportLeaveScreen(Event.EventScreen.OVERLAY);
        }
    }
}
