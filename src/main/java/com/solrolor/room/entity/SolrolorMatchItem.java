/*
 * Holds one profile card as a Room row with profile text, three photo string arrays, distance,
 * timestamps and boost, label and swipe fields. Private fields have getter and setter pairs. The
 * public fields have setters only and are read directly. The arrays, map and set can be stored
 * only through type converters registered with the database. Gift transactions and grouped gift
 * items are not columns and are attached after loading.
 */
package com.solrolor.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.sdk.v2.RegionRatingBadge;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A profile card kept between sessions, keyed by its user id.
 */
@Entity
public class SolrolorMatchItem {

    @PrimaryKey
    @NonNull
    private String userId = "";
    private String socialId;
    private String firstName;
    private String lastName;
    private String gender;
    private int age;
    private String email;
    private String avatarId;
    private String avatar;
    private String avatarThumbnail;
    /**
     * The getters and setters pass these arrays by reference, so changing an element of a returned
     * array changes this item too.
     */
    private String[] photoIds;
    private String[] photos;
    private String[] photoThumbnails;
    private String tagline;
    /**
     * A double column, so fractional values are kept as they are.
     */
    private double distance;
    private int height;
    private String job;
    private String education;
    private long lastActive;
    private String location;
    private int totalGifts;
    private long loadedTime;
    private String countryCode;
    private long birthday;
    private RegionRatingBadge regionRatingBadge;

    /**
     * Boxed Long, so either bound may be null; unboxing a null throws NullPointerException.
     */
    public Long boostFromTime;
    public Long boostTillTime;
    public String cityName;
    public String source;
    /**
     * Boxed Double, so null is distinct from a rate of 0.
     */
    public Double responseRate;
    public Map<String, String> labels;
    /**
     * A primitive, so it is false unless set.
     */
    public boolean sendSwipeImmediately;
    public String swipeToken;
    public Set<InvisibilityReason> invisibilityReasons;

    /**
     * Not stored; attached after loading.
     */
    @Ignore
    private List<SolrolorGiftTransaction> giftTransactions;

    @Ignore
    public List<SolrolorGroupedGiftItem> groupedGiftItems;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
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

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(String[] photoIds) {
        this.photoIds = photoIds;
    }

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public String[] getPhotoThumbnails() {
        return photoThumbnails;
    }

    public void setPhotoThumbnails(String[] photoThumbnails) {
        this.photoThumbnails = photoThumbnails;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public long getLastActive() {
        return lastActive;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getTotalGifts() {
        return totalGifts;
    }

    public void setTotalGifts(int totalGifts) {
        this.totalGifts = totalGifts;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public RegionRatingBadge getRegionRatingBadge() {
        return regionRatingBadge;
    }

    public void setRegionRatingBadge(RegionRatingBadge regionRatingBadge) {
        this.regionRatingBadge = regionRatingBadge;
    }

    /**
     * These setters write public fields that have no getters; callers read the fields directly.
     */
    public void setBoostFromTime(Long boostFromTime) {
        this.boostFromTime = boostFromTime;
    }

    public void setBoostTillTime(Long boostTillTime) {
        this.boostTillTime = boostTillTime;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setResponseRate(Double responseRate) {
        this.responseRate = responseRate;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }

    public void setSendSwipeImmediately(boolean sendSwipeImmediately) {
        this.sendSwipeImmediately = sendSwipeImmediately;
    }

    public void setSwipeToken(String swipeToken) {
        this.swipeToken = swipeToken;
    }

    public void setInvisibilityReasons(Set<InvisibilityReason> invisibilityReasons) {
        this.invisibilityReasons = invisibilityReasons;
    }

    /**
     * Returns null until setGiftTransactions is called, even for an item just loaded from the
     * table.
     */
    public List<SolrolorGiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }

    public void setGiftTransactions(List<SolrolorGiftTransaction> giftTransactions) {
        this.giftTransactions = giftTransactions;
    }

    /**
     * Also null until set, since Room never fills this field.
     */
    public List<SolrolorGroupedGiftItem> getGroupedGiftItems() {
        return groupedGiftItems;
    }

    public void setGroupedGiftItems(List<SolrolorGroupedGiftItem> groupedGiftItems) {
        this.groupedGiftItems = groupedGiftItems;
    }
}
