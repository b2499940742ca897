/*
 * Drives QuestionnaireActivity in its guess-about-others mode against users made through
 * SignedUpUsers. One test plays five right swipes to a win, one recreates the activity and checks
 * that only one GuessFragment exists, and one checks the self-guess tutorial's three steps after
 * the main screen has flagged unanswered questions. signUpAnswered creates the other user and
 * submits an answer for every question offered to him, so the guess screen has questions about
 * him. Timed tutorials only move when the main looper's clock is pushed forward, so each wait
 * idles the looper inside SignedUpUsers.await's condition. Each test destroys its controllers at
 * the end.
 */
package com.solrolor.guess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.guess.v4.GuessFragment;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.Question;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The guess game about another user loads the questions they answered on the server, and five right guesses win. */
@RunWith(RobolectricTestRunner.class)
public class GuessGameTest extends BackendTest {

    @Test
    public void fiveRightGuessesAboutAnotherUserWin() throws Exception {
        SignedUpUsers.signIn("google-guess-1", "Anna", Gender.FEMALE);
        // Ben's numeric id goes into the start intent as a string.
        int ben = signUpAnswered("google-guess-2", "Ben");

        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                QuestionnaireActivity.getStartIntentGuessAboutOthers(RuntimeEnvironment.getApplication(), String.valueOf(ben), "Ben", null, 10))
                .setup();
        QuestionnaireActivity activity = controller.get();
        VerticalStackLayoutView cards = activity.findViewById(R.id.verticalviewpager);
        View result = activity.findViewById(R.id.guess_result_view);
        // The guessing tutorial plays for six seconds, then the cards about Ben come.
        SignedUpUsers.await("the questions about Ben", () -> {
            // Each poll moves the main looper's clock one second so the tutorial's timers fire;
            // without it the cards would never be shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cards.isShown();
        });
        // The tutorial before them went through its steps about Ben.
        View tutorial = activity.findViewById(R.id.guess_tutorial_view);
        // Both tutorial texts are the app's format strings with Ben's first name filled in, the
        // name passed in the start intent.
        assertEquals(activity.getString(R.string.guess_win_free_question, "Ben"),
                ((TextView) tutorial.findViewById(R.id.tv_friend_name)).getText().toString());
        assertEquals(activity.getString(R.string.guess_swipe_desc, "Ben"),
                ((TextView) tutorial.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorialLayout3).getVisibility());
        // signUpAnswered stored each question's rightAnswerId, so each selectRight is a right
        // guess; five such swipes lead to the win text checked below.
        for (int guess = 0; guess < 5; guess++) {
            cards.selectRight();
            // Idling one second after each swipe lets the card's move and the next card finish
            // before the next swipe.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        SignedUpUsers.await("the result of the guesses", result::isShown);
        assertEquals(activity.getString(R.string.guess_correct),
                ((TextView) result.findViewById(R.id.tv_guess_result)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** Turned as it opens, the guess screen keeps one game, which goes on to the questions about Ben. */
    @Test
    public void aTurnedGuessScreenKeepsOneGame() throws Exception {
        SignedUpUsers.signIn("google-guess-5", "Anna", Gender.FEMALE);
        int ben = signUpAnswered("google-guess-6", "Ben");

        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                QuestionnaireActivity.getStartIntentGuessAboutOthers(RuntimeEnvironment.getApplication(), String.valueOf(ben), "Ben", null, 10))
                .setup();
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does; the count then shows that the restored GuessFragment was not joined by a
        // second one.
        controller.recreate();
        QuestionnaireActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GuessFragment).count());
        VerticalStackLayoutView cards = activity.findViewById(R.id.verticalviewpager);
        SignedUpUsers.await("the questions about Ben", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cards.isShown();
        });
        controller.pause().stop().destroy();
    }

    /** Before guessing about Ben, a user who came by the main screen and has questions about herself left is asked to answer them. */
    @Test
    public void selfGuessTutorialStepsShowTheirWords() throws Exception {
        // Ben signs up first; MainScreen.open then makes Cleo the user the guess screen runs as.
        int ben = signUpAnswered("google-guess-4", "Ben");
        // The main screen loads Cleo's own questions, which she has not answered.
        ActivityController<MainActivity> main = MainScreen.open("google-guess-3", "Cleo", Gender.FEMALE, null);
        // The wait polls the shared preference flag for unanswered questions, so the guess screen
        // opens only once the flag is true.
        SignedUpUsers.await("Cleo's own questions", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("guesses_pref", 0).getBoolean("key_user_has_unanswered_questions", false));

        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                QuestionnaireActivity.getStartIntentGuessAboutOthers(RuntimeEnvironment.getApplication(), String.valueOf(ben), "Ben", null, 10))
                .setup();
        QuestionnaireActivity activity = controller.get();
        View tutorial = activity.findViewById(R.id.self_guess_tutorial_view);
        // steps and words are parallel arrays: entry i of one names the TextView, and entry i of
        // the other holds its expected text.
        int[] steps = {R.id.tv_friend_name, R.id.tv_desc, R.id.tv_guess_before_question};
        // The plural is looked up with quantity 10 and also formatted with 10.
        String[] words = {activity.getString(R.string.guess_yourself_before_asking_question, "Ben"),
                activity.getResources().getQuantityString(R.plurals.guess_answer_about_yourself, 10, 10),
                activity.getString(R.string.guess_before_asking_question, "Ben")};
        // The tutorial plays its three steps, two seconds each, each with its words on screen.
        for (int step = 0; step < steps.length; step++) {
            TextView text = tutorial.findViewById(steps[step]);
            // Polls in half-second steps; a step counts only once its text is shown and laid out
            // with a height above zero.
            SignedUpUsers.await("step " + (step + 1) + " of the tutorial about Cleo", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return text.isShown() && text.getHeight() > 0;
            });
            assertEquals(words[step], text.getText().toString());
        }
        controller.pause().stop().destroy();
        // The main screen opened first, so it is destroyed last, after the guess screen.
        main.pause().stop().destroy();
    }

    /** Signs up a user who answers every question with its right-hand answer, on his phone. */
    private static int signUpAnswered(String token, String firstName) throws Exception {
        SignedUpUsers.signUp(token, firstName, Gender.MALE);
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        // The sign-up token also serves as the credential for the Thrift calls; the full profile
        // supplies the new user's id.
        int user = connector.getFullUserProfile(token, 0).userId;
        // Maps question id to answer id, one entry per question; a repeated question id would keep
        // only its last answer.
        Map<Integer, Integer> answers = new HashMap<>();
        // blockingGet waits for each Rx call, so every answer is submitted before the id is
        // returned.
        for (Question question : connector.getAvailableAnswersRx(token, user).blockingGet().questions) {
            answers.put(question.questionId, question.rightAnswerId);
        }
        connector.submitAnswerRx(token, user, answers, null).blockingGet();
        return user;
    }
}
