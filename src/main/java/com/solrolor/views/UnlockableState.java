/*
 * Holds a single lock state, which is LOCKED from construction until setState replaces it.
 */
package com.solrolor.views;

public class UnlockableState {
    public enum State {
        UNLOCKED, LOCKED
    }
    private State state;

    public UnlockableState() {
        state = State.LOCKED;
    }

    public void setState(State state) {
        this.state = state;
    }
}
