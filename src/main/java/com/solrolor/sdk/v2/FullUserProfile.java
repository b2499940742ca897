package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * userId is the only required field, so every other field may be null. Field ids are sparse: 14,
 * 15, 20, 21, 43 to 49 and 53 to 59 are unused. Ids also don't follow declaration order, so 60 and
 * 61 are declared before 50 to 52, and 62 onwards follow them.
 */
public class FullUserProfile implements Serializable {
  /** user id*/
  @Field(id = 1, required = true, name = "userId")
  public Integer userId;

  @Field(id = 2, required = false, name = "firstName")
  public String firstName;

  @Field(id = 3, required = false, name = "lastName")
  public String lastName;

  /**
   * A Short, not an Integer. Being boxed, unboxing a missing age throws NullPointerException.
   */
  @Field(id = 4, required = false, name = "age")
  public Short age;

  @Field(id = 5, required = false, name = "gender")
  public Gender gender;

  @Field(id = 6, required = false, name = "avatar")
  public String avatar;

  @Field(id = 7, required = false, name = "thumbnail")
  public String thumbnail;

  @Field(id = 8, required = false, name = "lastActive")
  public Long lastActive;

  /** Profile email*/
  @Field(id = 9, required = false, name = "email")
  public String email;

  @Field(id = 10, required = false, name = "birthday")
  public Long birthday;

  @Field(id = 11, required = false, name = "xmppUser")
  public String xmppUser;

  /** Time when match has happened*/
  @Field(id = 12, required = false, name = "timeMatched")
  public Long timeMatched;

  @Field(id = 13, required = false, name = "location")
  public String location;

  @Field(id = 16, required = false, name = "distance")
  public Integer distance;

  /** User education, please use education*/
  @Field(id = 17, required = false, name = "deprecatedEducation")
  public String deprecatedEducation;

  /** User job, please use job*/
  @Field(id = 18, required = false, name = "deprecatedJob")
  public String deprecatedJob;

  @Field(id = 19, required = false, name = "height")
  public Integer height;

  /**
   * May be null when the field is absent, which is distinct from an empty list.
   */
  @Field(id = 22, required = false, name = "photos")
  public List<Photo> photos;

  /** user tagline*/
  @Field(id = 23, required = false, name = "tagline")
  public String tagline;

  @Field(id = 24, required = false, name = "avatarId")
  public Integer avatarId;

  /** Facebook ID*/
  @Field(id = 25, required = false, name = "facebookId")
  public String facebookId;

  /** user education*/
  @Field(id = 26, required = false, name = "education")
  public Integer education;

  /** user job*/
  @Field(id = 27, required = false, name = "job")
  public Integer job;

  /** user type*/
  @Field(id = 28, required = false, name = "userReferenceType")
  public UserReferenceType userReferenceType;

  /** User interests list*/
  @Field(id = 29, required = false, name = "interestIds")
  public List<Integer> interestIds;

  /** User joined time*/
  @Field(id = 30, required = false, name = "joinedTime")
  public Long joinedTime;

  @Field(id = 31, required = false, name = "supportedAuth")
  public List<AuthenticationType> supportedAuth;

  /** Information about gifts you send/received*/
  @Field(id = 32, required = false, name = "giftsInfo")
  public UserGiftsInfo giftsInfo;

  /** user perceived attractiveness*/
  @Field(id = 33, required = false, name = "attractiveness")
  public Integer attractiveness;

  /** user perceived friendliness*/
  @Field(id = 34, required = false, name = "friendliness")
  public Integer friendliness;

  /** User-specific password for XMPP*/
  @Field(id = 35, required = false, name = "xmppPassword")
  public String xmppPassword;

  /**
   * Race, religion and seeking are bare Integer codes with no enum here, so any number passes
   * through unchecked.
   */
  @Field(id = 36, required = false, name = "race")
  public Integer race;

  @Field(id = 37, required = false, name = "religion")
  public Integer religion;

  @Field(id = 38, required = false, name = "seeking")
  public Integer seeking;

  @Field(id = 39, required = false, name = "employer")
  public String employer;

  @Field(id = 40, required = false, name = "school")
  public String school;

  /** User's country (country code)*/
  @Field(id = 41, required = false, name = "countryCode")
  public String countryCode;

  /**
   * Holds Integer codes, not an enum, and may be null or empty.
   */
  @Field(id = 42, required = false, name = "backgroundInfoList")
  public List<Integer> backgroundInfoList;

  /** epoch time, when boost was started.*/
  @Field(id = 60, required = false, name = "boostFromTime")
  public Long boostFromTime;

  /** epoch time, when boost will finish.*/
  @Field(id = 61, required = false, name = "boostTillTime")
  public Long boostTillTime;

  /** region rating badge*/
  @Field(id = 50, required = false, name = "regionRatingBadge")
  public RegionRatingBadge regionRatingBadge;

  /** region name for rating*/
  @Field(id = 52, required = false, name = "regionRatingLocation")
  public String regionRatingLocation;

  /**
   * Declared last but has id 51, between regionRatingBadge (50) and regionRatingLocation (52). The
   * id, not the position, defines the wire field.
   */
  @Field(id = 51, required = false, name = "regionRatingPlace")
  public Integer regionRatingPlace;

  /** Images stored as binary objects; empty or null for a profile on the old image service*/
  @Field(id = 62, required = false, name = "binaryObjects")
  public List<BinaryObjectView> binaryObjects;

  /** Name of the place (city) the user is in*/
  @Field(id = 63, required = false, name = "place")
  public String place;

  /** How the profile came to be suggested*/
  @Field(id = 64, required = false, name = "source")
  public String source;

  /** Share of chats the user answers*/
  @Field(id = 65, required = false, name = "responseRate")
  public Double responseRate;

  /** Profile labels by key*/
  @Field(id = 66, required = false, name = "labels")
  public Map<String, String> labels;

  /** When true, a swipe on this profile is sent at once instead of with the next batch*/
  @Field(id = 67, required = false, name = "sendSwipeImmediately")
  public Boolean sendSwipeImmediately;

  /** Token that a swipe on this profile is sent with*/
  @Field(id = 68, required = false, name = "swipeToken")
  public String swipeToken;

  @Field(id = 69, required = false, name = "offlineSubscription")
  public OfflineMatchSubscription offlineSubscription;

  @Field(id = 70, required = false, name = "invisibilityReasons")
  public Set<InvisibilityReason> invisibilityReasons;

  /** False when the profile is hidden from everyone*/
  @Field(id = 71, required = false, name = "visibleAnywhere")
  public Boolean visibleAnywhere;

  public String getAvatar() {
    return avatar;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public List<Photo> getPhotos() {
    return photos;
  }

  /**
   * The avatar's photo id as text, the form the profile screens keep it in; null when avatarId is.
   */
  public String getAvatarId() {
    return avatarId == null ? null : String.valueOf(avatarId);
  }

}
