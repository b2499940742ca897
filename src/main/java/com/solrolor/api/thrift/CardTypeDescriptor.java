/*
 * Per-card-type display settings returned by CardService.cardTypes: the type, how often clients
 * show it, and a required hidden flag.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CardTypeDescriptor implements Serializable {
  @Field(id=1, name="type", required=false)
  public CardType type;
  @Field(id=2, name="frequencyDisplayOnClient", required=false)
  public Integer frequencyDisplayOnClient;
  @Field(id=3, name="hidden", required=true)
  public Boolean hidden;
}
