/*
 * Runs the start-up path against a local stub backend, then dumps the final window as a flat
 * outline. start() opens the server, creates the manifest's content providers, and follows started
 * activities for at most five hops before calling print(). The server is stopped in finally,
 * whether or not the walk succeeds.
 */
package com.solrolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app as Android does, under Robolectric: the Application from the manifest, then the
 * launcher SplashActivity, following each screen it starts; prints the screen it reached.
 * Run by build/start.sh (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        try {
            installProviders();
            // setup() drives the splash screen through its lifecycle up to visible, so any intents
            // it sends right away are already recorded.
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int step = 0; step < 5; step++) {
                // Idling runs posted work first, so an activity started from a handler or callback
                // shows up in the check below.
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // The started intent must name a component, and that activity is built with the
                // intent so its extras reach it. For example, if splash starts a screen that
                // starts nothing, step 0 builds that screen, step 1 breaks, and that screen is
                // printed.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            backend.stop();
        }
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves that to the caller. */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        // Each test's Application stands for a new process, which starts without the last one's WorkManager.
        java.lang.reflect.Field defaultInstance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // Passing the manifest's ProviderInfo to create() gives each provider its declared
        // authority.
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(
                    (Class<? extends android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // For example, a visible Button with id login and text Sign in prints "  button #login:
        // Sign in". A view with no id leaves the #name out.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // EditText is tested first because it is also a TextView, and for it the hint is printed
        // rather than any typed text.
        if (view instanceof EditText) {
            System.out.println(indent + "field" + id + ": " + ((EditText) view).getHint());
        } else if (view instanceof Button || (view.isClickable() && view instanceof TextView)) {
            System.out.println(indent + "button" + id + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text" + id + ": " + ((TextView) view).getText());
        } else if (view.isClickable()) {
            System.out.println(indent + "control" + id + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children reuse the same indent, so the output is a flat list in depth-first
                // order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
