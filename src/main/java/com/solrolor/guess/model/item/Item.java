package com.solrolor.guess.model.item;

/**
 * A card of the guessing game, about the user with this id. The start mode is 0 when the user
 * answers about himself and 1 when another user's answers are guessed.
 */
public abstract class Item {
    public long userId;
    public int startMode;
}
