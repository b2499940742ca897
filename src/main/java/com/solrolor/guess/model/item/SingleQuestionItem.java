package com.solrolor.guess.model.item;

import com.solrolor.sdk.v2.Question;

/**
 * A card with one question, answered with a left or right swipe.
 */
public class SingleQuestionItem extends Item {
    public final Question question;
    public String additionalInfo;

    public SingleQuestionItem(Question question) {
        this.question = question;
    }
}
