/*
 * Describes a two-choice question as a Thrift struct: its text, image and language, the ids and
 * labels of the left and right answers, a message for each choice, and the submitted answer and
 * guess. Equality and hashing rest on questionId alone, so records that differ only in other
 * fields count as the same question.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Question implements Serializable {
    public Question() { }

    @Field(id = 1, name = "questionId", required = true)
    public Integer questionId;
    @Field(id = 2, name = "imageUrl", required = false)
    public String imageUrl;
    @Field(id = 3, name = "language", required = false)
    public Language language;
    @Field(id = 4, name = "questionText", required = false)
    public String questionText;
    @Field(id = 5, name = "leftAnswerId", required = false)
    public Integer leftAnswerId;
    @Field(id = 6, name = "rightAnswerId", required = false)
    public Integer rightAnswerId;
    @Field(id = 7, name = "leftAnswerLabel", required = false)
    public String leftAnswerLabel;
    @Field(id = 8, name = "rightAnswerLabel", required = false)
    public String rightAnswerLabel;
    @Field(id = 9, name = "chooseLeftMessage", required = false)
    public String chooseLeftMessage;
    @Field(id = 10, name = "chooseRightMessage", required = false)
    public String chooseRightMessage;
    @Field(id = 11, name = "submittedAnswer", required = false)
    public Integer submittedAnswer;
    @Field(id = 12, name = "submittedGuess", required = false)
    public Integer submittedGuess;

    /**
     * Two questions are equal when their questionId values are equal or both null, whatever the
     * other fields hold. For example, two copies with id 7 but different submittedAnswer values
     * collapse to one entry in a HashSet.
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

    /**
     * Uses only questionId, which keeps it consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return questionId != null ? questionId.hashCode() : 0;
    }
}
