/*
 * Holds one card shown to users: its identity, type, text, images and display settings. Only
 * title, updated and frequencyDisplayOnClient are required fields.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {
  @Field(id=1, name="id", required=false)
  public Integer id;
  @Field(id=2, name="authorId", required=false)
  public Integer authorId;
  @Field(id=3, name="type", required=false)
  public CardType type;
  @Field(id=4, name="title", required=true)
  public String title;
  @Field(id=5, name="desc", required=false)
  public String desc;
  @Field(id=6, name="tags", required=false)
  public String tags;
  @Field(id=7, name="updated", required=true)
  public Long updated;
  /**
   * Field ids skip 8 and 9; ids are the wire keys, so changing an existing id breaks compatibility
   * with peers that use the current numbering.
   */
  @Field(id=10, name="mainImage", required=false)
  public Photo mainImage;
  @Field(id=11, name="extraImages", required=false)
  public List<Photo> extraImages;
  @Field(id=12, name="userObject", required=false)
  public String userObject;
  @Field(id=13, name="layoutUrl", required=false)
  public String layoutUrl;
  @Field(id=14, name="frequencyDisplayOnClient", required=true)
  public Integer frequencyDisplayOnClient;
  @Field(id=15, name="parentId", required=false)
  public Integer parentId;
}
