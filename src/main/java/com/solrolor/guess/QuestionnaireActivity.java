/*
 * Hosts the guess questionnaire: static helpers build the start and result intents, and the
 * activity puts a GuessFragment into content_frame built from the launch extras. A full start
 * intent carries the target user's id, name, avatar, awarded points and a mode, either about me or
 * about another user; onCreate finishes at once when the mode or the user id is absent. The nested
 * ResultHandler and the static readers decode what the caller gets back, sharing the extra keys
 * declared below. Show and leave events for the screen go to MetricsReporter on resume and pause.
 */
package com.solrolor.guess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrolor.R;
import com.solrolor.activity.BaseActivity;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.guess.v4.GuessFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;

import javax.inject.Inject;

import timber.log.Timber;

public class QuestionnaireActivity extends BaseActivity {

    /**
     * The value -1 means no mode was supplied; onCreate finishes when it stays -1.
     */
    private int startMode = -1;

    public static class ResultHandler {

        public interface ResultTypeListener {
            void onResultAborted();
            void onResultGuessCompleted();
            void onResultAskQuestionCompleted();
        }

        private final Intent intent;

        public ResultHandler(Intent intent) {
            this.intent = intent;
        }

        /**
         * Reads RESULT_TYPE, which defaults to aborted when absent; a value outside the three
         * known constants calls no listener method.
         */
        public void handleResultType(ResultTypeListener listener) {
            switch(getResultType(intent)) {
                case RESULT_TYPE_ABORTED:
                    listener.onResultAborted();
                    break;
                case RESULT_TYPE_GUESS_COMPLETED:
                    listener.onResultGuessCompleted();
                    break;
                case RESULT_TYPE_MESSAGE_SENT:
                    listener.onResultAskQuestionCompleted();
                    break;
            }
        }

        /**
         * False unless putSelfQuestionnaireCompleted set the flag on this intent.
         */
        public boolean selfQuestionnaireCompleted() {
            return intent.getBooleanExtra(QuestionnaireActivity.RESULT_SELF_QUESTIONNAIRE_COMPLETED, false);
        }
    }

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_MESSAGE_SENT_USER_NAME = "result_message_sent_user_name";
    private static final String RESULT_MESSAGE_SENT_USER_AVATAR = "result_message_sent_user_avatar";
    private static final String RESULT_OPEN_CHAT_USER_ID = "result_open_chat_user_id";
    private static final int RESULT_TYPE_ABORTED = 0;
    private static final int RESULT_TYPE_GUESS_COMPLETED = 1;
    private static final int RESULT_TYPE_MESSAGE_SENT = 2;
    public static final String RESULT_SELF_QUESTIONNAIRE_COMPLETED = "result_self_questionnaire_completed";

    private static int getResultType(Intent intent) {
        return intent.getIntExtra(RESULT_TYPE, RESULT_TYPE_ABORTED);
    }

    /**
     * Only the presence of both keys matters, so an intent from getResultIntentMessageSent counts
     * as sent even when the name or avatar passed in was null.
     */
    public static boolean isResultMessageSent(Intent intent) {
        return
                intent.hasExtra(RESULT_MESSAGE_SENT_USER_NAME) &&
                        intent.hasExtra(RESULT_MESSAGE_SENT_USER_AVATAR);
    }

    public static String getResultMessageSentUserName(Intent intent) {
        return intent.getStringExtra(RESULT_MESSAGE_SENT_USER_NAME);
    }

    public static String getResultMessageSentUserAvatar(Intent intent) {
        return intent.getStringExtra(RESULT_MESSAGE_SENT_USER_AVATAR);
    }

