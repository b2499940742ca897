package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.sdk.v2.Gender;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The main screen as the launcher opens it for a user who signed up with a photo, with the Remote
 * Config server's values in force (the launcher fetches them).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Signs up and opens the launcher (with the link, if any) and then the main screen it starts. */
    public static ActivityController<MainActivity> open(String token, String firstName, Gender gender, String link) throws Exception {
        SignedUpUsers.uploadPicture(SignedUpUsers.signIn(token, firstName, gender), true);
        return open(link);
    }

    /** Opens the launcher (with the link, if any) and then the main screen it starts, for the signed-in user. */
    public static ActivityController<MainActivity> open(String link) throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = start(next);
        // The launcher finished as it started the main screen, which the system ends once the main screen shows.
        splash.pause().stop().destroy();
        return main;
    }

    /** Starts the main screen with this Intent (the launcher's, or a link's) for the signed-in user. */
    public static ActivityController<MainActivity> start(Intent intent) throws Exception {
        // Its first frame: the home deck's radar draws its dots only after a draw has measured it.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Then the radar drawn as a device draws it before it samples its dots (Robolectric runs
        // the radar's animation without drawing).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment").getChildFragmentManager().findFragmentByTag("tab_HOME");
        ((ViewGroup) home.requireView().findViewById(R.id.progressBar)).getChildAt(1).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // The user goes on once the achievements that the main screen loads as it starts are in (the
        // Me tab's pages are built with them).
        AchievementManager achievements = SignedUpUsers.graph().exposeAchievementManager();
        await("the achievements", () -> achievements.getAchievementList() != null);
        return main;
    }

    /** Taps one of the main screen's tabs (0 Home, 1 Matches, 2 Likes, 3 Me). */
    public static void tab(ActivityController<MainActivity> main, int position) {
        Fragment tabs = main.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        ((TabLayout) tabs.getView().findViewById(R.id.sliding_tabs)).getTabAt(position).select();
    }

    /**
     * Runs the main looper, moving its clock, until the condition holds (at most 20 seconds): with
     * frames paused, the next frame holds back the looper's tasks until the clock moves.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The next screen the app starts. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger's tap on the view, as the screen delivers it. */
    public static void tap(MainActivity activity, View view) {
        tapAt(activity, view, 0.5f, 0.5f);
    }

    /** A finger's tap at the given fractions of the view's width and height. */
    public static void tapAt(MainActivity activity, View view, float across, float down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across, y = at[1] + view.getHeight() * down;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The shown text view in the view with this text. */
    public static View shown(View view, String text) {
        return shown(view, text::contentEquals);
    }

    /** The shown text view in the view whose text passes the check. */
    public static View shown(View view, Predicate<CharSequence> text) {
        if (view instanceof TextView && text.test(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
