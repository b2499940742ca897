/*
 * Bundles what a client needs to join a chat room: the endpoint plus XMPP username and password,
 * all required, and optionally an Interest and a Card.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ChatRoomInfo implements Serializable {
  @Field(id=1, name="roomEndpoint", required=true)
  public ChatRoomEndpoint roomEndpoint;
  @Field(id=2, name="xmppUsername", required=true)
  public String xmppUsername;
  @Field(id=3, name="xmppPassword", required=true)
  public String xmppPassword;
  @Field(id=4, name="interest", required=false)
  public Interest interest;
  @Field(id=5, name="card", required=false)
  public Card card;
}
