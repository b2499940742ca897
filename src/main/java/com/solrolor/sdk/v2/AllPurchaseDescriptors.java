/*
 * Groups the descriptors of the different purchase kinds into one object, each in its own optional
 * field that may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPurchaseDescriptors implements Serializable {
  /**
   * Ids start at 3, because no field in this class uses 1 or 2.
   */
  @Field(id = 3, required = false, name = "subscription")
  public SubscriptionDescriptor subscription;
  @Field(id = 4, required = false, name = "directRequest")
  public DirectRequestPurchase directRequest;
  @Field(id = 5, required = false, name = "boost")
  public BoostDescriptor boost;
  @Field(id = 6, required = false, name = "points")
  public PointsPackDescriptor points;
  @Field(id = 7, required = false, name = "profile")
  public ProfilePurchase profile;
  /**
   * This is the only field typed from the com.solrolor.api.thrift package rather than this one.
   */
  @Field(id = 8, required = false, name = "countryFilter")
  public com.solrolor.api.thrift.SearchFilterCountryDescriptor countryFilter;
  /**
   * Ids identify the fields on the wire. Renaming a field keeps compatibility, but renumbering
   * does not.
   */
  @Field(id = 9, required = false, name = "gift")
  public GiftDescriptor gift;
}
