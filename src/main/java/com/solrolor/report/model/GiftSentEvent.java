/*
 * Records a sent gift as a UI_EVENT, writing gift id, name, value, sender, receiver and real-gift
 * flag into the inherited map under the keys the received-gift event uses.
 */
package com.solrolor.report.model;

public class GiftSentEvent extends Event {
    public GiftSentEvent(String senderId, long value, String giftId, String receiverId, int isRealGift, String giftName) {
        super("UI_EVENT");
        setGiftId(giftId);
        setGiftName(giftName);
        setValue(value);
        setReceiverId(receiverId);
        setSenderId(senderId);
        setIsRealGift(isRealGift);
    }

    public void setGiftId(String giftId) {
        if (giftId == null) {
            map.remove("giftId");
        } else {
            map.put("giftId", giftId);
        }
    }

    public void setGiftName(String giftName) {
        if (giftName == null) {
            map.remove("giftName");
        } else {
            map.put("giftName", giftName);
        }
    }

    /**
     * Unlike the string setters there is no null check here, so a null Long passed directly goes
     * straight to map.put rather than removing the key.
     */
    public void setValue(Long value) {
        map.put("value", value);
    }

    public void setReceiverId(String receiverId) {
        if (receiverId == null) {
            map.remove("receiverId");
        } else {
            map.put("receiverId", receiverId);
        }
    }

    public void setSenderId(String senderId) {
        if (senderId == null) {
            map.remove("senderId");
        } else {
            map.put("senderId", senderId);
        }
    }

    public void setIsRealGift(int isRealGift) {
        map.put("isRealGift", isRealGift);
    }
}
