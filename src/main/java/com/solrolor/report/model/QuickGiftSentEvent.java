/*
 * Reports a quick gift as a UI_EVENT with the contact id, the gift id and an int real-gift flag.
 */
package com.solrolor.report.model;

public class QuickGiftSentEvent extends Event {
    /**
     * The flag comes first in this signature, unlike the gift-sent event, where it follows
     * receiverId. The two adjacent string ids are easy to swap.
     */
    public QuickGiftSentEvent(int isRealGift, String contact_id, String giftId) {
        super("UI_EVENT");
        setContact_id(contact_id);
        setGiftId(giftId);
        setIsRealGift(isRealGift);
    }

    public void setIsRealGift(int isRealGift) {
        map.put("isRealGift", isRealGift);
    }

    public void setContact_id(String contact_id) {
        if (contact_id == null) {
            map.remove("contact_id");
        } else {
            map.put("contact_id", contact_id);
        }
    }

    public void setGiftId(String giftId) {
        if (giftId == null) {
            map.remove("giftId");
        } else {
            map.put("giftId", giftId);
        }
    }
}
