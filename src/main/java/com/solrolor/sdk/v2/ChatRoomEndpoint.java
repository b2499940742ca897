/*
 * XMPP address of a chat room, with all three fields required.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ChatRoomEndpoint implements Serializable {
  @Field(id = 1, required = true, name = "xmppHost")
  public String xmppHost;
  /**
   * Short is signed, so a port above 32767 cannot be held.
   */
  @Field(id = 2, required = true, name = "xmppPort")
  public Short xmppPort;
  @Field(id = 3, required = true, name = "roomJid")
  public String roomJid;
}
