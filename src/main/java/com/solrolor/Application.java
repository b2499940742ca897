/*
 * Android application class that, at process start, builds the Dagger app graph and a user-scoped
 * child graph from it, injects its own managers, and starts analytics, support, deep-link and
 * Firebase services. In onCreate, buildObjectGraphAndInject must run before any injected field is
 * used. The activity start and stop callbacks keep a count of started activities. When that count
 * moves between zero and one outside a configuration change, the registered
 * ApplicationLifecycleCallbacks hear that the app entered the foreground or the background. The
 * graphs, the context and the main-activity flags are static, so the whole process shares them.
 */
package com.solrolor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.solrolor.activity.MainActivity;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.fcm.NotificationSender;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.settings.FirstSessionSettings;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.utils.WebServiceCacheUtil;
import com.solrolor.zendesk.ZendeskInitializer;

import io.branch.referral.Branch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import timber.log.Timber;

public class Application extends MultiDexApplication implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * App graph, set by buildObjectGraphAndInject; it stays null until onCreate reaches that call,
     * which is what isUserGraphAvailable tests.
     */
    private static SolrolorComponent graph;
    /**
     * Child of graph. Each login call replaces it, including the call inside logout; inject and
     * getUserComponent read whichever instance is current.
     */
    private static UserComponent userComponent;

    private static boolean isMainActivityVisible = false;

    /**
     * True from MainActivity's onActivityCreated until any MainActivity's onActivityDestroyed.
     * With two MainActivity instances alive, destroying either one clears it.
     */
    private static boolean isMainActivityLaunched = false;

    /**
     * Number of activities started and not yet stopped; onActivityStarted increments it and
     * onActivityStopped decrements it.
     */
    private static int activityReferences = 0;

    /**
     * Taken from the last stopped activity, and while true it stops the zero/one crossings from
     * notifying listeners. Example: the only visible activity rotates, stop sets this true and the
     * count to 0 with no background event, then start brings the count to 1 with no foreground
     * event.
     */
    private static boolean isActivityChangingConfigurations;
    private static boolean isAppInForeground;
    /**
     * List of ApplicationLifecycleCallbacks, created on the first add; it stays null until a
     * listener is added, and the notify loops skip it while null.
     */
    private ArrayList mListeners;

    /**
     * Non-null from startAppLaunchTrace until the first stopAppLaunchTrace, which nulls it so the
     * trace is stopped once.
     */
    private Trace appLaunchTrace;

    /**
     * Duplicates are kept, so a listener added twice is notified twice per event.
     */
    public void addApplicationLifecycleCallbacks(ApplicationLifecycleCallbacks listener) {
        if (mListeners == null)
            mListeners = new ArrayList<ApplicationLifecycleCallbacks>();

        mListeners.add(listener);
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice needs two
     * removals.
     */
    public void removeApplicationLifecycleCallbacks(ApplicationLifecycleCallbacks listener) {
        if (mListeners == null)
            return;

        mListeners.remove(listener);
    }

    /**
     * Returns the application context stored in onCreate; it is null if called before onCreate has
     * run.
     */
    public static synchronized Context getContext() {
        return context;
    }

    private static Context context;

    /**
     * Set to this in onCreate and passed to SolrolorComponent.Initializer.init as the graph's
     * application.
     */
    Application instance;

    @Inject
    GAManager gaManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    AppflyerReporter appflyerReporter;

    @Inject
    BusProvider bus;

    @Inject
    ConfigManager configManager;
    @Inject
    RecentSwipeCountManager recentSwipeCountManager;

    @Inject
    MetricsReporter metricsReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        FlipperInitializer.Companion.init(this);
        instance = this;
        // Stored before the later onCreate steps, so code those steps reach can already use
        // getContext.
        context = getApplicationContext();
        com.solrolor.common.Application.setContext(getApplicationContext());

        // May return an empty string when the current process isn't found.
        String processName = getCurrentProcessName();
        // Persistence is enabled in the process whose name equals the package name
        // (case-insensitive), or when the name is unknown; a process named like "<package>:remote"
        // skips it. Firebase requires this call before other use of the database instance.
        if (TextUtils.isEmpty(processName) || processName.equalsIgnoreCase(getPackageName())) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
            Timber.d("Firebase Persistence Enabled from %s", processName);
        }

        NotificationSender.registerNotificationReceivers(this);

        // Started before the graph is built, so the trace covers dependency setup and the rest of
        // startup.
        startAppLaunchTrace();
        // Must come before the next lines, because gaManager, appflyerReporter, metricsReporter
        // and recentSwipeCountManager are null until this injects them.
        buildObjectGraphAndInject();
        ZendeskInitializer.init(this);
        gaManager.initialize(this);
        appflyerReporter.initialize(this);
        WebServiceCacheUtil.clearAll();
        Utils.applyDefaultLanguage(this);
        // From here on, every activity's lifecycle events reach the onActivity methods below,
        // which drive activityReferences and the listeners.
        registerActivityLifecycleCallbacks(this);

        // The unqualified name resolves to com.solrolor.Initializer, whose initialize does
        // nothing, and not to SolrolorComponent.Initializer.
        new Initializer().initialize(this);

        Branch.getAutoInstance(this);

        DeviceUtils.loadAdId(this, metricsReporter);
        FirstSessionSettings.startNewSession(this);

        // Registered during onCreate, so when the first activity starts and the count goes from 0
        // to 1, an app open is reported.
        addApplicationLifecycleCallbacks(new ApplicationLifecycleCallbacks() {
            @Override
            public void onApplicationEnteringForeground() {
                metricsReporter.reportOpenApplication();
            }

            @Override
            public void onApplicationEnteringBackground() {
                metricsReporter.reportCloseApplication();
            }
        });
        recentSwipeCountManager.loadRecentXLikesDislikesFromServer();

        RxUtil.initGlobalErrorHandler();
    }

    /**
     * Matches this process's pid against the running app processes and takes the name of the first
     * match. It returns the initial value when the service or its list is null, when nothing
     * matches, or when any exception is caught.
     */
    private String getCurrentProcessName() {
        String currentProcName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (manager == null || manager.getRunningAppProcesses() == null) {
                return currentProcName;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo != null && processInfo.pid == pid) {
                    currentProcName = processInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcName;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static boolean isMainActivityLaunched() {
        return isMainActivityLaunched;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("Activity Created " + activity.getComponentName());
        if (activity instanceof MainActivity) {
            this.isMainActivityLaunched = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("Activity Started " + activity.getComponentName());
        activityReferences++;
        // Example: A starts (0→1, foreground fired), B starts (2), A stops (1), B stops (0,
        // background fired unless B was changing configuration).
        if (activityReferences == 1 && !isActivityChangingConfigurations) {
            if (null != mListeners) {
                Iterator<ApplicationLifecycleCallbacks> iterator = mListeners.iterator();
                while (iterator.hasNext()) {
                    com.solrolor.Application.ApplicationLifecycleCallbacks listener = iterator.next();
                    listener.onApplicationEnteringForeground();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        Timber.d("Activity Stopped " + activity.getComponentName());
        // Read before the decrement, so the check below and the next onActivityStarted see the
        // state of the activity being stopped.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        activityReferences--;
        if (activityReferences == 0 && !isActivityChangingConfigurations) {
            if (null != mListeners) {
                Iterator<ApplicationLifecycleCallbacks> iterator = mListeners.iterator();
                while (iterator.hasNext()) {
                    com.solrolor.Application.ApplicationLifecycleCallbacks listener = iterator.next();
                    listener.onApplicationEnteringBackground();
                }
            }
        }
        // Visibility is set on resume and cleared on stop, so a paused but not yet stopped
        // MainActivity still counts as visible.
        if (activity instanceof MainActivity) {
            isMainActivityVisible = false;
            com.solrolor.common.Application.setMainActivityInvisible();
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("Activity Resumed " + activity.getComponentName());
        if (activity instanceof MainActivity) {
            isMainActivityVisible = true;
            com.solrolor.common.Application.setMainActivityVisible();
        }
        // The first resumed activity other than SplashActivity ends the launch trace; later calls
        // do nothing because the trace field is then null.
        if (!(activity instanceof SplashActivity)) {
            stopAppLaunchTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("Activity Paused " + activity.getComponentName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d("Activity SaveInstanceState " + activity.getComponentName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("Activity Destroyed " + activity.getComponentName());
        if (activity instanceof MainActivity) {
            this.isMainActivityLaunched = false;
        }
        // An activity that registered itself as a listener is dropped here, so the list stops
        // holding it once it is destroyed.
        if (activity instanceof ApplicationLifecycleCallbacks) {
            removeApplicationLifecycleCallbacks((ApplicationLifecycleCallbacks) activity);
        }
    }

    /**
     * Casts the context's application context, which throws ClassCastException if the running
     * application is not this class.
     */
    public static Application get(Context context) {
        return (Application) context.getApplicationContext();
    }

    /**
     * The order matters: the graph is built, then this object is injected, then login uses the
     * just-injected profileManager to build the user component.
     */
    protected void buildObjectGraphAndInject() {
        graph = SolrolorComponent.Initializer.init(instance);
        graph.inject(this);
        login(new UserModule(profileManager));
    }

    /**
     * Does nothing when graph is null, leaving userComponent as it was. Otherwise a new user
     * component replaces the old one, and objects injected earlier keep the instances they already
     * got.
     */
    public void login(UserModule module) {
        if (graph != null) {
            userComponent = DaggerUserComponent.builder()
                    .userModule(module)
                    .solrolorComponent(graph)
                    .build();
        }
    }

    /**
     * Logs the profile out through profileManager, then builds a fresh user component around the
     * same profileManager.
     */
    public void logout() {
        profileManager.logout(this);
        login(new UserModule(profileManager));
    }

    /**
     * Tests the parent graph; buildObjectGraphAndInject creates userComponent from it in the same
     * step.
     */
    public boolean isUserGraphAvailable() {
        return graph != null;
    }

    /**
     * Sets the static flag and mirrors it into the common module's Application. None of this
     * class's lifecycle callbacks call this method or its background counterpart.
     */
    public static void setAppInForeground() {
        isAppInForeground = true;
        com.solrolor.common.Application.setAppInForeground();
    }

    public static void setAppInBackground() {
        isAppInForeground = false;
        com.solrolor.common.Application.setAppInBackground();
    }

    /**
     * Listeners added through addApplicationLifecycleCallbacks are called only when the
     * started-activity count crosses between zero and one while no configuration change is in
     * progress.
     */
    public interface ApplicationLifecycleCallbacks {
        void onApplicationEnteringForeground();

        void onApplicationEnteringBackground();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
        Timber.d("onLowMemory ");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide always receives TRIM_MEMORY_RUNNING_LOW whatever level the system sent; the
        // received level is only logged.
        Glide.get(this).trimMemory(TRIM_MEMORY_RUNNING_LOW);
        Timber.d("onTrimMemory " + level);
    }

    /**
     * getDeclaredMethod needs an exact parameter type, so an object whose class merely extends a
     * type with an inject overload finds no method. Any failure, including a null userComponent,
     * is printed and the object is left uninjected.
     */
    public void inject(Object object) {
        try {
            // Looks up the component's inject overload for the object's runtime type.
            Method method = userComponent.getClass().getDeclaredMethod("inject", object.getClass());
            method.invoke(userComponent, object.getClass().cast(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /**
     * Traces are named "FirstAppLaunch" until stopAppLaunchTrace has saved the first-launch flag,
     * and "AppLaunch" on every start after that.
     */
    private void startAppLaunchTrace() {
        appLaunchTrace = FirebasePerformance.startTrace(SharedPreferenceUtils.isFirstAppLaunchTraced(this)
                ? "AppLaunch"
                : "FirstAppLaunch");
    }

    private void stopAppLaunchTrace() {
        if (appLaunchTrace != null) {
            // The flag is saved before stopping, so the next process start names its trace
            // "AppLaunch".
            if (!SharedPreferenceUtils.isFirstAppLaunchTraced(this)) {
                SharedPreferenceUtils.saveFirstAppLaunchTraced(this);
            }
            appLaunchTrace.stop();
            appLaunchTrace = null;
        }
    }
}
