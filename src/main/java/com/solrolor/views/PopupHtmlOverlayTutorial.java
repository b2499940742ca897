/*
 * Shows an HTML tutorial overlay in a swipeable dialog, for one of two tutorials, and closes it on
 * a touch or after five seconds. The caller sets the tutorial, an optional anchor view and a
 * listener before the view is built; setupView then loads that tutorial's configured URL. When the
 * page finishes loading, onPageFinished marks the tutorial as shown, reports the screen, reveals
 * the WebView and starts the five-second timer. Pause and resume of this dialog, or of any other
 * DialogFragment on the same FragmentManager, stop and restart that timer. Every closing path goes
 * through dismissTutorial, which runs only once.
 */
package com.solrolor.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.dialog.SwipableDialog;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.urlprocessor.SolrolorUrlProcessor;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper;
import com.solrolor.views.stackview.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PopupHtmlOverlayTutorial extends SwipableDialog {
    ConfigManager configManager;
    UrlProcessor urlProcessor;
    MetricsReporter metricsReporter;
    FirebaseDBConfigManager firebaseDBConfigManager;

    private WebView tutorialWebView;

    /**
     * Tutorial URLs, read from ConfigManager once in onCreate; later config changes are not picked
     * up by this dialog.
     */
    private String overlayTutorialProfileRating;
    private String overlayTutorialDailyPick;

    private Overlay currentTutorial;

    private View anchorView;

    /**
     * Set by the first dismissTutorial call so that later calls from the timer, a touch or
     * onCancel return early.
     */
    private boolean dismissed;
    /**
     * True once a pause has stopped a running timer; handleResume only starts a new timer when
     * this is set.
     */
    private boolean isTimerCancelledOnPause;
    /**
     * java.util.Timer, so its task runs on a background thread, not on the UI thread.
     */
    private Timer timer;
    /**
     * Root view passed to initParentView; onPageFinished replaces its touch listener with one that
     * dismisses the tutorial.
     */
    private View parentView;

    private TutorialListener tutorialListener;
    private SolrolorUrlLoader solrolorUrlLoader;
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getContext()).inject(this);

        overlayTutorialProfileRating = configManager.getOverlayTutorialProfileRating();
        overlayTutorialDailyPick = configManager.getOverlayTutorialDailyPick();

        // Both page loads and link taps inside the WebView go through this loader.
        solrolorUrlLoader = new SolrolorUrlLoader(new SolrolorUrlProcessor(new LanguageHelper(getContext())), urlProcessor, new ViewGroupLoaderHelper());
    }

    @Override
    public void setupView(View inflatedView) {
        tutorialWebView = inflatedView.findViewById(R.id.tutorial_webview);

        initializeTutorialWebView();

        // currentTutorial must be set before the dialog creates its view; if it is not, the dialog
        // closes straight away.
        if (currentTutorial != null) {
            showOverlayTutorial(currentTutorial);
        } else {
            try {
                dismiss();
            } catch (Exception e) {
                // dismiss failures are ignored
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerFragmentLifeCycleCallbacks();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterFragmentLifeCycleCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleResume();
    }

    /**
     * A resumed timer waits a full five seconds again, not the time left when it was paused.
     */
    private void handleResume() {
        if (isTimerCancelledOnPause && timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dismissTutorial();
                }
            }, TimeUnit.SECONDS.toMillis(5));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handlePause();
    }

    /**
     * Stops the timer and records that it was stopped, so handleResume can restart it.
     */
    private void handlePause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            isTimerCancelledOnPause = true;
        }
    }

    /**
     * Another DialogFragment opening over this one counts as a pause, and its closing counts as a
     * resume.
     */
    private void registerFragmentLifeCycleCallbacks() {
        fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                if (!(f instanceof PopupHtmlOverlayTutorial) && f instanceof DialogFragment) {
                    handlePause();
                }
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
                super.onFragmentPaused(fm, f);
                // onFragmentPaused of the other dialog is taken as the point where this tutorial
                // is visible again.
                if (!(f instanceof PopupHtmlOverlayTutorial) && f instanceof DialogFragment) {
                    handleResume();
                }
            }
        };
        // false means only fragments held directly by this FragmentManager are observed, not their
        // child fragments.
        getFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
    }

    /**
     * Registered in onStart and removed in onStop, so other dialogs are only tracked while this
     * one is started.
     */
    private void unregisterFragmentLifeCycleCallbacks() {
        if (fragmentLifecycleCallbacks != null) {
            getFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        }
    }

    private void initializeTutorialWebView() {
        // Kept invisible until onPageFinished calls showWebView, so a half-loaded page is never
        // shown.
        tutorialWebView.setVisibility(View.INVISIBLE);
        tutorialWebView.setPadding(0, 0, 0, 0);
        // A scale of 1, with overview mode and wide viewport, makes the WebView fit the page to
        // its width.
        tutorialWebView.setInitialScale(1);

        WebSettings settings = tutorialWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);

        tutorialWebView.setClickable(false);
        tutorialWebView.setFocusableInTouchMode(false);
        // Returning false leaves each touch to the WebView's own handling.
        tutorialWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Returning true consumes long presses, so no text selection or context menu opens on the
        // overlay.
        tutorialWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        tutorialWebView.setLongClickable(false);
        tutorialWebView.setHapticFeedbackEnabled(false);

        tutorialWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // If the activity is gone or finishing, nothing is shown and the dialog is
                // dismissed instead.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Until now initParentView's listener swallows touches; from here any touch on
                    // the background closes the tutorial.
                    parentView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            dismissTutorial();

                            return true;
                        }
                    });

                    if (tutorialListener != null) {
                        tutorialListener.onHtmlOverlayTutorialStarted(currentTutorial);
                    }

                    if (currentTutorial != null) {
                        increaseTutorialShownCount(currentTutorial);
                    }

                    showWebView();
                } else {
                    // Skips the dismiss when dismissTutorial already started closing the dialog.
                    if (!dismissed) {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            // dismiss failures are ignored
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return processUrl(url, view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return processUrl(request.getUrl().toString(), view);
            }

            private boolean processUrl(String url, WebView view) {
                solrolorUrlLoader.loadUrl(view, url);

                // false lets the WebView go on loading the URL after solrolorUrlLoader has handled
                // it.
                return false;
            }
        });
    }

    /**
     * Despite its name, it stores the tutorial's should-show flag as false, under its own key, in
     * local storage and in the Firebase config.
     */
    private void increaseTutorialShownCount(Overlay overlayTutorial) {
        if (overlayTutorial == Overlay.PROFILE_RATING) {
            TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(getActivity(), firebaseDBConfigManager,
                    "TUTORIAL_OVERLAY_PROFILE_RATING", false);
        } else if (overlayTutorial == Overlay.DAILY_PICK) {
            TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(getActivity(), firebaseDBConfigManager,
                    "TUTORIAL_OVERLAY_DAILY_PICK", false);
        }
    }

    /**
     * The auto-dismiss timer starts only here, once the page is visible.
     */
    private void showWebView() {
        reportShowScreenEvent();
        tutorialWebView.setVisibility(View.VISIBLE);
        // Fully transparent background (alpha 0), so the app stays visible behind the HTML.
        tutorialWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        tutorialWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The null check keeps a second onPageFinished from starting a second timer.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dismissTutorial();
                }
            }, TimeUnit.SECONDS.toMillis(5));
        }

        if (anchorView != null) {
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);
            int screenHeight = ScreenUtil.getScreenHeight(getActivity());
            // A y of 0 or less, as with an anchor that is off-screen or not laid out, leaves the
            // margin unchanged.
            if (locations[1] > 0) {
                // Distance from the anchor's bottom edge to the screen bottom; e.g. screen 2000,
                // anchor top 1500, height 100 gives 400, so the WebView's bottom meets the
                // anchor's bottom when its parent spans the screen.
                int bottomMargin = screenHeight - locations[1] - anchorView.getHeight();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tutorialWebView.getLayoutParams();
                lp.bottomMargin = bottomMargin;
                tutorialWebView.setLayoutParams(lp);
            }

            // Cleared so that a later load does not move the WebView again.
            anchorView = null;
        }
    }

    private void reportShowScreenEvent() {
        if (currentTutorial == null) {
            return;
        }

        switch (currentTutorial) {
            case PROFILE_RATING:
                metricsReporter.reportShowScreen(Event.EventScreen.OVERLAY_TUTORIAL_PROFILE_RATING);
                break;
            case DAILY_PICK:
                metricsReporter.reportShowScreen(Event.EventScreen.OVERLAY_TUTORIAL_DAILY_PICK);
                break;
        }
    }

    private void reportLeaveScreenEvent() {
        if (currentTutorial == null) {
            return;
        }

        switch (currentTutorial) {
            case PROFILE_RATING:
                metricsReporter.reportLeaveScreen(Event.EventScreen.OVERLAY_TUTORIAL_PROFILE_RATING);
                break;
            case DAILY_PICK:
                metricsReporter.reportLeaveScreen(Event.EventScreen.OVERLAY_TUTORIAL_DAILY_PICK);
                break;
        }
    }

    /**
     * Only loads the URL; showing, counting and reporting all wait for onPageFinished.
     */
    public void showOverlayTutorial(Overlay overlayTutorial) {
        switch (overlayTutorial) {
            case PROFILE_RATING: {
                loadTutorialWebViewUrl(overlayTutorialProfileRating);
                break;
            }
            case DAILY_PICK: {
                loadTutorialWebViewUrl(overlayTutorialDailyPick);
                break;
            }
        }
    }

    private void loadTutorialWebViewUrl(String url) {
        solrolorUrlLoader.loadUrl(tutorialWebView, url);
    }

    public void dismissTutorial() {
        dismissTutorial(false);
    }

    /**
     * isCancelled is true only from onCancel, where the dialog is already closing, so dismiss() is
     * skipped there while the listener is still told.
     */
    public void dismissTutorial(boolean isCancelled) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // The leave event is reported right away, on whatever thread called this, which may be the
        // timer thread.
        reportLeaveScreenEvent();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Posting to the WebView moves dismiss() and the listener call onto the UI thread, which
        // is needed when the timer calls this.
        tutorialWebView.post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        // dismiss failures are ignored
                    }
                }

                if (tutorialListener != null) {
                    tutorialListener.onHtmlOverlayTutorialClosed(currentTutorial);
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Releases the anchor so the dialog holds no reference to the caller's view after closing.
        anchorView = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        dismissTutorial(true);
    }

    @Override
    protected void initParentView(View view) {
        super.initParentView(view);
        parentView = view;

        // Consumes every touch on the root while the page loads, so taps do not reach views
        // underneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_html_overlay_tutorial;
    }

    /**
     * Must be called before the dialog creates its view, because setupView reads it once.
     */
    public void setCurrentTutorial(Overlay currentTutorial) {
        this.currentTutorial = currentTutorial;
    }

    public void setTutorialListener(TutorialListener tutorialListener) {
        this.tutorialListener = tutorialListener;
    }

    /**
     * Optional; showWebView uses it once to set the WebView's bottom margin, then clears it.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public enum Overlay {
        PROFILE_RATING, DAILY_PICK;
    }

    /**
     * onHtmlOverlayTutorialStarted fires after the page loads; onHtmlOverlayTutorialClosed fires
     * on every close, cancel included.
     */
    public interface TutorialListener {
        void onHtmlOverlayTutorialStarted(Overlay overlayTutorial);

        void onHtmlOverlayTutorialClosed(Overlay overlayTutorial);
    }
}
