/*
 * Groups one optional descriptor per purchasable feature into a single Thrift struct; every field
 * is marked required=false, so a receiver may get any subset and absent ones stay null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPurchaseDescriptors implements Serializable {
  /**
   * Field ids run 1 to 8 with no gaps and are the wire keys, so an existing id must not be
   * renumbered or reused.
   */
  @Field(id=1, name="suggestionRefresh", required=false)
  public SuggestionRefreshDescriptor suggestionRefresh;
  @Field(id=2, name="likesView", required=false)
  public LikesView likesView;
  @Field(id=3, name="subscription", required=false)
  public SubscriptionDescriptor subscription;
  @Field(id=4, name="directRequest", required=false)
  public DirectRequestPurchase directRequest;
  @Field(id=5, name="boost", required=false)
  public BoostDescriptor boost;
  @Field(id=6, name="points", required=false)
  public PointsPackDescriptor points;
  @Field(id=7, name="profile", required=false)
  public ProfilePurchase profile;
  @Field(id=8, name="countryFilter", required=false)
  public SearchFilterCountryDescriptor countryFilter;
}
