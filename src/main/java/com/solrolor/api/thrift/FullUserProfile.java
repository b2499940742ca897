/*
 * Full profile of a user as a Thrift struct. Only userId is required; every other field is
 * optional and may be null after decoding. Fields are matched by their ids, not their position, so
 * the order here, which puts 60 and 61 before 50 to 52, does not matter, but changing an id would.
 * Ids 14, 15, 20, 21, 43 to 49 and 53 to 59 are not used.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class FullUserProfile implements Serializable {
  /** user id*/
  @Field(id=1, name="userId", required=true)
  public Integer userId;

  @Field(id=2, name="firstName", required=false)
  public String firstName;

  @Field(id=3, name="lastName", required=false)
  public String lastName;

  /**
   * Uses Short, unlike height and distance, which are Integer.
   */
  @Field(id=4, name="age", required=false)
  public Short age;

  /**
   * Gender also defines BOTH, which it documents for filtering.
   */
  @Field(id=5, name="gender", required=false)
  public Gender gender;

  @Field(id=6, name="avatar", required=false)
  public String avatar;

  @Field(id=7, name="thumbnail", required=false)
  public String thumbnail;

  /**
   * One of several Long time fields, along with birthday, timeMatched, joinedTime and the two
   * boost times.
   */
  @Field(id=8, name="lastActive", required=false)
  public Long lastActive;

  /** Profile email*/
  @Field(id=9, name="email", required=false)
  public String email;

  @Field(id=10, name="birthday", required=false)
  public Long birthday;

  @Field(id=11, name="xmppUser", required=false)
  public String xmppUser;

  /** Time when match has happened*/
  @Field(id=12, name="timeMatched", required=false)
  public Long timeMatched;

  @Field(id=13, name="location", required=false)
  public String location;

  @Field(id=16, name="distance", required=false)
  public Integer distance;

  /** User education, please use education*/
  @Field(id=17, name="deprecatedEducation", required=false)
  public String deprecatedEducation;

  /** User job, please use job*/
  @Field(id=18, name="deprecatedJob", required=false)
  public String deprecatedJob;

  @Field(id=19, name="height", required=false)
  public Integer height;

  /**
   * A null list means the field was not sent, which is not the same as an empty list.
   */
  @Field(id=22, name="photos", required=false)
  public List<Photo> photos;

  /** user tagline*/
  @Field(id=23, name="tagline", required=false)
  public String tagline;

  @Field(id=24, name="avatarId", required=false)
  public Integer avatarId;

  /** Facebook ID*/
  @Field(id=25, name="facebookId", required=false)
  public String facebookId;

  /** user education*/
  @Field(id=26, name="education", required=false)
  public Integer education;

  /** user job*/
  @Field(id=27, name="job", required=false)
  public Integer job;

  /** user type*/
  @Field(id=28, name="userReferenceType", required=false)
  public UserReferenceType userReferenceType;

  /** User interests list*/
  @Field(id=29, name="interestIds", required=false)
  public List<Integer> interestIds;

  /** User joined time*/
  @Field(id=30, name="joinedTime", required=false)
  public Long joinedTime;

  /**
   * The same rule of null versus empty applies here as for photos.
   */
  @Field(id=31, name="supportedAuth", required=false)
  public List<AuthenticationType> supportedAuth;

  /** Information about gifts you send/received*/
  @Field(id=32, name="giftsInfo", required=false)
  public UserGiftsInfo giftsInfo;

  /** user perceived attractiveness*/
  @Field(id=33, name="attractiveness", required=false)
  public Integer attractiveness;

  /** user perceived friendliness*/
  @Field(id=34, name="friendliness", required=false)
  public Integer friendliness;

  /** User-specific password for XMPP*/
  @Field(id=35, name="xmppPassword", required=false)
  public String xmppPassword;

  @Field(id=36, name="race", required=false)
  public Integer race;

  @Field(id=37, name="religion", required=false)
  public Integer religion;

  @Field(id=38, name="seeking", required=false)
  public Integer seeking;

  @Field(id=39, name="employer", required=false)
  public String employer;

  @Field(id=40, name="school", required=false)
  public String school;

  /** User's country (country code)*/
  @Field(id=41, name="countryCode", required=false)
  public String countryCode;

  /**
   * Like interestIds, a list of integers that is null when the field is left out.
   */
  @Field(id=42, name="backgroundInfoList", required=false)
  public List<Integer> backgroundInfoList;

  /** epoch time, when boost was started.*/
  @Field(id=60, name="boostFromTime", required=false)
  public Long boostFromTime;

  /** epoch time, when boost will finish.*/
  @Field(id=61, name="boostTillTime", required=false)
  public Long boostTillTime;

  /** region rating badge*/
  @Field(id=50, name="regionRatingBadge", required=false)
  public RegionRatingBadge regionRatingBadge;

  /** region name for rating*/
  @Field(id=52, name="regionRatingLocation", required=false)
  public String regionRatingLocation;

  /**
   * Has id 51 even though it is declared after id 52; the id, not the position, decides how it is
   * matched.
   */
  @Field(id=51, name="regionRatingPlace", required=false)
  public Integer regionRatingPlace;

}
