/*
 * Builds the app's serializable user model from an SDK full profile. The constructor copies
 * identity, profile text and gift counts, scales distance down by 1000, and flattens the photo
 * list into two parallel arrays of URLs and thumbnails. For user id 1 it then overwrites the name,
 * age, tagline and distance with values from Android resources. A few getters and setters cover
 * the private fields. Country, birthday, badge and city are public fields.
 */
package com.solrolor.objects;

import android.content.res.Resources;

import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Photo;
import com.solrolor.sdk.v2.RegionRatingBadge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolrolorUser implements Serializable {

    public enum Gender {
        MALE, FEMALE
    }

    private long userId;
    private String email;
    private String firstName;
    private String lastName;
    private Gender gender;
    private int age;
    private String avatar;
    private String avatarThumbnail;
    private String[] photos;
    private String[] photoThumbnails;
    private String socialId;
    private String tagline;
    private int height;
    private String job;
    private String education;
    private float distance;
    private long lastActive;
    private int receivedGiftsTotal;
    private int sentGiftsTotal;
    /**
     * These four fields are public and are read or written directly rather than through accessors.
     */
    public String countryCode;
    public long birthday;
    public RegionRatingBadge regionRatingBadge;
    public String cityName;

    public long getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * showFemaleAdmin matters only when the profile's user id is 1, where it picks which admin
     * resource set is used.
     */
    public SolrolorUser(FullUserProfile fullUserProfile, boolean showFemaleAdmin) {
        this.userId = fullUserProfile.userId.intValue();
        this.email = fullUserProfile.email;
        this.firstName = fullUserProfile.firstName;
        this.lastName = fullUserProfile.lastName;
        // Any gender value other than the SDK's MALE, including null, becomes FEMALE.
        this.gender = com.solrolor.sdk.v2.Gender.MALE == fullUserProfile.gender ? Gender.MALE : Gender.FEMALE;
        this.age = fullUserProfile.age.shortValue();
        this.avatar = fullUserProfile.getAvatar();
        this.avatarThumbnail = fullUserProfile.getThumbnail();
        this.socialId = fullUserProfile.facebookId;
        this.tagline = fullUserProfile.tagline;
        this.height = fullUserProfile.height;
        this.job = String.valueOf(fullUserProfile.job);
        this.education = String.valueOf(fullUserProfile.education);
        if (fullUserProfile.distance == null) {
            this.distance = 0;
        } else {
            // The raw distance is divided by 1000, so 2500 becomes 2.5f. A missing distance gives
            // 0.
            this.distance = fullUserProfile.distance * 1f / 1000; //Distance in Kms
        }
        this.countryCode = fullUserProfile.countryCode;
        this.lastActive = fullUserProfile.lastActive;

        // Without giftsInfo, both gift totals keep their default of 0.
        if (fullUserProfile.giftsInfo != null) {
            this.receivedGiftsTotal = fullUserProfile.giftsInfo.receivedGiftsTotal;
            this.sentGiftsTotal = fullUserProfile.giftsInfo.sentGiftsTotal;
        }

        // The two lists are filled in step, so index i of photos and of photoThumbnails refers to
        // the same photo. With no photos, both arrays are empty rather than null.
        List<String> photosLinksList = new ArrayList<>();
        List<String> photosThumbnailsList = new ArrayList<>();
        if (fullUserProfile.getPhotos() != null) {
            for (Photo photo : fullUserProfile.getPhotos()) {
                photosLinksList.add(photo.url);
                photosThumbnailsList.add(photo.defaultThumbnail);
            }
        }
        this.photos = photosLinksList.toArray(new String[photosLinksList.size()]);
        this.photoThumbnails = photosThumbnailsList.toArray(new String[photosThumbnailsList.size()]);

        // The admin account is shown with locally configured profile data
        if (this.userId == 1) {
            Resources resources = Application.getContext().getResources();
            if (showFemaleAdmin) {
                this.age = resources.getInteger(R.integer.female_admin_age);
                // The app name is formatted into the admin name string as its argument.
                this.firstName = resources.getString(R.string.female_admin_name, resources.getString(R.string.app_name));
                this.tagline = resources.getString(R.string.female_admin_tagline);
            } else {
                this.age = resources.getInteger(R.integer.male_admin_age);
                this.firstName = resources.getString(R.string.male_admin_name, resources.getString(R.string.app_name));
                this.tagline = resources.getString(R.string.male_admin_tagline);
            }

            // The admin distance uses the same division by 1000 as the profile distance, so 1500
            // in resources gives 1.5f.
            this.distance = resources.getInteger(R.integer.admin_distance) * 1f / 1000;
        }

        // These fields are copied after the admin override, which leaves them as the profile gave
        // them.
        this.birthday = fullUserProfile.birthday;
        this.regionRatingBadge = fullUserProfile.regionRatingBadge;
        this.cityName = fullUserProfile.place;
    }
}