    public static Intent getResultIntentGuessCompleted() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, RESULT_TYPE_GUESS_COMPLETED);
        return intent;
    }

    public static Intent getResultIntentMessageSent(String userName, String userAvatar) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, RESULT_TYPE_MESSAGE_SENT);
        intent.putExtra(RESULT_MESSAGE_SENT_USER_NAME, userName);
        intent.putExtra(RESULT_MESSAGE_SENT_USER_AVATAR, userAvatar);
        return intent;
    }

    /**
     * Besides returning the open-chat user id, this sets RESULT_TYPE to message-sent on the passed
     * intent, so a later getResultType on that same intent returns the message-sent value.
     */
    public static String getResultOpnChatUserId(Intent intent) {
        intent.putExtra(RESULT_TYPE, RESULT_TYPE_MESSAGE_SENT);
        return intent.getStringExtra(RESULT_OPEN_CHAT_USER_ID);
    }

    public static void putSelfQuestionnaireCompleted(Intent intent) {
        intent.putExtra(RESULT_SELF_QUESTIONNAIRE_COMPLETED, true);
    }

    /**
     * Keys for the start intent; the whole extras bundle, these keys included, goes to
     * GuessFragment.newInstance.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_AWARDED_POINTS = "extra_awarded_points";
    private static final String EXTRA_USER_NAME = "extra_user_name";
    private static final String EXTRA_USER_AVATAR = "extra_user_avatar";
    static final String EXTRA_MODE = "extra_mode";
    static final int MODE_ABOUT_ME = 0;
    static final int MODE_ABOUT_OTHER = 1;

    private static Intent getStartIntent(Context context) {
        return new Intent(context, QuestionnaireActivity.class);
    }

    private static Intent getStartIntent(Context context, String userId, String userName, String userAvatar, int awardedPoints, int mode) {
        Intent intent = getStartIntent(context);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_USER_AVATAR, userAvatar);
        intent.putExtra(EXTRA_AWARDED_POINTS, awardedPoints);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    public static Intent getStartIntentGuessAboutMe(Context context, String userId, String userName, String userAvatar, int awardedPoints) {
        return getStartIntent(context, userId, userName, userAvatar, awardedPoints, MODE_ABOUT_ME);
    }

    public static Intent getStartIntentGuessAboutOthers(Context context, String userId, String userName, String userAvatar, int awardedPoints) {
        return getStartIntent(context, userId, userName, userAvatar, awardedPoints, MODE_ABOUT_OTHER);
    }

    public static Intent getStartIntentGuessMadeOnMe(Context context, String userId) {
        Intent intent = getStartIntent(context);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView below, so the inflated layout picks up the
        // immersive style.
        setTheme(R.style.SolrolorTheme_Immersive_Default);

        String userId = null;
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(EXTRA_USER_ID);
            startMode = getIntent().getIntExtra(EXTRA_MODE, -1);
        }

        // The mode is checked before the user id, and a null or empty id is rejected too; either
        // failure finishes the activity before any layout is set.
        if (startMode == -1) {
            Timber.d("invalid mode");
            finish();
            return;
        }

        if (userId == null || userId.equals("")) {
            Timber.d("invalid user id");
            finish();
            return;
        }

        setContentView(R.layout.activity_questionnaire);

        // On recreation the fragment manager restores the existing GuessFragment, so adding one
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            loadGuessFragmentWithExtras(getIntent().getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at Back; a true return consumes the press, otherwise
        // the default handling runs.
        GuessFragment guessFragment = (GuessFragment) getSupportFragmentManager().findFragmentByTag(GuessFragment.Companion.getTAG());
        if (guessFragment != null) {
            if (guessFragment.onBackButtonPressed())
                return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Timber.d("starting new questionnaire");
        if (intent.getExtras() != null) {
            Timber.d(intent.getExtras().toString());
        }

        // Runs when an existing instance receives a new launch: the back stack is cleared first,
        // then a new GuessFragment is built from the new extras. setIntent is not called, so
        // getIntent() keeps returning the first launch intent.
        clearBackStack();
        loadGuessFragmentWithExtras(intent.getExtras());
    }

    private void loadGuessFragmentWithExtras(Bundle args) {
        GuessFragment fragment = GuessFragment.Companion.newInstance(args);

        String fragmentTag = GuessFragment.Companion.getTAG();
        // Uses add rather than replace, with no back-stack entry; the tag is what lets
        // onBackPressed find the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment, fragmentTag).commit();
    }

    private void clearBackStack() {
        // popBackStack only queues a pop, so the count is read once and that many pops are queued
        // instead of re-reading the count each time; for example, a count of 3 queues three pops.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        Timber.d("back stack count = %s", backStackCount);
        while (backStackCount > 0) {
            getSupportFragmentManager().popBackStack();
            backStackCount--;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with reportShowScreen in onResume, so every visible stretch of the QUESTIONS
        // screen is bracketed by a show and a leave event.
        metricsReporter.reportLeaveScreen(Event.EventScreen.QUESTIONS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.QUESTIONS);
    }
}
