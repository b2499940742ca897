package com.solrolor.guess.model.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The last card: the user picks one of these questions to ask.
 */
public class AskFinalQuestionItem extends Item {
    public final List<Item> questions;
    public SingleQuestionItem picked;

    public AskFinalQuestionItem(List<? extends Item> questions) {
        this.questions = new ArrayList<>(questions);
    }
}
