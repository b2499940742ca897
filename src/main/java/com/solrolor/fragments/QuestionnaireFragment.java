/*
 * Runs a swipe-card guessing questionnaire whose flow is picked by the integer start mode passed
 * in the fragment arguments. onCreate sends one ThriftConnector request, and each reply arrives
 * through an Otto @Subscribe handler that either fills the card adapter or chains the next
 * request. Every request carries a Bundle made by obtainData, holding mode, points and user id,
 * and the handlers read those values back from the reply's userData. Each swipe submits an answer,
 * updates the shared answered and total counters, and calls updateQuestionsCount, which ends the
 * session per mode. Popups shown at the end use this fragment as their dismiss listener, which
 * finishes the activity.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.CrossAnswer;
import com.solrolor.api.thrift.Question;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.QuestionnaireCancelledEvent;
import com.solrolor.bus.QuestionnaireCompletedEvent;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.FrescoUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.view.newswipe.model.AnswerItem;
import com.solrolor.view.newswipe.view.QuestionCardView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements OnDismissListener so that closing any popup shown through ShowPopupManager with this
 * fragment as listener also closes the activity.
 */
public class QuestionnaireFragment extends BaseFragment implements DialogInterface.OnDismissListener {
    private final static String TAG = QuestionnaireFragment.class.getSimpleName();

    /**
     * These injected fields are set by QuestionnaireFragment$$InjectAdapter.injectMembers, which
     * then injects BaseFragment's own members as well.
     */
    @Inject
    BusProvider bus;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    QuestionsAndGuessesManager questionsAndGuessesManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    MainConfigManager mainConfigManager;

    private TextView questionCount;
    private View cancel;
    private View questionsLayout;
    private ProgressBar progress;
    private VerticalStackLayoutView mVerticalViewPagerView;
    /**
     * Card size in pixels, set in onCreate to 60 percent of the display and applied to every
     * question card in getView.
     */
    private int cardHeight;
    private int cardWidth;
    /**
     * Name and avatar shown on the summary and ask cards; they come from the arguments, or from
     * the loaded profile in mode 3.
     */
    private String userAvatar = "";
    private String userName = "";
    /**
     * Swipes made in the current session; reset to 0 whenever a fresh question list with at least
     * one question arrives.
     */
    private int answered = 0;
    /**
     * Number of question cards in the current session; answered and total together decide when the
     * session ends and what the counter text shows.
     */
    private int total = 0;
    /**
     * Sum of pointsToBeAwarded over correctly guessed questions; passed to the points summary
     * popup in mode 1.
     */
    private int pointsEarnedSofar = 0;
    /**
     * Optional user whose guesses about the caller are fetched when mode 2 ends; -1 means fall
     * back to the question owner id.
     */
    private long responder = -1;

    /**
     * Per-answer results for the mode 1 summary popup; stays null in other modes, so
     * processCardSwipe records nothing there.
     */
    private ArrayList<AnswerItem> myAnswers;

    private ProfilesStackViewAdapter adapter;
    /**
     * In mode 1, points per question times the number of guessed questions the other user has
     * answered; compared against the maximum to choose the closing popup.
     */
    private int totalPointsAvailable = 0;
    /**
     * At most one of these two flags is set, in the mode 1 branch of onAvailableAnswersResponse;
     * updateQuestionsCount reads them to choose the popup.
     */
    private boolean showPointsSummary = false;
    private boolean showGetNotified = false;
    /**
     * Upper limit on guesses about one user, read from the main config; onGuessMadeByMeResponse
     * trims the question list to stay under it.
     */
    private int numberOfQuestionsAllowed = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults used when no arguments are present; startMode stays -1, which is treated as
        // invalid below.
        int points = 0;
        long userId = -1;
        int startMode = -1;

        if (getArguments() != null) {
            Bundle extras = getArguments();
            // Points default to 10 when the argument is absent; the user id is stored as a string,
            // so it is parsed, and "-1" means none.
            points = extras.getInt("extra_awarded_points", 10);
            userId = Long.parseLong(extras.getString("extra_user_id", "-1"));
            startMode = extras.getInt("extra_mode", -1);
            userAvatar = extras.getString("extra_user_avatar");
            userName = extras.getString("extra_user_name");

            responder = extras.getLong("responder", -1);
        }
        // A missing or -1 mode makes no sense for any branch below, so the host is asked to go
        // back.
        if(startMode == -1){
            Log.d(TAG, "invalid start mode");
            getActivity().onBackPressed();
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer math, multiply before dividing: a 1920 px tall screen gives (60 * 1920) / 100 =
        // 1152 px.
        cardHeight = (60 * dm.heightPixels) / 100;
        cardWidth = (60 * dm.widthPixels) / 100;
        numberOfQuestionsAllowed = mainConfigManager.getMainConfigModel().getIntegerValue("numberOfAnswerAllowed");
        Log.d(TAG, "start mode = " + startMode);
        Log.d(TAG, "user id = "+userId);
        // This Bundle goes with the request and comes back as the reply's userData, so handlers
        // learn the mode, points and user id from it.
        Bundle userData = obtainData(startMode, points, userId);
        switch (startMode) {
            // Mode 0 loads the caller's own questions so the caller can answer about themselves.
            case 0:
                thriftConnector.getAvailableAnswers(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), userData);
                break;

            // Mode 1 loads the guesses the caller already made about userId;
            // onGuessMadeByMeResponse continues from there.
            case 1:
                thriftConnector.getGuessMadeByMe(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), userId, userData);
                break;

