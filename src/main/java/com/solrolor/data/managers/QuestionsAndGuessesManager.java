/*
 * Keeps a local cache of the user's questionnaire state in the "guesses_pref" SharedPreferences
 * and publishes it as SelfState. initialize or load asks ThriftConnector for the user's questions,
 * tagging the request with the user id. onAvailableAnswersResponse sorts the returned questions
 * into answered and unanswered, writes flags, answer messages and id pairs to preferences, then
 * calls refreshSelfState. refreshSelfState rebuilds a SelfState from those preferences and pushes
 * it to selfStateProcessor for selfStateObservable subscribers. A QuestionnaireCompletedEvent on
 * the bus repeats the load, and the remaining methods read or bump counters in the same
 * preferences file.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.QuestionnaireCompletedEvent;
import com.solrolor.bus.SelfQuestionnaireCompleted;
import com.solrolor.common.Application;
import com.solrolor.sdk.v2.CrossAnswer;
import com.solrolor.sdk.v2.Question;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class QuestionsAndGuessesManager {
    private boolean isEnabled = false;
    private final BusProvider bus;
    private final ThriftConnector thriftConnector;

    private SharedPreferences guessesPref;
    /**
     * BehaviorProcessor keeps the latest SelfState and replays it to each new subscriber, so
     * observers that subscribe after construction still get the current flags at once.
     */
    private BehaviorProcessor<SelfState> selfStateProcessor = BehaviorProcessor.create();

    private final ProfileManager profileManager;
    /**
     * Unanswered questions from the latest accepted response; replaced with a new list on each
     * one.
     */
    private List availableQuestionsToAnswer;

    public QuestionsAndGuessesManager(final BusProvider bus,
                                      final ProfileManager profileManager,
                                      final ThriftConnector thriftConnector,
                                      final ConfigManager configManager) {
        Timber.d("starting...");
        this.bus = bus;
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        isEnabled = configManager.getEnableQuestions();
        // Registering lets the two @Subscribe handlers below receive bus events.
        bus.register(this);

        guessesPref = Application.getContext().getSharedPreferences("guesses_pref", Context.MODE_PRIVATE);
        // The first SelfState comes from preferences only, so it shows whatever the last stored
        // response left until a new one is accepted.
        refreshSelfState();
    }

    private void refreshSelfState() {
        pushSelfState(new SelfState(hasUserAnsweredQuestions(), userHaveUnAnsweredQuestions()));
    }

    private void pushSelfState(SelfState state) {
       selfStateProcessor.onNext(state);
    }

    public Observable<SelfState> selfStateObservable() {
        return selfStateProcessor.toObservable();
    }


    /**
     * Snapshot of the two preference flags, rebuilt by refreshSelfState each time either may have
     * changed.
     */
    public static class SelfState {

        public SelfState(boolean hasUserAnswered, boolean userHasUnansweredQuestions) {
            this.hasUserAnswered = hasUserAnswered;
            this.userHasUnansweredQuestions = userHasUnansweredQuestions;
        }

        boolean hasUserAnswered = false;
        boolean userHasUnansweredQuestions = false;

        public boolean isHasUserAnswered() {
            return hasUserAnswered;
        }

        public boolean isUserHasUnansweredQuestions() {
            return userHasUnansweredQuestions;
        }
    }

    public static class DownloadedCrossAnswersEvent {
        public List crossAnswers;

        public DownloadedCrossAnswersEvent(List crossAnswers) {
            this.crossAnswers = crossAnswers;
        }
    }

    public void initialize() {
        // When the config flag is off nothing is requested, so the cached preferences and
        // SelfState stay as they were.
        if (!isEnabled) return;
        Timber.d("initializing guesses service");
        load();
    }

    public void load() {
        // load itself does not check isEnabled. onAvailableAnswersResponse accepts only responses
        // whose userData carries a user_id equal to the current profile's, which is the value
        // placed in this bundle.
        Bundle userDataBundle = new Bundle();
        userDataBundle.putLong("user_id", profileManager.getSolrolorProfile().getUserId());
        thriftConnector.getAvailableAnswers(profileManager.getToken(),
                profileManager.getSolrolorProfile().getUserId(), userDataBundle);
    }


    public boolean hasUserAnsweredQuestions() {
        return guessesPref.getBoolean("key_has_user_answered", false);
    }

    public boolean userHaveUnAnsweredQuestions() {
        return guessesPref.getBoolean("key_user_has_unanswered_questions", false);
    }

    public void setUserHaveUnAnsweredQuestions(boolean userHaveUnanswerdQuestions) {
        guessesPref.edit().putBoolean("key_user_has_unanswered_questions", userHaveUnanswerdQuestions).apply();
        // Republishes SelfState so observers see the changed flag without waiting for a server
        // response.
        refreshSelfState();
    }

    /**
     * Empties every key in the same file, including the tutorial counters, so both tutorials count
     * as unseen again and the cached answers are gone.
     */
    public static void clear(Context context) {
        context.getSharedPreferences("guesses_pref", Context.MODE_MULTI_PROCESS).edit().clear().apply();
    }

    public boolean shouldShowSelfGuessTutorial() {
        int showCount = guessesPref.getInt("key_self_guess_tutorial_viewed_count", 0);
        // True while fewer than two views are counted: stored counts 0 and 1 show the tutorial, 2
        // and above hide it.
        return showCount < 2;
    }

    public boolean shouldShowGuessTutorial() {
        int showCount = guessesPref.getInt("key_guess_tutorial_viewed_count", 0);
        return showCount < 2;
    }

    /**
     * After two calls shouldShowSelfGuessTutorial returns false; the next method does the same for
     * shouldShowGuessTutorial.
     */
    public void incrementSelfGuessTutorialViewedCount() {
        int showCount = guessesPref.getInt("key_self_guess_tutorial_viewed_count", 0);
        guessesPref.edit().putInt("key_self_guess_tutorial_viewed_count", showCount + 1).apply();
    }

    public void incrementGuessTutorialViewedCount() {
        int showCount = guessesPref.getInt("key_guess_tutorial_viewed_count", 0);
        guessesPref.edit().putInt("key_guess_tutorial_viewed_count", showCount + 1).apply();
    }

    /**
     * Parses the string written by onAvailableAnswersResponse, shaped
     * "questionId:answer,questionId:answer". For "5:1,7:0" the result is {5=1, 7=0}; an entry
     * without a colon maps to 0, an empty stored string yields an empty map, and a non-numeric
     * part makes Integer.parseInt throw NumberFormatException.
     */
    public Map<Integer, Integer> getQuestionsAndAnswersIds() {
        String ids = guessesPref.getString("key_questions_and_answers_ids", "");
        Map<Integer, Integer> resultMap = new HashMap<>();
        String[] pairs = ids.split(",");

        for (String pairString : pairs) {
            // Skips empty pieces, such as the single empty string that split returns when nothing
            // is stored.
            if (pairString != null && pairString.length() > 0) {
                String[] pair = pairString.split(":");
                if (pair != null && pair.length > 0) {
                    resultMap.put(Integer.parseInt(pair[0]), pair.length > 1 ? Integer.parseInt(pair[1]) : 0);
                }
            }
        }

        return resultMap;

    }


    @Subscribe
    public void onAvailableAnswersResponse(ThriftConnector.AvailableAnswersResponse response) {
        // Failed responses or ones without questions leave the stored state untouched.
        if (response == null || !response.isSuccessful() || response.questions == null) return;
        if (response.userData == null) {
            Timber.d("invalid response");
            return;
        }

        // -1 is the fallback when the bundle has no user_id; it then fails the comparison for any
        // profile id other than -1.
        long userId = response.userData.getLong("user_id", -1);
        if (userId != profileManager.getSolrolorProfile().getUserId()) {
            Timber.d("response is not for us, ignore");
            return;
        }
        Timber.d("total answers size = %s", response.questions.size());
        Set<String> answerMessages = new HashSet();
        availableQuestionsToAnswer = new ArrayList<>();
        Map<Integer, Integer> questionAndAnswerIds = new HashMap<>();
        int hasUserAnsweredQuestionCount = 0;

        // submittedAnswer 0 means unanswered; 1 stores the left-choice message and any other
        // non-zero value the right-choice message. Every question's answer, including 0, goes into
        // questionAndAnswerIds.
        for (Question question : response.questions) {
            questionAndAnswerIds.put(question.questionId, question.submittedAnswer);
            if (question.submittedAnswer != 0) {
                Timber.d("Question = %s, has an answer = %s", question.questionTextThirdPerson, question.submittedAnswer);
                hasUserAnsweredQuestionCount++;

                if (question.submittedAnswer == 1) {
                    answerMessages.add(question.chooseLeftMessage);
                } else {
                    answerMessages.add(question.chooseRightMessage);
                }

            } else {
                availableQuestionsToAnswer.add(question);
            }
        }

        if (hasUserAnsweredQuestionCount == 0) {
            Timber.d("no answer provided by user yet");
        }

        // True unless every question has a non-zero answer. Example: answers 1, 0, 2 give a count
        // of 2 against a size of 3, so true; an empty question list gives 0 == 0, so false.
        boolean userHasUnanswerdQuestions = response.questions != null && hasUserAnsweredQuestionCount == response.questions.size() ? false : true;
        Timber.d("user has questions left for answer = %s", userHasUnanswerdQuestions);

        StringBuilder questionsAndAnswersBuilder = new StringBuilder();
        // Emits "id:answer," per entry in HashMap iteration order, so the stored order need not
        // match the response; getQuestionsAndAnswersIds builds a map and does not depend on order.
        for (Integer questionId : questionAndAnswerIds.keySet()) {
            questionsAndAnswersBuilder.append(questionId);
            questionsAndAnswersBuilder.append(":");
            questionsAndAnswersBuilder.append(questionAndAnswerIds.get(questionId));
            questionsAndAnswersBuilder.append(",");
        }

        // drop the trailing separator
        String questionsAndAnswers = questionsAndAnswersBuilder.length() > 0
                ? questionsAndAnswersBuilder.substring(0, questionsAndAnswersBuilder.length() - 1) : "";

        // All four keys go through one editor and one apply; apply updates the in-memory
        // preferences before returning, so refreshSelfState right after reads the new values.
        guessesPref.edit().putBoolean("key_has_user_answered", hasUserAnsweredQuestionCount != 0 ? true : false)
                   .putStringSet("key_user_answer_list", answerMessages)
                   .putBoolean("key_user_has_unanswered_questions", userHasUnanswerdQuestions)
                   .putString("key_questions_and_answers_ids", questionsAndAnswers)
                   .apply();

        refreshSelfState();
        // Posted only after the cache and SelfState are updated, so subscribers that read these
        // preferences see the new values.
        bus.post(new SelfQuestionnaireCompleted());
    }

    @Subscribe
    public void onQuestionnaireCompletedEvent(QuestionnaireCompletedEvent event) {
        onQuestionnaireCompleted();
    }

    private void onQuestionnaireCompleted() {
        Timber.d("questionnaire has been just completed, syncing internal cache.");
        // Goes through initialize, so a completed questionnaire triggers a reload only when
        // questions are enabled.
        initialize();
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise each CrossAnswer whose
     * callerAnswerId equals otherSideAnswerId adds its text, so the result is empty when none
     * match.
     */
    public static List<String> getSimilarities(List crossAnswers) {
        if (crossAnswers == null || crossAnswers.isEmpty()) return null;

        List<String> similarities = new ArrayList<>();
        for (CrossAnswer answer : (List<CrossAnswer>)crossAnswers) {
            if (answer.callerAnswerId.equals(answer.otherSideAnswerId)) {
                similarities.add(answer.text);
            }
        }

        return similarities;
    }

}
