/*
 * Thrift struct for a question with two answers, with labels and messages for each side and the
 * user's submitted answer and guess. Equality and hashing rest on questionId alone, so two copies
 * with different texts or answers count as the same question in sets and maps.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Question implements Serializable {
    public Question() { }

    @Field(id = 1, required = true, name = "questionId")
    public Integer questionId;
    @Field(id = 2, required = false, name = "imageUrl")
    public String imageUrl;
    @Field(id = 3, required = false, name = "language")
    public Language language;
    @Field(id = 4, required = false, name = "questionText")
    public String questionText;
    @Field(id = 5, required = false, name = "leftAnswerId")
    public Integer leftAnswerId;
    @Field(id = 6, required = false, name = "rightAnswerId")
    public Integer rightAnswerId;
    @Field(id = 7, required = false, name = "leftAnswerLabel")
    public String leftAnswerLabel;
    @Field(id = 8, required = false, name = "rightAnswerLabel")
    public String rightAnswerLabel;
    @Field(id = 9, required = false, name = "chooseLeftMessage")
    public String chooseLeftMessage;
    @Field(id = 10, required = false, name = "chooseRightMessage")
    public String chooseRightMessage;
    @Field(id = 11, required = false, name = "submittedAnswer")
    public Integer submittedAnswer;
    @Field(id = 12, required = false, name = "submittedGuess")
    public Integer submittedGuess;

    /**
     * The question as put to the user who answers about themselves.
     */
    @Field(id = 13, required = false, name = "questionTextFirstPerson")
    public String questionTextFirstPerson;

    /**
     * The question as put to a user who guesses about someone else.
     */
    @Field(id = 14, required = false, name = "questionTextThirdPerson")
    public String questionTextThirdPerson;

    /**
     * Two questions are equal when their questionIds match, both null included, and every other
     * field is ignored; for example two questions with id 7 but different submittedAnswer values
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof Question) {
            Question that = (Question) o;
            if (that.questionId != null ? that.questionId.equals(this.questionId) : this.questionId == null)
                result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the hash comes from questionId only, and is 0 for a null id, so
        // equal questions always share a hash.
        return questionId != null ? questionId.hashCode() : 0;
    }
}
