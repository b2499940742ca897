/*
 * Serializable Thrift struct giving the XMPP server host and port; both fields are marked
 * required.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ServerSettings
implements Serializable {

    @Field(id=1, name="xmppServerHost", required = true)
    public String xmppServerHost;

    @Field(id=2, name="xmppServerPort", required = true)
    public Integer xmppServerPort;
}
