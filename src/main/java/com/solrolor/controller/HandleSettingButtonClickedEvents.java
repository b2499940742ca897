/*
 * Carries out the action picked on the settings screen, chosen by the event's integer type. Type 0
 * opens the help page in WebActivity, 2 logs out, 3 launches account deletion, 4 shows the
 * language picker, and 6 opens the events page when a location is configured; other types do
 * nothing. Logout clears all user data on the thread pool, then, on the main thread, dismisses the
 * progress dialog, finishes this activity and starts the login screen in a fresh task.
 */
package com.solrolor.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.WebActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.chat.ChatClient;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.deleteaccount.DeleteAccountLauncher;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;

public class HandleSettingButtonClickedEvents {

    public void onSettingButtonClicked(final SettingsButtonClickEvent bus, final FragmentActivity activity, final ChatClient chatClient, final ProfileManager profileManager, final CommonOrmService commonOrmService, BuildConfigHelper buildConfigHelper, final ThriftConnector thriftConnector, ConfigManager configManager) {
        if (bus.getType() == 0) {

            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("key_url", activity.getString(R.string.help_url));
            activity.startActivity(intent);

        } else if (bus.getType() == 2) {

            final ProgressDialog progressDialog = Utils.showProgressDialog(activity, activity.getString(R.string.menu_logout));

            new AsyncTask<Void, Void, Void>() {
                protected Void doInBackground(Void... unused) {

                    // Runs in the background with the chat client and ORM service, keeping the UI
                    // thread free while data is cleared.
                    Utils.clearAllUserData(activity, chatClient, commonOrmService);

                    return null;
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    try {
                        // Dismisses only while the activity is still alive; any exception is
                        // swallowed, so the finally block always runs.
                        if (progressDialog != null && progressDialog.isShowing()
                                && ActivityUtils.isNotFinishing(activity)) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // a failed dismiss must not stop the logout
                    } finally {
                        activity.finish();

                        // Start login activity
                        Intent intent = new Intent(activity, NewLoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // Back cannot return to the logged-out screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else if (bus.getType() == 3) {
            // The request code lets the activity recognise the result when the deletion flow
            // returns.
            new DeleteAccountLauncher().launch(activity, MainActivity.REQUEST_HIDE_PROFILE);
        } else if (bus.getType() == 4) {
            // true makes the picker recreate this activity instead of relaunching the app after a
            // language change.
            ShowPopupManager.showPopupChooseLanguage(activity, thriftConnector, profileManager.getToken(), true);
        } else if (bus.getType() == 6) {
            String eventsLocation = configManager.getEventsShowLocation();
            // A null or empty location means no events page, so nothing opens.
            if (!TextUtils.isEmpty(eventsLocation)) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", eventsLocation);
                activity.startActivity(intent);
            }
        }
    }

}
