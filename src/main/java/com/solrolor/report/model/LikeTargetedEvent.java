/*
 * Reports a like aimed at a card as a UI_EVENT carrying the card id, which is left out of the map
 * when null.
 */
package com.solrolor.report.model;

public class LikeTargetedEvent extends Event {
    public LikeTargetedEvent(String cardId) {
        super("UI_EVENT");
        setCardId(cardId);
    }

    public void setCardId(String cardId) {
        if(cardId == null) {
            map.remove("cardId");
        } else {
            map.put("cardId", cardId);
        }
    }
}