            // Mode 2 loads the caller's own questions, like mode 0, but the summary and
            // cross-answer steps follow when it ends.
            case 2:
                thriftConnector.getAvailableAnswers(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), userData);
                break;

            // Mode 3 first loads the other user's profile; onFullUserProfileResponse then switches
            // to mode 2.
            case 3:
                thriftConnector.profile(profileManager.getToken(), userId, userData);
                break;
        }
        // In mode 0 the game is about the caller, so the caller id is reported as both the player
        // and the subject.
        if(startMode == 0){
            metricsReporter.reportGuessingGameStarted(profileManager.getSolrolorProfile().getUserId(), profileManager.getSolrolorProfile().getUserId());
        }else {
            metricsReporter.reportGuessingGameStarted(profileManager.getSolrolorProfile().getUserId(), userId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_questions_new, container, false);
        questionCount = (TextView) v.findViewById(R.id.question_count);
        cancel = v.findViewById(R.id.cancel);
        questionsLayout = v.findViewById(R.id.questionsLayout);
        progress = (ProgressBar) v.findViewById(R.id.progress);
        mVerticalViewPagerView = (VerticalStackLayoutView) v.findViewById(R.id.profiles_stack_layout);
        // Locks card movement to horizontal; a card leaving left or right is taken as choosing the
        // left or right answer.
        mVerticalViewPagerView.setForceHorizontalLockedMoving(true);
        // Only the exit callbacks matter here; each passes the top card's item to processCardSwipe
        // with the swipe direction.
        mVerticalViewPagerView.setListener(new VerticalStackLayoutView.VerticalStackLayoutViewListener() {
            @Override
            public boolean isCardExitAllowed(Object topItem) {
                return true;
            }


            @Override
            public void onLeftCardExit(Object topItem) {
                processCardSwipe(true, topItem);

            }

            @Override
            public void onRightCardExit(Object topItem) {
                processCardSwipe(false, topItem);
            }

            @Override
            public void onCardBounceCompleted() {

            }

            @Override
            public void onCardTouched() {
                // not used here
            }

            @Override
            public void onCardReleased() {
                // not used here
            }

            @Override
            public void onProgressUpdate(float progress, boolean isDirectionRight) {
                // not used here
            }

            @Override
            public void backToCenter() {
                // not used here
            }

            @Override
            public void onCenterButtonClicked(Object topItem) {

            }

            @Override
            public void onLeftButtonClicked(Object topItem) {
                // not used here
            }

            @Override
            public void onRightButtonClicked(Object topItem) {
                // not used here
            }

            @Override
            public void onEnterFullScreen() {
            }


            @Override
            public void onExitFullScreen() {
            }

            @Override
            public void onShareButtonClicked(Object topItem) {

            }

            @Override
            public void onRatePhotoButtonClicked(Object topItem) {

            }

            @Override
            public void onReportUserClicked(String reportedUserId, String[] badPhotoIndexes) {

            }

            @Override
            public void onGuessButtonClicked(Object topItem) {

            }

            @Override
            public void onPhotoGridShown(Object topItem) {

            }

            @Override
            public void onPhotoGridHidden(Object topItem) {

            }
        });
        // redraw the stack once the layout has settled
        mVerticalViewPagerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVerticalViewPagerView.redrawLayout();

            }
        }, 200);
        // Cancelling reports progress, for example total 5 with answered 2 gives 3 unanswered, and
        // leaves handling to whoever subscribes to the event.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel
                QuestionnaireCancelledEvent event = new QuestionnaireCancelledEvent();
                event.answeredQuestionCount = answered;
                event.totalQuestionsCount = total;
                event.unAnsweredQuestionCount = total - answered;
                bus.post(event);
            }
        });
        // create list of questions to answer
        adapter = new ProfilesStackViewAdapter(getActivity().getApplicationContext());
        mVerticalViewPagerView.setAdapter(adapter);

        return v;
    }

    /**
     * Handles a card leaving the stack, depending on its kind: a summary card may end the flow, a
     * question card submits an answer, and an ask card swiped left means not interested.
     */
    private void processCardSwipe(boolean isLeftSwipe, Object topItem) {
        Log.d(TAG, "processCardSwipe");
        Log.d(TAG, "isLeftSwipe = " + (isLeftSwipe == true ? "true" : "false"));
        if (topItem instanceof SummaryItem) {
            SummaryItem temp = (SummaryItem) topItem;
            // In mode 2, if no ask card was queued (no cross questions for the caller), swiping
            // away the summary card is the end and goes home.
            if (temp.startMode == 2 && !adapter.containsAskingItem()) {
                jumpToHome();
            }
        } else if (topItem instanceof SingleQuestionItem) {
            SingleQuestionItem singleQuestionItem = (SingleQuestionItem) topItem;
            Map<Integer, Integer> answerMap = new HashMap<Integer, Integer>();
            int submittedAnswerId = 0;
            // A left swipe picks the question's left answer, and a right swipe picks the right
            // answer; the map sent to the server holds one entry, questionId to answerId.
            if (isLeftSwipe) {
                // choose left
                submittedAnswerId = singleQuestionItem.question.leftAnswerId;
                answerMap.put(singleQuestionItem.question.questionId, singleQuestionItem.question.leftAnswerId);
            } else {
                //choose right
                submittedAnswerId = singleQuestionItem.question.rightAnswerId;
                answerMap.put(singleQuestionItem.question.questionId, singleQuestionItem.question.rightAnswerId);
            }
            // submit answer
            Bundle extras = new Bundle();
            int points = 0;
            // correctAnswerId stays -1 when no reference answer is known, so no points are given
            // from the comparison. Example: reference 7, left answer 7, 10 points, so a left swipe
            // earns 10 and pointsEarnedSofar rises by 10.
            if (singleQuestionItem.correctAnswerId > 0) {
                if (submittedAnswerId == singleQuestionItem.correctAnswerId) {
                    // correct answer
                    Log.d(TAG, "choosen answer was correct, adding up total earned points");
                    pointsEarnedSofar += singleQuestionItem.pointsToBeAwarded;
                    Log.d(TAG, "total earned points = " + pointsEarnedSofar);
                    points = singleQuestionItem.pointsToBeAwarded;
                    extras.putInt("extra_awarded_points", singleQuestionItem.pointsToBeAwarded);
                }
            }
            // This overrides the result above: mode 0 answers and 5-point questions always report
            // 5 points, even without a reference answer.
            if (singleQuestionItem.startMode == 0 || singleQuestionItem.pointsToBeAwarded == 5) {
                // fixed points for self questions and bonus questions
                points = 5;
                extras.putInt("extra_awarded_points", 5);
            }
            // Marked correct whenever any points were given, so forced 5-point answers also count
            // as correct.
            if (myAnswers != null) {
                AnswerItem ansItem = new AnswerItem();
                ansItem.correct = (points != 0);
                ansItem.text = singleQuestionItem.question.questionText;
                ansItem.points = points;
                myAnswers.add(ansItem);
            }
            extras.putInt("extra_mode", singleQuestionItem.startMode);
            Log.d(TAG, "submitting answer for user = " + singleQuestionItem.userId);
            Log.d(TAG, "answer map = " + answerMap.toString());
            // The counter rises before the check. With total 3, the third swipe makes answered 3,
            // and 3 + 1 > 3 marks the last question; an empty session also counts as last.
            answered++;
            if (answered + 1 > total || total == 0) {
                // mark the last question
                extras.putBoolean("key_last_question", true);
            }
            // The extras come back in SubmitAnswerResponse.userData, where onSubmitAnswerResponse
            // reads the points, the mode and the last-question flag.
            thriftConnector.submitAnswer(profileManager.getToken(), singleQuestionItem.userId, answerMap, extras);
            // Called right after the counter changes, so the counter text moves on or the mode's
            // end step starts.
            updateQuestionsCount(singleQuestionItem.startMode, singleQuestionItem.userId);
            if (singleQuestionItem.question != null) {
                metricsReporter.reportGuessIsMadeEvent(submittedAnswerId, singleQuestionItem.userId, singleQuestionItem.question.questionText, points, profileManager.getSolrolorProfile().getUserId(), singleQuestionItem.correctAnswerId);
            }
        } else if (topItem instanceof AskAboutGuessingItem) {
            if (isLeftSwipe) {
                jumpToHome(); // not interested
            }
        }
    }

    /**
     * Mode 2, after the summary fetch: the guesses the other user made about the caller. Any
     * failure or missing data shows an error and cancels the questionnaire.
     */
    @Subscribe
    public void onGuessMadeOnMeResponse(ThriftConnector.GuessMadeOnMeResponse obj) {
        Log.d(TAG, "onGuessMadeOnMeResponse");
        if (obj == null || !obj.isSuccessful() || obj.userData == null || !obj.userData.containsKey("extra_mode") || obj.questions == null) {
            Log.d(TAG, "error during getting response");
            ToastMaker.makeToast(getActivity(), getString(R.string.generic_error), true, ToastMaker.DURATION.LONG);
            QuestionnaireCancelledEvent event = new QuestionnaireCancelledEvent();
            bus.post(event);
            return;
        }
        Log.d(TAG, "retrived guess made on me, getting self answer");
        // The flag routes the next AvailableAnswersResponse to the summary branch; the guessed
        // questions go along as extra so they can be compared with the caller's own answers.
        obj.userData.putBoolean("extra_prepare_summary", true);
        thriftConnector.getAvailableAnswers(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), obj.userData, obj.questions);
    }


    /**
     * Final mode 2 step: finds questions the other user answered but the caller has not, so the
     * caller can guess them. Whatever the result, the loading view is hidden and the built list,
     * possibly empty, is added.
     */
    @Subscribe
    public void onCrossAnswerResponse(ThriftConnector.CrossAnswerResponse obj) {
        Log.d(TAG, "onCrossAnswerResponse");
        // have all cross answers
        List<Item> questions = new ArrayList<Item>();
        if (obj != null && obj.isSuccessful() && obj.userData != null && obj.answers != null && obj.answers.size() > 0) {
            // These values come from the Bundle built by obtainData for the summary fetch, so
            // points are 5 in that path.
            int points = obj.userData.getInt("extra_awarded_points");
            long userid = obj.userData.getLong("extra_user_id");
            int startMode = obj.userData.getInt("extra_mode", -1);
            boolean hasQuestionToBeAnsweredByMe = false;
            for (CrossAnswer thisAns : obj.answers) {
                // callerAnswerId 0 means the caller has no answer yet; the other side's answer
                // becomes the reference for scoring the guess.
                if (thisAns.callerAnswerId == 0) {
                    // caller has not answered this question
                    SingleQuestionItem question = new SingleQuestionItem(thisAns.question);
                    question.userId = userid;
                    question.pointsToBeAwarded = points;
                    question.correctAnswerId = thisAns.otherSideAnswerId;
                    questions.add(question);
                    Log.d(TAG, "---------------------");
                    Log.d(TAG, "question = " + thisAns.question.questionText);
                    Log.d(TAG, "correct answer id = " + thisAns.question.submittedAnswer);
                    Log.d(TAG, " added a questions about user " + userid + " to be answered");
                    Log.d(TAG, "---------------------");
                    hasQuestionToBeAnsweredByMe = true;
                }
            }

            total = questions.size();
            if (total > 0) {
                answered = 0; // initialize answered count for
                // question session so
                // progress bar will start from
                // 0
            }
            if (!hasQuestionToBeAnsweredByMe) {
                Log.d(TAG, "nothing to be answered by me");
            }
            // In mode 2 an ask card goes before the new questions, so the caller first chooses
            // whether to guess about this user at all.
            switch (startMode) {
                case 2:
                    if (hasQuestionToBeAnsweredByMe) {
                        Log.d(TAG, "added asking card for user = " + userid);
                        AskAboutGuessingItem asktem = new AskAboutGuessingItem();
                        asktem.userName = userName;
                        asktem.userAvatar = userAvatar;
                        asktem.userId = userid;
                        questions.add(0, asktem);
                    }
                    break;
            }
        }
        // start questions
        Log.d(TAG, "starting guesses UI");
        progress.setVisibility(View.GONE);
        questionsLayout.setVisibility(View.VISIBLE);
        adapter.addAll(questions);
        adapter.notifyDataSetChanged();

    }

    /**
     * Shared reply for every getAvailableAnswers call; branches on the mode in userData. Mode 1
     * scores prepared guess items, mode 2 with the summary flag builds the summary card, and any
     * other mode lists unanswered questions.
     */
    @Subscribe
    public void onAvailableAnswersResponse(ThriftConnector.AvailableAnswersResponse obj) {
        Log.d(TAG, "onAvailableAnswersResponse");
        // Unlike the other handlers, obj is not checked for null here, and userData is used
        // without a null check in the success branch.
        if (!obj.isSuccessful() || obj.questions == null) {
            Log.d(TAG, "error in getting answers list for user ");
            ToastMaker.makeToast(getActivity(), getString(R.string.generic_error), true, ToastMaker.DURATION.LONG);
            QuestionnaireCancelledEvent event = new QuestionnaireCancelledEvent();
            bus.post(event);
            return;
        } else {
            int points = obj.userData.getInt("extra_awarded_points");
            long userid = obj.userData.getLong("extra_user_id");
            int startMode = obj.userData.getInt("extra_mode", -1);
            Log.d(TAG, "start mode = " + startMode);
            if (startMode == 1) {
                int myPoints = 0;
                // In mode 1, extra holds the guess items built in onGuessMadeByMeResponse; the
                // questions in this reply are the other user's answers.
                List<Item> myAnswers = (List<Item>) obj.extra;
                for (Question thisQuestion : obj.questions) {
                    SingleQuestionItem thisSingleQuestionItem = new SingleQuestionItem(thisQuestion);
                    // Matching uses SingleQuestionItem.equals, which compares the wrapped Question
                    // objects, so an item is found when its Question equals the reply's.
                    int index = myAnswers.indexOf(thisSingleQuestionItem);
                    if (index >= 0) {
                        SingleQuestionItem myAnswerSingleQuestionItem = (SingleQuestionItem) myAnswers.get(index);
                        Log.d(TAG, "questions id = " + myAnswerSingleQuestionItem.question.questionId + ", has submitted answer = " + thisQuestion.submittedAnswer);
                        // save correct answer id for this question
                        myAnswerSingleQuestionItem.correctAnswerId = thisQuestion.submittedAnswer;
                        // A positive submittedAnswer means the other user answered, so the guess
                        // can be scored and its points count toward the maximum.
                        if (thisQuestion.submittedAnswer > 0) {
                            myPoints += points;
                        }
                    }
                }
                // save total points available
                totalPointsAvailable = myPoints;
                // save answers for summary for later
                this.myAnswers = new ArrayList<AnswerItem>();
                // Example: 4 items at 10 points where all 4 questions have answers gives 40 == 4 *
                // 10, so the points summary is shown; any missing answer gives the notify popup.
                if (totalPointsAvailable == (myAnswers.size() * points)) {
                    Log.d(TAG, "user = " + userid + ", has answered all about self, adding points summary card");
                    // user has answered all questions about self
                    showPointsSummary = true;
                    showGetNotified = false;
                } else {
                    // user has not answered all questions
                    Log.d(TAG, "user = " + userid + ", has not answered all about self, adding notify later card");
                    showPointsSummary = false;
                    showGetNotified = true;
                }
                // now ask all available questions for other user
                progress.setVisibility(View.GONE);
                questionsLayout.setVisibility(View.VISIBLE);

                // add questions and refresh list
                adapter.addAll(myAnswers);
                adapter.notifyDataSetChanged();
                mVerticalViewPagerView.redrawLayout();

                // total was set in onGuessMadeByMeResponse, and answered was reset there, so this
                // shows "1/total".
                updateQuestionsCount(startMode, userid);
                Log.d(TAG, "showing questionnaire for others");

            } else if (startMode == 2 && obj.userData.containsKey("extra_prepare_summary")) {
                // get summary card
                List<Question> answers = obj.questions;
                List<Question> othersAnswers = (List<Question>) obj.extra;
                List<AnswerItem> summary = new ArrayList<AnswerItem>();
                Log.d(TAG, "adding summary card");
                Log.d(TAG, "My answers size : " +answers.size());
                Log.d(TAG, "Guesses answer size:"+othersAnswers.size());
                for (Question q : othersAnswers) {
                    // Questions the other user never guessed are skipped, so the summary lists
                    // only real guesses.
                    if(q.submittedGuess == 0){
                        Log.d(TAG, "no guess was made on this entry(Ignore) : "+q.questionText);
                        continue;
                    }
                    // Finds the caller's own version of the guessed question through
                    // Question.equals; questions the caller has not got are skipped.
                    int index = obj.questions.indexOf(q);
                    if (index == -1)
                        continue;
                    Question myAnswer = answers.get(index);
                    // Each entry shows the message of the answer that was guessed; only the
                    // correct flag differs.
                    if (q.submittedGuess.equals(q.submittedAnswer)) {
                        //guess correct
                        AnswerItem ans = new AnswerItem();
                        ans.correct = true;
                        ans.text = (q.submittedGuess.equals(myAnswer.leftAnswerId) ? myAnswer.chooseLeftMessage : myAnswer.chooseRightMessage).trim();
                        Log.d(TAG, "adding summary entry(correct) : "+ans.text);
                        summary.add(ans);
                    } else {
                        //guess incorect
                        AnswerItem ans = new AnswerItem();
                        ans.correct = false;
                        ans.text = (q.submittedGuess.equals(myAnswer.leftAnswerId) ? myAnswer.chooseLeftMessage : myAnswer.chooseRightMessage).trim();
                        Log.d(TAG, "adding summary entry(in correct) : "+ans.text);
                        summary.add(ans);
                    }
                }
                // The summary card is added right away, while the cross-answer request still runs;
                // more cards follow in onCrossAnswerResponse.
                SummaryItem summaryCard = new SummaryItem(summary);
                summaryCard.startMode = startMode;
                summaryCard.userId = userid;
                adapter.add(summaryCard);
                setHeaderMessages(getString(R.string.questionnaire_header_done));
                Log.d(TAG, "added summary card, checking if user has questions to be answered by me");
                // now ask for cross answers
                thriftConnector.getCrossAnswers(profileManager.getToken(), userid, obj.userData, null);
            } else {
                ArrayList<Item> questions = new ArrayList<Item>();
                progress.setVisibility(View.GONE);
                questionsLayout.setVisibility(View.VISIBLE);
                // only choose questions for which caller has not already answered
                for (Question thisQuestion : obj.questions) {
                    // A submittedAnswer of 0 means the caller has not answered yet; answered
                    // questions get no card.
                    if (thisQuestion.submittedAnswer == 0) {
                        SingleQuestionItem question = new SingleQuestionItem(thisQuestion);
                        question.pointsToBeAwarded = points;
                        // In mode 2 the question is about the caller, so the answer is submitted
                        // under the caller's id rather than the other user's.
                        if (startMode == 2) {
                            // ensure that questions are always about caller rather than user himself
                            question.userId = profileManager.getSolrolorProfile().getUserId();
                        } else {
                            question.userId = userid;
                        }
                        question.startMode = startMode;
                        questions.add(question);
                    }
                }

                // If all questions were answered, total is 0 and updateQuestionsCount below runs
                // the mode's end step at once.
                total = questions.size();
                if (total > 0) {
                    answered = 0; // initialize answered count for
                    // question session so
                    // progress bar will start from
                    // 0
                }
                // add questions and refresh list
                adapter.addAll(questions);
                adapter.notifyDataSetChanged();
                mVerticalViewPagerView.redrawLayout();
                updateQuestionsCount(startMode, userid);
                Log.d(TAG, "got total of " + questions.size() + " questions to be answered");
            }

        }
    }

    /**
     * Feedback after a submit: the points in the extras from processCardSwipe produce a toast, and
     * the last mode 0 answer opens the self-summary popup. Failures are ignored.
     */
    @Subscribe
    public void onSubmitAnswerResponse(ThriftConnector.SubmitAnswerResponse obj) {
        Log.d(TAG, "onSubmitAnswerResponse");
        if (obj.isSuccessful()) {
            Log.d(TAG, "answer has been submitted successfully");
            if (obj.userData != null) {
                // Default -1 means no points were given, so no toast; only a positive value is
                // shown.
                int point = obj.userData.getInt("extra_awarded_points", -1);
                int mode = obj.userData.getInt("extra_mode");
                Log.d(TAG, "points awarded = " + point);
                if (point > 0) {
                    showEarnedPointText(point);
                }
                if (mode == 0 && obj.userData.containsKey("key_last_question")) {
                    ShowPopupManager.showPopupGuessSummaryAboutYourself(getActivity(), this);
                }
            }
        }
    }

    /**
     * Mode 1 reply: the questions about the other user, with any guesses the caller already made.
     * Unguessed questions become items, trimmed to the configured limit, before the other user's
     * answers are fetched as reference.
     */
    @Subscribe
    public void onGuessMadeByMeResponse(ThriftConnector.GuessMadeByMeResponse obj) {
        Log.d(TAG, "onGuessMadeByMeResponse");
        if (!obj.isSuccessful() || obj.questions == null || obj.userData == null) {
            Log.d(TAG, "error in getting answers list for user ");
            ToastMaker.makeToast(getActivity(), getString(R.string.generic_error), true, ToastMaker.DURATION.LONG);
            QuestionnaireCancelledEvent event = new QuestionnaireCancelledEvent();
            bus.post(event);
            return;
        } else {
            // now get answer submitted by user myself for this questions
            List<Item> items = new ArrayList<Item>();
            int points = obj.userData.getInt("extra_awarded_points");
            long userid = obj.userData.getLong("extra_user_id");
            int startMode = obj.userData.getInt("extra_mode", -1);
            int alreadyAnsweredCount = 0;
            boolean hasQuestionToBeAnswerd = false;
            for (Question thisQuestion : obj.questions) {
                // A submittedGuess of 0 means the caller has not guessed this question yet; the
                // others count against the limit.
                if (thisQuestion.submittedGuess == 0) {
                    SingleQuestionItem item = new SingleQuestionItem(thisQuestion);
                    item.pointsToBeAwarded = points;
                    item.userId = userid;
                    item.startMode = startMode;
                    items.add(item);
                    hasQuestionToBeAnswerd = true;
                }else{
                    alreadyAnsweredCount = alreadyAnsweredCount + 1;
                }
            }

            // Example: limit 5, 2 already guessed, 6 unguessed gives count 3, so only the first 3
            // are kept. If 5 or more were guessed, nothing is asked.
            if (hasQuestionToBeAnswerd && alreadyAnsweredCount < numberOfQuestionsAllowed) {
                // load only the configured number of questions
                int count = (numberOfQuestionsAllowed - alreadyAnsweredCount);
                if(items.size() > count){
                    items = items.subList(0, count);
                }
                total = items.size();
                if (total > 0) {
                    answered = 0; // initialize answered count for
                    // question session so
                    // progress bar will start from
                    // 0
                }

                Log.d(TAG, "got total of " + items.size() + " questions to be answered");
                Log.d(TAG, "getting answer submitted by user for reference");
                // The items go as extra and the mode 1 branch of onAvailableAnswersResponse fills
                // their reference answers; the request is for the other user's answers, not the
                // caller's.
                thriftConnector.getAvailableAnswers(profileManager.getToken(), userid, obj.userData, items);
            } else {
                // nothing to answer
                Log.d(TAG, "nothing to answer for user = " +userid);
                // Nothing left to guess about this user, so the activity closes after a toast
                // naming them.
                ToastMaker.makeToast(getActivity(), getString(R.string.guess_about_all_answered, userName), true, ToastMaker.DURATION.LONG);
                getActivity().finish();
            }
        }

    }

    /**
     * Only mode 3 acts here: the loaded profile supplies name and avatar, and the flow then goes
     * on as mode 2 with a fixed 5 points per question.
     */
    @Subscribe
    public void onFullUserProfileResponse(ThriftConnector.FullUserProfileResponse obj) {
        Log.d(TAG, "onFullUserProfileResponse");
        if (!obj.isSuccessful() || obj.userData == null) {
            return;
        }
        int startMode = obj.userData.getInt("extra_mode", -1);
        if (startMode == 3) {
            // continue in bonus questions mode with the loaded profile
            userName = obj.fullUserProfile.firstName;
            userAvatar = obj.fullUserProfile.avatar;
            // Rewriting the mode and points in the returned userData makes the next reply go
            // through the mode 2 path with 5-point questions.
            obj.userData.putInt("extra_mode", 2);
            obj.userData.putInt("extra_awarded_points", 5);
            thriftConnector.getAvailableAnswers(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), obj.userData);
        }
    }

    /**
     * CLEAR_TOP brings back an existing MainActivity and removes the activities above it, then
     * this activity finishes too.
     */
    private void jumpToHome() {
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();

    }

    /**
     * Shows the next question number out of total, or, once past the last question or when there
     * are none, runs the end step for modes 0, 1 and 2. Example: answered 2, total 5 shows "3/5";
     * answered 5, total 5 ends.
     */
    private void updateQuestionsCount(int startMode, long userId) {
        Log.d(TAG, "updateQuestionsCount");
        StringBuilder text = new StringBuilder();
        int count = answered + 1;
        if (count > total || total == 0) {
            // end of questionnaire
            Log.d(TAG, " end of questionnaire");
            switch (startMode) {
                // Mode 0: the caller finished answering about themselves, so completion is posted
                // on the bus.
                case 0:
                    Log.d(TAG, "nothing to answer for user = " + userId);
                    bus.post(new QuestionnaireCompletedEvent());
                    metricsReporter.reportAnswerProvidedForSelf();
                    return;
                // Mode 2: shows the loading view while the guesses made on the caller are fetched;
                // the reply goes to onGuessMadeOnMeResponse. The request uses 5 points and asks
                // about responder if set, else userId.
                case 2:
                    // fetch guesses made on me for the summary card
                    progress.setVisibility(View.VISIBLE);
                    questionsLayout.setVisibility(View.GONE);
                    Log.d(TAG, "start mode = 2 , fetching summary card");
                    Log.d(TAG, "responder = " + userId);
                    thriftConnector.getGuessMadeOnMe(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), responder == -1 ? userId : responder, obtainData(2, 5, userId), null);
                    return;
                // Mode 1: the user just guessed about is recorded, then the popup chosen in
                // onAvailableAnswersResponse is shown, or a toast and finish when neither flag is
                // set.
                case 1:
                    Log.d(TAG, "questionnaire ended for others");
                    QuestionsAndGuessesManager.lastSuccessfullyGuessedUserId = userId;
                    if (showPointsSummary) {
                        // show points summary popup
                        ShowPopupManager.showPopupGuessSummary(getActivity(), myAnswers, pointsEarnedSofar, totalPointsAvailable, this);
                    } else if (showGetNotified) {
                        // show popup for get notified
                        ShowPopupManager.showPopupGetNotified(getActivity(), userName, this);
                    } else {
                        // questions have ended
                        ToastMaker.makeToast(getActivity(), getString(R.string.successfully_answered), true, ToastMaker.DURATION.LONG);
                        getActivity().finish();
                    }
                    return;
            }
        }
        // update questions count
        text.append(count);
        text.append("/").append(total);
        String txt = text.toString();
        questionCount.setText(txt);
    }

    /**
     * Reuses the counter view for a header, such as the done text when the summary card arrives.
     */
    private void setHeaderMessages(String text) {
        questionCount.setText(text);
    }

    private void showEarnedPointText(int points) {
        ToastMaker.makeToast(getActivity(), getString(R.string.gained_points, points), true, ToastMaker.DURATION.MEDIUM, Gravity.TOP);
    }

    /**
     * Builds the Bundle that every request carries and every reply hands back as userData; the
     * keys match those read by the handlers.
     */
    private Bundle obtainData(int startMode, int points, long userId) {
        Bundle userData = new Bundle();
        userData.putInt("extra_mode", startMode);
        userData.putInt("extra_awarded_points", points);
        userData.putLong("extra_user_id", userId);
        return userData;
    }

    /**
     * Base of every card in the adapter; userId names whose questions the answer is submitted
     * under, and startMode routes the end step.
     */
    class Item {
        public long userId = -1;
        public int startMode = -1;
        public boolean hideInfoText = false;
    }

    /**
     * A question card; correctAnswerId -1 means no reference answer, and pointsToBeAwarded is
     * shown on the card and used for scoring.
     */
    class SingleQuestionItem extends Item {
        public Question question;
        public int correctAnswerId = -1;
        public int pointsToBeAwarded = -1;

        public SingleQuestionItem(Question q) {
            this.question = q;
        }

        /**
         * Equality rests only on the wrapped Question, so indexOf in the mode 1 branch finds an
         * item by its question.
         */
        public boolean equals(Object obj) {
            boolean value = false;
            if (obj == null || !(obj instanceof SingleQuestionItem))
                return value;
            SingleQuestionItem otherSingleQuestionItem = (SingleQuestionItem) obj;
            if (otherSingleQuestionItem.question.equals(question)) {
                value = true;
            }
            return value;
        }

    }

    class SummaryItem extends Item {

        public List<AnswerItem> answers;

        public SummaryItem(List<AnswerItem> answers) {
            this.answers = answers;
        }

        /**
         * Any two summary cards are equal, and so are any two ask cards below, so list lookups
         * treat all cards of one kind as one.
         */
        public boolean equals(Object obj) {
            return obj instanceof SummaryItem;
        }
    }

    class AskAboutGuessingItem extends Item {
        public String userName;
        public String userAvatar;

        public boolean equals(Object obj) {
            return obj instanceof AskAboutGuessingItem;
        }
    }

    /**
     * Feeds the stack view; each item's kind picks one of three card layouts, and the layouts are
     * all used as QuestionCardView.
     */
    public class ProfilesStackViewAdapter extends ArrayAdapter<Item> {
        public ProfilesStackViewAdapter(Context context) {
            super(context, 0, new ArrayList<Item>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Item item = getItem(position);
            int cardType = getItemViewType(position);

            QuestionCardView mCardView = null;
            if (convertView != null)
                mCardView = (QuestionCardView) convertView;
            // A recycled view is reused only if its card type matches this item's; otherwise the
            // layout for the item's class is inflated.
            if (convertView == null || (mCardView != null && mCardView.getCardType() != cardType)) {

                if (item instanceof SingleQuestionItem) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_question_card, parent, false);
                } else if (item instanceof SummaryItem) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_question_summary_card, parent, false);
                } else if (item instanceof AskAboutGuessingItem) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_question_ask_after_summary_card, parent, false);
                }
            }
            mCardView = (QuestionCardView) convertView;

            // cardType comes from getItemViewType: 0 question, 1 summary, 2 ask card; the item is
            // cast to the matching class.
            switch (cardType) {

                case 0:
                    SingleQuestionItem temp = (SingleQuestionItem) item;
                    Question currentQuestionObject = temp.question;
                    mCardView.setQuestionText(currentQuestionObject.questionText);
                    mCardView.setCardHeight(cardHeight);
                    mCardView.setCardWidth(cardWidth);
                    mCardView.setImageUrl(currentQuestionObject.imageUrl);
                    mCardView.setPointsText(getString(R.string.points, temp.pointsToBeAwarded));
                    // Empty button texts on question cards, since the answer is given by swiping.
                    mCardView.setNegativeButtonText("");
                    mCardView.setPositiveButtonText("");
                    break;
                case 1:
                    SummaryItem summaryItem = (SummaryItem) item;
                    mCardView.setNameText(userName);
                    mCardView.setImageUrl(userAvatar);
                    mCardView.setNegativeButtonText(getString(R.string.not) + "?!");
                    mCardView.setPositiveButtonText(getString(R.string.questionnaire_next_question));
                    mCardView.setSummaryList(summaryItem.answers);
                    break;
                case 2:
                    AskAboutGuessingItem askAboutGuessingItem = (AskAboutGuessingItem) item;
                    mCardView.setQuestionText(getString(R.string.ask_me_for_q, askAboutGuessingItem.userName));
                    mCardView.setImageUrl(askAboutGuessingItem.userAvatar);
                    mCardView.setPositiveButtonText(getString(R.string.ask_for_questions));
                    mCardView.setNegativeButtonText(getString(R.string.leave_me_alone));
                    break;

            }
            // preload the image of the next question card
            if ((position + 1) < getCount()) {
                Item temp = getItem(position + 1);
                if (temp instanceof SingleQuestionItem) {
                    String url = ((SingleQuestionItem) temp).question.imageUrl;
                    FrescoUtils.preloadImage(url);
                }
            }
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 5;
        }

        /**
         * Any item that is neither a summary nor an ask card is treated as a question card.
         */
        @Override
        public int getItemViewType(int position) {
            final Item item = getItem(position);
            if (item instanceof SummaryItem) {
                return 1;
            }
            if (item instanceof AskAboutGuessingItem) {
                return 2;
            }
            return 0;
        }

        /**
         * Linear scan of the adapter; processCardSwipe uses it to decide whether a mode 2 session
         * goes on past the summary card.
         */
        public boolean containsAskingItem() {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                if (getItem(i) instanceof AskAboutGuessingItem)
                    return true;
            }
            return false;
        }

    }

    /**
     * Reports the game as finished with the same player and subject pairing as onCreate: the
     * caller twice in mode 0, otherwise the caller and the argument user.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "questionnaire fragment has been destroyed");
        if (getArguments() != null) {
            Bundle extras = getArguments();
            long userId = Long.parseLong(extras.getString("extra_user_id", "-1"));
            int startMode = extras.getInt("extra_mode", -1);
            if(startMode == 0){
                metricsReporter.reportGuessingGameFinished(profileManager.getSolrolorProfile().getUserId(), profileManager.getSolrolorProfile().getUserId());
            }else{
                metricsReporter.reportGuessingGameFinished(profileManager.getSolrolorProfile().getUserId(), userId);
            }
        }
        super.onDestroy();
    }

    /**
     * Every popup shown with this fragment as listener closes the whole activity when dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        getActivity().finish();
    }

}
