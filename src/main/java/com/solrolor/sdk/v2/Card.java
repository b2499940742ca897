/*
 * Content card with an id, author, type, texts and images. Title, updated and
 * frequencyDisplayOnClient are the only required fields, and every other field may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {
  @Field(id = 1, required = false, name = "id")
  public Integer id;
  @Field(id = 2, required = false, name = "authorId")
  public Integer authorId;
  @Field(id = 3, required = false, name = "type")
  public CardType type;
  @Field(id = 4, required = true, name = "title")
  public String title;
  @Field(id = 5, required = false, name = "desc")
  public String desc;
  @Field(id = 6, required = false, name = "tags")
  public String tags;
  @Field(id = 7, required = true, name = "updated")
  public Long updated;
  /**
   * Ids 8 and 9 are unused, so the images start at 10.
   */
  @Field(id = 10, required = false, name = "mainImage")
  public Photo mainImage;
  @Field(id = 11, required = false, name = "extraImages")
  public List<Photo> extraImages;
  @Field(id = 12, required = false, name = "userObject")
  public String userObject;
  @Field(id = 13, required = false, name = "layoutUrl")
  public String layoutUrl;
  /**
   * Required on the wire, yet typed as a boxed Integer, so a card built in code holds null until
   * this field is set.
   */
  @Field(id = 14, required = true, name = "frequencyDisplayOnClient")
  public Integer frequencyDisplayOnClient;
  @Field(id = 15, required = false, name = "parentId")
  public Integer parentId;
}
