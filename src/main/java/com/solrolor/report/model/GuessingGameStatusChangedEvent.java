/*
 * Reports a guessing-game status change as a UI_EVENT with the status text and the guesser and
 * guessee ids.
 */
package com.solrolor.report.model;

public class GuessingGameStatusChangedEvent extends Event {
    /**
     * The signature takes guesseeId before guesserId, the reverse of the setter call order, so
     * callers must follow the signature.
     */
    public GuessingGameStatusChangedEvent(String status, long guesseeId, long guesserId) {
        super("UI_EVENT");
        setStatus(status);
        setGuesser(guesserId);
        setGuessee(guesseeId);
    }

    public void setStatus(String status) {
        if (status == null) {
            map.remove("status");
        } else {
            map.put("status", status);
        }
    }

    public void setGuesser(Long guesser) {
        map.put("guesser", guesser);
    }

    public void setGuessee(Long guessee) {
        map.put("guessee", guessee);
    }
}
