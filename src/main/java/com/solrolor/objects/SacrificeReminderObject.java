package com.solrolor.objects;

import com.solrolor.objects.chat.ChatItemObject;

/**
 * Chat row that reminds the user that the match can be sacrificed; its text is the message.
 */
public class SacrificeReminderObject extends ChatItemObject {

    public SacrificeReminderObject(String message, long timestamp) {
        super(timestamp);
        this.message = message;
        this.type = Type.SACRIFICE_REMINDER;
    }
}
