/*
 * Base activity that, in onCreate, applies the default language and injects dependencies. It then
 * picks a theme from the config and registers a bus handler that clears the session and restarts
 * at login when authorization fails. While resumed, the activity itself is registered on the bus
 * and the app is marked as in the foreground. It offers an optional circular reveal entrance when
 * the intent carries a center point, and back presses reverse that reveal. It also manages a
 * single popup, hides the keyboard on touches outside text fields, and shows popups, snackbars and
 * dialogs for contact, match and achievement events.
 */
package com.solrolor.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.JustGotSacrificedEvent;
import com.solrolor.bus.NewMatchPnEvent;
import com.solrolor.bus.ShowSnackbarMessageEvent;
import com.solrolor.bus.UILaunchAchievementDialogEvent;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.matchmaker.MatchMakerHelper;
import com.solrolor.report.GAManager;
import com.solrolor.scheduler.TaskWorkerScheduler;
import com.solrolor.sdk.v2.AuthorizationErrorReason;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import io.codetail.animation.ViewAnimationUtils;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;

import timber.log.Timber;

public class BaseActivity extends ActivityManagePermission {

    @Inject
    BusProvider bus;
    @Inject
    ProfileManager profileManager;
    @Inject
    GAManager gaManager;
    @Inject
    protected ConfigManager configManager;

    /**
     * A separate listener object registered from onCreate to onDestroy. Unlike this activity,
     * which is on the bus only while resumed, it receives authorization failures even while the
     * activity is paused.
     */
    private Object authorizationFailedHandler;

    private PopupWindow myPopupWindow;
    private int revealAnimationCenterX;
    private int revealAnimationCenterY;
    protected boolean isRevealedViaCircularAnimation;
    /**
     * Cleared by doNotInject. onCreate reads it after super.onCreate, so a subclass must call
     * doNotInject before calling super.onCreate for the skip to take effect.
     */
    private boolean allowInjection = true;

    /**
     * True only between onResume and onPause; it gates snackbar display.
     */
    private boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.applyDefaultLanguage(this);

        // Any activity other than MainActivity is injected whenever injection is allowed, while
        // MainActivity is injected only once the user graph exists. When injection is skipped, the
        // injected fields stay null, which is why configManager and bus are null-checked below.
        if (!(this instanceof MainActivity) || Application.get(this).isUserGraphAvailable()) {
            if (allowInjection) {
                Application.get(this).inject(this);
            }
        }

