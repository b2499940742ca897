/*
 * Marks the offline matchmaking targeted card as a UI_EVENT with no payload.
 */
package com.solrolor.report.model;

public class OfflineMatchMakingTargetedCardEvent extends Event {
    public OfflineMatchMakingTargetedCardEvent() {
        super("UI_EVENT");
    }
}
