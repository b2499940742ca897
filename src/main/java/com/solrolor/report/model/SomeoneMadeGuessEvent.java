/*
 * Records a "UI_EVENT" storing the guessing user's number, boxed to Long, under "guessedBy".
 */
package com.solrolor.report.model;

public class SomeoneMadeGuessEvent extends Event {

    public SomeoneMadeGuessEvent(long guessedBy) {
        super("UI_EVENT");

        setGuessedBy(guessedBy);
    }

    public void setGuessedBy(Long value) {
        map.put("guessedBy", value);
    }
}
