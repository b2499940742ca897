/*
 * Wraps a stored flirt as a contact, filled by the inherited setSolrolorData, and turns its last
 * message into an incoming chat message.
 */
package com.solrolor.data.managers.model;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorFlirt;
import com.solrolor.room.entity.SolrolorMessage;

import java.util.Date;

public class FlirtRequest extends SolrolorContact {

    public FlirtRequest(SolrolorFlirt flirt) {
        setSolrolorData(flirt);
    }

    /**
     * The argument becomes the receiver id and getId the sender; both dates come from getOrder,
     * and the message starts read with no id or timestamp set.
     */
    public SolrolorMessage getMessage(long senderId) {
        SolrolorMessage message = new SolrolorMessage();
        message.setBody(getLastMessage());
        message.setLastSentTime(new Date(getOrder()));
        message.setCreatedDate(new Date(getOrder()));
        message.setRead(true);
        message.setSenderId(getId());
        message.setReceiverId(senderId+"");
        message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        message.setStageMessage(StageMessage.INCOME_MESSAGE);
        return message;
    }
}
