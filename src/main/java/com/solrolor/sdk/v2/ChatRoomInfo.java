package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * The endpoint and the XMPP credentials are required. card is optional and may be null.
 */
public class ChatRoomInfo implements Serializable {
  @Field(id = 1, required = true, name = "roomEndpoint")
  public ChatRoomEndpoint roomEndpoint;
  @Field(id = 2, required = true, name = "xmppUsername")
  public String xmppUsername;
  @Field(id = 3, required = true, name = "xmppPassword")
  public String xmppPassword;
  @Field(id = 5, required = false, name = "card")
  public Card card;
}
