/*
 * Thrift service for features. availableFeatures lists what can be bought, purchase buys one
 * Feature and returns a UserFeature, and purchasedFeatures lists the ones already bought. Each
 * call takes the token as argument 1, and the @Func value gives one field id to each declared
 * exception other than TException.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

public interface FeatureService {
  /**
   * Has one exception slot, matching the single AuthorizationException.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<Feature> availableFeatures(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * @throws AuthorizationException Error with authorization information
   * @throws BillingException       Some error with payment. Let the user know
   */
  @Func(oneway = false, value = {
    @Field(id = 1, name = "ex1", required = false),
    @Field(id = 2, name = "ex2", required = false)
  })
  UserFeature purchase(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "feature", required = false) Feature feature, @Field(id = 3, name = "customParam", required = false) String customParam) throws AuthorizationException, BillingException, org.apache.thrift.TException;

  /**
   * Has the same token-only shape as availableFeatures, with a single exception slot.
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<UserFeature> purchasedFeatures(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, org.apache.thrift.TException;

}
