/*
 * Picks the screen that follows the splash once the install source is known: login when no user is
 * stored, a missing-photo screen when neither profile has an avatar, and otherwise the main screen
 * with any action or launch URI passed along. External launches of an already running app, and
 * intents of type deeplink, skip the splash layout and go straight to the main screen. nextScreen
 * is driven only by the install-source callback, and its flag limits it to one launch.
 */
package com.solrolor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.solrolor.activity.AddMissingPhotoActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseAnalyticsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.events.AnalyticsManager;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.views.LoadingImageView;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends FragmentActivity {

  @Inject
  ProfileManager profileManager;
  @Inject
  ConfigManager configManager;
  @Inject
  MetricsReporter metricsReporter;
  @Inject
  FirebaseDBConfigManager firebaseDBConfigManager;
  @Inject
  ThriftConnector thriftConnector;
  @Inject
  SchedulerProvider schedulerProvider;
  @Inject
  SubscriptionManager subscriptionManager;
  private boolean isActivityLaunched;
  private Intent nextIntent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must run before any of the fields above is read.
    Application.get(this).inject(this);

    configManager.fetchData();
    Timber.e("gei, loginMigration Splash");
    Intent intent = this.getIntent();
    // A launch URI counts as external when its host is open or start, ignoring case.
    boolean isExternalLaunch = (intent.getData() != null) && (intent.getData().getHost().equalsIgnoreCase("open")
        || intent.getData().getHost().equalsIgnoreCase("start"));

    // This needs no stored user, unlike the external-launch case.
    boolean isDeeplinkExternal = intent.getExtras() != null && intent.getExtras().containsKey("type")
        && intent.getStringExtra("type").equals("deeplink") && intent.getStringExtra("deeplink") != null;

    // Only the deeplink extra is copied, not the launch URI, and returning before setContentView
    // skips the layout and the show-screen report.
    if (((isExternalLaunch && profileManager.hasUser() && Application.isMainActivityLaunched()) || isDeeplinkExternal)) {
      Intent mainIntent = new Intent(this, MainActivity.class);
      if (intent.getStringExtra("deeplink") != null) {
        mainIntent.setData(Uri.parse(intent.getStringExtra("deeplink")));
      }
      startActivity(mainIntent);
      finish();
      return;
    }

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);

    LoadingImageView image = findViewById(R.id.image);

    metricsReporter.reportShowScreen(Event.EventScreen.SPLASH);

    // The next screen is chosen only after the install source arrives and the third-party info has
    // been set up with it.
    AnalyticsManager.INSTANCE.onInstallSource(installSource -> {
      FirebaseAnalyticsManager.initialize3rdPartyInfo(installSource, subscriptionManager);

      nextScreen();
      return null;
    });
  }

  private void nextScreen() {
    // Stops a second activity from starting if the callback fires again.
    if (!isActivityLaunched) {
      Class destinationActivity = getNextScreenClass();
      nextIntent = new Intent(this, destinationActivity);

      if (destinationActivity == MainActivity.class) {
        if (getIntent() != null && getIntent().hasExtra("action")) {
          String action = getIntent().getStringExtra("action");
          if (!TextUtils.isEmpty(action)) {
            nextIntent.setData(Uri.parse(action));
          }
        }
        Intent intent = this.getIntent();
        // Runs after the action extra, so an open or start launch URI replaces any action URI set
        // just above.
        if (intent.getData() != null && (intent.getData().getHost().equalsIgnoreCase("open")
            || intent.getData().getHost().equalsIgnoreCase("start"))) {
          nextIntent.setData(intent.getData());
        }
      } else if (destinationActivity == AddMissingPhotoActivity.class) {
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      startActivity(nextIntent);
      finish();
      isActivityLaunched = true;
    }
  }

  private Class getNextScreenClass() {
    if (!profileManager.hasUser()) {
      Log.d("EventReporter", "GOTO new login");
      return NewLoginActivity.class;
    }
    // Config sync starts only for a stored user, before the avatar check.
    firebaseDBConfigManager.synchronizeWithDB();

    // For example, an empty own avatar with a social avatar present still leads to MainActivity,
    // while an empty own avatar and no social profile leads to AddMissingPhotoActivity.
    if (TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar()) &&
        (profileManager.getSocialProfile() == null || profileManager.getSocialProfile().getAvatar() == null)) {
      return AddMissingPhotoActivity.class;
    }
    return MainActivity.class;
  }

  @Override
  protected void onPause() {
    super.onPause();
    metricsReporter.reportLeaveScreen(Event.EventScreen.SPLASH);
  }
}
