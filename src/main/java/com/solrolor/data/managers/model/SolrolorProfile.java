/*
 * Holds the account's own profile and keeps it between runs in shared preferences under a fixed
 * file name and key. load reads preferences first, falls back to an older serialized file, copies
 * the loaded instance into this one through the private updateProfile(SolrolorProfile), and
 * migrates a file-only copy by saving it. The server responses refresh the fields through
 * updateProfile(FullUserProfile) or the smaller RequiredProfileInfo path. delete removes both
 * stores on a background thread. Nothing is written automatically after an update, so callers must
 * call save to persist changes.
 */
package com.solrolor.data.managers.model;

import android.content.Context;
import android.text.TextUtils;

import com.solrolor.api.ThriftConnector;
import com.solrolor.common.Application;
import com.solrolor.common.api.json.response.GetProfileResponse;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.OfflineMatchSubscription;
import com.solrolor.sdk.v2.Photo;
import com.solrolor.sdk.v2.RegionRatingBadge;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.utils.PersistenceUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import timber.log.Timber;

public class SolrolorProfile implements Serializable {
  /**
   * The deletion runs on a new thread, so this returns before the data is gone, and a load issued
   * right after may still find the old profile.
   */
  public static void delete(final Context context) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        PersistenceUtils.deletePreference(context, "SolrolorProfilePreferences");
        PersistenceUtils.deleteFile(context, "solrolorProfile.dat");
      }
    }).start();
  }

  public enum Gender {
    MALE, FEMALE;
  }

  private long userId;
  private String firstName;
  private String lastName;
  private SolrolorProfile.Gender gender;
  private long birthday;
  private int age;
  private String email;
  private String facebookId;
  private String countryCode;
  private String avatarId;
  private String avatar;
  private String avatarThumbnail;
  private GetProfileResponse.Profile.Image[] photos;
  private String tagline;
  private int height;
  /**
   * Starts at -1 until a profile update or load sets it.
   */
  private long joined = -1;
  private String job;
  private String education;
  private String xmppUser;
  private String xmppPassword;
  private RegionRatingBadge regionRatingBadge;
  private int regionRatingPlace;
  private String regionRatingLocation;
  private Long boostFromTime;
  private Long boostTillTime;
  private String cityName;
  private String source;
  private Double responseRate;

  private OfflineMatchSubscription offlineSubscription;

  private Set invisibilityReasons;
  private int receivedGiftsTotal;

  public long getUserId() {
    return userId;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender gender) {
    this.gender = gender;
  }

  public long getBirthday() {
    return birthday;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public int getAge() {
    return age;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getAvatarId() {
    return avatarId;
  }

  public String getAvatar() {
    // Maps a null avatar to an empty string, which lets getPhotosCount test emptiness without a
    // null check.
    return avatar != null ? avatar : "";
  }

  public String getAvatarThumbnail() {
    return avatarThumbnail;
  }

  public GetProfileResponse.Profile.Image[] getPhotos() {
    return photos;
  }

  public int getPhotosCount(boolean withAvatar) {
    // The avatar adds 1 only when it is requested and non-empty. For example, an avatar plus 3
    // photos gives 4 with withAvatar true and 3 with false, and null photos give just 1 or 0.
    int count = withAvatar && !StringUtils.isEmpty(getAvatar()) ? 1 : 0;
    return getPhotos() == null ? count : count + getPhotos().length;
  }

  public String getTagline() {
    return tagline;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public String getJob() {
    return job;
  }

  public String getEducation() {
    return education;
  }

  public String getXmppUser() {
    // A null or empty stored value falls back to the userId string.
    return TextUtils.isEmpty(xmppUser) ? String.valueOf(userId) : xmppUser;
  }

  public String getXmppPassword() {
    return xmppPassword;
  }

  public String getFacebookId() {
    return facebookId;
  }

  public long getJoined() {
    return joined;
  }

  public RegionRatingBadge getRegionRatingBadge() {
    return regionRatingBadge;
  }

  public int getRegionRatingPlace() {
    return regionRatingPlace;
  }

  public String getRegionRatingLocation() {
    return regionRatingLocation;
  }

  /**
   * Copies nearly every field from a loaded instance. userId is taken only when it is positive,
   * and the xmpp credentials only when they are non-empty, so a stored blank value does not erase
   * credentials this object already holds. facebookId and the boost times are not copied here.
   */
  private void updateProfile(SolrolorProfile solrolorProfile) {
    if (solrolorProfile.userId > 0) userId = solrolorProfile.userId;
    firstName = solrolorProfile.firstName;
    lastName = solrolorProfile.lastName;
    gender = solrolorProfile.gender;
    birthday = solrolorProfile.birthday;
    age = solrolorProfile.age;
    email = solrolorProfile.email;
    avatarId = solrolorProfile.avatarId;
    avatar = solrolorProfile.avatar;
    avatarThumbnail = solrolorProfile.avatarThumbnail;
    photos = solrolorProfile.photos;
    tagline = solrolorProfile.tagline;
    height = solrolorProfile.height;
    job = solrolorProfile.job;
    education = solrolorProfile.education;
    receivedGiftsTotal = solrolorProfile.receivedGiftsTotal;
    countryCode = solrolorProfile.countryCode;
    joined = solrolorProfile.joined;
    regionRatingBadge = solrolorProfile.regionRatingBadge;
    regionRatingLocation = solrolorProfile.regionRatingLocation;
    regionRatingPlace = solrolorProfile.regionRatingPlace;
    cityName = solrolorProfile.cityName;
    source = solrolorProfile.source;
    responseRate = solrolorProfile.responseRate;
    offlineSubscription = solrolorProfile.offlineSubscription;
    invisibilityReasons = solrolorProfile.invisibilityReasons;

    if (solrolorProfile.xmppUser != null && solrolorProfile.xmppUser.length() > 0) {
      xmppUser = solrolorProfile.xmppUser;
    }
    if (solrolorProfile.xmppPassword != null && solrolorProfile.xmppPassword.length() > 0) {
      xmppPassword = solrolorProfile.xmppPassword;
    }
  }

  /**
   * Preferences are read first and the older file second. A profile found only in the file is
   * re-saved to preferences, so the next load reads preferences. Returns false when neither source
   * holds a SolrolorProfile.
   */
  public boolean load(Context context) {
    Object solrolorProfile = PersistenceUtils.loadObjectFromPreferences(
        context,
        "SolrolorProfilePreferences",
        "SolrolorProfile",
        SolrolorProfile.class);
    boolean fromFile = false;
    if (solrolorProfile == null) {
      // fall back to the older file storage and migrate it to preferences
      if ((solrolorProfile = PersistenceUtils.loadObjectFromFile(context, "solrolorProfile.dat")) != null) {
        fromFile = true;
      }
    }

    // A file that holds some other object type makes load return false without changing this
    // profile.
    if (solrolorProfile != null && solrolorProfile instanceof SolrolorProfile) {
      updateProfile((SolrolorProfile) solrolorProfile);
      if (fromFile) {
        // Runs after the copy, so the preferences receive the restored values.
        save(context);
      }
      return true;
    }

    return false;
  }

  /**
   * Serializes the whole object into preferences, so every non-transient field must stay
   * Serializable.
   */
  public void save(Context context) {
    PersistenceUtils.writeObject2Preferences(context,
            "SolrolorProfilePreferences",
            "SolrolorProfile",
            this);
  }

  public void updateProfile(ThriftConnector.MyFullUserProfileResponse myFullUserProfileResponse) {
    // A failed response leaves the profile unchanged.
    if (!myFullUserProfileResponse.isSuccessful()) return;
    updateProfile(myFullUserProfileResponse.fullUserProfile);
  }

  public void updateProfile(ThriftConnector.UpdateRequiredInfoResponse registerResponse) {
    if (registerResponse.isSuccessful()) {
      updateProfile(registerResponse.info);
    }
  }

  public void updatePictures(String avatar, String[] photoUrls) {
    // The avatar is replaced even when null. photos is replaced only for a non-empty array, so
    // null or an empty array keeps the old photos, and each image uses its URL as its own
    // thumbnail.
    this.avatar = avatar;
    if (photoUrls != null && photoUrls.length > 0) {
      ArrayList<GetProfileResponse.Profile.Image> images = new ArrayList<>();
      for (String photoUrl : photoUrls) {
        GetProfileResponse.Profile.Image image = new GetProfileResponse.Profile.Image();
        image.url = photoUrl;
        image.thumbnailUrl = photoUrl;
        images.add(image);
      }
      photos = images.toArray(new GetProfileResponse.Profile.Image[images.size()]);
    }
  }

  public void updateProfile(FullUserProfile profile) {
    userId = profile.userId.intValue();
    firstName = profile.firstName;
    lastName = profile.lastName;
    // Any gender other than FEMALE, including null, maps to MALE.
    gender = Gender.MALE;
    if (com.solrolor.sdk.v2.Gender.FEMALE == profile.gender) gender = Gender.FEMALE;
    birthday = profile.birthday;
    age = profile.age.shortValue();
    email = profile.email;

    avatarId = profile.getAvatarId();
    avatar = profile.getAvatar();
    avatarThumbnail = profile.getThumbnail();

    xmppPassword = profile.xmppPassword;
    xmppUser = profile.xmppUser;

    if (profile.giftsInfo != null) {
      receivedGiftsTotal = profile.giftsInfo.receivedGiftsTotal;
    }

    // A null or empty photo list clears photos to null; updatePictures, by contrast, keeps the old
    // photos in that case.
    if (profile.getPhotos() != null && profile.getPhotos().size() > 0) {
      ArrayList<GetProfileResponse.Profile.Image> images = new ArrayList<>();
      for (Photo currImage : profile.getPhotos()) {
        GetProfileResponse.Profile.Image newImage = new GetProfileResponse.Profile.Image();
        newImage.id = currImage.getPhotoIdString();
        newImage.url = currImage.url;
        newImage.thumbnailUrl = currImage.defaultThumbnail;
        images.add(newImage);
      }
      photos = images.toArray(new GetProfileResponse.Profile.Image[images.size()]);
    } else {
      photos = null;
    }

    tagline = profile.tagline;
    facebookId = profile.facebookId;
    countryCode = profile.countryCode;
    joined = profile.joinedTime;
    education = String.valueOf(profile.education);
    job = String.valueOf(profile.job);
    height = profile.height;
    xmppUser = profile.xmppUser;
    xmppPassword = profile.xmppPassword;
    regionRatingBadge = profile.regionRatingBadge;
    regionRatingLocation = profile.regionRatingLocation;

    // A missing rating place becomes -1.
    regionRatingPlace = profile.regionRatingPlace != null ? profile.regionRatingPlace : -1;

    boostFromTime = profile.boostFromTime;
    boostTillTime = profile.boostTillTime;
    cityName = profile.place;
    source = profile.source;
    responseRate = profile.responseRate;
    offlineSubscription = profile.offlineSubscription;
    invisibilityReasons = profile.invisibilityReasons;

    // keep the last boost start timestamp
    if (getBoostFromTime() > 0) {
      SharedPreferenceUtils.saveLongValue(Application.getContext(), "last_boost_started_time", boostFromTime);
    }
  }

  private void updateProfile(RequiredProfileInfo info) {
    // The old birthday must be compared before it is overwritten on the next line; otherwise the
    // age would never be recomputed. The age changes only when the birthday actually differs.
    boolean calculateAge = needCalculateAge(birthday, info.birthday);
    birthday = info.birthday;
    if (calculateAge) updateAge();

    email = info.email;
    firstName = info.firstName;
    lastName = info.lastName;
    gender = Gender.MALE;
    if (com.solrolor.sdk.v2.Gender.FEMALE == info.gender) gender = Gender.FEMALE;
  }

  public void resetBoostTimeIndicators() {
    // Sets both times to 0 rather than null; the getters return 0 in either case.
    boostTillTime = boostFromTime = 0L;
  }

  public String getCountryCode() {
    return countryCode;
  }

  private void updateAge() {
    try {
      long timeSinceBirthday = System.currentTimeMillis() - birthday;
      // milliseconds in an average year of 365.25 days
      age = (int) (timeSinceBirthday / 3.15576E10);
    } catch (Exception ex) {
      Timber.d("updateAge: exception: " + ex);
    }
  }

  @Override
  public String toString() {
    return "SolrolorProfile{" +
        "userId=" + userId +
        ", firstName='" + firstName + '\'' +
        ", lastName='" + lastName + '\'' +
        ", gender=" + gender +
        ", age=" + age +
        ", email='" + email + '\'' +
        ", regionRatingBadge='" + regionRatingBadge + '\'' +
        ", regionRatingPlace='" + regionRatingPlace + '\'' +
        ", regionRatingLocation='" + regionRatingLocation + '\'' +
        '}';
  }

  public Long getBoostTillTime() {
    // Returns 0 for an unset time so callers can compare it without a null check.
    return boostTillTime == null ? 0 : boostTillTime;
  }

  public Long getBoostFromTime() {
    return boostFromTime == null ? 0 : boostFromTime;
  }


  public String getCityName() {
    return cityName;
  }

  public Double getResponseRate() {
    return responseRate;
  }

  public OfflineMatchSubscription getOfflineSubscription() {
    return offlineSubscription;
  }

  public Set getInvisibilityReasons() {
    return invisibilityReasons;
  }

  /**
   * True whenever the offered birthday differs from the stored one, including the first update
   * when the stored value is still 0.
   */
  private boolean needCalculateAge(long birthday, long offeredBirthday) {
    return birthday != offeredBirthday;
  }
}
