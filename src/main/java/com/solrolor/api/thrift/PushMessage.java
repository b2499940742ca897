/*
 * Carries one push notification as a Thrift struct: its type and text, sound and badge settings,
 * extra string key-value data, the sender and a priority.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Map;

public class PushMessage implements Serializable {

    @Field(id = 1, name = "type", required = false)
    public PushMessageType type;
    @Field(id = 2, name = "message", required = false)
    public String message;
    /**
     * A freshly constructed message starts with sound "default" and badge 1.
     */
    @Field(id = 3, name = "sound", required = false)
    public String sound = "default";
    @Field(id = 4, name = "badge", required = false)
    public Integer badge = 1;
    @Field(id = 5, name = "messageData", required = false)
    public Map<String, String> messageData;
    /**
     * This is the only field marked required.
     */
    @Field(id = 6, name = "senderId", required = true)
    public Integer senderId;
    @Field(id = 7, name = "priority", required = false)
    public PushMessagePriority priority;
}
