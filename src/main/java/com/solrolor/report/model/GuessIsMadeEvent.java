/*
 * Reports one guess in the guessing game as a UI_EVENT, storing the guesser and guessee ids, the
 * value, the question text, the correct answer and the guess.
 */
package com.solrolor.report.model;

public class GuessIsMadeEvent extends Event {
    /**
     * Longs and ints are interleaved in the signature, so swapped numeric arguments compile
     * silently. Only question is removed when null.
     */
    public GuessIsMadeEvent(int guess, long guesser, String question, long value, long guessee, int correctAnswer) {
        super("UI_EVENT");
        setGuesser(guesser);
        setGuessee(guessee);
        setValue(value);
        setQuestion(question);
        setCorrectAnswer(correctAnswer);
        setGuess(guess);
    }

    public void setGuesser(Long guesser) {
        map.put("guesser", guesser);
    }

    public void setGuessee(Long guessee) {
        map.put("guessee", guessee);
    }

    public void setValue(Long value) {
        map.put("value", value);
    }

    public void setQuestion(String question) {
        if (question == null) {
            map.remove("question");
        } else {
            map.put("question", question);
        }
    }

    public void setCorrectAnswer(int correctAnswer) {
        map.put("correctAnswer", correctAnswer);
    }

    public void setGuess(int guess) {
        map.put("guess", guess);
    }
}
