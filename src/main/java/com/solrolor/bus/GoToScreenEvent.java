/*
 * Pairs a screen id with a MeFragment action; the one-argument constructor fills in Action.None,
 * so that constructor never leaves action null.
 */
package com.solrolor.bus;

import com.solrolor.fragments.MeFragment;

public class GoToScreenEvent {
    public final int screenId;
    public final MeFragment.Action action;

    public GoToScreenEvent(int screenId) {
        this(screenId, MeFragment.Action.None);
    }

    public GoToScreenEvent(int screenId, MeFragment.Action action) {
        this.screenId = screenId;
        this.action = action;
    }
}
