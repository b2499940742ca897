/*
 * Holds a user's app settings: a required language plus three optional notification switches.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ApplicationSettings implements Serializable {
  @Field(id=1, name="language", required=true)
  public Language language;
  /**
   * The three notification flags start as true, so a settings object built here has every
   * notification enabled until a field is set to false or null.
   */
  @Field(id=2, name="likedViewedNotification", required=false)
  public Boolean likedViewedNotification = true;
  @Field(id=3, name="giftMatchNotification", required=false)
  public Boolean giftMatchNotification = true;
  @Field(id=4, name="incomingWinkNotification", required=false)
  public Boolean incomingWinkNotification = true;
}
