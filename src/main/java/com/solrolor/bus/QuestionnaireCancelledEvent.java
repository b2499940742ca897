/*
 * Bus event with three public counters, for answered, total and unanswered questions, which the
 * sender writes directly.
 */
package com.solrolor.bus;

public class QuestionnaireCancelledEvent {

    public int answeredQuestionCount;
    public int totalQuestionsCount;
    public int unAnsweredQuestionCount;
}
