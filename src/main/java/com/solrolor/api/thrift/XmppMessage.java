/*
 * Holds one XMPP message payload: message text marked required, plus an optional screenType string
 * that can be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class XmppMessage implements Serializable {

    @Field(id=1, name="message", required=true)
    public String message;
    @Field(id=2, name="screenType", required=false)
    public String screenType;

}
