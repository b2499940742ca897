package com.solrolor.objects.chat;

/**
 * A stored chat message whose body is to be replaced by its translation.
 */
public class ChatMessagePendingTranslationObject {

    private final String messageId;
    private final String messageBody;

    public ChatMessagePendingTranslationObject(String messageId, String messageBody) {
        this.messageId = messageId;
        this.messageBody = messageBody;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