        // Set the theme to one of the predefined styles depending on the config values
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configManager != null) {
            if (configManager.getEnableLightTheme()) {
                setTheme(R.style.SolrolorTheme_LightGray);
            } else {
                setTheme(R.style.SolrolorTheme);
            }

            if (configManager.getEnableNewDesign2023()) {
                setTheme(R.style.SolrolorTheme_Theme2023);
            }
        }

        // Not limited by the SDK check above: with the 2023 design, the status bar is white with
        // dark icons.
        if (configManager != null && configManager.getEnableNewDesign2023()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        authorizationFailedHandler = new Object() {
            @SuppressWarnings("unused")
            @Subscribe
            public void onAuthorizationFailed(ThriftConnector.AuthorizationFailedEvent event) {
                // A TOKEN_ALREADY_ASSIGNED failure is ignored entirely; no token is cleared and no
                // logout happens.
                if (event.reason == AuthorizationErrorReason.TOKEN_ALREADY_ASSIGNED) return;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                // The Facebook access token is cleared whether or not a user profile is stored.
                if (accessToken != null) {
                    AccessToken.setCurrentAccessToken(null);
                }
                // The full logout and the jump to login happen only when a user exists. The
                // clear-task and new-task flags make the login screen the root of a fresh task, so
                // back cannot return to the logged-out screens.
                if (profileManager.hasUser()) {
                    profileManager.logout(getApplicationContext());
                    profileManager.clearAllPhoneTokens();
                    Application.get(BaseActivity.this)
                               .logout();
                    Intent intent = new Intent(BaseActivity.this, NewLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        };
        if (bus != null) {
            bus.register(authorizationFailedHandler);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The reveal runs only when the X extra is present; a missing Y extra defaults to 0. A
        // layout without circular_reveal_layout then throws instead of showing unanimated.
        if (getIntent().hasExtra("RevealAnimationCenterX")) {
            View rootView = findViewById(R.id.circular_reveal_layout);
            if (rootView != null) {
                startCircularRevealAnimation(savedInstanceState, rootView, getIntent().getIntExtra("RevealAnimationCenterX", 0),
                        getIntent().getIntExtra("RevealAnimationCenterY", 0));
            } else {
                throw new IllegalArgumentException("A View with id circular_reveal_layout must be present in the layout.");
            }
        }
    }

    protected void doNotInject() {
        allowInjection = false;
    }

    public void startCircularRevealAnimation(Bundle savedInstanceState, final View rootLayout, int centerX, int centerY) {
        // Runs only on a fresh creation; after recreation with saved state the view is left as
        // inflated and no reveal runs.
        if (savedInstanceState == null) {
            rootLayout.setVisibility(View.INVISIBLE);

            final int x = centerX;
            final int y = centerY;

            ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Waits for the first layout pass because the reveal radius needs the view's
                // measured size. The listener removes itself first, so the reveal starts once.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootLayout.getViewTreeObserver()
                                  .removeOnGlobalLayoutListener(this);
                        circularRevealActivity(rootLayout, x, y);
                    }
                });
            }
        }
    }

    private void circularRevealActivity(View rootLayout, int centerX, int centerY) {
        this.revealAnimationCenterX = centerX;
        this.revealAnimationCenterY = centerY;
        isRevealedViaCircularAnimation = true;

        // The end radius is the larger side: for a 1080 by 1920 view the circle grows from 0 to
        // 1920 pixels around the given center.
        float finalRadius = Math.max(rootLayout.getWidth(), rootLayout.getHeight());

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, centerX, centerY, 0, finalRadius);
        circularReveal.setDuration(250);

        // The view stays hidden until the animation starts, so the full content does not show
        // before the circle begins growing.
        rootLayout.setVisibility(View.INVISIBLE);

        circularReveal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Relayouts and redraws after the reveal ends or is cancelled, so the view settles
                // in its normal state.
                rootLayout.requestLayout();
                rootLayout.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rootLayout.requestLayout();
                rootLayout.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        circularReveal.start();

    }

    /**
     * Closing current activity with circular reveal
     * animation before actually closes the activity
     */
    public void reverseCircularRevealAnimation(final View rootLayout) {
        // The circle shrinks back into the center stored by the entrance reveal. An activity never
        // revealed this way simply finishes.
        if (isRevealedViaCircularAnimation) {
            float finalRadius = Math.max(rootLayout.getWidth(), rootLayout.getHeight());
            final Animator circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, revealAnimationCenterX, revealAnimationCenterY, finalRadius, 0);
            circularReveal.setDuration(250);
            circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());

            // finish anyway if the animation has not ended in time
            final Runnable finishUp = new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                        circularReveal.cancel();
                    }
                }
            };
            rootLayout.postDelayed(finishUp, 350);

            circularReveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removes the pending fallback so the timer does not run after the animation
                    // has already finished the activity.
                    rootLayout.removeCallbacks(finishUp);
                    rootLayout.setVisibility(View.INVISIBLE);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    rootLayout.removeCallbacks(finishUp);
                    rootLayout.setVisibility(View.INVISIBLE);
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            circularReveal.start();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            // Balances the registration made in onCreate when the bus was available.
            bus.unregister(authorizationFailedHandler);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration of this activity is paired with onPause, so it is on the bus only while
        // resumed.
        isVisible = true;
        if (bus != null) {
            bus.register(this);
        }
        Application.setAppInForeground();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so no snackbar is shown while pausing.
        isVisible = false;
        super.onPause();
        if (bus != null) {
            bus.unregister(this);
        }
        Application.setAppInBackground();
    }

    public void onNewContact(ContactsManager.ContactListNewEntry newEntry) {
        // Match makers and contacts not visible anywhere produce neither the popup nor the metric.
        if (new MatchMakerHelper().isUserMatchMaker(newEntry.contact)) {
            //skip this pop up for match makers
            return;
        }
        if (!newEntry.contact.isVisibleAnywhere()) return; //skip hidden user
        ShowPopupManager.showPopupJustMatch(newEntry.contact, this, configManager);
        gaManager.sendMetric(6);
    }

    public void onJustGotSacrificed(JustGotSacrificedEvent justGotSacrificedEvent) {
        ShowPopupManager.showPopupJustGotSacrificed(justGotSacrificedEvent.contactId, justGotSacrificedEvent.contactName, justGotSacrificedEvent.contactAvatar, this);
    }

    public void onShowSnackbarMessageEvent(ShowSnackbarMessageEvent event) {
        if (isVisible) {
            SolrolorSnackbar solrolorSnackbar = new SolrolorSnackbar(this);
            solrolorSnackbar.showMessageFromNotification(event.getMessage(), event.getTitle(), event.getImageUrl());
        }
    }

    public void onNewMatchPnEvent(NewMatchPnEvent newMatchPnEvent) {
        // The first match is inferred from the got_first_match preference reading false. This
        // method does not set that flag.
        boolean isFirstMatch = !SharedPreferenceUtils.getBooleanValue(this, "got_first_match");
        Timber.e("gei, onNewMatchPnEvent -> base activity, isFirstMatch: %s", isFirstMatch);
        if (isFirstMatch) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", CardType.DYNAMIC_LAYOUT.getValue());
            TaskWorkerScheduler.scheduleTargetedCardsWorker(this, bundle);
        }
    }

    /**
     * Shows the dialog of the achievement a push reported; a profile-rating reward shows the
     * rating dialog until achievements are available.
     */
    public void onUILaunchAchievementDialogEvent(UILaunchAchievementDialogEvent event) {
        // A type of -1 shows nothing.
        if (event.getAchievmentType() != -1) {
            if (!SharedPreferenceUtils.getBooleanValue(this, "achievements_available") && AchievementManager
                    .isProfileRatingReward(event.getAchievmentType())) {
                ShowPopupManager.showProfileRatingDialog(this);
            } else {
                ShowPopupManager.showAchievementDialog(this, event.getAchievmentType(), true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press priority: dismiss a showing popup first, otherwise reverse a circular reveal,
        // otherwise use the default behaviour.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.dismiss();
        } else if (isRevealedViaCircularAnimation) {
            reverseCircularRevealAnimation(findViewById(R.id.circular_reveal_layout));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on any touch while focus is on a view that is not an EditText.
        // The touch itself is still dispatched normally.
        if (isHideKeyBoardWhenTouchOutsideEditText() && getCurrentFocus() != null && !(getCurrentFocus() instanceof EditText)) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Holds at most one popup: a showing predecessor is dismissed before being replaced. Passing
     * null just drops the reference.
     */
    public void setMyPopupWindow(PopupWindow popupWindow) {
        if (myPopupWindow != null && myPopupWindow.isShowing()) myPopupWindow.dismiss();
        myPopupWindow = popupWindow;
    }

    public int resolveColor(int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value, and the raw
        // data word is returned. For a color attribute that is the ARGB value; if the attribute is
        // not in the theme, data stays at its initial 0.
        getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Override this to disable hiding the keyboard when touching outside an EditText.
     */
    protected boolean isHideKeyBoardWhenTouchOutsideEditText() {
        return true;
    }
}
