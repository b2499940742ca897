/*
 * Holds the targeting rules that storeCard saves with a card and getCardCondition reads back.
 * These cover included and excluded country sets, language, gender, age, activity and
 * account-creation windows, client type and version bounds, purchase type and state, and display
 * limits.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Set;

public class CardCondition implements Serializable {
  @Field(id=1, name="countryCodes", required=false)
  public Set<String> countryCodes;
  @Field(id=2, name="excludeCountryCodes", required=false)
  public Set<String> excludeCountryCodes;
  @Field(id=3, name="language", required=false)
  public Language language;
  @Field(id=4, name="userIdRegexp", required=false)
  public String userIdRegexp;
  @Field(id=5, name="gender", required=false)
  public Gender gender;
  /**
   * ageFrom/ageTo, activeFrom/activeTo and userCreatedFrom/userCreatedTo each form an optional
   * pair of range bounds; nothing in this struct checks that the lower bound is not above the
   * upper one.
   */
  @Field(id=6, name="ageFrom", required=false)
  public Integer ageFrom;
  @Field(id=7, name="ageTo", required=false)
  public Integer ageTo;
  @Field(id=8, name="activeFrom", required=false)
  public Long activeFrom;
  @Field(id=9, name="activeTo", required=false)
  public Long activeTo;
  @Field(id=10, name="timesToShowEachUser", required=false)
  public Integer timesToShowEachUser;
  @Field(id=11, name="clientType", required=false)
  public ClientType clientType;
  @Field(id=12, name="minClientVersion", required=false)
  public String minClientVersion;
  @Field(id=13, name="purchaseType", required=false)
  public PurchaseType purchaseType;
  @Field(id=14, name="purchaseState", required=false)
  public UserPurchaseState purchaseState;
  @Field(id=15, name="maxClientVersion", required=false)
  public String maxClientVersion;
  /**
   * hidden and showUntilFirstLike are the only required fields; every other condition may be left
   * null.
   */
  @Field(id=16, name="hidden", required=true)
  public Boolean hidden;
  @Field(id=17, name="userCreatedFrom", required=false)
  public Long userCreatedFrom;
  @Field(id=18, name="userCreatedTo", required=false)
  public Long userCreatedTo;
  @Field(id=19, name="showUntilFirstLike", required=true)
  public Boolean showUntilFirstLike;
  /**
   * timesToShowPerDay is a separate limit from timesToShowEachUser, so either one can be set
   * without the other.
   */
  @Field(id=20, name="timesToShowPerDay", required=false)
  public Integer timesToShowPerDay;
}
