/*
 * Describes a gift as a Thrift struct whose identity is giftId alone. equals and hashCode ignore
 * price, name and the other fields, so two Gift objects with the same giftId are equal and
 * collapse into one entry in a HashSet.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Gift implements Serializable {
  @Field(id=1, name="giftId", required=true)
  public String giftId;

  @Field(id=2, name="price", required=false)
  public Integer price;

  @Field(id=3, name="name", required=false)
  public String name;

  @Field(id=4, name="explanation", required=false)
  public String explanation;

  @Field(id=5, name="imageUrl", required=false)
  public String imageUrl;

  @Field(id=6, name="physical", required=false)
  public Boolean physical;

  @Override
  public boolean equals(Object o) {
    // Requires the exact same class, so a subclass instance never equals a Gift.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Gift gift = (Gift) o;

    // Handles null: two gifts whose giftId is null compare as equal.
    return giftId != null ? giftId.equals(gift.giftId) : gift.giftId == null;

  }

  @Override
  public int hashCode() {
    // Returns 0 for a null giftId, which keeps hashCode consistent with equals.
    return giftId != null ? giftId.hashCode() : 0;
  }

  @Override
  public String toString() {
    // Wraps strings in quotes and prints null as text, so giftId "g1" with a null price gives
    // Gift{giftId='g1', price=null, ...}.
    return "Gift{" +
            "giftId='" + giftId + '\'' +
            ", price=" + price +
            ", name='" + name + '\'' +
            ", explanation='" + explanation + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", physical=" + physical +
            '}';
  }
}
