/*
 * A UI_EVENT identifying a card by cardId; a null cardId leaves that key out of the map.
 */
package com.solrolor.report.model;

public class DislikeTargetedEvent extends Event {
    public DislikeTargetedEvent(String cardId) {
        super("UI_EVENT");
        setCardId(cardId);
    }

    public void setCardId(String cardId) {
        if (cardId == null) {
            map.remove("cardId");
        } else {
            map.put("cardId", cardId);
        }
    }
}
