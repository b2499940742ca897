/*
 * ChatActivity shows a full-screen chat with one user. onCreate parses the "user_id" string extra,
 * resolves the contact from ContactsManager or the database and adds a ChatFragment. If no
 * fragment can be built, it finishes instead, opening MainActivity first when MainActivity has not
 * been launched. The activity registers for application foreground and background callbacks so
 * chatClient pauses and resumes with the app. onResume starts a chat session for userId and
 * requests cross answers. The bus response to that request is stored and reposted as a
 * DownloadedCrossAnswersEvent, and onPause ends the session again.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.NewMatchPnEvent;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.chat.ChatClient;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.controller.HandleSettingButtonClickedEvents;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.fragments.BaseFragment;
import com.solrolor.fragments.ChatFragment;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.FullScreenBackgroundLoader;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class ChatActivity extends BaseActivity implements Application.ApplicationLifecycleCallbacks {

    @Inject
    ChatClient chatClient;

    @Inject
    ProfileManager profileManager;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ContactsManager contactsManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    CommonOrmService commonOrmService;

    @Inject
    BuildConfigHelper buildConfigHelper;

    @Inject
    ConfigManager configManager;

    @Inject
    AppflyerReporter appflyerReporter;

    /**
     * Stays 0 when the intent has no "user_id" extra or parsing fails, and onResume still starts a
     * session with that value.
     */
    private long userId;
    /**
     * Null until a successful cross-answer response arrives; getCrossAnswers returns it as is.
     */
    private List crossAnswers;

    private SolrolorContact contact;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The push_left pair here mirrors the push_right pair that onBackPressed uses when
        // leaving.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        setContentView(R.layout.content_frame);
        FullScreenBackgroundLoader.loadFullScreenBackground(getWindow(), getResources(), R.drawable.chat_screen_bg);

        chatClient.relogin();

        ((Application) getApplication()).addApplicationLifecycleCallbacks(this);

        // Long.parseLong throws on a null or non-numeric extra, and the catch only prints it. For
        // "abc", userId stays 0, no fragment is added and the activity stays open.
        if (getIntent() != null && getIntent().hasExtra("user_id")) {
            try {
                userId = Long.parseLong(getIntent().getStringExtra("user_id"));

                final String matchType = getIntent().getStringExtra("type");

                // Without a "type" extra the contact is looked up by user id alone; with one, the
                // type narrows the lookup.
                if (matchType == null) {
                    contact = contactsManager.getContactForUserId(userId);
                } else {
                    contact = contactsManager.getContactForUserId(userId, matchType);
                }

                // Fall back to the contact stored in the database.
                if (contact == null) {
                    contact = getContactFromDb(userId);
                }

                String gift = getIntent().getStringExtra("GiftToSend");
                // The gift is removed after reading, so a later read of the same intent no longer
                // finds it.
                getIntent().removeExtra("GiftToSend");
                ChatFragment chatFragment = ChatFragment.chatFragmentForUser(userId, gift, contact, commonOrmService);
                if (chatFragment != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(R.id.content_frame, chatFragment, ChatFragment.class.getName());
                    transaction.commit();
                    // After the fragment is added, the activity takes the fragment's contact so
                    // both refer to the same one.
                    contact = chatFragment.getContact();
                } else {
                    // open the previous activity first if it's not already done in case this in the first opened activity of the app
                    if (!Application.isMainActivityLaunched()) {
                        // Starts MainActivity only when it is not running yet, so closing the chat
                        // does not leave the app with no screen.
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        metricsReporter.reportShowScreen(Event.EventScreen.CHAT);
        appflyerReporter.markOpenedFromPushNotification(this);
    }

    /**
     * Turns the Room entity for the user into the SolrolorContact model, or returns null when the
     * database has no row.
     */
    private SolrolorContact getContactFromDb(final long userId) {
        final com.solrolor.room.entity.SolrolorContact solrolorContactFromDb = commonOrmService.getContactForUserId(userId);

        if (solrolorContactFromDb == null) {
            return null;
        }

        final SolrolorContact solrolorContact = new SolrolorContact();
        solrolorContact.setSolrolorData(solrolorContactFromDb);

        return solrolorContact;
    }

    @Override
    public void onApplicationEnteringBackground() {
        if (chatClient != null) {
            chatClient.pause();
        }
    }

    @Override
    public void onApplicationEnteringForeground() {
        if (chatClient != null) {
            // goOnline is called only when the system config's always_on is false, and resume()
            // runs in both cases; onResume follows the same rule.
            if (!profileManager.getSysConfig().always_on) {
                chatClient.goOnline();
            }

            chatClient.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        metricsReporter.reportLeaveScreen(Event.EventScreen.CHAT);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ending the session on pause pairs with startChatSession in onResume.
        chatClient.endChatSession();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!profileManager.getSysConfig().always_on) {
            chatClient.goOnline();
        }

        chatClient.resume();
        chatClient.startChatSession(userId);

        // No cross answers are requested for user id 1 or when questions are disabled in the
        // config.
        if (userId != 1 && configManager.getEnableQuestions()) {
            thriftConnector.getCrossAnswers(profileManager.getToken(), userId);
        }
    }

    @Override
    protected boolean isHideKeyBoardWhenTouchOutsideEditText() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Walks from the last fragment back to the first. The first visible fragment that is not a
        // BaseFragment gets the default back handling. A BaseFragment that returns true from
        // processBackPressed consumes the press, and otherwise the walk continues until the
        // activity finishes.
        List fragments = getSupportFragmentManager().getFragments();

        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment currentFragment = (Fragment) fragments.get(i);

                if (currentFragment != null && currentFragment.isVisible()) {

                    if (!(currentFragment instanceof BaseFragment)) {
                        super.onBackPressed();
                        return;
                    }

                    BaseFragment baseFragment = (BaseFragment)currentFragment;

                    if (baseFragment.processBackPressed()) {
                        return;
                    }
                }
            }
        }

        // open the previous activity first if it's not already done in case this in the first opened activity of the app
        if (!Application.isMainActivityLaunched()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        // Plays the right-slide pair, reversing the left-slide used on entry.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to every non-null fragment so the chat fragment receives results for
        // requests it started.
        List fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Subscribe
    public void onGetCrossAnswersResponse(final ThriftConnector.CrossAnswerResponse response) {

        // A failed response is ignored, and any earlier cross answers are kept.
        if (!response.isSuccessful()) {
            return;
        }

        crossAnswers = response.answers;

        // Reposts the answers on the bus as a DownloadedCrossAnswersEvent.
        bus.post(new QuestionsAndGuessesManager.DownloadedCrossAnswersEvent(crossAnswers));
    }

    @Subscribe
    @Override
    public void onNewMatchPnEvent(final NewMatchPnEvent newMatchPnEvent) {
        // Overridden only so the method carries @Subscribe on this class; it just calls the
        // BaseActivity handler.
        super.onNewMatchPnEvent(newMatchPnEvent);
    }

    @Subscribe
    public void onSettingButtonClicked(SettingsButtonClickEvent settingsButtonClickEvent) {
        // Each click creates a new handler and passes it this activity plus the injected services
        // it needs.
        new HandleSettingButtonClickedEvents().onSettingButtonClicked(settingsButtonClickEvent, this, chatClient, profileManager, commonOrmService, buildConfigHelper, thriftConnector, configManager);
    }

    public List getCrossAnswers() {
        return crossAnswers;
    }
}
