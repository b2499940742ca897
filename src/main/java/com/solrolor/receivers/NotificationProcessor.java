/*
 * Turns a tapped push notification broadcast into an activity launch. After injection it drops
 * intents with no action. When the extras carry "notificationIdToReport", it reports the click by
 * type and reads an optional deep link. A deep link wins over the action, which otherwise picks
 * the target activity; unknown actions launch nothing. Each launch marks the app as opened from a
 * push, copies the incoming extras and starts in a new task.
 */
package com.solrolor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solrolor.Application;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.boost.BoostActivity;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.MetricsReporter;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationProcessor extends BroadcastReceiver {

    @Inject
    AppflyerReporter appflyerReporter;

    @Inject
    MetricsReporter metricsReporter;

    @Override
    public void onReceive(Context context, Intent intent) {
        Application.get(context).inject(this);

        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            Timber.d("illegal action");
            return;
        }

        Timber.d(intent.getAction());

        Intent startActivityIntent = null;
        Uri deepLinkUri = null;
        // The deep link is read only inside this block, so it is ignored unless a metrics reporter
        // was injected and the notification ID extra is present.
        if (metricsReporter != null && intent.getExtras() != null &&
                intent.getExtras().containsKey("notificationIdToReport")) {
            String notificationIdToReport = intent.getStringExtra("notificationIdToReport");
            boolean isGroupedNotification = intent.getBooleanExtra("isGroupedNotification", false);
            String notificationReportCode = intent.getStringExtra("code");
            String notificationType = intent.getStringExtra("type");
            String deepLinkUrl = intent.getStringExtra("deepLink");
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                try {
                    deepLinkUri = Uri.parse(deepLinkUrl);
                } catch (Exception e) {
                    // Invalid deep link; just ignore it
                }
            }

            metricsReporter.reportPushNotificationClicked(notificationType);
        }

        // Example: action "com.solrolor.action.main" with a valid "deepLink" extra opens the link
        // through ACTION_VIEW, not MainActivity.
        if (deepLinkUri != null) {
            startActivityIntent = new Intent(Intent.ACTION_VIEW, deepLinkUri);
        } else if (intent.getAction().equals("com.solrolor.action.main")) {
            startActivityIntent = new Intent(context, MainActivity.class);

        } else if (intent.getAction().equals("com.solrolor.action.new.messsage")) {
            startActivityIntent = new ChatLauncher(context).baseIntent(context);

        } else if (intent.getAction().equals("com.solrolor.action.new.promo.code")) {
            startActivityIntent = new Intent(context, StoreActivity.class);

        } else if (intent.getAction().equals("com.solrolor.guess.was.made")) {
            // A missing "responder" extra falls back to -1, which reaches the questionnaire as the
            // string "-1".
            long responder = intent.getLongExtra("responder", -1);
            startActivityIntent = QuestionnaireActivity.getStartIntentGuessMadeOnMe(context, String.valueOf(responder));

        } else if (intent.getAction().equals("com.solrolor.boost.was.started")) {
            startActivityIntent = new Intent(context, BoostActivity.class);
            startActivityIntent.putExtra(BoostActivity.Companion.getEXTRA_DISPLAY_BOOST_STATS(), true);
            long responder = intent.getLongExtra("responder", -1);
            String userId = String.valueOf(responder);
        }


        if (startActivityIntent != null) {

            if (appflyerReporter != null) {
                appflyerReporter.markOpenedFromPushNotification();
            }

            if (intent.getExtras() != null) {
                // Copied after the branch-specific extras, so an incoming extra with the same key
                // replaces them.
                startActivityIntent.putExtras(intent.getExtras());
            }
            // NEW_TASK is required to start an activity from a receiver's non-activity context;
            // CLEAR_TOP drops activities above an existing instance of the target.
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startActivityIntent);
        }
    }

}
